/*
 * Converts SDK course and course-outline beans into the CourseCard and GradableContent models used
 * by the grade screens. convertCourseListToCourseCardList maps each course through
 * convertCourseCard, which maps its outline objects through convertToGradableContent. That method
 * draws on getGradableType and getGradeSummary, which branch on the bean's runtime subclass. Null
 * elements are dropped along the way, and an empty input list gives null rather than an empty
 * list. Functional Java lists do the filtering and mapping, and each result is turned back into a
 * java.util list.
 */
package com.melnofen.android.bbinstructor.grade.util;

import androidx.annotation.Nullable;

import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;

import fj.F;

import java.util.ArrayList;

public class SDKGradeUtil {
    /**
     * Delegates unchanged, so a null bean gives null.
     */
    @Nullable
    public static GradableContent toGradableContent(CourseOutlineObjectBean outlineObjectBean) {
        return convertToGradableContent(outlineObjectBean);
    }

    @Nullable
    public static GradableContent convertToGradableContent(CourseOutlineObjectBean outlineObjectBean) {
        if (outlineObjectBean == null) {
            return null;
        }
        GradableContent content = new GradableContent();
        // The content type is resolved first because the SCORM check on the attribute depends on
        // it.
        ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(outlineObjectBean.getCourseOutLineType());
        content.setContentType(contentType);
        ContentAttribute attribute = CourseSDKUtil.convertContentAttribute(outlineObjectBean);
        // SCORM items are marked gradable whatever the converted attribute says; other types keep
        // it as converted.
        attribute = contentType == ContentType.SCORM? CourseSDKUtil.setIsGradableTrue(attribute) : attribute;
        content.setContentAttribute(attribute);
        content.setViewUrl(outlineObjectBean.getViewUrl());
        content.setGradableType(getGradableType(outlineObjectBean));
        content.setContentId(outlineObjectBean.getId());
        content.setColumnId(CourseSDKUtil.getOutlineColumnId(outlineObjectBean));

        // Bean types without a summary get Integer.MAX_VALUE in both counts rather than zero,
        // which keeps them apart from items that truly have nothing to grade or post.
        CourseOutlineGradeSummaryBean gradeSummary = getGradeSummary(outlineObjectBean);
        if (gradeSummary != null) {
            content.setToGradeCount(gradeSummary.getSubmissionToGrade());
            content.setToPostCount(gradeSummary.getSubmissionToPost());
        } else {
            content.setToGradeCount(Integer.MAX_VALUE);
            content.setToPostCount(Integer.MAX_VALUE);
        }
        return content;
    }

    /**
     * Only the three bean families below carry a grading type; any other bean, null included since
     * instanceof is false for null, yields UNKNOWN's value.
     */
    public static int getGradingTypeValue(CourseOutlineObjectBean outlineObjectBean) {
        int type = SharedConst.MobileGradingType.UNKNOWN.value();
        if (outlineObjectBean instanceof GradableCourseOutlineObjectBean) {
            GradableCourseOutlineObjectBean objectBean = (GradableCourseOutlineObjectBean) outlineObjectBean;
            type = objectBean.getMobileGradingType();
        } else if (outlineObjectBean instanceof GradedDiscussionGroupBean) {
            GradedDiscussionGroupBean objectBean = (GradedDiscussionGroupBean) outlineObjectBean;
            type = objectBean.getMobileGradingType();
        } else if (outlineObjectBean instanceof GradedDiscussionThreadBean) {
            GradedDiscussionThreadBean objectBean = (GradedDiscussionThreadBean) outlineObjectBean;
            type = objectBean.getMobileGradingType();
        }
        return type;
    }


