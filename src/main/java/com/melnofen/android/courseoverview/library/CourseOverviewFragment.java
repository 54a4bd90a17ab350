/*
 * Shows one course's overview as a RecyclerView list whose rows are built elsewhere and handed in
 * through the CourseOverviewViewer callbacks. onViewCreated takes the course id, name and
 * organization flag from the activity intent on first creation, or from saved state when
 * recreated, sets the title and then hands control to the presenter; onResume asks the presenter
 * to load the overview again. The viewer callbacks edit the adapter's own data list in place and
 * then notify it, so the list is shared state between this fragment and the adapter. Row clicks go
 * through the presenter, which leads to the start* methods that open other components by URI.
 */
package com.melnofen.android.courseoverview.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.list.adapter.CourseOverviewAdapter;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.RetryRunnable;

public class CourseOverviewFragment extends ComponentFragment<CourseOverviewFragmentPresenter> implements CourseOverviewViewer,View.OnClickListener {

    /**
     * The four key constants serve as intent extra keys in onViewCreated and as saved-state keys
     * in onSaveInstanceState; IS_ORGANIZATION is read as a String extra but saved as a boolean.
     */
    public static String COURSE_ID = "course_id";

    public static String COURSE_NAME = "course_name";

    public static String IS_ORGANIZATION = "is_organization";

    public static String IS_FROM_CACHE = "is_from_cache";

    /**
     * These four view fields are assigned in initView; hideLoading, startRefresh and the notify
     * methods dereference them, so none of those may run before initView.
     */
    public BbKitRefreshableRecyclerViewLayout refreshableRecyclerLayout;

    public RecyclerView mRecyclerView;

    public CourseOverviewAdapter mCourseOverviewAdapter;

    public BbKitPullToRefreshLayout pullToRefreshLayout;

    public String courseId;

    public boolean organization;

    /**
     * Assigned by setCourseFavoriteStatusIcon; onClick reads it, and onClick is registered as a
     * listener only in setFavoriteStatusIcon, which that method calls after the assignment.
     */
    public CourseOverview courseOverview;

    /**
     * False when built from intent extras, true when restored from saved state.
     */
    public boolean fromCache;

    public String courseName;

    /**
     * True between showSkeletonLoading and hideSkeletonLoading; while set, startRefresh returns
     * early and pull-to-refresh is disabled.
     */
    public boolean skeletonLoading;

    @Override
    public String getScreenTag() {
        return "course_overview";
    }

