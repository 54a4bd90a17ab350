/*
 * Carries a discussion group as a CourseOutlineObjectBean plus its own id, thread count,
 * description, creator profile, settings, child threads and grade criteria. The DiscussionGroup
 * constructor copies these after super fills the inherited outline fields. toNativeObject builds a
 * fresh DiscussionGroup from the base fields and then each group field, converting nested beans
 * through their own toNativeObject. Setters store the given lists and settings bean directly, and
 * getters return those same objects, so a caller's changes show here.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class DiscussionGroupBean extends CourseOutlineObjectBean {

    private boolean isGraded;
    private String discussionGroupId;
    private int discussionThreadCount;
    private String description;
    private ProfileBean creator;
    private DiscussionGroupSettingBean discussionGroupSetting;
    /**
     * Both lists start empty so the converting constructor can append to them. A setter may swap
     * in any list, including null, which toNativeObject tolerates.
     */
    private ArrayList<CourseOutlineObjectBean> discussionThreads = new ArrayList<>();
    private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<>();
    /**
     * Sent to the native group only when non-null, independently of the gradeCriterias list. The
     * constructor reads it straight from the source.
     */
    private String gradeCriteriasId;

    public ProfileBean getCreator() {
        return creator;
    }

    /**
     * Overrides the inherited accessor so the description lives in this class's own field. The
     * constructor fills it from GetDescription, and toNativeObject reads it back through this
     * override.
     */
    @Override
    public String getDescription() {
        return description;
    }

    public String getDiscussionGroupId() {
        return discussionGroupId;
    }

    public DiscussionGroupSettingBean getDiscussionGroupSetting() {
        return discussionGroupSetting;
    }

    public int getDiscussionThreadCount() {
        return discussionThreadCount;
    }

    public ArrayList<CourseOutlineObjectBean> getDiscussionThreads() {
        return discussionThreads;
    }

    public ArrayList<GradeCriteriaBean> getGradeCriterias() { return gradeCriterias; }

    public String getGradeCriteriasId() { return gradeCriteriasId; }

    public boolean isGraded() {
        return isGraded;
    }

    public void setCreator(ProfileBean creator) {
        this.creator = creator;
    }

    /**
     * Paired with the getDescription override: a value set here is what toNativeObject sends as
     * the description.
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscussionGroupId(String discussionGroupId) {
        this.discussionGroupId = discussionGroupId;
    }

    public void setDiscussionGroupSetting(DiscussionGroupSettingBean discussionGroupSetting) {
        this.discussionGroupSetting = discussionGroupSetting;
    }

    public void setDiscussionThreadCount(int discussionThreadCount) {
        this.discussionThreadCount = discussionThreadCount;
    }

    public void setDiscussionThreads(ArrayList<CourseOutlineObjectBean> discussionThreads) {
        this.discussionThreads = discussionThreads;
    }

    public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) { this.gradeCriterias = gradeCriterias; }

    public void setGradeCriteriasId(String gradeCriteriasId) { this.gradeCriteriasId = gradeCriteriasId; }

    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    /**
     * Object and string fields are copied only when non-null, while created date, type, thread
     * count and the graded flag are always copied. The nested creator, settings, threads and
     * criteria each become native objects through their own toNativeObject.
     */
    @Override
    public DiscussionGroup toNativeObject() {

        DiscussionGroup nativeDiscussionGroup = new DiscussionGroup();

        if (this.getId() != null) {
            nativeDiscussionGroup.SetId(this.getId());
        }

        if (this.getTitle() != null) {
            nativeDiscussionGroup.SetTitle(this.getTitle());
        }

        nativeDiscussionGroup.SetCreatedDate(this.getCreatedDate());

        nativeDiscussionGroup.SetCourseOutLineType(this.getCourseOutLineType());

        if (this.getViewUrl() != null) {
            nativeDiscussionGroup.SetViewUrl(this.getViewUrl());
        }

        if (null != this.getCourse()) {
            nativeDiscussionGroup.SetCourse(this.getCourse().toNativeObject());
        }

        if (null != this.getDiscussionGroupId()) {
            nativeDiscussionGroup.SetDiscussionGroupId(this.getDiscussionGroupId());
        }

        // The count is passed as stored and is not derived from discussionThreads, so a bean
        // holding two threads may still report a different count.
        nativeDiscussionGroup.SetDiscussionThreadCount(this.getDiscussionThreadCount());

        if (null != this.getDescription()) {
            nativeDiscussionGroup.SetDescription(this.getDescription());
        }

        if (this.getCreator() != null) {
            nativeDiscussionGroup.SetCreator(this.getCreator().toNativeObject());
        }

        // Null entries are dropped, and an empty list skips setDiscussionThreads, so the native
        // group keeps whatever default it starts with.
        if (null != this.getDiscussionThreads() && this.getDiscussionThreads().size() > 0) {
            ArrayList<CourseOutlineObject> collection = new ArrayList<>();
            for (int i = 0; i < this.getDiscussionThreads().size(); ++i) {
                if (null != this.getDiscussionThreads().get(i)) {
                    collection.add(this.getDiscussionThreads().get(i).toNativeObject());
                }
            }

            nativeDiscussionGroup.setDiscussionThreads(collection);
        }

        if (this.getDiscussionGroupSetting() != null) {
            nativeDiscussionGroup.SetDiscussionGroupSetting(this.getDiscussionGroupSetting().toNativeObject());
        }

        // Same pattern as the threads: with criteria [a, null, b] the native list holds two
        // converted entries, and an empty list is never sent.
        if (null != this.getGradeCriterias() && this.getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> criterias = new ArrayList<>();
            for (int i=0; i < this.getGradeCriterias().size(); ++i) {
                if (null != this.getGradeCriterias().get(i)) {
                    criterias.add(this.getGradeCriterias().get(i).toNativeObject());
                }
            }

            nativeDiscussionGroup.setGradeCriterias(criterias);
        }

        if (this.getGradeCriteriasId() != null) {
            nativeDiscussionGroup.SetGradeCriteriasId(this.getGradeCriteriasId());
        }

        nativeDiscussionGroup.SetIsGraded(this.isGraded());

        return nativeDiscussionGroup;
    }

    public DiscussionGroupBean() {
        super();
    }

    public DiscussionGroupBean(DiscussionGroup discussionGroup) {
        super(discussionGroup);

        // A null or isNull source leaves the ids, description, creator and settings null, the
        // count 0, graded false and both lists empty.
        if (discussionGroup != null && !discussionGroup.isNull()) {
            this.discussionGroupId = discussionGroup.GetDiscussionGroupId();
            this.discussionThreadCount = discussionGroup.GetDiscussionThreadCount();
            this.description = discussionGroup.GetDescription();

            // Nested values are wrapped only when present and not isNull, so a group without a
            // creator or settings keeps those fields null rather than holding an empty bean.
            if (discussionGroup.GetCreator() != null && !discussionGroup.GetCreator().isNull()) {
                this.creator = new ProfileBean(discussionGroup.GetCreator());
            }

            if (discussionGroup.GetDiscussionThreads() != null && !discussionGroup.GetDiscussionThreads().isNull()) {
                for (CourseOutlineObject object : discussionGroup.getDiscussionThreads()) {
                    CourseOutlineObjectBean outlineObjectBean = CourseOutlineObjectBean.newInstance(object);
                    this.discussionThreads.add(outlineObjectBean);
                }
            }

            if (discussionGroup.GetDiscussionGroupSetting() != null && !discussionGroup.GetDiscussionGroupSetting().isNull()) {
                this.discussionGroupSetting = new DiscussionGroupSettingBean(discussionGroup.GetDiscussionGroupSetting());
            }

            // Each criterion becomes a GradeCriteriaBean directly, while threads go through
            // CourseOutlineObjectBean.newInstance; both keep source order.
            if (discussionGroup.GetGradeCriterias() != null && !discussionGroup.GetGradeCriterias().isNull()) {
                for (GradeCriteria criteria : discussionGroup.getGradeCriterias()) {
                    GradeCriteriaBean bean = new GradeCriteriaBean(criteria);
                    this.gradeCriterias.add(bean);
                }
            }

            this.gradeCriteriasId = discussionGroup.GetGradeCriteriasId();
            this.isGraded = discussionGroup.GetIsGraded();
        }
    }

}
