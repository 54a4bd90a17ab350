/*
 * Turns an SDK instructor assessment response into CourseAssessmentsData wrapped in a successful
 * Response. Each section bean is routed by its section type to one of four lists. For each outline
 * object in a section, convertFromSdk builds a GradableContent and fills in fields that depend on
 * the section. Needs-attention items get pending post and grade counts, posted items get an
 * average grade and their recent post date, and the other two sections get only the content
 * attribute. The course name, id and color are copied when the response carries a course bean.
 */
package com.melnofen.android.bbinstructor.courseassessments;

import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbinstructor.grade.util.SDKGradeUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.InstCourseAssessmentResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseAssessmentSectionBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;

import java.util.ArrayList;
import java.util.List;

public class CourseAssessmentsDataUtil {

    public static Response<CourseAssessmentsData> convertCourseAssessmentsMessageFromSdk(InstCourseAssessmentResponse sdkResponse) {
        // A null response yields null rather than a failed Response, and the callback adapter
        // forwards that result as it is.
        if (sdkResponse == null) {
            return null;
        }

        CourseAssessmentsData data = new CourseAssessmentsData();
        List<CourseAssessmentSectionBean> assessmentsSections = sdkResponse.getAssessmentSectionsBeans();
        for (CourseAssessmentSectionBean section : assessmentsSections) {
            SharedConst.InstCourseAssessmentSection type = SharedConst.InstCourseAssessmentSection.getTypeFromValue(section.getSectionType());
            // If a section type appears twice, the later section's list replaces the earlier one.
            // A type with no section is left unset here.
            switch (type) {
                case NEED_ATTENTION:
                    data.setItemsOfNeedsAttention(convertFromSdk(section));
                    break;
                case POSTED:
                    List<GradableContent> itemsOfPosted = convertFromSdk(section);
                    data.setItemsOfPosted(itemsOfPosted);
                    break;
                case NO_SUBMISSION:
                    data.setItemsOfNotYetSubmited(convertFromSdk(section));
                    break;
                case UNSUPPORTED:
                    data.setItemsOfUnsupported(convertFromSdk(section));
                    break;
            }
        }

        if (sdkResponse.getCourseBean() != null) {
            data.setCourseName(sdkResponse.getCourseBean().getName());
            data.setCourseId(sdkResponse.getCourseBean().getId());
            data.setCourseColor(sdkResponse.getCourseBean().getColor());
        }

        // The Response is always marked successful. Errors are checked on the SDK response by the
        // provider, not here.
        return new Response<>(true, data);
    }

