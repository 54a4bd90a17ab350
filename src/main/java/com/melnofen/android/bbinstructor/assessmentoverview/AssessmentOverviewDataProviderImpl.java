/*
 * Turns the instructor assessment and grading service responses into the assessment overview
 * model, and posts grades back through the grading service. fetchAssessmentOverview loads a cached
 * or refreshed response and derives five things from it: the post strategy, the grade summary,
 * four submission groups, the content ID and the status. Each group is built by
 * createSubmissionGroup, which gives every item a state bit mask from computeSubmissionState.
 * postSubmissionsGrade splits items into user-grade posts and submission posts, sends each batch,
 * then sorts the items into success and failure lists using the failed IDs the server returns.
 */
package com.melnofen.android.bbinstructor.assessmentoverview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.AssessmentStatus;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.assessmentoverview.data.PostGradeStrategy;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.inst.model.grade.InstAssessmentOverviewResponse;
import com.melnofen.mobile.inst.model.grade.InstPostSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostUserGradeResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.grade.bean.InstUserSubmissionBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.utils.StringWrapper;

import fj.Equal;
import fj.F;
import fj.Ord;
import fj.Ordering;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.GradeRuleEqualityFunction;
import unnamed.GradeRuleOrderFunction;

public class AssessmentOverviewDataProviderImpl extends AssessmentOverviewDataProvider {
    /**
     * Looked up from ServiceManager once per provider instance, when the field initialisers run;
     * fetch and reload calls go through it.
     */
    public BBInstAssessmentService assessmentService =
            ServiceManager.getInstance().get(BBInstAssessmentService.class);
    /**
     * Used only by postSubmissionsGrade; public and non-final, so another instance can be assigned
     * before posting.
     */
    public BBInstGradingService gradingService =
            ServiceManager.getInstance().get(BBInstGradingService.class);

    /**
     * With useCache set, the read ignores isForceRefresh; otherwise isForceRefresh is passed to
     * the refresh call. The same response object feeds every mapper below.
     */
    @Override
    public AssessmentOverview fetchAssessmentOverview(String courseId, String contentId, boolean isForceRefresh, boolean useCache) throws CommonException {
        InstAssessmentOverviewResponse response;
        if (useCache) {
            response = assessmentService.getAssessmentOverview(courseId, contentId);
        } else {
            response = assessmentService.refreshAssessmentOverview(courseId, isForceRefresh, contentId,
                    true, false);
        }

        // Runs before any field of the response is read, so the mappers below only see a response
        // that passed this check.
        CommonExceptionUtil.checkException(response);

        AssessmentOverview assessmentOverview = new AssessmentOverview();
        assessmentOverview.setPostStrategy(toPostGradeStrategy(response.getCourseworkBean()));
        assessmentOverview.setAssessmentGrade(toAssessmentGrade(response));
        assessmentOverview.setSubmissionGroups(createSubmissionGroups(response));
        assessmentOverview.setContentId(getContentId(response));
        assessmentOverview.setAssessmentStatus(getAssessmentStatus(response.getCourseworkBean()));
        return assessmentOverview;
    }

    /**
     * Returns an empty string rather than null when the response has no coursework bean, so
     * callers always get a non-null value in that case.
     */
    public final String getContentId(InstAssessmentOverviewResponse response) {
        CourseOutlineObjectBean courseworkBean = response.getCourseworkBean();
        return courseworkBean == null ? "" : courseworkBean.getId();
    }

    /**
     * A missing coursework bean maps to NO_SUBMISSION. Only two grade section types map elsewhere;
     * every other type also falls to NO_SUBMISSION.
     */
    public static AssessmentStatus getAssessmentStatus(CourseWorkBean courseWorkBean) {
        if (courseWorkBean == null) {
            return AssessmentStatus.NO_SUBMISSION;
        }
        InstConstants.OutlineGradeSectionType gradeSectionType = InstConstants.OutlineGradeSectionType.getTypeFromValue(
                courseWorkBean.getGradeSectionType());

        switch (gradeSectionType) {
            case TO_GRADE_AND_TO_POST:
                return AssessmentStatus.UN_POSTED_ALL;
            case POSTED:
                return AssessmentStatus.POSTED_ALL;
            default:
                return AssessmentStatus.NO_SUBMISSION;
        }
    }

