/*
 * Shows a course's or organization's calendar of due items, or an empty-state message, inside one
 * root frame. The course id and organization flag come from the launching intent or from saved
 * state, and then the presenter is asked to load. The presenter calls back through the view
 * methods to show loading, errors, the grouped list or the empty page. The list and the empty page
 * live in two view stubs that are inflated on first use and switched by visibility. A custom
 * decoration draws item dividers: full width at the end of each group, and inset to the primary
 * text elsewhere.
 */
package com.melnofen.android.bbcoursecalendar;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.view.adapter.CourseCalendarGroupAdapter;
import com.melnofen.android.bbcoursecalendar.view.adapter.DividerSection;
import com.melnofen.android.bbcoursecalendar.view.decoration.GroupDividerItemDecoration;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarHeaderItemViewHolder;
import com.melnofen.android.bbcoursecalendar.view.holder.CourseCalendarItemViewHolder;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarContentItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.GroupAdapter;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderManager;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.CalendarProviderHolder;

public class CourseCalendarFragment extends ComponentFragment<CalendarProviderHolder> implements CourseCalendarContract.CourseCalendarView {

    /**
     * Keys used both for the launching intent's extras and for the saved-state bundle. The
     * organization flag is stored as a string in both.
     */
    public static String COURSE_ID = "course_id";
    public static String IS_ORGANIZATION = "is_organization";

    /**
     * recyclerView and emptyRootView stay null until their view stub is inflated. The show methods
     * test them for null to decide whether to inflate.
     */
    public RecyclerView recyclerView;
    public BbKitLoadingBar loadingBar;
    public FrameLayout rootLayout;
    public String courseId;
    public BbKitErrorBar errorBar;
    /**
     * Adapter of the current list. isLastInGroup reads its first group to decide where dividers
     * span the full width.
     */
    public GroupAdapter adapter;
    public boolean organization;
    public View emptyRootView;
    public BbKitTextView subtitleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.bb_fragment_course_calendar, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view.findViewById(R.id.fl_root);
        // A new view hierarchy holds fresh, uninflated stubs, so references into the previous
        // hierarchy are dropped and the show methods inflate again.
        recyclerView = null;
        emptyRootView = null;