    public static List<GradableContent> convertFromSdk(CourseAssessmentSectionBean sectionBean) {
        if (sectionBean == null) {
            return null;
        }
        List<CourseOutlineObjectBean> outlineObjects = sectionBean.getOutlineObjects();
        // One content is created per outline object, in the section's order.
        List<GradableContent> contents = new ArrayList<>();

        //don't check the summary of NO_SUBMISSION and UNSUPPORTED
        for (CourseOutlineObjectBean bean : outlineObjects) {
            GradableContent content = new GradableContent();
            content.setContentId(bean.getId());
            content.setColumnId(CourseSDKUtil.getOutlineColumnId(bean));
            ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(bean.getCourseOutLineType());
            content.setContentType(contentType);
            content.setGradableType(SDKGradeUtil.getGradableType(bean));

            ContentAttribute attribute = CourseSDKUtil.convertContentAttribute(bean);
            // SCORM content has its attribute forced to gradable, whatever the bean reports.
            if (contentType == ContentType.SCORM) {
                attribute = CourseSDKUtil.setIsGradableTrue(attribute);
            }

            // The type is derived from the same section for every object, so all objects in a
            // section take the same branch.
            SharedConst.InstCourseAssessmentSection type = SharedConst.InstCourseAssessmentSection.getTypeFromValue(sectionBean.getSectionType());
            switch (type) {
                case NEED_ATTENTION:
                    // The three bean classes are handled the same way. When a summary is missing,
                    // both counts are set to Integer.MAX_VALUE rather than zero. A bean of any
                    // other class keeps its default counts but still gets its attribute below.
                    if (bean instanceof GradableCourseOutlineObjectBean) {
                        GradableCourseOutlineObjectBean outlineObjectBean = (GradableCourseOutlineObjectBean) bean;
                        if (outlineObjectBean.getSummary() != null) {
                            content.setToPostCount(outlineObjectBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(outlineObjectBean.getSummary().getSubmissionToGrade());
                        } else {
                            content.setToPostCount(Integer.MAX_VALUE);
                            content.setToGradeCount(Integer.MAX_VALUE);
                        }
                    } else if (bean instanceof GradedDiscussionThreadBean) {
                        GradedDiscussionThreadBean outlineObjectBean = (GradedDiscussionThreadBean) bean;
                        if (outlineObjectBean.getSummary() != null) {
                            content.setToPostCount(outlineObjectBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(outlineObjectBean.getSummary().getSubmissionToGrade());
                        } else {
                            content.setToPostCount(Integer.MAX_VALUE);
                            content.setToGradeCount(Integer.MAX_VALUE);
                        }
                    } else if (bean instanceof GradedDiscussionGroupBean) {
                        GradedDiscussionGroupBean outlineObjectBean = (GradedDiscussionGroupBean) bean;
                        if (outlineObjectBean.getSummary() != null) {
                            content.setToPostCount(outlineObjectBean.getSummary().getSubmissionToPost());
                            content.setToGradeCount(outlineObjectBean.getSummary().getSubmissionToGrade());
                        } else {
                            content.setToPostCount(Integer.MAX_VALUE);
                            content.setToGradeCount(Integer.MAX_VALUE);
                        }
                    }

                    content.setContentAttribute(attribute);
                    break;
                case POSTED:
                    // Posted items take the bean's average grade, or createDefaultGrade when there
                    // is none, and the recent post date replaces the attribute's due date. A bean
                    // of any other class gets no attribute in this branch.
                    if (bean instanceof GradableCourseOutlineObjectBean) {
                        GradableCourseOutlineObjectBean outlineObjectBean = (GradableCourseOutlineObjectBean) bean;
                        if (outlineObjectBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(outlineObjectBean.getAverageGrade()));
                        } else {
                            content.setGrade(createDefaultGrade());
                        }
                        attribute.setDueDate(outlineObjectBean.getRecentPostDate());

                        content.setContentAttribute(attribute);
                    } else if (bean instanceof GradedDiscussionThreadBean) {
                        GradedDiscussionThreadBean outlineObjectBean = (GradedDiscussionThreadBean) bean;
                        if (outlineObjectBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(outlineObjectBean.getAverageGrade()));
                        } else {
                            content.setGrade(createDefaultGrade());
                        }
                        attribute.setDueDate(outlineObjectBean.getRecentPostDate());
                        content.setContentAttribute(attribute);
                    } else if (bean instanceof GradedDiscussionGroupBean) {
                        GradedDiscussionGroupBean outlineObjectBean = (GradedDiscussionGroupBean) bean;
                        if (outlineObjectBean.getAverageGrade() != null) {
                            content.setGrade(CourseSDKUtil.convertGradeBean(outlineObjectBean.getAverageGrade()));
                        } else {
                            content.setGrade(createDefaultGrade());
                        }
                        attribute.setDueDate(outlineObjectBean.getRecentPostDate());
                        content.setContentAttribute(attribute);
                    }
                    break;
                // Both of these sections keep the converted attribute unchanged.
                case NO_SUBMISSION:
                    content.setContentAttribute(attribute);
                    break;
                case UNSUPPORTED:
                    content.setContentAttribute(attribute);
                    break;
            }
            contents.add(content);
        }
        return contents;
    }

    /**
     * A letter-type grade with both numeric arguments set to Double.MAX_VALUE and the last two
     * arguments null. It is used when a posted item has no average grade.
     */
    public static Grade createDefaultGrade() {
        return new Grade(Grade.GradeType.LETTER, Double.MAX_VALUE, Double.MAX_VALUE, null, null);
    }
}