    /**
     * Starts from BASE_ON_USER and changes only when the coursework reports BASE_ON_SUBMISSION; a
     * null bean or any other strategy keeps BASE_ON_USER.
     */
    public final PostGradeStrategy toPostGradeStrategy(CourseWorkBean courseWorkBean) {
        PostGradeStrategy postGradeStrategy = PostGradeStrategy.BASE_ON_USER;
        if (courseWorkBean != null) {
            InstConstants.InstPostGradeStrategy instPostGradeStrategy = InstConstants.InstPostGradeStrategy.
                    getTypeFromValue(courseWorkBean.getPostGradeStrategy());

            switch (instPostGradeStrategy) {
                case BASE_ON_SUBMISSION:
                    postGradeStrategy = PostGradeStrategy.BASE_ON_SUBMISSION;
                default:
            }
        }
        return postGradeStrategy;
    }

    /**
     * Returns null, not an empty list, when the input is empty. Null wrappers and empty strings
     * are dropped, so a non-empty input can still give an empty list. In postSubmissionsGrade,
     * both null and an empty result count as no failures.
     */
    public final List<String> toNonEmptyStringList(List<StringWrapper> stringWrappers) {
        if (CollectionUtil.isEmpty(stringWrappers)) {
            return null;
        }

        return fj.data.List.fromIterator(stringWrappers.iterator())
                .filter(new F<StringWrapper, Boolean>() {
                    @Override
                    public Boolean f(StringWrapper stringWrapper) {
                        return stringWrapper != null;
                    }
                })
                .map(new F<StringWrapper, String>() {
                    @Override
                    public String f(StringWrapper stringWrapper) {
                        return stringWrapper.GetString();
                    }
                })
                .filter(new F<String, Boolean>() {
                    @Override
                    public Boolean f(String s) {
                        return !StringUtil.isEmpty(s);
                    }
                })
                .toJavaList();
    }

    /**
     * The counts are always set. Due date, average grade and grade rules are set only when a
     * coursework bean exists, and the grade list only when student grades exist.
     */
    @NonNull
    public final AssessmentGrade toAssessmentGrade(InstAssessmentOverviewResponse response) {
        AssessmentGrade assessmentGrade = new AssessmentGrade();
        CourseWorkBean courseWorkBean = response.getCourseworkBean();

        assessmentGrade.setTotalCount(response.GetTotalStudentCount());
        assessmentGrade.setGradedCount(response.GetStudentHasGradeCount());
        assessmentGrade.setSubmittedCount(response.GetStudentHasSubmissionCount());

        // A graded submission is one in the unposted or posted list. For example, 3 unposted, 2
        // posted and 4 ungraded give a graded count of 5 and a total of 9.
        int gradedSubmissionCount = CollectionUtil.size(response.getUnpostedSubmissionsBeans()) +
                CollectionUtil.size(response.getPostedSubmissionsBeans());
        int totalSubmissionCount = gradedSubmissionCount + CollectionUtil.size(response.getUngradedSubmissionsBeans());

        assessmentGrade.setGradedSubmissionCount(gradedSubmissionCount);
        assessmentGrade.setTotalSubmissionCount(totalSubmissionCount);

        if (courseWorkBean != null) {
            assessmentGrade.setDueTimestamp(courseWorkBean.getDueDate());
            assessmentGrade.setAverageGrade(CourseSDKUtil.convertGradeBean(courseWorkBean.getAverageGrade()));

            ArrayList<GradeScaleBean> gradeScaleBeans = courseWorkBean.getGradeScales();
            if (CollectionUtil.isNotEmpty(gradeScaleBeans)) {
                // Null scales are dropped before conversion, duplicate rules are removed with nub
                // using the equality function, and the rest are sorted with the order function. If
                // the scale list is empty, no rules are set at all.
                List<GradeRule> gradeRules = fj.data.List.fromIterator(gradeScaleBeans.iterator())
                        .filter(new F<GradeScaleBean, Boolean>() {
                            @Override
                            public Boolean f(GradeScaleBean input) {
                                return input != null;
                            }
                        })
                        .map(new F<GradeScaleBean, GradeRule>() {
                            @Override
                            public GradeRule f(GradeScaleBean gradeScaleBean) {
                                return CourseSDKUtil.convertGradeScale(gradeScaleBean);
                            }
                        })
                        .nub(Equal.equal(new F<GradeRule, F<GradeRule, Boolean>>() {
                            @Override
                            public F<GradeRule, Boolean> f(GradeRule g1) {
                                // The first argument is this anonymous F instance. The second
                                // fixes the left-hand rule of the curried comparison.
                                return new GradeRuleEqualityFunction(this, g1);
                            }
                        }))
                        .sort(Ord.ord(new F<GradeRule, F<GradeRule, Ordering>>() {
                            @Override
                            public F<GradeRule, Ordering> f(GradeRule g1) {
                                return new GradeRuleOrderFunction(this, g1);
                            }
                        }))
                        .toJavaList();

                assessmentGrade.setGradeRules(gradeRules);
            }
        }

        ArrayList<GradeBean> gradeBeans = response.getStudentGradesBeans();
        if (CollectionUtil.isNotEmpty(gradeBeans)) {
            // Null grade beans are skipped, so the list size can be smaller than the number of
            // beans returned.
            assessmentGrade.setGradeList(fj.data.List.fromIterator(gradeBeans.iterator())
                    .filter(new F<GradeBean, Boolean>() {
                        @Override
                        public Boolean f(GradeBean input) {
                            return input != null;
                        }
                    })
                    .map(new F<GradeBean, Grade>() {
                        @Override
                        public Grade f(GradeBean gradeBean) {
                            return CourseSDKUtil.convertGradeBean(gradeBean);
                        }
                    })
                    .toJavaList());
        }
        return assessmentGrade;
    }

