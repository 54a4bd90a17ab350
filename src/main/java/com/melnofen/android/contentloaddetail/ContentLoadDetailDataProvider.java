/*
 * Declares what the presenter's data provider must supply: loading a content item's detail for a
 * course, which may throw CommonException, and building an app URI from a component name,
 * parameters and a URI string. The activity casts its provider to this type.
 */
package com.melnofen.android.contentloaddetail;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

import java.util.Map;

public abstract class ContentLoadDetailDataProvider extends BaseDataProviderImpl {

    public abstract ContentDetail loadContentDetail(String courseId, String content_id,
                                                    ContentType contentType, boolean isOrganization) throws CommonException;

    public abstract String buildAppUri(String component_name, Map<String, String> params, String uriString,
                                       boolean isOrganization);

}
