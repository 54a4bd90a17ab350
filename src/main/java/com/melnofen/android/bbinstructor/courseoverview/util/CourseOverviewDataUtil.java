/*
 * Translates between the library's LoadFieldType bit flags and the SDK's CourseOverviewField
 * flags, and maps SDK responses into library data objects. getSdkOverviewField builds the SDK
 * request mask. generateCourseOverviewFromResponse then reads back only the sections whose flags
 * are set in the caller's mask, building feed entries through createCourseMaterial and filtering
 * the current grade through shouldShowGrade. generateGradeSummaryFromResponse maps the separate
 * assessment summary. Roles, messaging state, course color and feature support also read global
 * state from BbFeatureListManager and strings from BbBaseApplication, so results depend on those
 * at call time.
 */
package com.melnofen.android.bbinstructor.courseoverview.util;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.courseoverview.library.CourseOverviewDataProvider.LoadFieldType;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.FeatureList;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.android.courseoverview.library.util.CourseOverviewGradePillHelper;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: Course Overview data util
 */
public class CourseOverviewDataUtil {

    /**
     * get course overview fields from flags
     *
     * @param fields flags
     * @return fields
     */
    public static int getSdkOverviewField(int fields) {

        // Starting from 0 means an empty fields mask produces an empty SDK mask.
        int ret = 0;
        // INST_ALL takes priority: when all its bits are present, the SDK's INST_ALL value is used
        // whole and the individual checks below are skipped.
        if (hasFlag(fields, LoadFieldType.INST_ALL)) {
            ret = SharedConst.CourseOverviewField.INST_ALL.value();
        } else {
            // Each requested flag ORs in its SDK counterpart, and library bits with no branch here
            // are dropped. For example, fields = ANNOUNCEMENT | DISCUSSION yields
            // ANNOUNCEMENT_FIELD | DISCUSSION_FIELD.
            if (hasFlag(fields, LoadFieldType.INST_GRADE_AND_NEED_ATTENTION)) {
                ret |= SharedConst.CourseOverviewField.INST_GRADE_AND_NEED_ATTENTION_FIELD.value();
            }

            if (hasFlag(fields, LoadFieldType.ANNOUNCEMENT)) {
                ret |= SharedConst.CourseOverviewField.ANNOUNCEMENT_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.COURSE_CALENDAR)) {
                ret |= SharedConst.CourseOverviewField.COURSE_CALENDAR_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.COURSE_CONTENT)) {
                ret |= SharedConst.CourseOverviewField.COURSE_CONTENT_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.COURSE_COLLAB)) {
                ret |= SharedConst.CourseOverviewField.COLLAB_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.COURSE_GRADE)) {
                ret |= SharedConst.CourseOverviewField.COURSE_GRADE_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.DISCUSSION)) {
                ret |= SharedConst.CourseOverviewField.DISCUSSION_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.COURSE_DETAIL)) {
                ret |= SharedConst.CourseOverviewField.COURSE_DETAIL_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.FEATURE_LIST)) {
                ret |= SharedConst.CourseOverviewField.FEATURE_LIST_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.ENTITLEMENTS)) {
                ret |= SharedConst.CourseOverviewField.ENTITLEMENTS_FIELD.value();
            }
            if (hasFlag(fields, LoadFieldType.FAVORITE)) {
                ret |= SharedConst.CourseOverviewField.FAVORITE_FIELD.value();
            }
            // The library's MESSAGE flag corresponds to the SDK's message inbox field.
            if(hasFlag(fields, LoadFieldType.MESSAGE)) {
                ret |= SharedConst.CourseOverviewField.COURSE_MESSAGE_INBOX_FIELD.value();
            }
        }

        return ret;
    }

    /**
     * check flag
     *
     * @param fields field
     * @param flag   target flag
     * @return has or not
     */
    @VisibleForTesting
    public static boolean hasFlag(int fields, int flag) {
        // True only when every bit of flag is set in fields, so a multi-bit flag needs all of its
        // bits, and a flag of 0 always matches. For example, fields 0b0110 with flag 0b0010 gives
        // 0b0010, which is true, while flag 0b0011 gives 0b0010, which is false.
        return (fields & flag) == flag;
    }

    /**
     * convert course overview response from sdk to data object
     *
     * @param overview course overview bean
     * @param fields   flags
     * @param isUltraInstance whether is Ultra instance
     * @return course overview data
     */
    public static CourseOverview generateCourseOverviewFromResponse(CourseOverviewResponse overview, int fields, boolean isUltraInstance) {
        // data stays null until the need-attention branch creates it; the fallback further down
        // covers every other path.
        CourseOverview data = null;
        // A null response returns a bare CourseOverview with nothing set, not even a feature list
        // or a material list.
        if (overview == null) {
            data = new CourseOverview();
            return data;
        }

        List<CourseMaterial> materialList = new ArrayList<>();

        /* need attention */
        if (hasFlag(fields, LoadFieldType.INST_GRADE_AND_NEED_ATTENTION)) {
            CourseOutlineObjectBean needAttention = overview.getNeedAttentionBean();

            if (needAttention != null) {

                // The -1 default is overwritten in every switch branch below.
                int gradingType = -1;
                CourseOutlineGradeSummaryBean summary = null;

                SharedConst.CourseOutlineType type = SharedConst.CourseOutlineType.getTypeFromValue(needAttention.getCourseOutLineType());

                // Discussion groups and threads each have their own bean class, and everything
                // else is cast to GradableCourseOutlineObjectBean. A bean of any other class would
                // throw ClassCastException here.
                switch (type) {
                    case GRADED_DISCUSSION_GROUP:
                    case DISCUSSION_GROUP:
                        GradedDiscussionGroupBean gradedDiscussionGroupBean = (GradedDiscussionGroupBean) needAttention;
                        summary = gradedDiscussionGroupBean.getSummary();
                        data = new CourseOverview();
                        data.setColumnId(gradedDiscussionGroupBean.getColumnId());
                        gradingType = gradedDiscussionGroupBean.getMobileGradingType();
                        break;
                    case GRADED_DISCUSSION_THREAD:
                    case DISCUSSION_THREAD:
                        GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) needAttention;
                        summary = gradedDiscussionThreadBean.getSummary();
                        data = new CourseOverview();
                        data.setColumnId(gradedDiscussionThreadBean.getColumnId());
                        gradingType = gradedDiscussionThreadBean.getMobileGradingType();
                        break;
                    default:
                        GradableCourseOutlineObjectBean gradableCourseOutlineObjectBean = (GradableCourseOutlineObjectBean) needAttention;
                        summary = gradableCourseOutlineObjectBean.getSummary();
                        data = new CourseOverview();
                        data.setColumnId(gradableCourseOutlineObjectBean.getColumnId());
                        gradingType = gradableCourseOutlineObjectBean.getMobileGradingType();
                        break;
                }

                NeedAttention needAttentionData = new NeedAttention();
                // Without a summary bean, the need-attention item has no grade summary rather than
                // zero counts.
                if (summary != null) {
                    GradeSummary gradeSummary = new GradeSummary(summary.getSubmissionToGrade(), summary.getSubmissionToPost());
                    needAttentionData.setGradeSummary(gradeSummary);
                }
                ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(needAttention.getCourseOutLineType());
                needAttentionData.setContentType(contentType);
                ContentAttribute contentAttribute = CourseSDKUtil.convertContentAttribute(needAttention);;
                // SCORM items are forced to be gradable; the returned attribute replaces the
                // converted one.
                if(contentType == ContentType.SCORM) {
                    contentAttribute = CourseSDKUtil.setIsGradableTrue(contentAttribute);
                }
                needAttentionData.setContentAttribute(contentAttribute);
                needAttentionData.setTitle(needAttention.getTitle());
                needAttentionData.setDueTime(CourseSDKUtil.getDueDate(needAttention));
                needAttentionData.setGradingType(NeedAttention.GradingType.fromValue(gradingType));

                // data is non-null here because every switch branch assigns it.
                data.setNeedAttention(needAttentionData);

            }
        }

        /* feed */
        if (hasFlag(fields, LoadFieldType.INST_GRADE_AND_NEED_ATTENTION)) {
            // Feed entries are appended in a fixed order, whatever order the bits were set in:
            // grades, announcements, discussions, content, collaborate, then messages.
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.INST_GRADE_AND_NEED_ATTENTION);
            materialList.add(courseMaterial);
        }

        if (hasFlag(fields, LoadFieldType.ANNOUNCEMENT)) {
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.ANNOUNCEMENT);
            materialList.add(courseMaterial);
        }

        if (hasFlag(fields, LoadFieldType.DISCUSSION)) {
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.DISCUSSION);
            materialList.add(courseMaterial);
        }

        if (hasFlag(fields, LoadFieldType.COURSE_CONTENT)) {
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.COURSE_CONTENT);
            materialList.add(courseMaterial);
        }

        if (hasFlag(fields, LoadFieldType.COURSE_COLLAB)) {
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.COURSE_COLLAB);
            materialList.add(courseMaterial);
        }

        if (hasFlag(fields, LoadFieldType.MESSAGE)) {
            CourseMaterial courseMaterial = createCourseMaterial(overview, LoadFieldType.MESSAGE);
            materialList.add(courseMaterial);
        }

        // This covers a request without the need-attention flag, or a response without a
        // need-attention bean.
        if (data == null) {
            data = new CourseOverview();
        }

        // The material list is always set, and it is empty when no feed flag was requested.
        data.setCourseMaterialList(materialList);

        /* Next due */
        if (hasFlag(fields, LoadFieldType.COURSE_CALENDAR)) {
            // The next due day and item count come from response-level getters, so they are set
            // even when there is no calendar bean.
            CourseCalendarBean nextDueBean = overview.getNextDueBean();
            NextDue nextDue = new NextDue();
            nextDue.setNextDueDay(overview.GetNextDueDay());
            nextDue.setNextDueNum(overview.GetDueItemCount());

            List<AssignmentEvent> events = new ArrayList<>();

            if (nextDueBean != null && !CollectionUtil.isEmpty(nextDueBean.getCourseCalendarGroups())) {

                // Only the first calendar group is read, and within it only CourseWorkBean objects
                // become events; other outline types are skipped.
                CourseCalendarGroupBean groupBean = nextDueBean.getCourseCalendarGroups().get(0);

                for (CourseOutlineObjectBean object : groupBean.getCourseOutlineObjects()) {
                    if (object instanceof CourseWorkBean) {
                        CourseWorkBean workBean = (CourseWorkBean) object;
                        AssignmentEvent event = new AssignmentEvent();
                        event.setDueTime(workBean.getDueDate());
                        event.setTitle(object.getTitle());
                        events.add(event);
                    }
                }
            }

            // An empty event list is still set when the bean or its groups are missing.
            nextDue.setAssignmentEvents(events);
            data.setNextDue(nextDue);
        }

        /* Instructors */
        if (hasFlag(fields, LoadFieldType.COURSE_DETAIL)) {
            // The list is filled in role order: instructors, then teaching assistants, then
            // graders.
            List<Instructor> instructorsList = new ArrayList<>();
            RosterBean rosterBean = overview.getRosterBean();
            CourseBean courseBean = overview.getCourseDetailBean();
            // Messaging is closed when the feature is off or read-only, or the course is unavailable or closed
            boolean shouldShowCourseMessage = !BbFeatureListManager.isCourseMessageFeatureEnabled() || BbFeatureListManager.isCourseMessageReadOnlyMode()
                    || (courseBean != null && !courseBean.isAvailable())
                    || (courseBean != null && courseBean.getIsClosed()) ? true : false;
            // With no roster, instructors are left unset rather than set to an empty list, but the
            // course name below is still filled in.
            if (rosterBean != null) {

                // Instructor
                if (CollectionUtil.isNotEmpty(rosterBean.getInstructors())) {
                    for (InstructorBean instructor : rosterBean.getInstructors()) {
                        Instructor data_instructor = new Instructor();
                        data_instructor.setAvatarUrl(instructor.getAvatarUrl());
                        data_instructor.setInitial(instructor.getInitial());
                        data_instructor.setProfileId(instructor.getProfileUserId());
                        // Only instructors get a user role value; teaching assistants and graders
                        // leave it unset.
                        data_instructor.setUserRole("P");
                        // The role label uses the isUltraInstance argument, whereas the course
                        // color and the Ultra flag at the end read BbFeatureListManager directly.
                        data_instructor.setRole(BbBaseApplication.getInstance().getString(isUltraInstance ? R.string.bbinstructor_course_overview_leader : R.string.bbinstructor_course_overview_ins));
                        data_instructor.setUserName(CourseSDKUtil.getDisplayName(instructor));
                        data_instructor.setIsClosed(shouldShowCourseMessage);
                        instructorsList.add(data_instructor);
                    }
                }

                // TA
                if (CollectionUtil.isNotEmpty(rosterBean.getTeachingAssistants())) {
                    for (TeachingAssistantBean assistant : rosterBean.getTeachingAssistants()) {
                        Instructor data_ta = new Instructor();
                        data_ta.setAvatarUrl(assistant.getAvatarUrl());
                        data_ta.setInitial(assistant.getInitial());
                        data_ta.setProfileId(assistant.getProfileUserId());
                        data_ta.setRole(BbBaseApplication.getInstance().getString(isUltraInstance
                                ? R.string.bbinstructor_course_overview_assistant : R.string.bbinstructor_course_overview_ta));
                        data_ta.setUserName(CourseSDKUtil.getDisplayName(assistant));
                        data_ta.setIsClosed(shouldShowCourseMessage);
                        instructorsList.add(data_ta);
                    }
                }

                // Grader
                if (CollectionUtil.isNotEmpty(rosterBean.getGraders())) {
                    for (GraderBean grader : rosterBean.getGraders()) {
                        Instructor data_grader = new Instructor();
                        data_grader.setAvatarUrl(grader.getAvatarUrl());
                        data_grader.setInitial(grader.getInitial());
                        data_grader.setProfileId(grader.getProfileUserId());
                        data_grader.setRole(BbBaseApplication.getInstance().getString(isUltraInstance
                                ?R.string.bbinstructor_course_overview_marker: R.string.bbinstructor_course_overview_grader));
                        data_grader.setUserName(CourseSDKUtil.getDisplayName(grader));
                        data_grader.setIsClosed(shouldShowCourseMessage);
                        instructorsList.add(data_grader);
                    }
                }

                // When the roster exists but all three lists are empty, an empty instructor list
                // is set.
                data.setInstructors(instructorsList);
            }

            if (courseBean != null) {
                data.setCourseName(courseBean.getName());
            }
        }

        /* Grade */
        if (hasFlag(fields, LoadFieldType.COURSE_GRADE)) {
            // gradeBean may be null. For non-Ultra, shouldShowGrade still returns true, giving a
            // CURRENT GradeInfo with no grade attached.
            GradeBean gradeBean = overview.getCurrentGradeBean();
            if (shouldShowGrade(gradeBean, isUltraInstance)) {
                GradeInfo gradeInfo = new GradeInfo();
                gradeInfo.setType(GradeInfo.GradeKind.CURRENT);
                if (gradeBean != null) {
                    GradeInfo.GradeImpl data_grade = new GradeInfo.GradeImpl();
                    // TEXT is the default, so unmatched formats stay TEXT. TABULAR falls through
                    // into an empty default, so it keeps LETTER.
                    Grade.GradeType type = Grade.GradeType.TEXT;
                    switch (SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType())) {
                        case PERCENT:
                            type = Grade.GradeType.PERCENTAGE;
                            break;
                        case COMPLETE:
                            type = Grade.GradeType.COMPLETION;
                            break;
                        case SCORE:
                            type = Grade.GradeType.POINTS;
                            break;
                        case TABULAR:
                            type = Grade.GradeType.LETTER;
                        default:
                    }
                    // The enum ordinal is stored, so reordering Grade.GradeType would change the
                    // stored format values.
                    data_grade.setGradeFormatType(type.ordinal());
                    data_grade.setScore(gradeBean.getGrade());
                    data_grade.setTotalScore(gradeBean.getTotalGrade());
                    data_grade.setDisplayText(gradeBean.getDisplayScore());
                    data_grade.setDisplayColor(gradeBean.getDisplayColor());
                    // A missing submission counts as 0 submissions.
                    gradeInfo.setSubmissionCount(gradeBean.getSubmission() == null ? 0 : gradeBean.getSubmission().getSubmissionNumber());
                    gradeInfo.setGrade(data_grade);
                }
                data.setGradeInfo(gradeInfo);
            }
        }

        // The feature list is built whatever the fields mask, and discussion support comes from
        // the global feature list instead of the response.
        FeatureList featureList = new FeatureList(overview.GetIsSupportNextDue(), overview.GetIsSupportCourseDetail(),
                BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION), overview.GetIsSupportGrade(),
                overview.GetIsSupportAnnouncement(), overview.GetNeedLoadNeedAttentionGradeSummary());
        // Course messages are supported only when both the global feature and the response allow
        // them.
        featureList.setIsSupportCourseMessages(BbFeatureListManager.isCourseMessageFeatureEnabled() && overview.GetIsSupportCourseMessages());
        data.setFeatureList(featureList);
        featureList.setSupportCourseCollab(overview.GetIsSupportCollaborate());
        // The same FeatureList instance is set both before and after the collaborate flag, so the
        // overview holds every flag either way.
        data.setFeatureList(featureList);

        // The course color is read whenever a course detail bean is present, even if COURSE_DETAIL
        // was not requested. Ultra instances use getCourseColor, and others use getColor.
        if(overview.getCourseDetailBean() != null){
            if(BbFeatureListManager.isUltraEnabledInstance()){
                data.setCourseColor(overview.getCourseDetailBean().getCourseColor());
            }else{
                data.setCourseColor(overview.getCourseDetailBean().getColor());
            }
        }

        // The favorite flag comes from a separate course detail accessor, not from the bean used
        // for the color.
        if(overview.GetCourseDetail() != null) {
            data.setIsFavorite(overview.GetCourseDetail().GetIsFavorite());
        }

        data.setIsUltraEnabledInstance(BbFeatureListManager.isUltraEnabledInstance());

        return data;
    }

    /**
     * Non-Ultra callers always show the grade. For Ultra, the bean is converted and checked by a
     * new pill helper built on the application context on each call.
     */
    public static boolean shouldShowGrade(GradeBean gradeBean, boolean isUltraInstance) {
        if(!isUltraInstance) {
            return true;
        }
        // Completion grades always show, other grades only when not empty
        Grade grade = CourseSDKUtil.convertGradeBean(gradeBean);
        CourseOverviewGradePillHelper gradePillHelper = new CourseOverviewGradePillHelper(BbBaseApplication.getInstance());
        gradePillHelper.setCourseOverviewGrade(grade);
        boolean isEmpty = gradePillHelper.isCourseOverviewGradeEmpty();
        // When the helper holds no grade, the result falls back to the emptiness check alone.
        return (gradePillHelper.getCourseOverviewGrade() == null || gradePillHelper.getCourseOverviewGrade().getGradeType() != Grade.GradeType.COMPLETION) ? !isEmpty : true;
    }

    /**
     * convert grade summary response from sdk to data object
     *
     * @param response grade summary response
     * @return grade summary data
     */
    public static GradeSummary generateGradeSummaryFromResponse(InstAssessmentGradeSummaryResponse response) {
        // A null response, or a response without a summary bean, yields a GradeSummary with
        // nothing set.
        GradeSummary data = new GradeSummary();
        if (response == null) {
            return data;
        }
        CourseOutlineGradeSummaryBean bean = response.getGradeSummaryBean();
        if (bean != null) {
            data.setToGrade(bean.getSubmissionToGrade());
            data.setToPost(bean.getSubmissionToPost());
        }
        return data;
    }

    /**
     * create course material
     *
     * @param response sdk response
     * @param feedType feed type
     * @return course material
     */
    @NonNull
    public static CourseMaterial createCourseMaterial(@NonNull CourseOverviewResponse response, int feedType) {

        // A feed type with no matching case returns a material with no type set.
        CourseMaterial courseMaterial = new CourseMaterial();

        // The feed type is matched by equality, so it must be a single LoadFieldType constant; a
        // combined mask lands in default. Counting types reset the new number to 0, announcements
        // and messages also carry a new-message count, and course details only gets schedule
        // times, and only when the bean exists.
        switch (feedType) {
            case LoadFieldType.ANNOUNCEMENT: {
                courseMaterial.setType(CourseMaterial.Type.ANNOUNCEMENTS);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetAnnouncementsCount());
                courseMaterial.setNewMessageCount(response.GetNewAnnouncementsCount());
                break;
            }
            case LoadFieldType.COURSE_CONTENT: {
                courseMaterial.setType(CourseMaterial.Type.COURSE_CONTENT);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetCourseContentCount());
                break;
            }
            case LoadFieldType.INST_GRADE_AND_NEED_ATTENTION: {
                courseMaterial.setType(CourseMaterial.Type.GRADES);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetCourseAssessmentGradesCount());
                break;
            }
            case LoadFieldType.DISCUSSION: {
                courseMaterial.setType(CourseMaterial.Type.DISCUSSIONS);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetDiscussionCount());
                break;
            }
            case LoadFieldType.COURSE_COLLAB: {
                courseMaterial.setType(CourseMaterial.Type.COURSE_COLLAB);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetCollaborateCount());
                break;
            }
            case LoadFieldType.COURSE_DETAIL: {
                CourseBean courseBean = response.getCourseDetailBean();
                courseMaterial.setType(CourseMaterial.Type.COURSE_DETAILS);
                if(courseBean != null) {
                    courseMaterial.setScheduleTimes(CourseSDKUtil.getScheduleTimesFromArrangments(courseBean.getCourseArrangements()));
                }
                break;
            }
            case LoadFieldType.MESSAGE: {
                courseMaterial.setType(CourseMaterial.Type.MESSAGES);
                courseMaterial.setNewNumber(0);
                courseMaterial.setTotalNumber(response.GetMessagesTotalCount());
                courseMaterial.setNewMessageCount(response.GetMessagesUnreadCount());
                break;
            }
            default:
                break;
        }


        return courseMaterial;
    }
}
