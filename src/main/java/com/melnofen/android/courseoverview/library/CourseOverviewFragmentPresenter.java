/*
 * Loads a course overview in stages on background threads and hands item lists and single-row
 * updates to the viewer on the main thread. A full fetch for the user's role runs first. When it
 * ends, a smaller fetch caches the header, features, grade info and instructors. A feature-list
 * fetch then builds every row and starts one fetch per feature flag. The public fields are shared
 * state: featureList decides rows and flags, needAttention is patched by later responses, and
 * loadError holds the last failure until showLoadError reports it. A CountDownLatch waits for
 * every per-flag fetch before loading is finished.
 */
package com.melnofen.android.courseoverview.library;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.FeatureList;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Defines the Course Overview page logic.
 */
public class CourseOverviewFragmentPresenter extends BbPresenter<CourseOverviewViewer, CourseOverviewDataProvider> {

    public static final String LOG_TAG = CourseOverviewFragmentPresenter.class.getSimpleName();

    /**
     * Feature switches from the latest overview response. buildItems, getMaterialTypes,
     * getFlagsForFeatures and typeForFlag read it. buildItems and the grades case of typeForFlag
     * dereference it without a null check, so it must be assigned before they run.
     */
    public FeatureList featureList;

    /**
     * Last need-attention block received. It is kept so later grade summary and grading type
     * responses can be merged into it and sent to the viewer again.
     */
    public NeedAttention needAttention;

    /**
     * Cached by startMinusFetch and attached to the feature-list response in fetchFeatureList
     * before rows are built.
     */
    public GradeInfo gradeInfo;

    /**
     * Cached together with gradeInfo. A null or empty list leaves the instructor section out of
     * buildItems.
     */
    public List<Instructor> instructors;

    /**
     * Grade column id from the latest response. It is sent with grade summary requests and passed
     * when the assessment overview is opened.
     */
    public String columnId;

    /**
     * Role captured once from the data provider in the constructor, and isInstructor returns this
     * cached value. It selects the full-load flags, the row layout and the next-due user type.
     */
    public boolean instructor;

    /**
     * Set by initViewer before the first load. Fetches started from loadOverview and the cached
     * grade summary load use it, while the staged fetches read isOrganization from the viewer.
     */
    public boolean organization;

    /**
     * Becomes true once a renderable full response or any feature-list response arrives.
     * startMinusFetch shows the skeleton only while it is still false.
     */
    public boolean headerLoaded;

    /**
     * Most recent failure from any subscriber. Later errors overwrite earlier ones, and only
     * showLoadError clears it. The latch waiter checks it to decide whether loading ended cleanly.
     */
    public Throwable loadError;

    //使用双击，快速点击
    public final BbKitDoubleTapChecker tapChecker;

    public CourseOverviewFragmentPresenter(CourseOverviewViewer mViewer, CourseOverviewDataProvider mDataProvider) {
        super(mViewer, mDataProvider);
        this.instructor = mDataProvider.isInstructor();
        this.headerLoaded = false;
        // One checker lives for the whole presenter, so repeated taps are caught across all
        // instructor rows rather than per row.
        tapChecker = new BbKitDoubleTapChecker(1000L);
    }

    public final void markHeaderLoaded() {
        headerLoaded = true;
    }