    /**
     * Returns the same shared static instance each time, typed as a raw Comparator.
     */
    public static Comparator getGradeRuleComparator() {
        return gradeRuleComparator;
    }

    /**
     * Null rules sort before non-null ones. Otherwise rules are ordered by minimum score, and ties
     * are broken by maximum score. The score difference is cast to int: minimums of 60 and 70 give
     * -10, so the 60 rule comes first.
     */
    public static final Comparator<GradeRule> gradeRuleComparator = new Comparator<GradeRule>() {
        @Override
        public int compare(GradeRule gradeRule1, GradeRule gradeRule2) {
            if (gradeRule1 == null && gradeRule2 == null) {
                return 0;
            } else if (gradeRule1 == null) {
                return -1;
            } else if (gradeRule2 == null) {
                return 1;
            }

            int result = (int) (gradeRule1.getMinScore() - gradeRule2.getMinScore());

            if (result == 0) {
                result = (int) (gradeRule1.getMaxScore() - gradeRule2.getMaxScore());
            }

            return result;
        }
    };

    @NonNull
    public final SubmissionGroup createSubmissionGroup(ArrayList<InstUserSubmissionBean> userSubmissionBeans,
                                                  final Long dueDate, final GradeStatus gradeStatus) {
        // The group is returned even when the input list is empty; in that case setItems is never
        // called.
        final SubmissionGroup group = new SubmissionGroup(gradeStatus);

        if (CollectionUtil.isNotEmpty(userSubmissionBeans)) {
            // Null beans are skipped. Each remaining bean becomes one item, in input order.
            List<SubmissionItem> items = fj.data.List.fromIterator(userSubmissionBeans.iterator())
                    .filter(new F<InstUserSubmissionBean, Boolean>() {
                        @Override
                        public Boolean f(InstUserSubmissionBean input) {
                            return input != null;
                        }
                    })
                    .map(new F<InstUserSubmissionBean, SubmissionItem>() {
                        @Override
                        public SubmissionItem f(InstUserSubmissionBean instUserSubmissionBean) {
                            SubmissionItem item = new SubmissionItem();
                            SubmissionBean submissionBean = instUserSubmissionBean.getCurrentSubmission();
                            if (submissionBean != null) {
                                item.setAttemptNumber(submissionBean.getSubmissionNumber());

                                // The modify timestamp depends on the group. Items needing grading
                                // use the submit date, while graded and posted items use the
                                // grade's graded date. A not-yet-submitted item that still has a
                                // current submission gets no timestamp from either branch.
                                if (gradeStatus == GradeStatus.NEEDS_GRADING) {
                                    item.setModifyTimestamp(submissionBean.getSubmitDate());
                                }
                                item.setSubmissionId(submissionBean.getId());

                                SharedGradeBean gradeBean = submissionBean.getGrade();
                                if (gradeBean != null) {
                                    item.setGrade(CourseSDKUtil.convertGradeBean(gradeBean));
                                    item.setGradeId(gradeBean.getId());
                                    item.setHasComment(CollectionUtil.isNotEmpty(gradeBean.getComments()));

                                    if (gradeStatus == GradeStatus.GRADED ||
                                            gradeStatus == GradeStatus.POSTED) {
                                        item.setModifyTimestamp(gradeBean.getGradedDate());
                                    }
                                }
                            } else {
                                // With no current submission, the item falls back to the
                                // user-level grade. Its timestamp is 0 when there is no such
                                // grade, and no submission ID is set.
                                SharedGradeBean sharedGradeBean = instUserSubmissionBean.getGrade();
                                if (sharedGradeBean != null) {
                                    item.setGradeId(sharedGradeBean.getId());
                                }
                                item.setGrade(CourseSDKUtil.convertGradeBean(sharedGradeBean));
                                item.setModifyTimestamp(sharedGradeBean == null ? 0L : sharedGradeBean.getGradedDate());
                            }

                            // State, attempt total and profile come from the user bean for every
                            // item, whether or not a current submission exists.
                            item.setState(computeSubmissionState(instUserSubmissionBean, dueDate));
                            item.setTotalAttemptCount(instUserSubmissionBean.getTotalAttempt());
                            item.setUserProfile(CourseSDKUtil.convertProfile(instUserSubmissionBean.getUser()));
                            return item;
                        }
                    })
                    .toJavaList();

            group.setItems(items);
        }
        return group;
    }