        setTitle(getString(R.string.bbcourse_calendar_fragment_title));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be read first, because the load uses courseId and organization.
        initArguments(savedInstanceState);
        getPresenter().loadCourseCalendar(courseId, organization);
    }

    @Override
    public CalendarProviderHolder createPresenter() {
        return new CalendarProviderHolder(this, getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return CourseCalendarComponent.COMPONENT_NAME;
    }

    /**
     * A new loading bar is created on each call and kept, so that either dismissLoading overload
     * can dismiss it.
     */
    @Override
    public void showLoadingProcess() {
        (loadingBar = new BbKitLoadingBar()).showInTargetView(rootLayout);
    }

    @Override
    public void dismissLoading() {
        loadingBar.dismiss();
    }

    @Override
    public void dismissLoading(final boolean success, @NonNull final CharSequence message) {
        // The error bar waits for the dismiss animation to end. It appears only on failure, while
        // the fragment is still attached to an activity, and only when the message has text.
        loadingBar.dismiss(success, new BbKitLoadingBar.LoadingListener() {
            @Override
            public void onLoadingAnimationFinish(boolean animationSuccess) {
                if (!success && getActivity() != null && !StringUtil.isEmpty(message.toString())) {
                    errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, message);
                    errorBar.showFromBottom(rootLayout);
                }
            }
        });
    }

    @Override
    public boolean handleSpecialError(CommonException commonException) {
        // The callback closes this screen when the shared handler finishes handling the special
        // error. loadingFinished runs only when the error was handled.
        boolean handleResult = SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException,
                new SpecialErrorHandler.CallbackAdapter() {

                    @Override
                    public boolean handleFinish() {
                        CourseCalendarFragment.this.finish();
                        return super.handleFinish();
                    }

                });

        if (handleResult) {
            loadingFinished();
        }
        return handleResult;
    }

    /**
     * Reads courseId and organization. On first creation they come from the intent extras; after
     * recreation, from the values onSaveInstanceState stored. With no extras, both keep their
     * defaults, null and false.
     */
    public final void initArguments(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            Bundle bundle = requireActivity().getIntent().getExtras();
            if (bundle != null) {
                courseId = bundle.getString(COURSE_ID, "");
                // parseBoolean gives true only for "true" in any letter case, so a missing flag
                // reads as "" and becomes false.
                organization = Boolean.parseBoolean(bundle.getString(IS_ORGANIZATION, ""));
                if (!StringUtil.isEmpty(courseId)) {
                    try {
                        // The id is URL-decoded as UTF-8 only when it is non-empty; for example,
                        // "a%2Fb" becomes "a/b". If UnsupportedEncodingException is caught, the
                        // undecoded value read above stays.
                        courseId = URLDecoder.decode(bundle.getString(COURSE_ID), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The saved values were already decoded before saving, so decoding is not repeated
            // here.
            courseId = savedInstanceState.getString(COURSE_ID, "");
            organization = Boolean.parseBoolean(savedInstanceState.getString(IS_ORGANIZATION, ""));
        }

    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    /**
     * Returns the horizontal distance in pixels from the row's start edge to the start edge of its
     * primary text, or 0 when the row or its text view is null. In LTR, a row at x 0 with its text
     * at x 72 gives 72. In RTL the distance is measured between right edges: a row at 0 with width
     * 400 and text at 200 with width 128 gives 400 - 328 = 72.
     */
    public final int getPrimaryTextOffset(BbKitListItemView view) {
        int offset = 0;
        if (view != null) {
            final TextView primaryView = view.getPrimaryTextView();
            if (primaryView != null) {
                int[] viewPosition = new int[2];
                int[] primaryViewPosition = new int[2];

                view.getLocationOnScreen(viewPosition);
                primaryView.getLocationOnScreen(primaryViewPosition);

                if (BbRtlUtil.isRtl(view.getContext())) {
                    offset = viewPosition[0] + view.getWidth() - (primaryViewPosition[0] + primaryView.getWidth());
                } else {
                    offset = primaryViewPosition[0] - viewPosition[0] ;
                }
            }
        }

        return offset;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null) {
            // Start and end padding are re-read from dimension resources, which may differ in the
            // new configuration. The float sizes are truncated to whole pixels, and the current
            // top and bottom padding are kept.
            int mStart = (int)(getResources().getDimension(R.dimen.course_calendar_content_margin_start));
            int mEnd = (int)(getResources().getDimension(R.dimen.course_calendar_content_margin_end));
            recyclerView.setPadding(mStart, recyclerView.getPaddingTop(), mEnd, recyclerView.getPaddingBottom());
        }
    }

    public final void initRecyclerView() {
        // Once inflated, a ViewStub replaces itself in the hierarchy, so this lookup finds it only
        // the first time.
        final ViewStub viewStub = rootLayout.findViewById(R.id.vs_not_empty_course_calendar);
        if (null == viewStub) {
            return;
        }
        recyclerView = viewStub.inflate().findViewById(R.id.rv_content);
        // no fading edge at the list ends
        recyclerView.setVerticalFadingEdgeEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This decoration is added once per inflation. The per-row dividers come from a separate
        // decoration added by showCourseCalendarPage.
        final GroupDividerItemDecoration groupDividerItemDecoration = new GroupDividerItemDecoration(getResources());
        recyclerView.addItemDecoration(groupDividerItemDecoration);
    }

    /**
     * Builds an adapter that knows the item and header view holder types. All due sections built
     * by CalendarProviderHolder are wrapped in one DividerSection, and isLastInGroup relies on
     * that single outer group.
     */
    public final GroupAdapter createGroupAdapter(Map<DueEvent.Type, List<CourseCalendarModel>> courseCalendarModelMap) {

        ViewHolderManager.Builder viewHolderManagerBuilder = new ViewHolderManager.Builder();
        viewHolderManagerBuilder.appendViewHolder(CourseCalendarItemViewHolder.class);
        viewHolderManagerBuilder.appendViewHolder(CourseCalendarHeaderItemViewHolder.class);

        final GroupAdapter groupAdapter = new CourseCalendarGroupAdapter(viewHolderManagerBuilder.build());
        final List<Group> dueSections = CalendarProviderHolder.buildDueSections(courseCalendarModelMap, organization);
        groupAdapter.add(new DividerSection(dueSections));

        return groupAdapter;
    }

    /**
     * Tells whether an adapter position is the last item of one of the outer section's child
     * groups. It subtracts each child's item count from position + 1 until one count equals the
     * remainder. With child counts 3 and 4: position 2 gives 3, a match; position 6 gives 7, then
     * 4, a match; position 5 gives 6, then 3, then no match, so false. Returns false when there is
     * no adapter or no groups.
     */
    public final boolean isLastInGroup(int position) {
        if (adapter != null && CollectionUtil.isNotEmpty(adapter.getGroups())) {
            Group group = adapter.getGroups().get(0);
            if (group instanceof Section) {
                List<Group> childGroupList = ((Section) group).getChildren();
                if (CollectionUtil.isNotEmpty(childGroupList)) {
                    int tharIdx = position + 1;
                    for (Group groupChild : childGroupList) {
                        if (groupChild.getItemCount() == tharIdx) {
                            return true;
                        } else {
                            tharIdx -= groupChild.getItemCount();
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void showCourseCalendarPage(@NonNull Map<DueEvent.Type, List<CourseCalendarModel>> courseCalendarModelMap) {
        // Both show methods hide the other state's view, so only one of the list and the empty
        // page is visible at a time.
        if (emptyRootView != null) {
            emptyRootView.setVisibility(View.GONE);
        }

        if (recyclerView == null) {
            initRecyclerView();
        }
        recyclerView.setVisibility(View.VISIBLE);

        adapter = createGroupAdapter(courseCalendarModelMap);

        final Drawable divider = getResources().getDrawable(R.drawable.course_calendar_item_divider);
        // The divider is drawn over the bottom edge of each BbKitListItemView row, and rows of any
        // other view type get none. Its height is taken from the drawable's intrinsic height.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
                int childCount = recyclerView.getChildCount();
                int l = recyclerView.getPaddingStart();
                int r = recyclerView.getWidth() - recyclerView.getPaddingEnd();
                for (int i = 0; i < childCount; ++i) {
                    View view = recyclerView.getChildAt(i);
                    if (view instanceof BbKitListItemView) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int adapterPosition = CourseCalendarFragment.this.recyclerView.getChildAdapterPosition(view);
                        // The divider's top sits one divider height above the row's bottom plus
                        // its bottom margin, so the divider covers the row's last pixels.
                        int t = view.getBottom() + layoutParams.bottomMargin - divider.getIntrinsicHeight();
                        int b = t + divider.getIntrinsicHeight();
                        int left, right;
                        // The last row of a group gets a divider across the full padded width.
                        // Other rows have their divider start under the primary text, measured by
                        // getPrimaryTextOffset.
                        if (isLastInGroup(adapterPosition)) {
                            left = l;
                            right = r;
                        } else if (BbRtlUtil.isRtl(view.getContext())) {
                            left = l;
                            // in RTL the divider is inset from the right edge
                            right = r - getPrimaryTextOffset((BbKitListItemView) view);
                        } else {
                            left = l + getPrimaryTextOffset((BbKitListItemView) view);
                            right = r;
                        }

                        divider.setBounds(left, t, right, b);
                        divider.draw(canvas);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showCourseEmptyStudentPage() {
        // Organization calendars use their own wording for the empty message, and the instructor
        // page below chooses the same way.
        int emptyStringId = R.string.bbcourse_calendar_empty_item_student_subtitle;
        if (organization) {
            emptyStringId = R.string.bbcourse_calendar_empty_item_student_subtitle_organization;
        }
        showCourseEmptyPage(getResources().getString(emptyStringId));
    }

    @Override
    public void showCourseEmptyInstructPage() {
        int emptyStringId = R.string.bbcourse_calendar_empty_item_instructor_subtitle;
        if (organization) {
            emptyStringId = R.string.bbcourse_calendar_empty_item_instructor_subtitle_organization;
        }
        showCourseEmptyPage(getResources().getString(emptyStringId));
    }

    /**
     * Hides the list if it exists, inflates the empty layout on first use, then shows it with the
     * given subtitle. subtitleView is set together with emptyRootView from the same inflated
     * layout.
     */
    public void showCourseEmptyPage(String subTitle) {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (emptyRootView == null) {
            final ViewStub viewStub = rootLayout.findViewById(R.id.vs_empty_course_calendar);
            if (null != viewStub) {
                final View rootView = viewStub.inflate();
                emptyRootView = rootView.findViewById(R.id.empty_root_ll);
                subtitleView = rootView.findViewById(R.id.tv_sub_title);
            }
        }
        emptyRootView.setVisibility(View.VISIBLE);
        subtitleView.setText(subTitle);
    }

    @Override
    public void showUnsupportedDialog(@NonNull String title, @NonNull String messageBottom) {
        // The component name is passed to the shared dialog helper along with the title and
        // message.
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(), requireActivity().getSupportFragmentManager(), title, messageBottom, CourseCalendarComponent.COMPONENT_NAME);
    }

    @Override
    public void startAssessmentComponent(@NonNull String assessmentId) {
        startComponent(assessmentId);
    }
    /**
     * On course calendar item clicked
     *
     * @param assessmentContentItem clicked calendar item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentItemClicked(CourseCalendarContentItem assessmentContentItem) {
        // Clicks arrive here through EventBus as a CourseCalendarContentItem event on the main
        // thread. The presenter receives the item together with the current course id.
        mPresenter.handleContentItemClick(assessmentContentItem, courseId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means click events are received only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the given url as a component
     */
    @Override
    public void openUrl(@NonNull String url) {
        // Like startAssessmentComponent, this hands its string straight to startComponent.
        startComponent(url);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are saved so that initArguments can restore them without the intent. The
        // flag is stored as a string to match how it is read back.
        outState.putString(COURSE_ID, courseId);
        outState.putString(IS_ORGANIZATION, String.valueOf(organization));
    }
}
