/*
 * Page fragment that keeps a cloned term and hands it to its presenter through a data provider. It
 * shows the presenter's results in its adapter: course cards, an optional footer for hidden
 * courses, an optional review prompt row, and an empty view. Taps and prompt answers go to the
 * presenter, which calls back into the viewer methods here. Mode switches and favourite changes go
 * to the ModeSwitcher, and first-run and review-completion events are posted on the default
 * EventBus. A telemetry id that survives state saves tags every review-prompt log.
 */
package com.melnofen.android.bbcourse.list.normal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.CourseTimelineModuleList;
import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBaseFragment;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.list.event.FtueDialogEvent;
import com.melnofen.android.bbcourse.list.event.ReviewPromptCompleteEvent;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.OrganizationUtil;
import com.melnofen.android.bbcourse.util.TermUtil;
import com.melnofen.android.bbcourse.util.TimelineReviewPromptTelemetryUtil;
import com.melnofen.android.protocols.CourseOverview;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Display-mode course list for one term, one page of the timeline pager: taps open a course's
 * overview, the footer of hidden courses switches the timeline to edit mode, and a review prompt
 * row may be shown after the cards.
 */
public class CourseListNormalFragment extends CourseListBaseFragment<CourseListNormalPresenterImpl, CourseListNormalAdapter> implements CourseListNormalViewer, CourseListBaseAdapter.OnRecyclerViewItemClickListener {

    /**
     * The page's own clone; storeTerm leaves it unchanged when given null.
     */
    public Term term;
    /**
     * Set by createFragment and attached to every FtueDialogEvent this page posts.
     */
    public long eventFilterId;
    /**
     * Mirrors the last footer visibility the presenter asked for, and stays false until
     * updateControlFooterVisibility first runs.
     */
    public boolean editable;
    /**
     * Created or restored in onCreate and saved in onSaveInstanceState, so all review-prompt logs
     * of this page share one id across recreation.
     */
    public String telemetryId;

