/*
 * Routes the multi-attachment viewer, choosing the tablet or phone activity. It copies the
 * recognised path-segment parameters into the key parameters the activity receives.
 */
package com.melnofen.android.bbmultiattachment;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class MultiAttachFileViewComponent extends BaseComponentImpl {
    public static final String KEY_MULTI_ATTACHMENT_PARAS = "multi_attachment_files";
    public static final String KEY_MULTI_ATTACHMENT_INDEX = "multi_attachment_index";
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";
    public static final String KEY_IS_ITEM = "is_item";
    public static final String COMPONENT_NAME = "multi_attachment_file_view";


    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // Tablets get MultiAttachFileViewTabletActivity; all other devices get
        // MultiAttachFileViewActivity.
        return isTablet() ? MultiAttachFileViewTabletActivity.class : MultiAttachFileViewActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return 0;
    }

    @Nullable
    @Override
    public HashMap<String, String> getKeyParameters() {
        HashMap<String, String> params = new HashMap<>();
        String parasString = getPathSegment().getParamsMap().get(KEY_MULTI_ATTACHMENT_PARAS);
        String indexString = getPathSegment().getParamsMap().get(KEY_MULTI_ATTACHMENT_INDEX);
        String allyFileId = getPathSegment().getParamsMap().get(KEY_ALLY_FILE_ID);
        String isItem = getPathSegment().getParamsMap().get(KEY_IS_ITEM);
        String isOrganizationStr = getPathSegment().getParamsMap().get("is_organization");

        // The serialized list and the index are copied only together. If either is empty, neither
        // is passed on.
        if (!StringUtil.isEmpty(parasString) && !StringUtil.isEmpty(indexString)) {
            params.put(KEY_MULTI_ATTACHMENT_PARAS, parasString);
            params.put(KEY_MULTI_ATTACHMENT_INDEX, indexString);
        }

        // Boolean.parseBoolean treats only "true" (any case) as true, so "false", other text or a
        // missing value leaves the key out.
        if (Boolean.parseBoolean(isOrganizationStr)) {
            params.put("is_organization", isOrganizationStr);
        }

        // These two keys are always put, and a missing value is stored as null, which HashMap
        // accepts.
        params.put(KEY_ALLY_FILE_ID, allyFileId);
        params.put(KEY_IS_ITEM, isItem);

        return params;
    }
}
