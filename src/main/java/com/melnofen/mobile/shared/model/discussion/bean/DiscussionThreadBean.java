/*
 * Holds one discussion thread's fields as a mutable bean and converts it to and from the native
 * DiscussionThread model. The constructor that takes a DiscussionThread reads this class's fields
 * from it and wraps the nested creator, posts, group, grade criteria and permissions in their own
 * bean types. toNativeObject goes the other way: it builds a new DiscussionThread and passes it to
 * convertToNativeObject. That method lets CourseOutlineObjectBean copy the inherited fields first
 * and then writes this class's fields. Nested beans convert themselves through their own
 * toNativeObject, so one call converts the whole tree of posts, group and permissions.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionPost;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class DiscussionThreadBean extends CourseOutlineObjectBean {
    private String discussionId;
    private ProfileBean creator;
    /**
     * Starts as an empty list so the native-object constructor can append posts without a null
     * check first.
     */
    private ArrayList<DiscussionPostBean> comments = new ArrayList<DiscussionPostBean>();
    private DiscussionPostBean seedPost;
    private int unreadCommentCount;
    private boolean fresh;
    private int selfCommentCount;
    private int graderRole;
    private DiscussionGroupBean discussionGroup;
    private boolean isLocked;
    private boolean selfCreated;
    private boolean isGraded;
    private int totalCommentCount;
    private int status;
    /**
     * Starts empty for the same reason as comments: the native-object constructor appends wrapped
     * criteria to it directly.
     */
    private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();
    private String gradeCriteriasId;
    private boolean isAnonymous;
    private DiscussionThreadPermissionBean permissions;
    private boolean needPostFirstToViewOtherPosts;
    private int displayoncourseContent;
    private String description;
    private int allowForumGrading;
    private String discussionContentId;

    /**
     * Leaves references null, numbers 0, flags false and both lists empty until the setters fill
     * them.
     */
    public DiscussionThreadBean() {
    }

    /** ********** Getter ********** **/
    /**
     * Returns DiscussionThread's Discussion Id
     *
     * @return the Discussion Id
     */
    public String getDiscussionId() {
        return discussionId;
    }

    /**
     * Returns DiscussionThread's creator
     *
     * @return the creator
     */
    public ProfileBean getCreator() {
        return creator;
    }

    /**
     * Returns DiscussionThread's comment
     *
     * @return the comments
     */
    public ArrayList<DiscussionPostBean> getComments() {
        // Returns the bean's own list, not a copy, so adding or removing posts through it changes
        // what convertToNativeObject later writes to the native thread.
        return comments;
    }

    /**
     * Returns DiscussionThread's seedPost
     *
     * @return the seedPost
     */
    public DiscussionPostBean getSeedPost() {
        return seedPost;
    }

    /**
     * Returns DiscussionThread's unread comment count
     *
     * @return the unread comment count
     */
    public int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    /**
     * Returns DiscussionThread's isFresh
     *
     * @return the isFresh
     */
    public boolean isFresh() {
        return fresh;
    }

    /**
     * Returns DiscussionThread's selfCommentCount
     *
     * @return the selfCommentCount
     */
    public int getSelfCommentCount() {
        return selfCommentCount;
    }

    /**
     * Returns DiscussionThread's graderRole
     *
     * @return the graderRole
     */
    public int getGraderRole() {
        return graderRole;
    }

    /**
     * Returns DiscussionThread's discussionGroup
     *
     * @return the discussionGroup
     */
    public DiscussionGroupBean getDiscussionGroup() {
        return discussionGroup;
    }

    /**
     * Returns DiscussionThread's isLocked
     *
     * @return the isLocked
     */
    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Returns DiscussionThread's selfCreated
     *
     * @return the selfCreated
     */
    public boolean isSelfCreated() {
        return selfCreated;
    }

    /**
     * Returns DiscussionThread's isGraded
     *
     * @return the isGraded
     */
    public boolean isGraded() {
        return isGraded;
    }

    /**
     * Returns DiscussionThread's total comment count
     *
     * @return the total comment count
     */
    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    /**
     * Returns DiscussionThread's status
     *
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns DiscussionThread's gradeCriteria
     *
     * @return the gradeCriteria
     */
    public ArrayList<GradeCriteriaBean> getGradeCriterias() {
        // Returns the live list, so changes made through it reach the next conversion to a native
        // object.
        return gradeCriterias;
    }

    /**
     * Returns DiscussionThread's gradeCriteriasId
     *
     * @return the gradeCriteriasId
     */
    public String getGradeCriteriasId() {
        return gradeCriteriasId;
    }

    /**
     * Returns DiscussionThread's isAnonymous
     *
     * @return the isAnonymous
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    /**
     * Returns DiscussionThread's permissions
     *
     * @return the permissions
     */
    public DiscussionThreadPermissionBean getPermissions() {
        return permissions;
    }

    /**
     * Returns DiscussionThread's needPostFirstToViewOtherPosts
     *
     * @return the needPostFirstToViewOtherPosts
     */
    public boolean isNeedPostFirstToViewOtherPosts() {
        return needPostFirstToViewOtherPosts;
    }

    /**
     * Returns DiscussionThread's displayoncourseContent
     *
     * @return the displayoncourseContent
     */
    public int getDisplayoncourseContent() {
        return displayoncourseContent;
    }

    /**
     * Returns DiscussionThread's description
     *
     * @return the description
     */
    @Override
    public String getDescription() {
        // Overrides the inherited accessor so the value comes from this class's own field; any
        // call through a CourseOutlineObjectBean reference also reaches this override.
        return description;
    }

    /**
     * Returns DiscussionThread's allowForumGrading
     *
     * @return the allowForumGrading
     */
    public int getAllowForumGrading() {
        return allowForumGrading;
    }

    /**
     * Returns DiscussionThread's discussionContentId
     *
     * @return the discussionContentId
     */
    public String getDiscussionContentId() {
        return discussionContentId;
    }

    /** ********** Setter ********** **/
    /**
     * Sets DiscussionThread's Discussion Id
     *
     * @param discussionId the discussions uniqueId
     */
    public void setDiscussionId(String discussionId) {
        this.discussionId = discussionId;
    }

    /**
     * Sets DiscussionThread's creator
     *
     * @param creator creator
     */
    public void setCreator(ProfileBean creator) {
        this.creator = creator;
    }

    /**
     * Sets DiscussionThread's comment
     *
     * @param comments comment
     */
    public void setComments(ArrayList<DiscussionPostBean> comments) {
        // Stores the reference as given; null is accepted, and convertToNativeObject then leaves
        // the native thread's comments unset.
        this.comments = comments;
    }

    /**
     * Sets DiscussionThread's seedPost
     *
     * @param seedPost seedPost
     */
    public void setSeedPost(DiscussionPostBean seedPost) {
        this.seedPost = seedPost;
    }

    /**
     * Sets DiscussionThread's unread comment count
     *
     * @param unreadCommentCount unread comment count
     */
    public void setUnreadCommentCount(int unreadCommentCount) {
        this.unreadCommentCount = unreadCommentCount;
    }

    /**
     * Sets DiscussionThread's isFresh
     *
     * @param fresh isFresh
     */
    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    /**
     * Sets DiscussionThread's selfCommentCount
     *
     * @param selfCommentCount selfCommentCount
     */
    public void setSelfCommentCount(int selfCommentCount) {
        this.selfCommentCount = selfCommentCount;
    }

    /**
     * Sets DiscussionThread's graderRole
     *
     * @param graderRole graderRole
     */
    public void setGraderRole(int graderRole) {
        this.graderRole = graderRole;
    }

    /**
     * Sets DiscussionThread's discussionGroup
     *
     * @param discussionGroup discussionGroup
     */
    public void setDiscussionGroup(DiscussionGroupBean discussionGroup) {
        this.discussionGroup = discussionGroup;
    }

    /**
     * Sets DiscussionThread's isLocked
     *
     * @param isLocked isLocked
     */
    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Sets DiscussionThread's selfCreated
     *
     * @param selfCreated selfCreated
     */
    public void setSelfCreated(boolean selfCreated) {
        this.selfCreated = selfCreated;
    }

    /**
     * Sets DiscussionThread's isGraded
     *
     * @param isGraded isGraded
     */
    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    /**
     * Sets DiscussionThread's total comment count
     *
     * @param totalCommentCount total comment count
     */
    public void setTotalCommentCount(int totalCommentCount) {
        this.totalCommentCount = totalCommentCount;
    }

    /**
     * Sets DiscussionThread's status
     *
     * @param status status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Sets DiscussionThread's gradeCriteria
     *
     * @param gradeCriterias gradeCriteria
     */
    public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
        this.gradeCriterias = gradeCriterias;
    }

    /**
     * Sets DiscussionThread's gradeCriteriasId
     *
     * @param gradeCriteriasId gradeCriteriasId
     */
    public void setGradeCriteriasId(String gradeCriteriasId) {
        this.gradeCriteriasId = gradeCriteriasId;
    }

    /**
     * Sets DiscussionThread's isAnonymous
     *
     * @param isAnonymous isAnonymous
     */
    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    /**
     * Sets DiscussionThread's permissions
     *
     * @param permissions permissions
     */
    public void setPermissions(DiscussionThreadPermissionBean permissions) {
        this.permissions = permissions;
    }

    /**
     * Sets DiscussionThread's needPostFirstToViewOtherPosts
     *
     * @param needPostFirstToViewOtherPosts needPostFirstToViewOtherPosts
     */
    public void setNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts) {
        this.needPostFirstToViewOtherPosts = needPostFirstToViewOtherPosts;
    }

    /**
     * Sets DiscussionThread's displayoncourseContent
     *
     * @param displayoncourseContent displayoncourseContent
     */
    public void setDisplayoncourseContent(int displayoncourseContent) {
        this.displayoncourseContent = displayoncourseContent;
    }

    /**
     * Sets DiscussionThread's description
     *
     * @param description description
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets DiscussionThread's allowForumGrading
     *
     * @param allowForumGrading allowForumGrading
     */
    public void setAllowForumGrading(int allowForumGrading) {
        this.allowForumGrading = allowForumGrading;
    }

    /**
     * Sets DiscussionThread's discussionContentId
     *
     * @param discussionContentId discussionContentId
     */
    public void setDiscussionContentId(String discussionContentId) {
        this.discussionContentId = discussionContentId;
    }

    /** ********** toNativeObject ********** **/
    @Override
    public DiscussionThread toNativeObject() {
        // Starts from a newly built DiscussionThread, so any field that convertToNativeObject
        // skips (a null reference or an empty list) keeps the native object's default.
        DiscussionThread discussionThread = new DiscussionThread();
        convertToNativeObject(discussionThread);
        return discussionThread;
    }

    /**
     * Fills a given DiscussionThread in place and only ever sets values, never clears them: a null
     * string or nested bean here leaves whatever the target already held, which matters when the
     * target was filled before.
     */
    public void convertToNativeObject(DiscussionThread discussionThread) {
        // Inherited fields are written first; the lines below then add this class's fields to the
        // same object.
        super.convertToNativeObject(discussionThread);
        if (getDiscussionId() != null) {
            discussionThread.SetDiscussionId(getDiscussionId());
        }
        if (getCreator() != null) {
            discussionThread.SetCreator(getCreator().toNativeObject());
        }
        // An empty list is handled like null: setComments is not called, so the native thread
        // keeps its own comments rather than receiving an empty list.
        if (getComments() != null && getComments().size() > 0) {
            ArrayList<DiscussionPost> list = new ArrayList<>();
            for (int i = 0; i < getComments().size(); i++) {
                // Null entries are dropped rather than converted; for example [p1, null, p2] gives
                // a native list of two posts, so positions in the native list can differ from the
                // bean's.
                if (getComments().get(i) != null)
                    list.add(getComments().get(i).toNativeObject());
            }
            // The converted list is handed over as a whole, replacing the native thread's comments
            // in one call.
            discussionThread.setComments(list);
        }
        if (getSeedPost() != null) {
            discussionThread.SetSeedPost(getSeedPost().toNativeObject());
        }
        // Counts and flags are primitives and are copied unconditionally, so a bean that was never
        // filled writes 0 and false over the target's values.
        discussionThread.SetUnreadCommentCount(getUnreadCommentCount());
        discussionThread.SetFresh(isFresh());
        discussionThread.SetSelfCommentCount(getSelfCommentCount());
        discussionThread.SetGraderRole(getGraderRole());
        if (getDiscussionGroup() != null) {
            discussionThread.SetDiscussionGroup(getDiscussionGroup().toNativeObject());
        }
        discussionThread.SetIsLocked(isLocked());
        discussionThread.SetSelfCreated(isSelfCreated());
        discussionThread.SetIsGraded(isGraded());
        discussionThread.SetTotalCommentCount(getTotalCommentCount());
        discussionThread.SetStatus(getStatus());
        // Grade criteria follow the same rules as comments: a null or empty list leaves the native
        // criteria unset, and null entries are skipped.
        if (getGradeCriterias() != null && getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> list = new ArrayList<>();
            for (int i = 0; i < getGradeCriterias().size(); i++) {
                if (getGradeCriterias().get(i) != null)
                    list.add(getGradeCriterias().get(i).toNativeObject());
            }
            discussionThread.setGradeCriterias(list);
        }
        if (getGradeCriteriasId() != null) {
            discussionThread.SetGradeCriteriasId(getGradeCriteriasId());
        }
        discussionThread.SetIsAnonymous(isAnonymous());
        if (getPermissions() != null) {
            // Permissions convert through DiscussionThreadPermissionBean, which always writes both
            // of its flags.
            discussionThread.SetPermissions(getPermissions().toNativeObject());
        }
        discussionThread.SetNeedPostFirstToViewOtherPosts(isNeedPostFirstToViewOtherPosts());
        discussionThread.SetDisplayoncourseContent(getDisplayoncourseContent());
        if (getDescription() != null) {
            discussionThread.SetDescription(getDescription());
        }
        discussionThread.SetAllowForumGrading(getAllowForumGrading());
        if (getDiscussionContentId() != null) {
            discussionThread.SetDiscussionContentId(getDiscussionContentId());
        }
    }

    /**
     * Fills the bean from a native thread, the reverse of convertToNativeObject; nested native
     * objects are wrapped in newly built beans.
     */
    public DiscussionThreadBean(DiscussionThread discussionThread) {
        // Java requires the superclass constructor to run first, so it receives the argument even
        // when that is null; the null check comes only after it.
        super(discussionThread);
        // A null argument, or one whose isNull() reports true, leaves this class's fields as the
        // no-argument constructor would, with only the superclass constructor's work applied.
        if (discussionThread == null || discussionThread.isNull()) return;

        // Strings are assigned straight from the native getters without the checks used for nested
        // objects, so whatever those getters return, null included, is stored.
        this.discussionId = discussionThread.GetDiscussionId();
        // Nested objects are wrapped only when present and not reporting isNull(); otherwise the
        // field stays null, so callers must check before use.
        if (discussionThread.GetCreator() != null && !discussionThread.GetCreator().isNull()) {
            this.creator = new ProfileBean(discussionThread.GetCreator());
        }
        if (discussionThread.GetComments() != null && !discussionThread.GetComments().isNull()) {
            // Each native post is wrapped in a new DiscussionPostBean and appended in order to the
            // list the field initializer created; entries are not filtered here as they are in
            // convertToNativeObject.
            for (DiscussionPost discussionPost : discussionThread.getComments()) {
                DiscussionPostBean discussionPostBean = new DiscussionPostBean(discussionPost);
                this.comments.add(discussionPostBean);
            }
        }
        if (discussionThread.GetSeedPost() != null && !discussionThread.GetSeedPost().isNull()) {
            this.seedPost = new DiscussionPostBean(discussionThread.GetSeedPost());
        }
        // Counts and flags are copied as the native getters report them, with no range checks.
        this.unreadCommentCount = discussionThread.GetUnreadCommentCount();
        this.fresh = discussionThread.GetFresh();
        this.selfCommentCount = discussionThread.GetSelfCommentCount();
        this.graderRole = discussionThread.GetGraderRole();
        if (discussionThread.GetDiscussionGroup() != null && !discussionThread.GetDiscussionGroup().isNull()) {
            this.discussionGroup = new DiscussionGroupBean(discussionThread.GetDiscussionGroup());
        }
        this.isLocked = discussionThread.GetIsLocked();
        this.selfCreated = discussionThread.GetSelfCreated();
        this.isGraded = discussionThread.GetIsGraded();
        this.totalCommentCount = discussionThread.GetTotalCommentCount();
        this.status = discussionThread.GetStatus();
        // Grade criteria are wrapped and appended the same way as the posts above, into the list
        // created by the field initializer.
        if (discussionThread.GetGradeCriterias() != null && !discussionThread.GetGradeCriterias().isNull()) {
            for (GradeCriteria gradeCriteria : discussionThread.getGradeCriterias()) {
                GradeCriteriaBean gradeCriteriaBean = new GradeCriteriaBean(gradeCriteria);
                this.gradeCriterias.add(gradeCriteriaBean);
            }
        }
        this.gradeCriteriasId = discussionThread.GetGradeCriteriasId();
        this.isAnonymous = discussionThread.GetIsAnonymous();
        if (discussionThread.GetPermissions() != null && !discussionThread.GetPermissions().isNull()) {
            this.permissions = new DiscussionThreadPermissionBean(discussionThread.GetPermissions());
        }
        this.needPostFirstToViewOtherPosts = discussionThread.GetNeedPostFirstToViewOtherPosts();
        this.displayoncourseContent = discussionThread.GetDisplayoncourseContent();
        // Read into this class's own field, which backs the overridden getDescription.
        this.description = discussionThread.GetDescription();
        this.allowForumGrading = discussionThread.GetAllowForumGrading();
        this.discussionContentId = discussionThread.GetDiscussionContentId();
    }
}