    /**
     * The term is cloned before the data provider is bound, as the edit list does, so the page
     * keeps its own copy.
     */
    public static CourseListNormalFragment createFragment(Term term, ModeSwitcher modeSwitcher, boolean isOrganization, long eventFilterId) {
        CourseListNormalFragment fragment = new CourseListNormalFragment();
        fragment.setModeSwitcher(modeSwitcher);
        fragment.setEventFilterId(eventFilterId);
        fragment.storeTerm(term);
        // The provider is built around the stored clone, not the caller's term; with a null term
        // nothing is stored and the provider returns null.
        fragment.setTermDataProvider(fragment.getTerm());
        Bundle bundle = new Bundle();
        // The timeline's header shows the shown page's term and takes its scrolling.
        bundle.putBoolean(EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT, true);
        // The organization flag goes into the arguments, and createPresenter reads it back from
        // there.
        OrganizationUtil.putOrganization(bundle, isOrganization);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void setTermDataProvider(final Term term) {
        // Each call makes a new provider fixed to the given term; a presenter that already exists
        // keeps its old provider until restore hands it the new one.
        setCourseListDataProvider(new CourseListDataProvider() {
            @Override
            public Term getTerm() {
                return term;
            }
        });
    }

    public final void storeTerm(Term term) {
        if (term != null) {
            this.term = TermUtil.cloneTerm(term);
        }
    }

    @Override
    public Term getTerm() {
        return term;
    }

    public void setEventFilterId(long eventFilterId) {
        this.eventFilterId = eventFilterId;
    }

    /**
     * True once the shown term lets its courses be shown or hidden.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Applies fresh term data to a page the pager already holds.
     */
    public void restore(@NonNull Term term) {
        // With a null term, the previous clone is kept and the provider is rebuilt around it.
        storeTerm(term);
        setTermDataProvider(this.term);
        // Before a presenter exists, the new provider only waits for createPresenter; once one
        // exists, it gets the provider and init runs again to reload.
        if (getPresenter() != null) {
            getPresenter().courseListDataProvider = mCourseListDataProvider;
            getPresenter().init();
        }
    }

    public void setImportantForAccessibility(int mode) {
        // Does nothing while the fragment has no view.
        if (getView() != null) {
            getView().setImportantForAccessibility(mode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before calling super, so the id is in place during the base class's own creation
        // work.
        telemetryId = savedInstanceState == null ? TimelineReviewPromptTelemetryUtil.generateTelemetryId()
                : TimelineReviewPromptTelemetryUtil.restoreTelemetryId(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved after the base state so that onCreate can restore the same id later.
        TimelineReviewPromptTelemetryUtil.saveTelemetryId(outState, telemetryId);
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // Any orientation other than portrait gets the landscape padding here.
        setUpPadding(!DeviceUtil.isPortrait(getContentView().getContext()));
        // All row clicks arrive in onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Square or undefined orientations leave the padding unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            setUpPadding(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    public void setUpPadding(boolean isLandScape) {
        int padding = getResources().getDimensionPixelSize(isLandScape ? R.dimen.courses_time_line_landscape_viewpager_padding : R.dimen.courses_time_line_portrait_viewpager_padding);
        // Clipping is off so rows draw into the side padding while scrolling instead of being cut
        // at its edge; top and bottom padding are always set to 0.
        getContentView().setClipToPadding(false);
        getContentView().setPadding(padding, 0, padding, 0);
    }

    @Override
    public CourseListNormalAdapter createAdapter() {
        CourseListNormalAdapter adapter = new CourseListNormalAdapter(getActivity(), mPresenter);
        // Each call adds one more decoration to the list.
        getContentView().addItemDecoration(adapter.getItemDecoration());
        return adapter;
    }

    @Override
    public CourseListNormalPresenterImpl createPresenter() {
        return new CourseListNormalPresenterImpl(this, mCourseListDataProvider, OrganizationUtil.isOrganization(getArguments()));
    }

    /**
     * Card rows open the course; the footer of hidden courses switches to edit mode.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Footer and card rows are told apart by the adapter's basic view type; other row types
        // ignore taps.
        int type = mAdapter.getBasicItemViewType(position);
        if (type == CourseListNormalAdapter.TYPE_FOOTER) {
            mPresenter.switchToEdit();
        } else if (type == CourseListNormalAdapter.TYPE_ITEM) {
            // The position indexes the adapter term's cards directly, so a card row's position
            // must equal its card index; taps on unavailable cards do nothing.
            CourseCard card = mAdapter.getTerm().getCards().get(position);
            if (card.isAvailable()) {
                doStartCourseContent(card.getCourseId(), card.getTitle());
            }
        }
    }

    @Override
    public void onFavoriteItemClick(HashMap<String, Boolean> courseFavoriteInfo) {
        // Without a ModeSwitcher, the favourite change is dropped.
        if (mModeSwitcher != null) {
            mModeSwitcher.notifyUpdatedFavoriteCourseList(courseFavoriteInfo);
        }
    }

    @Override
    public void updateCourseList(Term term) {
        mAdapter.refreshCourseCardList(term);
        // Example: 5 cards in a term whose courses can be shown or hidden give {5, 5}, and the
        // same term without that ability gives {5, 0}; the presenter's first-run check gets these
        // counts.
        int[] courseCounts = {term.getCards().size(), term.isShowHideEditable() ? term.getCards().size() : 0};
        mPresenter.checkToShowFtueState(courseCounts);
    }

    @Override
    public void updateTitle(String title) {
        updateHeaderText(title);
    }

    @Override
    public void doSwitchToEdit(Term term) {
        if (mModeSwitcher != null) {
            mModeSwitcher.switchToEdit(term);
        }
    }

    /**
     * Opens the overview of the course with the given id; the second value is the course name it
     * shows as title.
     */
    @Override
    public void doStartCourseContent(String courseId, String courseName) {
        CourseOverview protocol = Protocol.obtain(CourseOverview.class);
        HashMap<String, String> params = new HashMap<>();
        // Every value travels as a string, so the organization flag is converted with
        // String.valueOf.
        params.put(protocol.parameter().COURSE_ID, courseId);
        params.put(protocol.parameter().COURSE_NAME, courseName);
        params.put(protocol.parameter().IS_ORGANIZATION, String.valueOf(mPresenter.isOrganization()));
        // Any failure to start the component is logged, not thrown, so a tap that cannot open the
        // course shows nothing.
        try {
            startComponent(ComponentURI.createComponentUri(protocol.name(), params));
        } catch (Exception e) {
            Logr.error(protocol.name(), e);
        }
    }

    @Override
    public void updateControlFooterVisibility(boolean visible) {
        // This visibility is also the page's editable state that isEditable reports.
        editable = visible;
        if (visible) {
            // A new footer view is inflated each time it is shown, not reused.
            mAdapter.showHiddenCourseFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.course_list_hidden_course_footer, getContentView(), false));
        } else {
            mAdapter.resetHiddenCourseFooterView();
        }
    }

    @Override
    public void updatePromptViewVisibility(ReviewPromptType reviewPromptType) {
        // A null type counts the same as NONE and removes any prompt row.
        if (reviewPromptType == null || reviewPromptType == ReviewPromptType.NONE) {
            mAdapter.resetPromptView();
            return;
        }
        View promptView = LayoutInflater.from(getActivity()).inflate(R.layout.course_list_review_prompt, getContentView(), false);
        // Each answer is logged before the presenter acts on it.
        promptView.findViewById(R.id.review_prompt_btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logReviewPrompt(TimelineReviewPromptTelemetryUtil.DIALOG_NAME_INITIAL, TimelineReviewPromptTelemetryUtil.DIALOG_VALUE_YES);
                mPresenter.onPromptButtonClicked(true);
            }
        });
        promptView.findViewById(R.id.review_prompt_btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logReviewPrompt(TimelineReviewPromptTelemetryUtil.DIALOG_NAME_INITIAL, TimelineReviewPromptTelemetryUtil.DIALOG_VALUE_NO);
                mPresenter.onPromptButtonClicked(false);
            }
        });
        mAdapter.showPromptView(promptView);
        // An impression is logged every time the prompt is shown, after the adapter has it.
        logReviewPrompt(TimelineReviewPromptTelemetryUtil.DIALOG_NAME_INITIAL, TimelineReviewPromptTelemetryUtil.DIALOG_VALUE_IMPRESSION);
    }

    public final void logReviewPrompt(String type, String result) {
        // Logs only when the host is an AppCompatActivity; otherwise nothing is recorded.
        if (getActivity() instanceof AppCompatActivity) {
            TimelineReviewPromptTelemetryUtil.log(telemetryId, type, result, mPresenter.isOrganization(), (AppCompatActivity) getActivity());
        }
    }

    /**
     * A happy answer asks for a store rating, an unhappy one for feedback.
     */
    @Override
    public void showImproveExperienceDialog(final boolean isImproving, ReviewPromptType reviewPromptType) {
        // The second dialog's telemetry name depends on the path taken, and both of its answers
        // are logged under that name.
        final String dialogName = TimelineReviewPromptTelemetryUtil.getSecondDialogName(isImproving);
        BbKitAlertDialog dialog = BbKitAlertDialog.createAlertDialog(0,
                getString(isImproving ? R.string.bbcourse_review_prompt_rate_title : R.string.bbcourse_review_prompt_feedback_title),
                getString(isImproving ? R.string.bbcourse_review_prompt_rate_message : R.string.bbcourse_review_prompt_feedback_message),
                null, R.string.bbcourse_review_prompt_sure, R.string.bbcourse_review_prompt_no_thanks);
        dialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                // As with the first prompt, each answer is logged before the presenter is told
                // which button was pressed and on which path.
                logReviewPrompt(dialogName, TimelineReviewPromptTelemetryUtil.DIALOG_VALUE_YES);
                mPresenter.onImproveExperienceButtonClicked(true, isImproving);
            }

            @Override
            public void onTapSecondaryButton() {
                logReviewPrompt(dialogName, TimelineReviewPromptTelemetryUtil.DIALOG_VALUE_NO);
                mPresenter.onImproveExperienceButtonClicked(false, isImproving);
            }
        });
        // requireActivity throws when the fragment is not attached.
        dialog.show(requireActivity().getSupportFragmentManager(), "course_review_prompt_dialog");
    }

    @Override
    public boolean goAppMarket() {
        try {
            // The market link names this app's own package; if no app can handle it, the error is
            // logged and false is returned.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
            return true;
        } catch (ActivityNotFoundException e) {
            Logr.error("CourseListNormal", e);
            return false;
        }
    }

    @Override
    public boolean goFeedbackComponent() {
        try {
            // Returns false when the feedback component cannot be started, and any exception is
            // logged.
            startComponent(ComponentURI.createComponentUri(CourseTimelineModuleList.COMPONENT_NAME_FEEDBACK));
            return true;
        } catch (Exception e) {
            Logr.error(CourseTimelineModuleList.COMPONENT_NAME_FEEDBACK, e);
            return false;
        }
    }

    @Override
    public void sentReviewPromptCompleteEvent() {
        // Posted on the default bus for any subscriber there.
        EventBus.getDefault().post(new ReviewPromptCompleteEvent());
    }

    @Override
    public void resetReviewPromptState() {
        // Removes the prompt row without logging anything.
        mAdapter.resetPromptView();
    }

    /**
     * The timeline presenter only answers events carrying its own filter id.
     */
    @Override
    public void sendFtueDialogEvent(boolean showChecklist) {
        // The checklist flag is sent together with this page's filter id.
        EventBus.getDefault().post(new FtueDialogEvent(showChecklist, eventFilterId));
    }

    @Override
    public void showEmpty() {
        // A fresh empty layout is inflated on each call.
        mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.course_timeline_empty_layout, getContentView(), false));
    }
}