    @Override
    public CourseOverviewFragmentPresenter createPresenter() {
        // The cast fails with ClassCastException if getDataProvider returns any other provider
        // type.
        return new CourseOverviewFragmentPresenter(this, (CourseOverviewDataProvider) getDataProvider());
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public String getCourseId() {
        // Never null: a course id missing from both extras and saved state yields "", which is
        // what every navigation parameter map receives.
        return courseId == null ? "" : courseId;
    }

    @Nullable
    public final View getContentView() {
        // Anchor view for the snack bars in showSnackBar; null while detached.
        return getActivity() == null ? null : getActivity().findViewById(android.R.id.content);
    }

    @Override
    public boolean handleSpecialError(CommonException exception) {
        // The return value says whether the error was consumed; showSnackBar shows its retry bar
        // only when this returns false. The finish callback closes this fragment before deferring
        // to the adapter's default result.
        return SpecialErrorHandler.handleSpecialError(getFragmentManager(), exception, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                finish();
                return super.handleFinish();
            }
        });
    }

    @Override
    public void setTitle(@NonNull String title) {
        super.setTitle(title);
    }

    @Override
    public void hideCourseColorBar() {
        hideColorBar();
    }

    @Override
    public void hideLoading() {

        // Only one indicator is dismissed per call; the pull spinner takes precedence, so the
        // skeleton flag stays set if both were active.
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
        } else if (skeletonLoading) {
            hideSkeletonLoading();
        }
    }


    /**
     * Clearing the flag re-enables pull-to-refresh, and a full notifyDataSetChanged rebinds every
     * row once the skeleton state is gone.
     */
    public void hideSkeletonLoading() {
        skeletonLoading = false;
        pullToRefreshLayout.setDisablePerformRefresh(false);
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    public final void startRefresh() {
        // Skips the refresh while the skeleton is shown, when no loading helper exists, or while a
        // load is already running, so pulls cannot start overlapping fetches.
        if (skeletonLoading || getBbKitLoadingHelper() == null || getBbKitLoadingHelper().isLoading()) {
            return;
        }
        if (mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
        // The spinner is shown before the fetch starts, so a later hideLoading sees
        // isPullToRefreshInProgress and dismisses it.
        pullToRefreshLayout.showRefreshProgressView();
        getPresenter().startMinusFetch();
    }

    @Override
    public void initView(View view) {
        refreshableRecyclerLayout = view.findViewById(R.id.id_course_overview_rv_layout);
        mRecyclerView = refreshableRecyclerLayout.getRecyclerView();
        mCourseOverviewAdapter = new CourseOverviewAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mCourseOverviewAdapter);
        // With no item animator, rows replaced by notifyItemChanged are redrawn without a change
        // animation.
        mRecyclerView.setItemAnimator(null);
        // Unless accessibility is on, multi-touch splitting is turned off so a second finger
        // cannot press a different row at the same time as the first.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            mRecyclerView.setMotionEventSplittingEnabled(false);
        }
        // Row clicks are observed on the main thread and forwarded to the presenter; an error in
        // the stream is only logged.
        mCourseOverviewAdapter.getPositionClicks().
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseOverviewBaseItemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error(e.getMessage());
                    }

                    @Override
                    public void onNext(CourseOverviewBaseItemData positionEvent) {
                        Log.d("Navigation", "dispatchItemClickEvent()");
                        getPresenter().dispatchItemClickEvent(positionEvent);
                    }
                });
        pullToRefreshLayout = view.findViewById(R.id.pull_to_refresh_layout);
        // Pulling calls startRefresh, so the same guards apply to both manual and pull-triggered
        // refreshes.
        pullToRefreshLayout.setPullToRefreshListener(new BbKitPullToRefreshLayout.PullToRefreshScrollListener() {
            @Override
            public void onPulledToRefresh() {
                startRefresh();
            }
        });
    }

    @Override
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    @Override
    public boolean isSkeletonLoading() {
        return skeletonLoading;
    }


    @Override
    public void loadAllItems(List<CourseOverviewBaseItemData> results) {
        // A non-empty list replaces the adapter data; a null or empty one keeps the current rows
        // and only redraws them. In both cases the loading indicator is dismissed.
        if (CollectionUtil.isNotEmpty(results)) {
            mCourseOverviewAdapter.setItemData(results);
        } else {
            mCourseOverviewAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }


    @Override
    public void loadingFinished() {
        hideLoading();
    }

    @Override
    public void notifyInstructListChanged(List<InstructorItemData> instructorItemDatas) {
        // Every InstructorItemData row is removed from the adapter list, then the new ones are
        // appended at the end, so instructors move to the tail. Example: [title, instructor A,
        // grades] with new [B, C] becomes [title, grades, B, C].
        final List<CourseOverviewBaseItemData> data = mCourseOverviewAdapter.getData();
        if (CollectionUtil.isNotEmpty(data)) {
            Iterator<CourseOverviewBaseItemData> it = data.iterator();

            while (it.hasNext()) {
                if (it.next() instanceof InstructorItemData) {
                    it.remove();
                }
            }
        }


        if (CollectionUtil.isNotEmpty(instructorItemDatas)) {
            data.addAll(instructorItemDatas);
        }
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanges(CourseOverviewBaseItemData courseOverviewBaseItemData) {
        if (courseOverviewBaseItemData == null) {
            return;
        }
        List<CourseOverviewBaseItemData> results = mCourseOverviewAdapter.getData();
        if (CollectionUtil.isNotEmpty(results)) {
            int size = results.size();
            for (int index = 0; index < size; index++) {
                if (results.get(index).getGroupDataType() == courseOverviewBaseItemData.getGroupDataType() &&
                        results.get(index).getItemDataType() == courseOverviewBaseItemData.getItemDataType()) {
                    results.set(index, courseOverviewBaseItemData);
                    mCourseOverviewAdapter.notifyItemChanged(index);
                    return;
                }
            }
        }
    }

    @Override
    public void notifyItemRangeAdded(List<CourseOverviewBaseItemData> results) {
        if (CollectionUtil.isNotEmpty(results)) {
            mCourseOverviewAdapter.getData().addAll(results);
            mCourseOverviewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyNeedAttentionRemoved() {
        final List<CourseOverviewBaseItemData> data = mCourseOverviewAdapter.getData();

        if (CollectionUtil.isNotEmpty(data)) {
            Iterator<CourseOverviewBaseItemData> it = data.iterator();

            while (it.hasNext()) {
                final CourseOverviewBaseItemData next = it.next();
                if (next instanceof GroupTitleItemData) {
                    if (((GroupTitleItemData)next).getItemData() instanceof CourseOverviewAttentionData) {
                        it.remove();
                    }
                }
                if (next instanceof CourseOverviewAttentionData) {
                    it.remove();
                }
            }
        }

        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_PAN makes the window pan instead of resizing when the soft keyboard opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The navigation click runs onBackEvent first so RESULT_OK is set, then finishes, and
        // returns true to mark the click as handled.
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter(){
            @Override
            public boolean onNavigationClick() {
                onBackEvent();
                finish();
                return true;
            }
        });
    }

    @Override
    public boolean onBackEvent() {
        setResult(Activity.RESULT_OK, new Intent());
        return super.onBackEvent();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar action view, the favorite icon, is handled. The flag and the icon flip
        // at once, then the presenter gets a one-entry map of course id to the new value; for
        // example, favorite true becomes false and {courseId: false} is sent.
        if (v.getId() == getToolbar().getActionView().getId()) {
            HashMap<String, Boolean> boolMap = new HashMap<>();
            if (courseOverview.isFavorite()) {
                courseOverview.setIsFavorite(false);
                setFavoriteStatusIcon(R.drawable.appkit_unfavorite);
            } else {
                courseOverview.setIsFavorite(true);
                setFavoriteStatusIcon(R.drawable.appkit_favorite);
            }

            boolMap.put(courseId, courseOverview.isFavorite());
            getPresenter().updateFavorite(boolMap);
        }

    }


    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        // 19999 is the request code passed by startAssessmentOverview and startCourseMessages.
        // Both extras are Strings, and Boolean.parseBoolean yields false for null or any text
        // other than "true". A full reload wins; otherwise only the message field is lazily
        // reloaded.
        if (requestCode == 19999 && resultCode == Activity.RESULT_OK) {
            boolean isReLoad = Boolean.parseBoolean(data.getStringExtra("force_reload"));
            boolean isReLoadMessages = Boolean.parseBoolean(data.getStringExtra("force_unread_message_reload"));
            if (isReLoad) {
                getPresenter().startMinusFetch();
            } else if (isReLoadMessages) {
                final List<Integer> lazyLoadingFields = new ArrayList<>();
                lazyLoadingFields.add(CourseOverviewDataProvider.LoadFieldType.MESSAGE);
                getPresenter().startLazyLoadingByFields(lazyLoadingFields);
            }
        }
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables AppCompat loading of vector drawables from resources; this is a process-wide
        // static setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.bb_fragment_course_overview, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onStart but unregistered only here, so showSnackBar can still receive
        // events while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any snack bar still shown when the screen is paused.
        BbKitSnackBar.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from a launched component.
        getPresenter().loadOverview(true);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the four values that the savedInstanceState branch of onViewCreated reads back.
        outState.putString(COURSE_ID, courseId);
        outState.putString(COURSE_NAME, courseName);
        outState.putBoolean(IS_FROM_CACHE, fromCache);
        outState.putBoolean(IS_ORGANIZATION, organization);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when an already registered
        // subscriber registers again, and onStart runs on each return to the foreground.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation the values come from intent extras, with is_organization parsed from a
        // String defaulting to "false"; with no extras, courseId stays null. On recreation the
        // saved values are used with defaults "" and "course_overview", and fromCache becomes
        // true.
        if (savedInstanceState == null) {
            final Bundle extras = requireActivity().getIntent().getExtras();
            if (extras != null) {
                this.courseId = extras.getString(COURSE_ID);
                this.courseName = extras.getString(COURSE_NAME);
                this.organization = Boolean.parseBoolean(extras.getString(IS_ORGANIZATION, "false"));
            }
            this.fromCache = false;
        } else {
            this.courseId = savedInstanceState.getString(COURSE_ID, "");
            this.courseName = savedInstanceState.getString(COURSE_NAME, "course_overview");
            this.organization = savedInstanceState.getBoolean(IS_ORGANIZATION, false);
            this.fromCache = true;
        }
        // Falls back to "course_overview" as the title when no course name was supplied.
        if (this.courseName != null) {
            setTitle(this.courseName);
        } else {
            setTitle("course_overview");
        }

        // Called last so the course fields are already set when the presenter gets control.
        getPresenter().initViewer(view,organization);
    }

    @Override
    public void setCourseFavoriteStatusIcon(CourseOverview courseOverview) {
        this.courseOverview = courseOverview;
        // The favorite icon is shown only for Ultra-enabled instances; otherwise the action view
        // is left untouched, though courseOverview is still stored.
        if (courseOverview.isUltraEnabledInstance()) {
            if (courseOverview.isFavorite()) {
                setFavoriteStatusIcon(R.drawable.appkit_favorite);
            } else {
                setFavoriteStatusIcon(R.drawable.appkit_unfavorite);
            }
        }
    }

    public void setFavoriteStatusIcon(int resId){
        // Besides showing the icon, this sets the fragment as the action view's click listener,
        // which is how taps reach onClick.
        ImageView actionView = getToolbar().getActionView();
        actionView.setVisibility(View.VISIBLE);
        actionView.setImageResource(resId);
        actionView.setOnClickListener(this);
    }

    @Override
    public void showCourseColorBar(int color) {
        showColorBar(color);
    }


    @Override
    public void showSkeletonLoading() {
        // Pull-to-refresh is disabled for as long as the skeleton is shown, and all rows are
        // rebound.
        skeletonLoading = true;
        pullToRefreshLayout.setDisablePerformRefresh(true);
        mCourseOverviewAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void showSnackBar(SnackBarBean data) {
        if (getActivity() == null) {
            return;
        }
        if (data.getSnackBarType() == SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS) {
            BbKitSnackBar.showMessage(getActivity(), getContentView(), getString(R.string.bbkit_message_sent));
        } else if (data.getSnackBarError() instanceof CommonException
                && !handleSpecialError((CommonException) data.getSnackBarError())) {
            BbKitSnackBar.showAction(getActivity(), getContentView(), getString(R.string.bbkit_message_not_sent), BbKitSnackBar.SnackBarType.RETRY, new BbKitSnackBar.ClickHandler() {
                @Override
                public void onSnackBarDismiss() {
                }

                @Override
                public void onActionButtonClicked() {
                    // The retry runs 300 ms after the tap, on the looper of the thread that
                    // handles the click.
                    new Handler().postDelayed(new RetryRunnable(CourseOverviewFragment.this), 300);
                }
            });
        }
    }

    @Override
    public void startAnnouncements(CourseMaterialItemData itemData) {
        // Like most start* methods, this builds a String map with the course id and the
        // organization flag, builds a component URI, and swallows any exception by printing it so
        // a failed navigation leaves this screen in place.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_announcements", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAssessmentOverview(CourseOverviewAttentionData attentionItemData, String groupType) {
        HashMap<String, String> parameterMap = new HashMap<>();
        // Parameter keys and the component name come from the protocol object, not from literals;
        // the title is added only when attention data and its content attribute are both present.
        AssessmentOverviewProtocol protocol = Protocol.obtain(AssessmentOverviewProtocol.class);
        parameterMap.put(protocol.parameter().COURSE_ID, getCourseId());
        final NeedAttention needAttention = attentionItemData.getNeedAttention();
        if (needAttention != null) {
            if (needAttention.getContentAttribute() != null) {
                parameterMap.put(protocol.parameter().TITLE, needAttention.getContentAttribute().getTitle());
            }
        }
        parameterMap.put(protocol.parameter().COLUMN_ID, groupType);
        parameterMap.put(protocol.parameter().IS_ORGANIZATION, String.valueOf(organization));
        try {
            // Started for result with request code 19999, which onComponentResult handles.
            startComponentForResult(ComponentURI.createComponentUri(protocol.name(), parameterMap), 19999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAssessments(CourseMaterialItemData itemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_assessments", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCourseAssessments(CourseMaterialItemData itemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        // Unlike startAssessments, this also passes the course name as the title, which can be
        // null.
        parameterMap.put("title", courseName);
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_assessments", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCourseCollabSessions(CourseMaterialItemData itemData) {
        // Built with the URI builder from the raw courseId field rather than getCourseId, and with
        // no try/catch, so a failure here propagates to the caller.
        String componentUri = ComponentURI.obtain()
                .append(ComponentURI.PathSegment
                        .obtain("course_collab_sessions")
                        .parameter("course_id", courseId)
                        .parameter("is_organization", Boolean.toString(organization))
                        .build())
                .build();

        startComponent(componentUri);
    }

    @Override
    public void startCourseContent(CourseMaterialItemData itemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_content", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCourseDetail(CourseMaterialItemData itemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_detail", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void startCourseMessages(InstructorItemData instructorItem) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        // Participant name and id are added only when an instructor is given; a null instructor
        // opens the course messages without a participant.
        if (instructorItem != null) {
            parameterMap.put("participant_name", instructorItem.getInstructor().getUserName());
            parameterMap.put("participant_id", instructorItem.getInstructor().getProfileId());
        }
        try {
            // Started for result so onComponentResult can reload unread messages or everything on
            // return.
            startComponentForResult(ComponentURI.createComponentUri("course_messages", parameterMap), 19999);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startDiscussions(CourseMaterialItemData itemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_discussions", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startGrade(GradesItemData gradesItemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        // The course name goes along as the title for the grades component.
        parameterMap.put("title", courseName);
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_grades", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startNextDue(NextDueItemData nextDueItemData) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("course_id", getCourseId());
        parameterMap.put("is_organization", String.valueOf(organization));
        try {
            startComponent(ComponentURI.createComponentUri("course_calendar", parameterMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startWebOnlyDialog() {
        // An OK-only alert; tapping the primary button dismisses it.
        final BbKitAlertDialog alertDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bb_courseoverview_need_attention_alert_only_web_title),
                getString(R.string.bb_courseoverview_need_attention_alert_only_web_message), null);
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(final BbKitAlertDialog dialog) {
                super.onTapPrimaryButton(dialog);
                alertDialog.dismiss();
            }
        });
        alertDialog.show(requireFragmentManager(), "Navigation");
    }
}