    public final void applyCourseColor(String courseColor) {
        // A null or empty colour string hides the bar. Any value Color.parseColor rejects, such as
        // a misspelled colour name, also hides it and logs the message, so a bad colour does not
        // throw out of rendering.
        if (TextUtils.isEmpty(courseColor)) {
            mViewer.hideCourseColorBar();
        } else {
            try {
                mViewer.showCourseColorBar(Color.parseColor(courseColor));
            } catch (IllegalArgumentException e) {
                mViewer.hideCourseColorBar();
                Logr.error(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Builds the rows in order: the grade row (students only), the need-attention group
     * (instructors), next due, course materials and instructors, with each group led by a
     * GroupTitleItemData. featureList must already be set, because the next-due check dereferences
     * it unconditionally.
     */
    public final List<CourseOverviewBaseItemData> buildItems(@NonNull final CourseOverview courseOverview) {
        List<CourseOverviewBaseItemData> itemDataList = new ArrayList<>();

        // Next-due rows default to the instructor user type. Only a student whose grade kind is
        // CURRENT switches to STU, so a student with no grade info or with another grade kind
        // keeps INS here.
        NextDueItemData.UserType userType = NextDueItemData.UserType.INS;
        if (!instructor && courseOverview.getGradeInfo() != null) {
            itemDataList.add(new GradesItemData(courseOverview.getGradeInfo()));
            switch (courseOverview.getGradeInfo().getGradeKind()) {
                case CURRENT:
                    userType = NextDueItemData.UserType.STU;
                    break;
                default:
                    break;
            }
        }

        // Shown when either this response or the stored needAttention has data. The response's own
        // block is preferred, and the stored one is the fallback.
        if (instructor && featureList.isNeedAttentionGradeSummary() && (needAttention != null || courseOverview.getNeedAttention() != null)) {
            // Title rows wrap an item built with null data, so they carry only the group type and
            // no content.
            itemDataList.add(new GroupTitleItemData(new CourseOverviewAttentionData((NeedAttention) null), false));
            CourseOverviewAttentionData courseOverviewAttentionData;
            if (courseOverview.getNeedAttention() != null) {
                courseOverviewAttentionData = new CourseOverviewAttentionData(courseOverview.getNeedAttention());
            } else {
                courseOverviewAttentionData = new CourseOverviewAttentionData(needAttention);
            }
            courseOverviewAttentionData.setOrganization(organization);
            itemDataList.add(courseOverviewAttentionData);
        }

        // Next due appears only when grades are not supported. Its title's flag is true only if
        // grade or attention rows already come before it. With no next-due data the row is marked
        // UP_COMING instead of ALREADY.
        if (featureList.isSupportNextDue() && !featureList.isSupportGrades()) {
            itemDataList.add(new GroupTitleItemData(new NextDueItemData(null, userType), !itemDataList.isEmpty()));
            CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue> nextDueItemData = new NextDueItemData(courseOverview.getNextDue(), userType);
            nextDueItemData.setState(courseOverview.getNextDue() == null ? CourseOverviewBaseItemData.ItemDataState.UP_COMING : CourseOverviewBaseItemData.ItemDataState.ALREADY);
            itemDataList.add(nextDueItemData);
        }

        // The material group always appears, because getMaterialTypes always contains
        // COURSE_CONTENT, even when featureList is null.
        itemDataList.add(new GroupTitleItemData(new CourseMaterialItemData(null), true));
        List<CourseMaterial.Type> materialTypes = getMaterialTypes();
        List<CourseMaterialItemData> materialItems = new ArrayList<>();
        List<CourseMaterial> courseMaterial = courseOverview.getCourseMaterialList();
        // Each enabled type takes the first non-null material of that type. A type with no match
        // still gets a row: DISCUSSIONS enabled but missing from the list gives an empty UP_COMING
        // discussions row.
        for (CourseMaterial.Type materialType : materialTypes) {
            CourseMaterial data = null;
            if (CollectionUtil.isNotEmpty(courseMaterial)) {
                for (CourseMaterial material : courseMaterial) {
                    if (material == null || materialType != material.getType()) {
                        continue;
                    }
                    data = material;
                    break;
                }
            }
            CourseMaterialItemData materialItem = new CourseMaterialItemData(data, materialType);
            materialItem.setState(data == null ? CourseOverviewBaseItemData.ItemDataState.UP_COMING : CourseOverviewBaseItemData.ItemDataState.ALREADY);
            materialItems.add(materialItem);
        }
        // Rows are reordered by the enum order of their item data type. The last row after sorting
        // is then flagged as the final material.
        Collections.sort(materialItems, new Comparator<CourseMaterialItemData>() {
            @Override
            public int compare(CourseMaterialItemData o1, CourseMaterialItemData o2) {
                return o1.getItemDataType().ordinal() - o2.getItemDataType().ordinal();
            }
        });
        if (CollectionUtil.isNotEmpty(materialItems)) {
            materialItems.get(materialItems.size() - 1).setLastMaterial(true);
        }
        itemDataList.addAll(materialItems);

        // The last row added in this block is always an InstructorItemData, because the list is
        // non-empty, so the cast after the loop holds and turns off that row's bottom line.
        if (CollectionUtil.isNotEmpty(courseOverview.getInstructors())) {
            itemDataList.add(new GroupTitleItemData(new InstructorItemData(null), true));
            for (Instructor ins : courseOverview.getInstructors()) {
                itemDataList.add(new InstructorItemData(ins));
            }
            ((InstructorItemData) itemDataList.get(itemDataList.size() - 1)).setNeedShowBottomLine(false);
        }

        return itemDataList;
    }

    /**
     * Subscriber for one per-flag lazy fetch. Results go to dispatchOverviewResult with the flag
     * that was requested. The latch counts down once, on completion or on error, so the waiter in
     * startLazyLoadingByFields is released only after every fetch has ended.
     */
    public final Subscriber<Response<CourseOverview>> latchSubscriber(@NonNull final int flags, @NonNull final CountDownLatch latch) {
        return new Subscriber<Response<CourseOverview>>() {
            @Override
            public void onCompleted() {
                latch.countDown();
            }

            @Override
            public void onError(Throwable e) {
                Logr.error(e.toString());
                // The error is stored, not shown. The latch waiter reports it through
                // showLoadError after all fetches have ended.
                loadError = e;
                latch.countDown();
            }

            @Override
            public void onNext(Response<CourseOverview> courseResponse) {
                // getResult may return null; dispatchOverviewResult ignores a null overview.
                CourseOverview courseOverview = courseResponse.getResult();
                dispatchOverviewResult(courseOverview, flags);
            }
        };
    }

    /**
     * Subscriber for the full load. With needSkeleton false, as reload passes it, completion or
     * failure moves on to startMinusFetch. With true it only reloads the grade summary from cache
     * and, when needed, the grading type.
     */
    public final Subscriber<Response<CourseOverview>> overviewSubscriber(final boolean needSkeleton) {
        return new Subscriber<Response<CourseOverview>>() {
            @Override
            public void onCompleted() {
                if (!needSkeleton) {
                    // The skeleton is requested only if no response has set headerLoaded yet, for
                    // example when the full load returned nothing renderable.
                    startMinusFetch(!headerLoaded);
                } else {
                    if (featureList != null && featureList.isNeedAttentionGradeSummary()) {
                        loadGradeSummary(mViewer.getCourseId(), columnId, organization, true);
                    }

                    // A grading type of UNKNOWN has not been resolved yet, so it is requested. The
                    // response patches needAttention and updates the row.
                    if (featureList != null && featureList.isSupportGrades() &&
                            isGradingSupported() && needAttention != null && NeedAttention.GradingType.UNKNOWN.equals(needAttention.getGradingType())) {
                        refreshGradingType(mViewer.getCourseId(), mViewer.isOrganization(),
                                needAttention.getContentAttribute().getContentId(),
                                needAttention.getContentType().getValue());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loadError = e;
                // Even after a failed full load, staged loading goes on without a skeleton. The
                // stored error is reported by a later showLoadError.
                if (!needSkeleton) {
                    startMinusFetch();
                }
            }

            @Override
            public void onNext(Response<CourseOverview> courseOverviewResponse) {
                // A response that is null, not marked ok to render, or has no result changes
                // nothing, and headerLoaded stays false.
                if (courseOverviewResponse == null || !courseOverviewResponse.isOkToRender()) {
                    return;
                }

                CourseOverview courseOverview = courseOverviewResponse.getResult();
                if (courseOverview == null) {
                    return;
                }
                // The fields are stored before buildItems runs, because buildItems reads
                // featureList and needAttention.
                markHeaderLoaded();
                featureList = courseOverview.getFeatureList();
                columnId = courseOverview.getColumnId();
                needAttention = courseOverview.getNeedAttention();
                List<CourseOverviewBaseItemData> items = buildItems(courseOverview);
                mViewer.setTitle(courseOverview.getCourseName());
                mViewer.setCourseFavoriteStatusIcon(courseOverview);
                applyCourseColor(courseOverview.getCourseColor());
                mViewer.loadAllItems(items);
            }
        };
    }

    /**
     * Grade summary results are merged into the stored needAttention. Errors are only recorded and
     * do not touch the latch or the loading state.
     */
    public final Subscriber<Response<GradeSummary>> gradeSummarySubscriber() {
        return new Subscriber<Response<GradeSummary>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logr.error(e.toString());
                loadError = e;
            }

            @Override
            public void onNext(Response<GradeSummary> gradeSummaryResponse) {
                GradeSummary result = gradeSummaryResponse.getResult();
                applyGradeSummary(result);
                PerformanceLogUtil.perf("need_attention_loading_end");
            }
        };
    }

    public final Subscriber<Response<NeedAttention.GradingType>> gradingTypeSubscriber() {
        return new Subscriber<Response<NeedAttention.GradingType>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logr.error(e.toString());
                loadError = e;
            }

            @Override
            public void onNext(Response<NeedAttention.GradingType> gradingTypeResponse) {
                NeedAttention.GradingType result = gradingTypeResponse.getResult();
                // needAttention is dereferenced here. Both callers request the grading type only
                // while it is non-null.
                needAttention.setGradingType(result);
                notifyNeedAttention(needAttention);
            }
        };
    }

    public void reload() {
        this.loadOverview(false);
    }

    /**
     * Starts the full load for the user's role. Passing exactly INST_ALL or STU_ALL makes
     * fetchOverview ask the provider for a forced fetch.
     */
    public void loadOverview(final boolean isReload) {
        PerformanceLogUtil.perf("loading_start");
        String courseId = mViewer.getCourseId();
        int flags = isInstructor() ? CourseOverviewDataProvider.LoadFieldType.INST_ALL : CourseOverviewDataProvider.LoadFieldType.STU_ALL;
        Subscription subscription = fetchOverview(courseId, flags, organization)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(overviewSubscriber(isReload));
        subscribe(subscription);
    }

    /**
     * Instructors request COURSE_DETAIL, bitwise OR'd with INST_GRADE_AND_NEED_ATTENTION when the
     * provider supports grading. Students use the fixed value 80.
     */
    public final Observable<Response<CourseOverview>> fetchMinusOverview(@NonNull final String courseId, final boolean organization) {
        int ins = CourseOverviewDataProvider.LoadFieldType.COURSE_DETAIL;
        if (isInstructor() && isGradingSupported()) {
            ins = ins | CourseOverviewDataProvider.LoadFieldType.INST_GRADE_AND_NEED_ATTENTION;
        }
        final int flags = isInstructor() ?
                ins :
                80;
        return fetchOverview(courseId, flags, organization);
    }

    /**
     * Routes a tapped row by its group type, and material rows also by item type. Each cast relies
     * on the row having been created with the matching item class, as buildItems does. A null row
     * or a null group type is logged and ignored.
     */
    public void dispatchItemClickEvent(CourseOverviewBaseItemData item) {
        if (item == null || item.getGroupDataType() == null) {
            Log.e(LOG_TAG, "dispatchItemClickEvent, Can not start component(The data is null or the type of the data is null)");
            return;
        }
        switch (item.getGroupDataType()) {
            case COURSE_MATERIAL:
                CourseMaterialItemData courseMaterial = (CourseMaterialItemData) item;
                switch (courseMaterial.getItemDataType()) {
                    case COURSE_CONTENT:
                        mViewer.startCourseContent(courseMaterial);
                        break;
                    case GRADES:
                        mViewer.startCourseAssessments(courseMaterial);
                        break;
                    case ASSESSMENTS:
                        mViewer.startAssessments(courseMaterial);
                        break;
                    case MESSAGES:
                        // The messages material opens course messages with null, while an
                        // instructor row passes itself.
                        mViewer.startCourseMessages(null);
                        break;
                    case ANNOUNCEMENTS:
                        mViewer.startAnnouncements(courseMaterial);
                        break;
                    case DISCUSSIONS:
                        mViewer.startDiscussions(courseMaterial);
                        break;
                    case COURSE_COLLAB:
                        mViewer.startCourseCollabSessions(courseMaterial);
                        break;
                    case COURSE_DETAILS:
                        mViewer.startCourseDetail(courseMaterial);
                        break;
                    default:
                        break;
                }
                break;
            case NEXT_DUE:
                mViewer.startNextDue((NextDueItemData) item);
                break;
            case NEED_ATTENTION:
                CourseOverviewAttentionData attentionData = (CourseOverviewAttentionData) item;
                // Only SUPPORTED grading opens the assessment overview with the stored columnId.
                // UNKNOWN or any other type shows the web-only dialog.
                if (NeedAttention.GradingType.SUPPORTED.equals(attentionData.getNeedAttention().getGradingType())) {
                    mViewer.startAssessmentOverview(attentionData, columnId);
                } else {
                    mViewer.startWebOnlyDialog();
                }
                break;
            case COURSE_GRADES:
                mViewer.startGrade((GradesItemData) item);
                break;
            case INSTRUCTOR:
                //防止连续点击跳转多次的情况
                if (!tapChecker.isMultipleTap()) {
                    mViewer.startCourseMessages((InstructorItemData) item);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the provider call lazily, so nothing is fetched until subscription, and the call runs
     * on the subscribing scheduler. forceFetch is true only when flags exactly equal the role's
     * full set, such as INST_ALL for an instructor. Any other value asks for a non-forced fetch.
     */
    public final Observable<Response<CourseOverview>> fetchOverview(@NonNull final String courseId, final int flags, final boolean organization) {
        return Observable.fromCallable(new Callable<Response<CourseOverview>>() {
            @Override
            public Response<CourseOverview> call() throws Exception {
                boolean forceFetch = flags == (isInstructor() ? CourseOverviewDataProvider.LoadFieldType.INST_ALL : CourseOverviewDataProvider.LoadFieldType.STU_ALL);
                return getDataProvider().overview(courseId, flags, organization, forceFetch);
            }
        });
    }

    /**
     * Called with isFromCache true after a full load, and with the viewer's isFromCache during
     * lazy loading.
     */
    public final void loadGradeSummary(final String courseId, final String columnId, final boolean organization, final boolean isFromCache) {
        Subscription subscription = fetchGradeSummary(courseId, columnId, organization, isFromCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gradeSummarySubscriber());
        subscribe(subscription);
    }

    public final Observable<Response<GradeSummary>> fetchGradeSummary(@NonNull final String courseId, final String columnId, final boolean organization, final boolean isFromCache) {
        return Observable.fromCallable(new Callable<Response<GradeSummary>>() {
            @Override
            public Response<GradeSummary> call() throws Exception {
                return getDataProvider().summary(courseId, columnId, organization, isFromCache);
            }
        });
    }


    /**
     * Always reads through the cache, while the lazy-loading path passes false instead.
     */
    public final void refreshGradingType(String courseId, boolean organization, String contentId, int contentType) {
        fetchGradingTypeAsync(courseId, organization, contentId, contentType, true);
    }

    public final void fetchGradingTypeAsync(String courseId, boolean organization, String contentId, int contentType, boolean isFromCache) {
        Subscription subscription = fetchGradingType(courseId, organization, contentId, contentType, isFromCache)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gradingTypeSubscriber());
        subscribe(subscription);
    }

    /**
     * Third stage. It fetches with the fixed flag value 128, builds every row using the cached
     * gradeInfo and instructors, and starts the per-flag lazy loads. An error, or a response that
     * is present but not ok to render, goes to showLoadError instead.
     */
    @VisibleForTesting
    public void fetchFeatureList() {
        fetchOverview(mViewer.getCourseId(), 128, mViewer.isOrganization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<CourseOverview>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError = e;
                        showLoadError();
                    }

                    @Override
                    public void onNext(Response<CourseOverview> courseResponse) {
                        // The header is marked loaded before the null checks, so even an empty
                        // response stops later skeleton display.
                        markHeaderLoaded();
                        if (courseResponse == null) {
                            return;
                        }
                        CourseOverview courseOverview = courseResponse.getResult();
                        if (courseOverview == null) {
                            return;
                        }

                        if (courseResponse.isOkToRender()) {
                            featureList = courseOverview.getFeatureList();
                            // gradeInfo and instructors from the earlier minus fetch replace
                            // whatever this response carries.
                            courseOverview.setGradeInfo(gradeInfo);
                            courseOverview.setInstructors(instructors);
                            List<CourseOverviewBaseItemData> items = buildItems(courseOverview);
                            mViewer.loadAllItems(items);
                            // Lazy loading starts only after the rows are on screen, so per-flag
                            // results update existing rows through notifyItemChanges.
                            startLazyLoading();
                        } else {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * 处理 exception 信息
     *
     * @return true if the viewer handled the error
     */
    public final boolean handleCommonError(@Nullable Throwable throwable) {
        // Only a CommonException is handed to the viewer. Null or any other throwable returns
        // false, and showLoadError then falls back to the message text.
        if (throwable == null) {
            return false;
        }
        if (throwable instanceof CommonException) {
            return mViewer.handleSpecialError((CommonException) throwable);
        }
        return false;
    }

    @VisibleForTesting
    public boolean hasMaterialType(int flags) {
        return typeForFlag(flags) != null;
    }

    /**
     * Flags are matched exactly, so a combined bitmask maps to no type and returns null.
     * INST_GRADE_AND_NEED_ATTENTION maps to GRADES only while grades are supported. Otherwise null
     * lets dispatchOverviewResult treat that flag as need-attention data.
     */
    @VisibleForTesting
    public CourseMaterial.Type typeForFlag(int flags) {
        switch (flags) {
            case CourseOverviewDataProvider.LoadFieldType.ANNOUNCEMENT:
                return CourseMaterial.Type.ANNOUNCEMENTS;
            case CourseOverviewDataProvider.LoadFieldType.COURSE_CONTENT:
                return CourseMaterial.Type.COURSE_CONTENT;
            case CourseOverviewDataProvider.LoadFieldType.COURSE_COLLAB:
                return CourseMaterial.Type.COURSE_COLLAB;
            case CourseOverviewDataProvider.LoadFieldType.DISCUSSION:
                return CourseMaterial.Type.DISCUSSIONS;
            case CourseOverviewDataProvider.LoadFieldType.MESSAGE:
                return CourseMaterial.Type.MESSAGES;
            case CourseOverviewDataProvider.LoadFieldType.INST_GRADE_AND_NEED_ATTENTION:
                if (featureList.isSupportGrades()) {
                    return CourseMaterial.Type.GRADES;
                } else {
                    return null;
                }
            default:
                return null;
        }
    }

    /**
     * Compares against the last entry of the sorted getMaterialTypes list, so the answer follows
     * the current featureList. That list always holds COURSE_CONTENT.
     */
    public final boolean isLastMaterialType(CourseMaterial.Type materialType) {
        List<CourseMaterial.Type> materialTypes = getMaterialTypes();
        if (!CollectionUtil.isNotEmpty(materialTypes)) {
            return false;
        }
        return materialType == materialTypes.get(materialTypes.size() - 1);
    }

    /**
     * Entry point. It sets up the view; with an empty course id it stops before storing
     * organization or loading anything.
     */
    public void initViewer(View content, boolean isOrganization) {
        mViewer.initView(content);
        String courseId = mViewer.getCourseId();
        if (StringUtil.isEmpty(courseId)) {
            return;
        }
        organization = isOrganization;
        reload();
    }


    /**
     * Rebuilds one material row from a lazy response and sends it with ALREADY state. The scan has
     * no break, so if several entries share the type the last one wins. With no match nothing is
     * sent and the existing row stays as it was.
     */
    public final void notifyMaterialChanged(@NonNull CourseOverview courseOverview, CourseMaterial.Type materialType) {
        List<CourseMaterial> courseMaterials = courseOverview.getCourseMaterialList();
        if (CollectionUtil.isNotEmpty(courseMaterials)) {
            CourseMaterial tmp = null;
            for (CourseMaterial courseMaterial : courseMaterials) {
                if (courseMaterial == null) {
                    continue;
                }
                if (courseMaterial.getType() == materialType) {
                    tmp = courseMaterial;
                }
            }
            if (tmp != null) {
                CourseMaterialItemData item = new CourseMaterialItemData(tmp, materialType);
                item.setLastMaterial(isLastMaterialType(materialType));
                item.setState(CourseOverviewBaseItemData.ItemDataState.ALREADY);
                mViewer.notifyItemChanges(item);
            }
        }
    }

    public void retryCreateMessage(String messageId, boolean isOrganization) {
        getDataProvider().retryCreateMessage(messageId, isOrganization);
    }

    /**
     * Uses userTypeOf, so a student always gets STU here, while buildItems gives STU only for a
     * CURRENT grade kind. A null nextDue is still sent with ALREADY state.
     */
    public final void notifyNextDue(@NonNull CourseOverview courseOverview) {
        NextDue nextDue = courseOverview.getNextDue();
        CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue> item = new NextDueItemData(nextDue, userTypeOf(instructor));
        item.setState(CourseOverviewBaseItemData.ItemDataState.ALREADY);
        mViewer.notifyItemChanges(item);
    }

    public static NextDueItemData.UserType userTypeOf(boolean isInstructor) {
        return isInstructor ?
                NextDueItemData.UserType.INS :
                NextDueItemData.UserType.STU;
    }

    /**
     * A null block removes the need-attention row instead of updating it.
     */
    public final void notifyNeedAttention(NeedAttention needAttention) {
        if (needAttention != null) {
            CourseOverviewAttentionData needAttentionItem = new CourseOverviewAttentionData(needAttention);
            mViewer.notifyItemChanges(needAttentionItem);
        } else {
            mViewer.notifyNeedAttentionRemoved();
        }
    }

    /**
     * With no stored needAttention, the summary is dropped and the row is removed.
     */
    public final void applyGradeSummary(GradeSummary gradeSummary) {
        if (needAttention != null) {
            needAttention.setGradeSummary(gradeSummary);
        }
        notifyNeedAttention(needAttention);
    }

    @VisibleForTesting
    public void startMinusFetch(final boolean needSkeleton) {
        fetchMinusOverview(mViewer.getCourseId(), mViewer.isOrganization())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<CourseOverview>>() {
                    @Override
                    public void onCompleted() {
                        fetchFeatureList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadError = e;
                        showLoadError();
                    }

                    @Override
                    public void onStart() {
                        if (needSkeleton) {
                            mViewer.showSkeletonLoading();
                        }
                    }

                    @Override
                    public void onNext(Response<CourseOverview> courseOverviewResponse) {
                        if (courseOverviewResponse == null || courseOverviewResponse.getResult() == null) {
                            return;
                        }
                        CourseOverview courseOverview = courseOverviewResponse.getResult();
                        if (courseOverview == null) {
                            return;
                        }
                        mViewer.setTitle(courseOverview.getCourseName());
                        mViewer.setCourseFavoriteStatusIcon(courseOverview);
                        applyCourseColor(courseOverview.getCourseColor());
                        // No rows are built here; fetchFeatureList consumes these cached fields.
                        columnId = courseOverview.getColumnId();
                        needAttention = courseOverview.getNeedAttention();
                        featureList = courseOverview.getFeatureList();
                        gradeInfo = courseOverview.getGradeInfo();
                        instructors = courseOverview.getInstructors();
                    }
                });
    }

    @VisibleForTesting
    public void startLazyLoading() {
        List<Integer> feedTypeList = getFlagsForFeatures();
        startLazyLoadingByFields(feedTypeList);
    }

    /**
     * Starts one fetch per flag, each counting the shared latch down once, and a waiter thread
     * blocks on that latch. Example: six flags make a latch of six, released after the sixth fetch
     * completes or fails. The grade summary and grading type requests here are not counted by the
     * latch.
     */
    public void startLazyLoadingByFields(List<Integer> feedTypeList) {
        final String courseId = mViewer.getCourseId();
        if (StringUtil.isEmpty(courseId)) {
            return;
        }

        // The count equals the number of fetches. An empty list gives a count of zero, and the
        // waiter is released at once.
        final CountDownLatch latch = new CountDownLatch(feedTypeList.size());
        for (Integer type : feedTypeList) {
            fetchOverviewWithLatch(courseId, type, latch, mViewer.isOrganization());
        }

        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else if (featureList.isNeedAttentionGradeSummary()) {
            PerformanceLogUtil.perf("need_attention_loading_start");
            loadGradeSummaryNow(courseId, columnId, mViewer.isOrganization(), mViewer.isFromCache());
        }

        if (featureList != null && featureList.isSupportGrades() &&
                isGradingSupported() && needAttention != null && NeedAttention.GradingType.UNKNOWN.equals(needAttention.getGradingType())){
            fetchGradingTypeAsync(courseId, mViewer.isOrganization(), needAttention.getContentAttribute().getContentId(), needAttention.getContentType().getValue(), false);
        }

        // Waiting runs on a new thread so the main thread is not blocked. The callable emits null
        // and completes: onNext finishes loading if no error was recorded, and onCompleted then
        // reports any error and hides loading.
        Subscription subscription = Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                latch.await();
                return null;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        showLoadError();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void avoid) {
                        if (loadError == null) {
                            mViewer.loadingFinished();
                        }
                        PerformanceLogUtil.perf("loading_end");
                    }
                });
        subscribe(subscription);
    }

    public void startMinusFetch() {
        startMinusFetch(false);
    }

    /**
     * Reports the stored error and clears it, then hides loading even when no error is stored.
     * Offline errors show a retry that calls reload. Other errors go to handleCommonError first,
     * and their message is shown only if it was not handled and is non-empty.
     */
    public final void showLoadError() {
        if (loadError != null) {
            if (mViewer.isOfflineModeError(loadError)) {
                mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        CourseOverviewFragmentPresenter.this.reload();
                    }
                });
            } else {
                String message = loadError.getMessage();
                boolean isHandle = handleCommonError(loadError);
                if (!isHandle && !StringUtil.isEmpty(message)) {
                    mViewer.showError(message);
                }
            }
            // Clearing here means each stored error is reported once.
            loadError = null;
        }
        mViewer.hideLoading();
    }

