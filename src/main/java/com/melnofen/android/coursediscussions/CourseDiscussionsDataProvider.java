/*
 * Abstract data source for discussion lists. Subclasses load a course's or an organization's
 * discussions by id, each taking a useCache flag and able to fail with either declared exception
 * type.
 */
package com.melnofen.android.coursediscussions;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;

public abstract class CourseDiscussionsDataProvider extends BaseDataProviderImpl {
    public abstract CourseDiscussions discussions(final String courseId, final boolean useCache) throws CommonException, CourseDiscussionsException;
    public abstract CourseDiscussions organizationDiscussions(final String organizationId, final boolean useCache) throws CommonException, CourseDiscussionsException;
}
