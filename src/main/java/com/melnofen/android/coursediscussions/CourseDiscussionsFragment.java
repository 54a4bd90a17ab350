/*
 * Shows a course's or organization's discussions as a list, with an empty-state view and a bottom
 * button for starting a new thread. Loading, navigation and the organization flag come from the
 * presenter, which calls back into updateList, showEmpty, showAddNew, hideAddNew and handleError.
 * Each component opened from here uses one request code, so onComponentResult can tell which
 * returns should reload the list. Offline state disables the start button, and its retry action
 * reloads through the presenter. Tapping a partially visible item opens a dialog that lists the
 * item's release criteria as bulleted text instead of opening the item.
 */
package com.melnofen.android.coursediscussions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.adapter.CourseDiscussionsAdapter;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteriaType;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's viewer and as the adapter's item click listener, so adapter taps arrive
 * in onItemClick.
 */
public class CourseDiscussionsFragment extends ComponentFragment<CourseDiscussionsPresenter> implements CourseDiscussionsViewer, CourseDiscussionsAdapter.CourseDiscussionOnClickListener {
    /**
     * Passed with every start in startComponent, and onComponentResult handles only results
     * carrying this code; any other code goes to the superclass.
     */
    private static final int REQUEST_CODE = 101;

    public RecyclerView recyclerView;
    public CourseDiscussionsAdapter discussionsAdapter;
    public View mEmptyView;
    public BbKitDoubleTapChecker doubleTapChecker;
    public View bottomContainer;
    public BbKitButton startThreadButton;
    public View listContainer;
    /**
     * Set from the "course_id" argument in onViewCreated and read by the offline retry and
     * hideAddNew; other handlers read the argument again rather than this field.
     */
    public String courseId;

    @Override
    public Logger getLogger(String name) {
        return TelemetryKit.getInstance().getLogManager().getLogger(name);
    }