    /**
     * Returns the enabled material types in enum order. COURSE_CONTENT is always included, so a
     * null featureList yields just that one type.
     */
    public List<CourseMaterial.Type> getMaterialTypes() {
        List<CourseMaterial.Type> types = new ArrayList<>();

        types.add(CourseMaterial.Type.COURSE_CONTENT);

        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else {
            if (featureList.isSupportAnnouncement()) {
                types.add(CourseMaterial.Type.ANNOUNCEMENTS);
            }
            if (featureList.isSupportCourseDetail()) {
                types.add(CourseMaterial.Type.COURSE_DETAILS);
            }
            if (featureList.isSupportDiscussion()) {
                types.add(CourseMaterial.Type.DISCUSSIONS);
            }
            if (featureList.isSupportGrades()) {
                types.add(CourseMaterial.Type.GRADES);
            }
            if (featureList.isSupportCourseCollab()) {
                types.add(CourseMaterial.Type.COURSE_COLLAB);
            }
            if (featureList.isSupportCourseMessages()) {
                types.add(CourseMaterial.Type.MESSAGES);
            }
        }

        Collections.sort(types, new Comparator<CourseMaterial.Type>() {
            public int compare(CourseMaterial.Type o1, CourseMaterial.Type o2) {
                return o1.ordinal() - o2.ordinal();
            }
        });

        return types;
    }

