package com.melnofen.android.coursediscussiongroup;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;

/**
 * Source of discussion group data; subclasses choose how the group is loaded.
 */
public abstract class CourseDiscussionGroupDataProvider extends BaseDataProviderImpl {

    /**
     * Retrieves the discussion group object.
     *
     * @param courseId       course id
     * @param groupId        discussion group id
     * @param parentFolderId parent folder id
     * @param isGradedGroup  a flag to indicate if the group is graded
     * @param isOrganization a flag to indicate if course is an organization
     * @return the <code>CourseDiscussionGroup</code> object
     * @throws CommonException if call to get a discussions group fails.
     */
    public abstract CourseDiscussionGroup discussionGroup(String courseId, String groupId, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException, CourseDiscussionGroupException;

    /**
     * Takes the same arguments as discussionGroup and also declares both exceptions, but it is
     * kept apart as the entry point for organization groups.
     */
    public abstract CourseDiscussionGroup organizationDiscussionGroup(String courseId, String groupId, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException, CourseDiscussionGroupException;
}