    /**
     * Every card is marked available. The two flags are inverted from the bean: isAvailable false
     * with isVisible true gives displayHiddenFromStudents true and hidden false.
     */
    @Nullable
    public static CourseCard convertCourseCard(@Nullable CourseBean courseBean) {
        if (courseBean == null) {
            return null;
        }

        CourseCard card = new CourseCard();
        card.setTitle(courseBean.getName());
        card.setCourseId(courseBean.getId());
        card.setOrganization(courseBean.isOrganization());
        card.setAvailable(true);
        card.setCatalogId(courseBean.getCourseId());
        card.setColor(courseBean.getColor());
        card.setDisplayHiddenFromStudents(!courseBean.isAvailable());
        card.setHidden(!courseBean.isVisible());
        card.setPrivateAccessible(courseBean.isPrivateAccessible());

        ArrayList<CourseOutlineObjectBean> outlineObjectBeans = courseBean.getOutlineObjects();
        // Assessment items are set only when outline objects exist; otherwise the card's default
        // is left as is. Null entries are filtered out before mapping, so convertToGradableContent
        // never sees null here.
        if (CollectionUtil.isNotEmpty(outlineObjectBeans)) {
            card.setAssessmentItems(fj.data.List.fromIterator(outlineObjectBeans.iterator())
                  .filter(new F<CourseOutlineObjectBean, Boolean>() {
                      @Override
                      public Boolean f(CourseOutlineObjectBean courseOutlineObjectBean) {
                          return courseOutlineObjectBean != null;
                      }
                  }).map(new F<CourseOutlineObjectBean, GradableContent>() {
                      @Override
                      public GradableContent f(CourseOutlineObjectBean courseOutlineObjectBean) {
                          return toGradableContent(courseOutlineObjectBean);
                      }
                  }).toJavaList());
        }
        return card;
    }

    /**
     * Nulls are filtered both before and after conversion. For example, [a, null, b] gives two
     * cards. Because convertCourseCard returns null only for null input, the second filter removes
     * nothing the first one missed.
     */
    @Nullable
    public static java.util.List<CourseCard> convertCourseListToCourseCardList(@Nullable final ArrayList<CourseBean> courseBeans) {
        return CollectionUtil.isNotEmpty(courseBeans) ?
                fj.data.List.fromIterator(courseBeans.iterator())
                        .filter(new F<CourseBean, Boolean>() {
                            @Override
                            public Boolean f(CourseBean courseBean) {
                                return courseBean != null;
                            }
                        }).map(new F<CourseBean, CourseCard>() {
                    @Override
                    public CourseCard f(CourseBean courseBean) {
                        return convertCourseCard(courseBean);
                    }
                }).filter(new F<CourseCard, Boolean>() {
                    @Override
                    public Boolean f(CourseCard courseCard) {
                        return courseCard != null;
                    }
                }).toJavaList() : null;
    }

    /**
     * Grades utility
     */

    public static GradableContent.GradableType getGradableType(CourseOutlineObjectBean outlineObjectBean) {
        // Any grading type other than SUPPORTED or UNKNOWN keeps the UNSUPPORTED default.
        GradableContent.GradableType gradeType = GradableContent.GradableType.UNSUPPORTED;
        switch (SharedConst.MobileGradingType.getTypeFromValue(getGradingTypeValue(outlineObjectBean))) {
            case SUPPORTED:
                gradeType = GradableContent.GradableType.SUPPORTED;
                break;
            case UNKNOWN:
                gradeType = GradableContent.GradableType.UNKNOWN;
                break;
            default:
                break;
        }
        return gradeType;
    }


    /**
     * Seven bean types are tested in order and the first match supplies the summary. Any other
     * type, or null, gives null, which convertToGradableContent turns into MAX_VALUE counts.
     */
    public static CourseOutlineGradeSummaryBean getGradeSummary(CourseOutlineObjectBean outlineObjectBean) {
        return outlineObjectBean instanceof CourseWorkBean ? ((CourseWorkBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof GradedDiscussionThreadBean ? ((GradedDiscussionThreadBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof GradedDiscussionGroupBean ? ((GradedDiscussionGroupBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof BlogBean ? ((BlogBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof JournalBean ? ((JournalBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof LTIConnectionBean ? ((LTIConnectionBean) outlineObjectBean).getSummary() :
                outlineObjectBean instanceof WikiBean? ((WikiBean) outlineObjectBean).getSummary() : null;
    }
}