    /**
     * Always returns four groups in a fixed order: needs grading, graded but unposted, posted, not
     * yet submitted. Empty source lists still give an empty group in their slot.
     */
    public final List<SubmissionGroup> createSubmissionGroups(InstAssessmentOverviewResponse response) {
        List<SubmissionGroup> submissionGroups = new ArrayList<SubmissionGroup>();
        // Stays null when there is no coursework bean. computeSubmissionState then never sets the
        // late bit.
        Long dueDate = null;
        CourseWorkBean courseWorkBean = response.getCourseworkBean();
        if (courseWorkBean != null) {
            dueDate = CourseSDKUtil.convertLong(courseWorkBean.getDueDate());
        }

        submissionGroups.add(createSubmissionGroup(response.getUngradedSubmissionsBeans(),
                dueDate, GradeStatus.NEEDS_GRADING));

        submissionGroups.add(createSubmissionGroup(response.getUnpostedSubmissionsBeans(),
                dueDate, GradeStatus.GRADED));

        submissionGroups.add(createSubmissionGroup(response.getPostedSubmissionsBeans(),
                dueDate, GradeStatus.POSTED));

        submissionGroups.add(createSubmissionGroup(response.getStudentsNotSubmitYetBeans(),
                dueDate, GradeStatus.NOT_YET_SUBMITTED));
        return submissionGroups;
    }

    // Combines the SubmissionState values that apply into a bit mask.
    public final int computeSubmissionState(@NonNull InstUserSubmissionBean userSubmissionBean,
                                       @Nullable Long dueDate) {
        // EXEMPT replaces the starting value instead of being OR-ed into it. Due-date
        // accommodation counts as exempt as well as blocking LATE below.
        int result = SubmissionState.INVALID.getValue();
        if (userSubmissionBean.isExempt() || userSubmissionBean.isEnableDueDateAccommodation()) {
            result = SubmissionState.EXEMPT.getValue();
        }

        SharedGradeBean sharedGradeBean = userSubmissionBean.getGrade();
        // The override bit comes from either the user-level grade or the current submission's
        // grade; having both sets the same bit once.
        if (sharedGradeBean != null && sharedGradeBean.isOverride()) {
            result |= SubmissionState.OVERRIDE.getValue();
        }

        SubmissionBean submissionBean = userSubmissionBean.getCurrentSubmission();
        if (submissionBean != null) {
            sharedGradeBean = submissionBean.getGrade();
            if (sharedGradeBean != null && sharedGradeBean.isOverride()) {
                result |= SubmissionState.OVERRIDE.getValue();
            }

            Long submitTime = CourseSDKUtil.convertLong(submissionBean.getSubmitDate());
            // Late only when both times are known, the submission is strictly after the due date,
            // and no accommodation applies. A due date of 1000 and a submit time of 1500 set LATE;
            // a submit time of 1000 does not.
            if (submitTime != null && dueDate != null && submitTime > dueDate &&
                    !userSubmissionBean.isEnableDueDateAccommodation()) {
                result |= SubmissionState.LATE.getValue();
            }
        }
        return result;
    }