    /**
     * Flags for the lazy per-feature fetches. ENTITLEMENTS, FAVORITE, COURSE_CONTENT and
     * ANNOUNCEMENT are always requested; the rest depend on featureList. Example: next due and
     * discussion enabled with grading unsupported gives six flags.
     */
    public List<Integer> getFlagsForFeatures() {
        List<Integer> types = new ArrayList<>();

        types.add(CourseOverviewDataProvider.LoadFieldType.ENTITLEMENTS);
        types.add(CourseOverviewDataProvider.LoadFieldType.FAVORITE);
        types.add(CourseOverviewDataProvider.LoadFieldType.COURSE_CONTENT);
        types.add(CourseOverviewDataProvider.LoadFieldType.ANNOUNCEMENT);
        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else {
            if (featureList.isSupportNextDue()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.COURSE_CALENDAR);
            }
            if (featureList.isSupportCourseDetail()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.COURSE_DETAIL);
            }
            if (featureList.isSupportDiscussion()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.DISCUSSION);
            }
            // This flag also needs the provider to support grading, even when featureList enables
            // grades or grade summary.
            if ((featureList.isSupportGrades() || featureList.isNeedAttentionGradeSummary()) && isGradingSupported()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.INST_GRADE_AND_NEED_ATTENTION);
            }
            if (featureList.isSupportCourseCollab()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.COURSE_COLLAB);
            }
            if (featureList.isSupportCourseMessages()) {
                types.add(CourseOverviewDataProvider.LoadFieldType.MESSAGE);
            }
        }

        return types;
    }

    /**
     * Each flag gets its own new thread, and results come back on the main thread in
     * latchSubscriber.
     */
    public final void fetchOverviewWithLatch(@NonNull final String courseId, final int flags, final CountDownLatch latch, final boolean organization) {
        Subscription subscription = fetchOverview(courseId, flags, organization)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(latchSubscriber(flags, latch));
        subscribe(subscription);
    }

    public final void loadGradeSummaryNow(final String courseId, final String columnId, final boolean organization, final boolean isFromCache) {
        loadGradeSummary(courseId, columnId, organization, isFromCache);
    }

    /**
     * Material flags are checked first, so while grades are supported
     * INST_GRADE_AND_NEED_ATTENTION refreshes the grades row, not the attention row. A flag that
     * maps to no material type and is neither COURSE_CALENDAR nor INST_GRADE_AND_NEED_ATTENTION
     * produces no update and only counts the latch down.
     */
    public final void dispatchOverviewResult(CourseOverview courseOverview, int flags) {
        if (courseOverview == null) {
            return;
        }
        if (hasMaterialType(flags)) {
            notifyMaterialChanged(courseOverview, typeForFlag(flags));
        } else if (flags == CourseOverviewDataProvider.LoadFieldType.COURSE_CALENDAR) {
            notifyNextDue(courseOverview);
        } else if (flags == CourseOverviewDataProvider.LoadFieldType.INST_GRADE_AND_NEED_ATTENTION) {
            notifyNeedAttention(courseOverview.getNeedAttention());
        }
    }

    /**
     * Sends favourite changes in the background. The source emits only completion or an error, and
     * the subscriber ignores both, so the viewer is not told the outcome.
     */
    public void updateFavorite(final HashMap<String, Boolean> favoriteStatus) {
        Subscription subscription = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    getDataProvider().updateCourseFavoriteStatus(favoriteStatus);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
        subscribe(subscription);
    }

    /**
     * A lazy wrapper like fetchOverview; isFromCache is passed through to the provider.
     */
    public final Observable<Response<NeedAttention.GradingType>> fetchGradingType(@NonNull final String courseId, final boolean organization, final String contentId, final int contentType, final boolean isFromCache) {
        return Observable.fromCallable(new Callable<Response<NeedAttention.GradingType>>() {
            @Override
            public Response<NeedAttention.GradingType> call() throws Exception {
                return getDataProvider().refreshGradingType(courseId, organization, contentId, contentType, isFromCache);
            }
        });
    }

    /**
     * Asked of the provider on every call, unlike the cached instructor role.
     */
    public final boolean isGradingSupported() {
        return getDataProvider().isSupportGrading();
    }

    public boolean isInstructor() {
        return instructor;
    }
}