    @Override
    public CourseDiscussionsPresenter createPresenter() {
        return new CourseDiscussionsPresenter(this, (CourseDiscussionsDataProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return "discussion_board";
    }

    /**
     * The checks run in order. An offline error only switches to the offline state. A
     * CommonException that the special handler takes ends here. Otherwise a message is chosen for
     * showError.
     */
    @Override
    public void handleError(Throwable throwable) {
        if (isOfflineModeError(throwable)) {
            showOfflineState();
        } else {
            if ((throwable != null) && (throwable instanceof CommonException) && handleSpecialError((CommonException) throwable))
                return;

            // A CommonException shows its own message. A DISCUSSION_UNAVAILABLE
            // CourseDiscussionsException picks the organization text when "is_organization" parses
            // as true, for example "true" or "TRUE"; a missing value parses as false and picks the
            // course text. Every other error gets an empty string. requireArguments throws when
            // the fragment has no arguments.
            showError(throwable instanceof CommonException ? throwable.getMessage() : (throwable instanceof CourseDiscussionsException && ((CourseDiscussionsException) throwable).getCode() == CourseDiscussionsException.CourseDiscussionsErrorCode.DISCUSSION_UNAVAILABLE) ?
                    (Boolean.parseBoolean(requireArguments().getString("is_organization")) ?
                            getString(R.string.bbcourse_discussion_list_unavailable_error_organization) :
                            getString(R.string.bbcourse_discussion_list_unavailable_error)) :
                    "");
        }
    }

    /**
     * Passes the error to the special error handler and finishes loading when it was handled.
     */
    public final boolean handleSpecialError(CommonException commonException) {
        // A null exception never reaches SpecialErrorHandler and counts as not handled.
        if (commonException == null)
            return false;
        boolean handled = SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException, new SpecialErrorHandler.CallbackAdapter() {
            @Override
            public boolean handleFinish() {
                return super.handleFinish();
            }
        });

        // Loading is marked finished only when the handler took the error; when it did not,
        // handleError goes on to show a message instead.
        if (handled)
            loadingFinished();

        return handled;
    }

    public final void showOfflineState() {
        // Disabling the button stops new threads from being started while offline; showAddNew
        // turns it back on only when a connection exists.
        startThreadButton.setEnabled(false);
        showOfflineMsg(new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                // Retry reloads with the same flag that onComponentResult uses for its plain
                // reloads.
                mPresenter.getCourseDiscussion(courseId, true);
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.course_discussions_recycle_view);

        // A single divider drawable is shared by getItemOffsets and onDrawOver, so its intrinsic
        // height sets both the reserved space and the drawn line.
        final Drawable itemDivider = getResources().getDrawable(R.drawable.item_divider);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                // Only adapter position 0 reserves space above itself, for the full-width top line
                // drawn in onDrawOver. Every item reserves one divider height below it for its own
                // line.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = itemDivider.getIntrinsicHeight();
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = itemDivider.getIntrinsicHeight();
            }

            @Override
            public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                // Draws a divider under each attached child. Horizontal bounds follow the cell
                // content's translation, so the line moves with content that is shifted sideways.
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int left = 0;
                    int right = 0;
                    View cellContainer = child.findViewById(R.id.bbkit_list_item_content_container);
                    int index = recyclerView.getChildAdapterPosition(child);
                    // The last adapter item gets a line across the whole list width rather than an
                    // inset one.
                    if (index == discussionsAdapter.getItemCount() - 1) {
                        // Set the left and right of last discussion item bottom line
                        left = 0;
                        right = recyclerView.getRight();
                    } else if (DeviceUtil.isRtl(requireContext())) {
                        // In right-to-left layouts the line starts at 0 and ends at the content
                        // parent's right edge plus the content's translation.
                        right = (int) (((View) cellContainer.getParent()).getRight() + cellContainer.getTranslationX());
                    } else {
                        // In left-to-right layouts the line starts at the content's inset. For
                        // example, a parent at left 0 with 16 px padding and no translation starts
                        // the line at 16; a translation of -40 moves the start to -24.
                        left = ((View) cellContainer.getParent()).getLeft()
                                + (int) (cellContainer.getPaddingLeft() + cellContainer.getTranslationX());
                        right = (int) (parent.getWidth() - parent.getPaddingRight() + cellContainer.getTranslationX());
                    }
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The line sits directly below the child and its bottom margin, inside the
                    // space that getItemOffsets reserved.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + itemDivider.getIntrinsicHeight();

                    itemDivider.setBounds(left, top, right, bottom);
                    itemDivider.draw(c);

                    // For position 0 a full-width line is also drawn from y 0, filling the top
                    // offset. It uses a separate drawable instance so the shared divider keeps the
                    // bounds set above.
                    if (index == 0) {
                        Drawable drawable = getResources().getDrawable(R.drawable.item_divider);
                        drawable.setBounds(recyclerView.getLeft(), 0, recyclerView.getRight(), itemDivider.getIntrinsicHeight());
                        drawable.draw(c);
                    }
                }
            }
        });
        // Constructed with a 1000 ms value; the start-thread click returns early whenever this
        // checker reports a repeated tap.
        doubleTapChecker = new BbKitDoubleTapChecker(1000L);

        // The adapter receives the presenter directly, and this fragment as its click listener.
        discussionsAdapter = new CourseDiscussionsAdapter(requireActivity(), mPresenter);
        discussionsAdapter.setCourseDiscussionOnClickListener(this);
        recyclerView.setAdapter(discussionsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        mEmptyView = getView().findViewById(R.id.course_discussions_empty_container);
        TextView description = (TextView) mEmptyView.findViewById(R.id.course_discussions_empty_description);
        // The empty text comes from the presenter's organization flag, which onViewCreated passes
        // to the presenter's init along with the course id.
        description.setText(mPresenter.isOrganization() ? R.string.bbcourse_discussions_empty_text_organization :
                R.string.bbcourse_discussions_empty_text);

        bottomContainer = getView().findViewById(R.id.course_discussions_bottom_container);
        listContainer = getView().findViewById(R.id.course_discussions_container);

        startThreadButton = (BbKitButton) bottomContainer.findViewById(R.id.course_discussions_start_thread_button);
        startThreadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doubleTapChecker.isMultipleTap(v)) return;

                // The course id is read from the arguments here, falling back to an empty string
                // when there are none.
                mPresenter.startThread(getArguments() == null ? "" : getArguments().getString("course_id"));
            }
        });
        setTitle(getString(R.string.bbcourse_discussions_component_title));
        getToolbar().removeBackgroundShadow();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // The presenter is initialised only when arguments exist. Its second argument is true when
        // the fragment is being restored from saved state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            boolean isOrganization = Boolean.parseBoolean(bundle.getString("is_organization"));
            mPresenter.init(courseId, null != savedInstanceState, isOrganization);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_discussion_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked again on every resume, so returning while offline disables the
        // start button and shows the offline message.
        if (!isConnectedToInternet()) {
            showOfflineState();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With ADJUST_PAN the window pans to keep the focused field visible when the soft keyboard
        // opens, instead of resizing the layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void updateList(List<DiscussionBaseListItem> data) {
        // updateList and showEmpty each show exactly one of the empty view and the list container.
        mEmptyView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        discussionsAdapter.updateData(data);
    }

    @Override
    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAddNew() {
        // The button becomes visible but stays disabled while offline, matching showOfflineState.
        startThreadButton.setEnabled(isConnectedToInternet());
        bottomContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddNew(boolean showSpecialMessage) {
        bottomContainer.setVisibility(View.GONE);
        // The course-complete bar appears only when CommonUtil.isUltra accepts the stored course
        // id and the caller asks for the message; otherwise the button area is simply hidden.
        if (CommonUtil.isUltra(courseId) && showSpecialMessage) {
            BbKitErrorBar.showCourseCompleteMessageFromBottom(getString(R.string.bbcourse_discussions_course_complete_message), getView());
        }
    }

    @Override
    public void onItemClick(DiscussionBaseListItem item) {
        // Only items whose settings are partially visible open the availability dialog. Items
        // without settings, or with any other visibility, open their detail through the presenter.
        if (item.getConditionalAvailabilitySettings() != null &&
                item.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()) {
            showConditionalAvailabilityDialog(item.getConditionalAvailabilitySettings());
        } else {
            mPresenter.startDetail(getArguments() == null ? "" : getArguments().getString("course_id"), item);
        }
    }

    @Override
    public void startComponent(String componentURI, Map<String, String> params, boolean modal) {
        // params must be a HashMap at runtime, or this cast throws a ClassCastException. The modal
        // flag picks between modal and pushed presentation.
        super.startComponentForResult(ComponentURI.createComponentUri(componentURI, modal ? Component.Mode.MODAL : Component.Mode.PUSHED, (HashMap<String, String>) params), REQUEST_CODE);
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        // Results for this fragment's request code are ignored when there are no arguments.
        if (REQUEST_CODE != requestCode) {
            super.onComponentResult(requestCode, resultCode, data);
        } else if (getArguments() != null) {
            String courseId = getArguments().getString("course_id");
            // On RESULT_OK with extras, "needs_reload_data" reloads with false. Otherwise the list
            // reloads with true unless "navigate_to_thread" is set, in which case nothing happens.
            // A settings delete or submit result code reloads with true. Any other result leaves
            // the list alone.
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                if (data.getExtras().getBoolean("needs_reload_data"))
                    mPresenter.getCourseDiscussion(courseId, false);
                else if (!data.getExtras().getBoolean("navigate_to_thread"))
                    mPresenter.getCourseDiscussion(courseId, true);
            } else if (resultCode == CourseDiscussionModuleList.RESULT_CODE_SETTINGS_DELETE || resultCode == CourseDiscussionModuleList.RESULT_CODE_SETTINGS_SUBMIT)
                mPresenter.getCourseDiscussion(courseId, true);
        }
    }

    public void showConditionalAvailabilityDialog(final ConditionalAvailabilitySettings settings) {
        BbKitAlertDialog bbKitDataCollectionDialog = new BbKitAlertDialog();

        // The extra offline note is passed to the dialog only when there is no connection;
        // otherwise the message stays null.
        String alertMessage = null;
        if (!isConnectedToInternet()) {
            alertMessage = getString(R.string.bbkit_conditional_availability_alert_offline_description);
        }
        Bundle dialogParameters = new Bundle();
        BbKitAlertDialog.DialogModal dialogModal = new BbKitAlertDialog.DialogModal(0, 0, getString(R.string.bbkit_items_not_available_status), null, alertMessage, 0, 0);
        dialogModal.okayButton();
        dialogModal.setCustomLayout(R.layout.bbkit_content_not_available_dialog_message);
        // The dialog reads its configuration from the arguments under this key.
        dialogParameters.putParcelable("DIALOG_PARAMETER", dialogModal);
        bbKitDataCollectionDialog.setArguments(dialogParameters);
        bbKitDataCollectionDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog bbKitDataCollectionDialog) {
                // The primary button only dismisses the dialog; no other action follows.
                bbKitDataCollectionDialog.dismiss();
            }
        });
        bbKitDataCollectionDialog.setCustomViewStateChangeListener(new BbKitAlertDialog.CustomViewStateChangeListener() {
            @Override
            public void onViewAttached(View view) {
                // The criteria text is set when the custom view attaches, because the message
                // TextView exists only inside that inflated layout.
                TextView alertSecondMessageTxt = (TextView) view.findViewById(R.id.content_not_available_dialog_message);
                alertSecondMessageTxt.setText(buildAvailabilityMessage(settings));
            }

            @Override
            public void onViewDetached(View view) {

            }
        });
        bbKitDataCollectionDialog.show(getFragmentManager(), "tag_content_not_available_dialog");
    }

    public final SpannableStringBuilder buildAvailabilityMessage(final ConditionalAvailabilitySettings settings) {
        SpannableStringBuilder content = new SpannableStringBuilder();
        // Only the first adaptive release rule is read; an empty rule list makes get(0) throw.
        LearningModuleRules learningModuleRules = settings.getLearningModuleAdaptiveRules().getAdaptiveReleaseRules().get(0);
        List<LearningModuleCriteria> criteria = learningModuleRules.getCriteria();
        if (criteria.size() > 0) {
            // contactStatus is never reset. Once a grade criterion without a column name is seen,
            // every later iteration also discards the built text and adds the contact-instructor
            // bullet instead.
            boolean contactStatus = false;
            for (int i = 0; i < criteria.size(); i++) {
                LearningModuleCriteria criteriaItem = criteria.get(i);
                String description = null;
                // Criterion types not listed here leave description null, and the isEmpty check
                // below then skips them.
                switch (LearningModuleCriteriaType.fromValue(criteriaItem.getType())) {
                    case GRADE_RANGE:
                        description = getGradeCriteriaText(criteriaItem);
                        if (criteriaItem.getGradeColumnName() == null) {
                            contactStatus = true;
                        }
                        break;
                    case GRADE_RANGE_PERCENTAGE:
                        description = getPercentageCriteriaText(criteriaItem);
                        if (criteriaItem.getGradeColumnName() == null) {
                            contactStatus = true;
                        }
                        break;
                    case DATE_RANGE:
                        description = getDateCriteriaText(criteriaItem);
                        break;
                    case PRE_CONTENT:
                        description = getString(R.string.bbkit_content_sequence_criteria_description);
                        break;
                }

                // Example with criteria [date, grade without column, date]. i=0 adds a date bullet
                // plus "\n\n". i=1 sets contactStatus, clears content and adds the contact bullet
                // plus "\n\n". i=2 clears content again and adds the contact bullet alone. The
                // result is a single contact-instructor bullet.
                if (contactStatus) {
                    content = new SpannableStringBuilder();
                    description = getString(R.string.bbkit_conditional_availability_alert_contact_instructor);
                }

                if (!StringUtil.isEmpty(description)) {
                    SpannableStringBuilder spannableString = createBulletText(description);
                    // A blank line follows each bullet except the last criterion's, so bullets are
                    // separated but the text does not end with a gap.
                    if (i + 1 < criteria.size()) {
                        spannableString.append("\n\n");
                    }
                    content.append(spannableString);
                }
            }
        } else {
            // A rule with no criteria still produces one bullet, asking the user to contact the
            // instructor.
            content.append(createBulletText(getString(R.string.bbkit_conditional_availability_alert_contact_instructor)));
        }
        return content;
    }

    public final String getDateCriteriaText(LearningModuleCriteria criteriaItem) {
        String description;
        // A value of 0 or Long.MAX_VALUE marks a date as unset. With both dates set the text
        // describes a range. With only an end date set it describes an end limit. Otherwise it
        // uses the start date.
        if (criteriaItem.getStartDate() != 0
                && criteriaItem.getStartDate() != Long.MAX_VALUE
                && criteriaItem.getEndDate() != 0
                && criteriaItem.getEndDate() != Long.MAX_VALUE) { //between dates
            description = getString(R.string.bbkit_content_date_range_criteria_description,
                    formatDate(criteriaItem.getStartDate()),
                    formatDate(criteriaItem.getEndDate()));
        } else if (criteriaItem.getEndDate() != 0
                && criteriaItem.getEndDate() != Long.MAX_VALUE) { //until date
            description = getString(R.string.bbkit_content_end_date_criteria_description,
                    formatDate(criteriaItem.getEndDate()));
        } else {// on date
            description = getString(R.string.bbkit_content_date_criteria_description,
                    formatDate(criteriaItem.getStartDate()));
        }
        return description;
    }

    public String formatDate(long milliseconds) {
        // A new formatter is built for each call, using the default locale and time zone. The
        // pattern gives day and month without leading zeros, a two-digit year, and 12-hour time
        // with an AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yy, h:mm a", Locale.getDefault());
        return sdf.format(new Date(milliseconds));
    }

    public final String getGradeCriteriaText(LearningModuleCriteria criteriaItem) {
        String description;
        // A max score of 0 or Double.MAX_VALUE counts as no upper bound. Scores are cast to int,
        // which truncates, so a minimum of 7.9 is shown as 7 points.
        if (criteriaItem.getMaxScore() == 0 || criteriaItem.getMaxScore() == Double.MAX_VALUE) { // Minimum points only
            description = getString(R.string.bbkit_content_grade_criteria_description,
                    getString(R.string.bbkit_content_points, String.valueOf((int) criteriaItem.getMinScore())),
                    criteriaItem.getGradeColumnName());
        } else {// A range of points, min to max
            description = getString(R.string.bbkit_content_grade_min_max_points_description,
                    (int) criteriaItem.getMinScore(),
                    (int) criteriaItem.getMaxScore(),
                    criteriaItem.getGradeColumnName());
        }
        return description;
    }

    public final String getPercentageCriteriaText(LearningModuleCriteria criteriaItem) {
        String description;
        // A non-empty display grade takes priority and is used as-is, with no formatting of the
        // raw scores.
        if (!StringUtil.isEmpty(criteriaItem.getDisplayGrade())) {
            description = getString(R.string.bbkit_content_grade_criteria_description,
                    criteriaItem.getDisplayGrade(),
                    criteriaItem.getGradeColumnName());
        } else {
            if (criteriaItem.getMaxScore() == 0 || criteriaItem.getMaxScore() == Double.MAX_VALUE) { // Minimum percentage only
                description = getString(R.string.bbkit_content_grade_criteria_description,
                        NumberFormatUtil.formatPercentageWithUltraLogic(criteriaItem.getMinScore() / 100),
                        criteriaItem.getGradeColumnName());
            } else {// A range of percentages, min to max
                description = getString(R.string.bbkit_content_grade_min_max_percentage_description,
                        NumberFormatUtil.formatPercentageWithUltraLogic(criteriaItem.getMinScore() / 100),
                        NumberFormatUtil.formatPercentageWithUltraLogic(criteriaItem.getMaxScore() / 100),
                        criteriaItem.getGradeColumnName());
            }
        }
        return description;
    }

    public final SpannableStringBuilder createBulletText(String bulletString) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bulletString);
        // The 8 dp gap and 4 dp radius are converted to pixels for the current display.
        final int gapWidth = PixelUtil.getPXFromDIP(getActivity(), 8);
        int bulletRadius = PixelUtil.getPXFromDIP(getActivity(), 4);
        Object bulletSpan;
        // BulletSpan accepts a radius only from API 28 (P) onward; older versions use the span's
        // default bullet size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bulletSpan = new BulletSpan(gapWidth, ContextCompat.getColor(getContext(), R.color.bbkit_dark_grey), bulletRadius);
        } else {
            bulletSpan = new BulletSpan(gapWidth, getResources().getColor(R.color.bbkit_dark_grey));
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the "\n\n" separator,
        // outside the bullet span.
        spannableStringBuilder.setSpan(bulletSpan, 0, bulletString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