    @Override
    public GradePostingResult postSubmissionsGrade(String courseId, String contentId,
                                                   List<SubmissionItem> items, boolean isSendNotification)
            throws CommonException {
        // Both lists are always created, so an empty or null item list returns a result with two
        // empty lists and sends nothing to the server.
        GradePostingResult result = new GradePostingResult();
        result.setSuccessItems(new ArrayList<SubmissionItem>());
        result.setFailedItems(new ArrayList<SubmissionItem>());

        if (CollectionUtil.isNotEmpty(items)) {
            // Items without a submission ID can only be posted through their user-level grade ID.
            ArrayList<String> gradeIds = new ArrayList<String>(items.size());
            for (SubmissionItem item : items) {
                if (StringUtil.isEmpty(item.getSubmissionId())) {
                    gradeIds.add(item.getGradeId());
                }
            }

            // An item is sent by submission ID only when its grade ID is not already among the
            // user-grade IDs collected above.
            ArrayList<String> submissionIds = new ArrayList<String>(items.size());
            for (SubmissionItem item : items) {
                if (!gradeIds.contains(item.getGradeId())) {
                    submissionIds.add(item.getSubmissionId());
                }
            }

            List<String> gradesFailed = null;
            List<String> submissionsFailed = null;
            if (CollectionUtil.isNotEmpty(gradeIds)) {
                // The user-grade batch is sent first and the submission batch second. Each call is
                // made only when its ID list is non-empty.
                InstPostUserGradeResponse response = gradingService.postUserGrade(courseId, isSendNotification,
                        contentId, gradeIds);
                CommonExceptionUtil.checkException(response, false);
                gradesFailed = toNonEmptyStringList(response.getFailedGradeIds());
            }

            if (CollectionUtil.isNotEmpty(submissionIds)) {
                InstPostSubmissionGradeResponse response = gradingService.postSubmissionsGrade(courseId,
                        isSendNotification, contentId, submissionIds);
                CommonExceptionUtil.checkException(response, false);
                submissionsFailed = toNonEmptyStringList(response.getFailedSubmissionIds());
            }

            // Every item lands in exactly one list: first by grade ID, and otherwise by submission
            // ID, which the second loop added. For example, item A (no submission, grade g1) and
            // item B (submission s1) with failed submissions ["s1"] put A in success and B in
            // failed.
            for (SubmissionItem item : items) {
                if (gradeIds.contains(item.getGradeId())) {
                    // A null failure list means the batch was not sent or reported no failures, so
                    // the item counts as a success.
                    if (gradesFailed == null || !gradesFailed.contains(item.getGradeId())) {
                        result.getSuccessItems().add(item);
                    } else {
                        result.getFailedItems().add(item);
                    }
                } else if (submissionIds.contains(item.getSubmissionId())) {
                    if (submissionsFailed == null || !submissionsFailed.contains(item.getSubmissionId())) {
                        result.getSuccessItems().add(item);
                    } else {
                        result.getFailedItems().add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Refreshes the grade summary on the server side and discards the response once the exception
     * check passes.
     */
    @Override
    public void reloadGradeSummary(String courseId, String contentId, boolean isForceRefresh) throws CommonException {
        CommonExceptionUtil.checkException(assessmentService.refreshGradeSummary(courseId,
                isForceRefresh, contentId, true, false));
    }

}
