/*
 * Shows the contents of one course folder, learning module or organization as a refreshable list.
 * It is the view half of a presenter pair. onViewCreated reads the fragment arguments and hands
 * them to CourseContentPresenter.init, and each onResume asks the presenter for the content again.
 * The presenter then drives the screen back through the CourseContentViewer methods: initView,
 * updateListView, showEmpty, loading, description and the offline dialogs. Download progress from
 * the data provider arrives through a weakly held DownloadCallback and is moved onto the UI
 * thread. The toolbar action view opens either the offline bottom-sheet menu or the instructor
 * settings, and results from child screens started with request code 101 are passed up the stack.
 */
package com.melnofen.android.coursecontent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.adapter.CourseContentAdapter;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.util.OfflineMenuUtil;
import com.melnofen.android.coursecontent.util.PerformanceLogUtil;
import com.melnofen.android.coursecontent.views.LearningModuleDescriptionItemView;
import com.melnofen.android.coursecontent.views.LearningModuleProgressItemView;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteria;
import com.melnofen.android.feature.conditionalavailability.LearningModuleCriteriaType;
import com.melnofen.android.feature.conditionalavailability.LearningModuleRules;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * One object plays many listener roles: the presenter's viewer, the download callback, the
 * adapter's click listener, the bottom-sheet menu listener, the toolbar action click listener and
 * the learning module description expansion listener.
 */
public class CourseContentFragment extends ComponentFragment<CourseContentPresenter>
        implements CourseContentViewer,
        CourseContentDataProvider.DownloadCallback,
        CourseContentAdapter.CourseContentClickListener,
        PopupMenu.OnMenuItemClickListener,
        View.OnClickListener, LearningModuleDescriptionItemView.ExpansionStateChangeListener {

    /**
     * Compound loading dialog for download-all or delete-all. It is nulled in its own dismiss
     * listener, so a non-null value means one is on screen.
     */
    public BbKitAlertDialog progressDialog;
    /**
     * Confirmation dialog for deleting all offline content. showClearDialog only builds one while
     * this is null, and the dismiss listener sets it back to null, so at most one is shown at a
     * time.
     */
    public BbKitAlertDialog clearDialog;

    public RecyclerView recyclerView;
    public BbKitRefreshableRecyclerViewLayout refreshableRecyclerLayout;
    public CourseContentAdapter adapter;
    public View emptyContainer;
    public BbKitAlertDialog conditionalAvailabilityDialog;
    public LearningModuleDescriptionItemView descriptionView;
    public LearningModuleProgressItemView progressView;
    /**
     * Weak reference to this fragment, registered with the presenter as the download callback.
     * Because the reference is weak, the presenter's hold on it does not keep a destroyed fragment
     * alive.
     */
    public WeakReference<CourseContentDataProvider.DownloadCallback> downloadCallbackRef;

    public BbKitPullToRefreshLayout pullToRefreshLayout;
    public View contentRecyclerLayout;

    //offline menu
    public BbKitBottomSheetDialog offlineMenuDialog;

    /**
     * True while skeleton placeholder rows are shown. While set, pull-to-refresh is disabled and
     * reloadCourseContent does nothing.
     */
    public boolean skeletonLoading;
    /**
     * Set when a fresh load starts (view creation or pull-to-refresh) and cleared in onPause.
     * updateListView only shows the "new content" bar while it is true, so the bar appears for the
     * first list delivered after a real load, not after a re-fetch on resume.
     */
    public boolean refreshPending;

    /**
     * Result code that a nested course content screen sets in finishWithResult. onComponentResult
     * passes it up whenever it arrives for request code 101, so the result travels through every
     * stacked course content screen.
     */
    public static final int RESULT_FROM_COURSE_CONTENT = 1;

    /**
     * Parsed from the "is_parent_hidden" string argument. A missing or non-"true" value gives
     * false.
     */
    public boolean parentHidden = false;
    /**
     * Content type of the container being shown. It is set once from arguments and used for every
     * later fetch and to decide whether the learning module progress view is visible.
     */
    public ContentType contentType;
    public String courseId = "";

    @Override
    public CourseContentPresenter createPresenter() {
        // The data provider must be a CourseContentDataProvider. The cast fails at creation time
        // otherwise.
        return new CourseContentPresenter(this, (CourseContentDataProvider) getDataProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_content_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup, including presenter init and dialog restore, is skipped when the fragment has
        // no arguments.
        if(getArguments() != null) {
            String title = getArguments().getString("title");
            courseId = getArguments().getString("course_id");
            String contentId = getArguments().getString("content_id");
            // Every argument arrives as a string. need_load_detail defaults to the ordinal of
            // UNKNOWN, so a missing key parses to UNKNOWN.
            String needLoadDetailStr = getArguments().getString("need_load_detail", String.valueOf(NeedLoadDetailState.UNKNOWN.ordinal()));

            String contentTypeStr = getArguments().getString("content_type", null);

            String isParentHiddenStr = getArguments().getString("is_parent_hidden");
            // Boolean.parseBoolean is case-insensitive and returns false for null, so only "true"
            // in any case sets the flag.
            parentHidden = Boolean.parseBoolean(isParentHiddenStr);

            // -1 is kept when a value is missing or not a number, because Integer.parseInt throws
            // NumberFormatException for both null and text like "abc". The swallowed exceptions
            // below leave the -1 in place.
            int contentTypeInt = -1;
            int needLoadDetailInt = -1;

            try {
                contentTypeInt = Integer.parseInt(contentTypeStr);
            } catch (NumberFormatException e) {
            }

            try {
                needLoadDetailInt = Integer.parseInt(needLoadDetailStr);
            } catch (NumberFormatException e) {
            }

            String extensionStr = getArguments().getString("extension", null);
            List<String> extensions = parseExtensionList(extensionStr);

            // contentTypeInt may still be -1 here. The mapping of that value is left to
            // ContentType.fromValue.
            contentType = ContentType.fromValue(contentTypeInt);
            String isOrganizationStr = getArguments().getString("is_organization", "false");
            boolean isOrganization = Boolean.parseBoolean(isOrganizationStr);

            // This reference must exist before init runs, because the presenter may call
            // enableOffline during init, and enableOffline registers this reference.
            downloadCallbackRef = new WeakReference<>(this);

            // Marks the coming load as a fresh one so updateListView may show the new content bar.
            refreshPending = true;
            mPresenter.init(courseId, contentId, contentType, NeedLoadDetailState.fromValue(needLoadDetailInt),
                    title, savedInstanceState != null, extensions, isOrganization, parentHidden);

            // Runs after init so that dialogs the fragment manager recreated after a configuration
            // change are reattached or dropped.
            restoreDialogs();
        }
    }

    @Override
    public void enableOffline(boolean loadingState, boolean naventer) {
        // The presenter can call this after the view is gone. Touching the toolbar then would
        // fail, so the call is ignored.
        if(!isViewAvailable()) {
            return;
        }

        ImageView settingItem = getToolbar().getActionView();
        settingItem.setVisibility(View.VISIBLE);

        // naventer selects the settings overflow icon. Otherwise loadingState chooses between the
        // download-error icon (true) and the plain download icon (false).
        if (naventer) {
            settingItem.setImageResource(R.drawable.course_content_settings_overflow_selector);
        } else {
            settingItem.setImageResource(loadingState ?
                    R.drawable.offline_course_content_download_error_selector : R.drawable.offline_course_content_download_selector);
        }

        settingItem.setContentDescription(getResources().getString(R.string.bbcourse_content_offline_menu_action_ax));
        settingItem.setOnClickListener(this);

        // The adapter may not exist yet if initView has not run. Its offline flag is then not set
        // by this call.
        if(adapter != null) {
            adapter.setSupportOffline(true);
        }

        // Registering here and unregistering in disableOffline and onDestroyView keeps download
        // callbacks arriving only while offline mode is on and the view exists.
        if(mPresenter != null) {
            mPresenter.registerCallback(downloadCallbackRef);
        }
    }

    @Override
    public void disableOffline() {
        if (!isViewAvailable()) {
            return;
        }

        // INVISIBLE rather than GONE keeps the toolbar layout the same width while the action is
        // hidden.
        getToolbar().getActionView().setVisibility(View.INVISIBLE);

        if(mPresenter != null) {
            mPresenter.unregisterCallback(downloadCallbackRef);
        }

        if(adapter != null) {
            adapter.setSupportOffline(false);
        }
    }

    @Override
    public void updateTitle(String newTitle) {
        setTitle(newTitle);
    }

    @Override
    public void showSettingsOption() {
        // Reuses the same action view as the offline menu. Its click still goes to onClick, which
        // opens settings as long as no offline menu dialog has been built.
        if (getToolbar() != null) {
            ImageView settingItem = getToolbar().getActionView();
            settingItem.setVisibility(View.VISIBLE);
            settingItem.setImageResource(R.drawable.appkit_ic_settings);
            settingItem.setOnClickListener(this);
        } else {
            Log.e("Navigation", "ToolBar is null, Unable to show settings option");
        }
    }

    @Override
    public void showClearDialog() {
        // A second call while the dialog is showing does nothing. The dialog is rebuilt only after
        // its dismiss listener has cleared the field.
        if(clearDialog == null) {
            clearDialog = BbKitAlertDialog.createAlertDialog(0,
                    getString(R.string.bbcourse_content_offline_clear_dialog_title),
                    getString(R.string.bbcourse_content_offline_clear_dialog_msg),
                    null,
                    R.string.bbcourse_content_offline_clear_dialog_positive_btn_title,
                    R.string.bbcourse_content_offline_clear_dialog_negative_btn_title);
            // Listeners are bound before show so the first tap is never missed. restoreDialogs
            // binds them again after recreation.
            bindClearDialogListeners();
            clearDialog.show(requireFragmentManager(), "tag_clear_dialog");
        }
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createOkayDialogModal(int loadingIconRid, String message){
        // A modal whose only button is OK, used for the final success and error states of the
        // progress dialog.
        BbKitAlertDialog.DialogModal modal = createDialogModal(loadingIconRid, message);
        modal.okayButton();
        return modal;
    }

    @NonNull
    public final BbKitAlertDialog.DialogModal createDialogModal(int loadingIconRid, String message) {
        // Zeros and nulls leave the title, second text and both button labels unset. Only the
        // loading icon array and the message are filled.
        return new BbKitAlertDialog.DialogModal(0, loadingIconRid, message, null, null, 0, 0);
    }

    public final void bindClearDialogListeners() {
        // Primary confirms deletion of every offline item for the course, and secondary tells the
        // presenter the dialog was declined. Both do nothing if the presenter is gone.
        clearDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                if (mPresenter != null) {
                    // The course id is read again from arguments at tap time, with an empty string
                    // when there are none.
                    String cid = getArguments() != null ? getArguments().getString("course_id") : "";
                    mPresenter.confirmDeleteAll(cid);
                }
            }

            @Override
            public void onTapSecondaryButton() {
                if (mPresenter != null) {
                    mPresenter.onClearDialogDismissed();
                }
            }
        });
        // Clearing the field on dismiss lets showClearDialog build a new dialog next time.
        clearDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clearDialog = null;
            }
        });
    }

    /**
     * Does nothing when no progress dialog exists, so showProgressDialog must assign the field
     * first.
     */
    public final void bindProgressDialog(final boolean isClear){
        if (progressDialog == null) {
            return;
        }

        // One modal per dialog state: PREPARE and REPEAT carry only loading animations, while
        // SUCCESS and ERROR get an OK button.
        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogModalHashMap = new HashMap<>(4);
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.PREPARE, createDialogModal(R.array.bbkit_dialog_loading_array_prepare,null));
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.REPEAT, createDialogModal(R.array.bbkit_dialog_loading_array_repeat,null));

        // The success text depends on the action. isClear true gives the delete-success string,
        // and false gives the download-success string.
        int modalDescId = isClear ? R.string.bbcourse_content_offline_content_delete_dialog_success
                : R.string.bbcourse_content_offline_download_dialog_success;
        dialogModalHashMap.put(BbKitAlertDialog.DialogState.SUCCESS, createOkayDialogModal(R.array.bbkit_dialog_loading_array_success, getString(modalDescId)));

        dialogModalHashMap.put(BbKitAlertDialog.DialogState.ERROR, createOkayDialogModal(R.array.bbkit_dialog_loading_array_fail, null));
        progressDialog.setDialogModalHashMap(dialogModalHashMap);

        // Both buttons just dismiss, and dismissal then clears the field through the listener
        // below.
        progressDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                progressDialog.dismiss();
            }

            @Override
            public void onTapSecondaryButton() {
                progressDialog.dismiss();
            }
        });

        // Nulling on dismiss makes finishLoadingProgressDialog a no-op for a dialog the user
        // already closed.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressDialog = null;
            }
        });
    }

    @Override
    public void showUnsupportedDialog(@NonNull String courseId, @NonNull String contentId) {
        // Delegates to the shared helper, with "course_content" as the screen label.
        AssessmentUnsupportedDialogHelper.showUnsupportedDialog(requireActivity(), requireActivity().getSupportFragmentManager(),
                courseId, contentId, "course_content");
    }

    @Override
    public void showWarningMessage(@StringRes int messageRes) {
        Toast.makeText(getActivity(), messageRes, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openWebUrl(String url) {
        IntentUtil.openWebUrl(requireActivity(), Uri.parse(url));
    }

    @Override
    public void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        // A delete from instructor settings, or a result from a nested course content screen
        // (request code 101 with RESULT_FROM_COURSE_CONTENT), is handed up with the same code and
        // data, and this screen closes.
        if (requestCode == CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS &&
                resultCode == CourseContentComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE) {
            setResult(resultCode, data);
            finish();
        } else if (requestCode == 101
                && resultCode == RESULT_FROM_COURSE_CONTENT) {
            setResult(resultCode, data);
            finish();
        } else if (null != data && resultCode == Activity.RESULT_OK){
            // A missing extra counts as false, so only an explicit request reloads.
            final boolean needReload = data.getBooleanExtra("need_refresh", false);
            if (needReload) {
                fetchCourseContentFromArguments();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume and on every return to the screen. The presenter's canRefresh
        // flag, set in onPause, is passed along with the request.
        fetchCourseContentFromArguments();
    }

    @Override
    public void onPause() {
        super.onPause();
        // refreshPending is cleared so a re-fetch on return does not show the new content bar
        // again. canRefresh is set so the next fetch on resume is allowed to refresh.
        refreshPending = false;
        getPresenter().setCanRefresh(true);
    }

    @Override
    public void onContentClick(ContentItem contentItem) {
        // The course id comes from arguments rather than the courseId field, and is empty when
        // there are no arguments.
        String cid = getArguments() != null ? getArguments().getString("course_id") : "";
        mPresenter.onItemClicked(contentItem, cid);
    }

    @Override
    public void onDownloadRetryClick(ContentItem contentItem) {
        // Uses the courseId field captured in onViewCreated.
        mPresenter.retryDownload(contentItem, courseId);
    }

    @Override
    public void courseLinkItemDetailLoaded(ContentItem contentItem) { }

    @Override
    public void downloadStatusUpdate(final String downloadResId, final String courseId,
                                     final String contentId, final double process, final long sizeInBytes,
                                     final DownloadStatus status) {
        // The callback can come from a worker thread. The view and presenter are checked here
        // before posting, and checked again inside the runnable.
        if(getActivity() != null && isViewAvailable()) {
            if (mPresenter == null) {
                return;
            }

            // RecyclerView and adapter changes must happen on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached between posting and running, so the
                    // checks are repeated.
                    if(getActivity() == null || !isViewAvailable()) {
                        return;
                    }

                    if(mPresenter == null) {
                        return;
                    }

                    // COURSE_LINK items are passed over (getItemIndex takes only an entry of another
                    // type). A negative index means the item is not in the current list and the
                    // update is dropped.
                    int index = mPresenter.getItemIndex(contentId, courseId, ContentType.COURSE_LINK);
                    if (index < 0) {
                        return;
                    }

                    // Only the row at that index is updated with the new status and size. The
                    // whole list is not reloaded.
                    adapter.updateData(index, status, sizeInBytes);

                    // Both a first-download failure and an update failure are reported to the
                    // presenter. Progress and success updates only change the row.
                    if (status == DownloadStatus.ERROR || status == DownloadStatus.UPDATE_ERROR) {
                        mPresenter.downloadError();
                    }
                }
            });
        }
    }

    @Override
    public void showEmpty(CourseContentDataProvider.EmptyState state) {
        int imageRid, descRid, titleRid;
        // Two empty states are shown: content almost ready, or (for any other state) the
        // student-ready message. Each text has an organization variant chosen from
        // presenter.isOrganization. The image depends only on the state.
        if (state == CourseContentDataProvider.EmptyState.CONTENT_READY) {
            imageRid = R.drawable.course_content_empty_content_ready;
            descRid = mPresenter.isOrganization() ? R.string.bbcourse_content_content_almost_ready_description_organization
                    : R.string.bbcourse_content_content_almost_ready_description;
            titleRid = R.string.bbcourse_content_content_almost_ready_title;
        } else {
            imageRid = R.drawable.course_content_empty_student_ready;
            descRid = mPresenter.isOrganization() ? R.string.bbcourse_content_student_ready_description_organization
                    : R.string.bbcourse_content_student_ready_description;
            titleRid = mPresenter.isOrganization() ? R.string.bbcourse_content_student_ready_title_organization
                    : R.string.bbcourse_content_student_ready_title;
        }
        ((ImageView)emptyContainer.findViewById(R.id.course_content_empty_image)).setImageResource(imageRid);
        ((TextView)emptyContainer.findViewById(R.id.course_content_empty_description)).setText(descRid);
        ((TextView)emptyContainer.findViewById(R.id.course_content_empty_title)).setText(titleRid);

        // The empty view and the list swap visibility. updateListView does the reverse swap.
        emptyContainer.setVisibility(View.VISIBLE);
        contentRecyclerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showConditionalAvailabilityDialog(final ConditionalAvailabilitySettings settings) {
        // A new dialog is built on every call. The field keeps only the latest one.
        conditionalAvailabilityDialog = new BbKitAlertDialog();

        // The extra description line appears only when offline. Online it is null and that text is
        // left empty.
        String message = !isConnectedToInternet() ?  getString(R.string.bbkit_conditional_availability_alert_offline_description) : null;

        Bundle arguments = new Bundle();
        BbKitAlertDialog.DialogModal dialogModal =
                new BbKitAlertDialog.DialogModal(0, 0,
                getString(R.string.bbkit_items_not_available_status),
                null, message, 0, 0);
        dialogModal.okayButton();
        dialogModal.setCustomLayout(R.layout.bbkit_content_not_available_dialog_message);
        arguments.putParcelable("DIALOG_PARAMETER", dialogModal);
        conditionalAvailabilityDialog.setArguments(arguments);

        conditionalAvailabilityDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                dialog.dismiss();
            }
        });

        // The message text view exists only after the custom layout is attached, so the criteria
        // text is filled in there.
        conditionalAvailabilityDialog.setCustomViewStateChangeListener(new BbKitAlertDialog.CustomViewStateChangeListener() {
            @Override
            public void onViewAttached(final View customView) {
                TextView messageTextView = (TextView) customView.findViewById(R.id.content_not_available_dialog_message);
                messageTextView.setText(getAvailabilityText(settings));
            }

            @Override
            public void onViewDetached(View customView) {

            }

        });

        conditionalAvailabilityDialog.show(requireFragmentManager(), "tag_content_not_available_dialog");
    }

    /**
     * Builds one bullet per criterion of the first adaptive release rule, with a blank line
     * between bullets. If any grade criterion has no grade column name, a flag is set that stays
     * on. From then on each pass clears the builder and writes the contact-instructor text, so the
     * result ends as that one bullet. Example: criteria [date, grade without column, date] give a
     * date bullet, then a reset with the contact bullet, then another reset with the contact
     * bullet, so a single bullet is returned.
     */
    public final SpannableStringBuilder getAvailabilityText(ConditionalAvailabilitySettings settings) {
        SpannableStringBuilder dialogTextBuilder = new SpannableStringBuilder();
        List<LearningModuleRules> adaptiveReleaseRules = settings.getLearningModuleAdaptiveRules().getAdaptiveReleaseRules();
        List<LearningModuleCriteria> cas =  adaptiveReleaseRules.get(0).getCriteria();

        // Declared outside the loop, so once set it stays true for every later criterion.
        boolean noGradeSetup = false;
        if (cas.size() > 0) {
            for (int i = 0; i < cas.size(); i++) {
                LearningModuleCriteria ca = cas.get(i);
                String criteriaString = null;
                LearningModuleCriteriaType type =
                        LearningModuleCriteriaType.fromValue(ca.getType());
                switch (type) {
                    case GRADE_RANGE:
                        criteriaString = formatGradePoints(ca);
                        if (ca.getGradeColumnName() == null) {
                            noGradeSetup = true;
                        }
                        break;
                    case GRADE_RANGE_PERCENTAGE:
                        criteriaString = formatGradePercentage(ca);
                        if (ca.getGradeColumnName() == null) {
                            noGradeSetup = true;
                        }
                        break;
                    case DATE_RANGE:
                        criteriaString = formatDateCriteria(ca);
                        break;
                    case PRE_CONTENT:
                        criteriaString = getString(R.string.bbkit_content_sequence_criteria_description);
                        break;
                    default:
                        break;
                }

                // Throws away any bullets already built for earlier criteria.
                if (noGradeSetup) {
                    dialogTextBuilder = new SpannableStringBuilder();
                    criteriaString = getString(R.string.bbkit_conditional_availability_alert_contact_instructor);
                }

                // Types that fall to the default branch leave criteriaString null and add nothing.
                // A trailing blank line is only added when the entry is not the last.
                if (!StringUtil.isEmpty(criteriaString)) {
                    SpannableStringBuilder span = createBulletText(criteriaString);
                    // The check is against the list size, not the count of bullets written. A
                    // final criterion with no text can therefore leave the previous bullet ending
                    // in "\n\n".
                    if (i+1 < cas.size()) {
                        span.append("\n\n");
                    }
                    dialogTextBuilder.append(span);
                }
            }
        } else {
            // With no criteria at all, the only text is a single contact-instructor bullet.
            dialogTextBuilder.append(createBulletText(getString(R.string.bbkit_conditional_availability_alert_contact_instructor)));
        }

        return dialogTextBuilder;
    }

    public final String formatGradePoints(LearningModuleCriteria criteria) {
        // A max of 0 or Double.MAX_VALUE means no upper limit, so only the minimum is shown, as a
        // points string. For example min 70 gives the points text for "70" in the one-bound
        // description.
        if (criteria.getMaxScore() == 0 || criteria.getMaxScore() == Double.MAX_VALUE) {
            return getString(R.string.bbkit_content_grade_criteria_description,
                    getString(R.string.bbkit_content_points, String.valueOf((int)criteria.getMinScore())), criteria.getGradeColumnName());
        } else {
            // Scores are cast to int, which truncates: a min of 7.9 and a max of 10.0 show as 7
            // and 10.
            return getString(R.string.bbkit_content_grade_min_max_points_description,
                    (int)criteria.getMinScore(), (int)criteria.getMaxScore(), criteria.getGradeColumnName());
        }
    }

    public final String formatGradePercentage(LearningModuleCriteria criteria) {
        // A preset display grade wins over the numeric scores whenever it is non-empty.
        if (!StringUtil.isEmpty(criteria.getDisplayGrade())) {
            return getString(R.string.bbkit_content_grade_criteria_description,criteria.getDisplayGrade(), criteria.getGradeColumnName());
        } else if (criteria.getMaxScore() == 0 || criteria.getMaxScore() == Double.MAX_VALUE) {
            // Scores are stored as whole percentages and divided by 100 before formatting, so a
            // min of 75 is passed as 0.75.
            return getString(R.string.bbkit_content_grade_criteria_description,
                    NumberFormatUtil.formatPercentageWithUltraLogic(criteria.getMinScore()/100), criteria.getGradeColumnName());
        } else {
            return getString(R.string.bbkit_content_grade_min_max_percentage_description,
                    NumberFormatUtil.formatPercentageWithUltraLogic(criteria.getMinScore()/100),
                    NumberFormatUtil.formatPercentageWithUltraLogic(criteria.getMaxScore()/100),
                    criteria.getGradeColumnName());
        }
    }

    public final String formatDateCriteria(LearningModuleCriteria criteria) {
        // 0 and Long.MAX_VALUE both mean an unset bound. A range needs both ends set.
        if (criteria.getStartDate() != 0
                && criteria.getStartDate() != Long.MAX_VALUE
                && criteria.getEndDate() != 0
                && criteria.getEndDate() != Long.MAX_VALUE) {
            return getString(R.string.bbkit_content_date_range_criteria_description,
                    formatDate(criteria.getStartDate()), formatDate(criteria.getEndDate()));
        } else if (criteria.getEndDate() != 0
                && criteria.getEndDate() != Long.MAX_VALUE) {
            return getString(R.string.bbkit_content_end_date_criteria_description,
                    formatDate(criteria.getEndDate()));
        } else {
            // Reached when the end is unset, whatever the start holds, so the start date is
            // formatted even if it is itself 0 or Long.MAX_VALUE.
            return getString(R.string.bbkit_content_date_criteria_description,
                    formatDate(criteria.getStartDate()));
        }
    }

    public final SpannableStringBuilder createBulletText(String text){
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // 8dp and 4dp are turned into pixels for the current density.
        int leadingMargin = PixelUtil.getPXFromDIP(requireContext(), 8);
        int gapWidth = PixelUtil.getPXFromDIP(requireContext(), 4);
        BulletSpan bulletSpan;
        // The three-argument BulletSpan constructor exists from API 28. Per the platform API its
        // arguments are gap width, color and bullet radius, so here the 8dp value is the gap and
        // the 4dp value is the radius. The older two-argument form takes gap width and color only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bulletSpan = new BulletSpan(leadingMargin, ContextCompat.getColor(requireContext(), R.color.bbkit_dark_grey), gapWidth);
        } else {
            bulletSpan = new BulletSpan(leadingMargin, getResources().getColor(R.color.bbkit_dark_grey));
        }
        // The span covers the whole text. With EXCLUSIVE_EXCLUSIVE, text appended later, such as
        // the "\n\n" separator, falls outside it.
        span.setSpan(bulletSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    public void showSkeletonLoading() {
        // Pull-to-refresh is disabled so a pull cannot start a second load during skeleton
        // display. hideSkeletonLoading turns it back on.
        skeletonLoading = true;
        pullToRefreshLayout.setDisablePerformRefresh(true);
        adapter.showSkeletonLoading();
        PerformanceLogUtil.perf("loading_start");
    }

    public void hideSkeletonLoading() {
        skeletonLoading = false;
        pullToRefreshLayout.setDisablePerformRefresh(false);
        adapter.hideSkeletonLoading();
    }

    @Override
    public String getScreenTag() {
        return "course_content";
    }

    @Override
    public void finishWithResult(String newCourseName, String newFileName, String newDocUrl) {
        Intent data = new Intent();
        data.putExtra("courseName", newCourseName);
        data.putExtra("fileName", newFileName);
        data.putExtra("docUrl", newDocUrl);
        setResult(RESULT_FROM_COURSE_CONTENT, data);
        finish();
    }

    @Override
    public void doStartComponent(String uri, Map<String, String> params, boolean isModal) {
        // New content markers are cleared before leaving the screen. Every component started
        // through this path uses request code 101, which onComponentResult checks.
        removeNewContentIndicators(false);
        doStartComponent(uri, params, 101, isModal);
    }

    public void doStartComponent(String uri, Map<String, String> params, int requestCode, boolean isModal) {
        startComponentForResult(ComponentURI.createComponentUri(uri, isModal ? Component.Mode.MODAL :
                Component.Mode.PUSHED, (HashMap<String, String>) params), requestCode);
    }

    @Override
    public void hideLoading() {
        // Only one loading mode is ended: a running pull-to-refresh takes precedence over the
        // skeleton. If neither is active, nothing happens and no end event is logged.
        if (pullToRefreshLayout.isPullToRefreshInProgress()) {
            pullToRefreshLayout.dismissPullToRefreshLoading();
            PerformanceLogUtil.perf("loading_end");
        } else if (skeletonLoading) {
            hideSkeletonLoading();
            PerformanceLogUtil.perf("loading_end");
        }
    }

    @Override
    public void initView(String title, boolean isPreferAdaptiveRelease, boolean useCanvasDrawables) {
        refreshableRecyclerLayout = (BbKitRefreshableRecyclerViewLayout) getView().findViewById(R.id.course_content_recycle_view_layout);
        recyclerView = refreshableRecyclerLayout.getRecyclerView();
        // Without accessibility, motion event splitting is turned off so two fingers cannot press
        // two rows at once.
        if (!AccessibilityUtil.isAccessibilityEnabled(requireActivity())) {
            recyclerView.setMotionEventSplittingEnabled(false);
        }
        // Dividers are drawn over the children after they are drawn, and only for holders that are
        // DividerViewHolder and report a divider.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                int left = recyclerView.getPaddingLeft();
                int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

                final int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);

                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    // Rows that do not implement DividerViewHolder get no divider.
                    if (holder instanceof DividerViewHolder) {
                        if (((DividerViewHolder) holder).isDividerAvailable()) {
                            int resId = ((DividerViewHolder) holder).getBottomDividerRes();
                            // The drawable is loaded again from resources on every draw pass for
                            // each row.
                            Drawable divider = recyclerView.getContext().getResources().getDrawable(resId);

                            // A holder can supply its own bounds. When it returns null, bounds are
                            // worked out below from the primary text indent.
                            Rect bounds = ((DividerViewHolder) holder).adjustDividerRect(child, recyclerView);

                            if (divider != null) {
                                if (bounds != null) {
                                    divider.setBounds(bounds);
                                    divider.draw(c);
                                } else {
                                    // Indent the divider so it lines up with the item's primary text
                                    int dividerLeft;
                                    int dividerRight;
                                    if (BbRtlUtil.isRtl(child.getContext())) {
                                        dividerRight = right - CourseContentFragment.this.measureIndentOffset((BbKitListItemView)child);
                                        dividerLeft = left;
                                    } else {
                                        dividerLeft = CourseContentFragment.this.measureIndentOffset((BbKitListItemView)child) + left;
                                        dividerRight = right;
                                    }
                                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                                    // The divider sits under the row's bottom margin and follows
                                    // translationY, so it moves with rows during item animations.
                                    final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                                    final int bottom  = top + divider.getIntrinsicHeight();
                                    divider.setBounds(dividerLeft, top, dividerRight, bottom);
                                    divider.draw(c);
                                }
                            }
                        }
                    }
                }
            }
        });
        // useCanvasDrawables is passed to the adapter, and the final argument is fixed at false.
        adapter = new CourseContentAdapter(requireActivity(), isPreferAdaptiveRelease, useCanvasDrawables, false);
        adapter.setCourseContentClickListener(this);
        // A zero change duration makes in-place row updates, such as download progress, redraw
        // without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        emptyContainer = getView().findViewById(R.id.course_content_empty_container);

        // An empty title falls back to a default chosen by useCanvasDrawables, the same flag that
        // picks the adapter drawables.
        setTitle(StringUtil.isEmpty(title) ? requireActivity().getString(
                useCanvasDrawables
                        ? R.string.bbcourse_content_title_organization
                        : R.string.bbcourse_content_title)
                : title);

        descriptionView = getView().findViewById(R.id.course_content_description_view);
        progressView = getView().findViewById(R.id.course_content_progress_view);
        // Toolbar back navigation clears new content markers the same way as the system back
        // event.
        getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter(){
            @Override
            public boolean onNavigationClick() {
                removeNewContentIndicators(false);
                return super.onNavigationClick();
            }
        });

        contentRecyclerLayout=getView().findViewById(R.id.course_content_rv_layout);
        pullToRefreshLayout = getView().findViewById(R.id.pull_to_refresh_layout);
        // A pull runs the same guarded reload as a manual refresh.
        pullToRefreshLayout.setPullToRefreshListener(new BbKitPullToRefreshLayout.PullToRefreshScrollListener() {
            @Override
            public void onPulledToRefresh() {
                reloadCourseContent();
            }
        });
    }

    @Override
    public boolean onBackEvent() {
        // New content markers are cleared before the back event is handed to the parent class.
        removeNewContentIndicators(false);

        return super.onBackEvent();
    }

    @Override
    public boolean handleSpecialError(CommonException commonException) {
        // When the shared handler asks to finish, this screen closes before the adapter's default
        // handling runs.
        boolean result = SpecialErrorHandler.handleSpecialError(getFragmentManager(), commonException
                , new SpecialErrorHandler.CallbackAdapter() {
                    @Override
                    public boolean handleFinish() {
                        finish();

                        return super.handleFinish();
                    }
                });

        // A handled error also stops any pull-to-refresh or skeleton loading still running.
        if (result) {
            loadingFinished();
        }

        return result;
    }

    @Override
    public void loadingFinished() {
        hideLoading();
    }

    @Override
    public void showProgressDialog(boolean isClear) {
        // The dialog is assigned before bindProgressDialog, which returns early when the field is
        // null.
        progressDialog = BbKitAlertDialog.createCompoundDialog(true);
        bindProgressDialog(isClear);

        progressDialog.show(requireFragmentManager(), "tag_clear_progress_dialog");
    }

    @Override
    public void finishLoadingProgressDialog(boolean isSuccess) {
        if(progressDialog == null) {
            return;
        }

        // Ignored when the user already dismissed the dialog, because the dismiss listener nulled
        // the field.
        progressDialog.stop(isSuccess);
    }

    @Override
    public void dismissClearDialog() {
        if(clearDialog != null) {
            clearDialog.dismiss();
        }
    }

    @Override
    public void updateDescription(final CourseContent courseContent) {
        // The listener is set straight away. The data fill is posted to the UI thread, because the
        // call may come from elsewhere.
        descriptionView.setExpansionStateChangeListener(this);

        // The post is made through requireActivity, which throws if the fragment is no longer
        // attached.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtil.isEmpty(courseContent.getDescription())) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.fillData(courseContent.getDescription(), courseContent.isDescriptionExpanded());
                } else {
                    descriptionView.setVisibility(View.GONE);
                }

                // A sequential learning module shows progress and passes the presenter's
                // sequential flag to the adapter. Otherwise the adapter's sequential state is
                // turned off and the progress view hides its sequence part.
                if (null != courseContent.getConditionalAvailabilitySettings()
                        && courseContent.getConditionalAvailabilitySettings().isSequential()) {
                    adapter.updateSequentialState(mPresenter.getIsSequential());
                    progressView.fillData(courseContent.getConditionalAvailabilitySettings(), courseContent.getTotalItemsCount());
                } else {
                    adapter.updateSequentialState(false);
                    progressView.hideSequenceOnView();
                }
            }
        });
    }

    @Override
    public void updateListView(List<ContentItem> contentList) {
        // Undoes the swap made by showEmpty.
        emptyContainer.setVisibility(View.GONE);
        contentRecyclerLayout.setVisibility(View.VISIBLE);
        adapter.updateData(contentList);
        adapter.updateAutoSyncState(mPresenter.isAutoSyncOn());

        //LM tab progress view
        progressView.setVisibility(contentType == ContentType.LEARNINGMODULE ? View.VISIBLE : View.GONE);

        // Scrolls the new content bar to the first item marked new. Later new items do not move
        // it, because the loop returns on the first match.
        if (refreshPending) {
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).isNew()) {
                    refreshableRecyclerLayout.showNewContentBar(i);
                    return;
                }
            }
        }
    }

    @Override
    public boolean isInstructor() {
        return CommonUtil.isInstructor();
    }

    @Override
    public boolean isViewAvailable() {
        // The view counts as available only while the fragment is added, not detached, and still
        // has its root view.
        return isAdded() && !isDetached() && getView() != null;
    }


    //offline menu
    @Override
    public void updateOfflineMenu(List<CourseContentPresenter.MenuItem> actions, boolean needToClose) {
        // Presenter menu actions are mapped to resource ids for the bottom sheet.
        List<Integer> items = OfflineMenuUtil.getMenuRestId(actions);

        // The sheet is built once and then only updated. Its existence also makes onClick show the
        // menu instead of settings.
        if(offlineMenuDialog == null) {
            offlineMenuDialog = new BbKitBottomSheetDialog(requireActivity());
            offlineMenuDialog.setMenuItemClickListener(this);
        }
        offlineMenuDialog.updateData(items);

        // When the menu does not close the screen, the result is set so the parent screen
        // re-fetches on return (see onComponentResult).
        if (!needToClose) {
            Intent data = new Intent();
            data.putExtra("need_refresh", true);
            setResult(Activity.RESULT_OK, data);
        }
    }

    public final void reloadCourseContent() {
        // Skipped while skeleton rows are shown or another load runs. A visible offline message
        // bar is dismissed first.
        if (!skeletonLoading && null != getBbKitLoadingHelper() && !getBbKitLoadingHelper().isLoading()) {
            if(mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
                mBbKitLoadingHelper.dismissOfflineMsgBar();
            }

            PerformanceLogUtil.perf("loading_start");
            pullToRefreshLayout.showRefreshProgressView();
            // true asks the presenter to refresh after clearing the markers, and refreshPending is
            // set so the new list can show the bar again.
            removeNewContentIndicators(true);
            refreshPending = true;
            getPresenter().fetchCourseContent();
        }
    }

    public final void fetchCourseContentFromArguments() {
        String cid = getArguments() == null ? "" : getArguments().getString("course_id");
        String contentId = getArguments() != null ? getArguments().getString("content_id") : "";
        // requireArguments throws when arguments are missing, even though the two lines above
        // allow for that case. As in onViewCreated, a missing or bad value parses to -1.
        String needLoadDetailStr = requireArguments().getString("need_load_detail", String.valueOf(NeedLoadDetailState.UNKNOWN.ordinal()));
        int needLoadDetailInt = -1;
        try {
            needLoadDetailInt = Integer.parseInt(needLoadDetailStr);
        } catch (NumberFormatException e) {
        }
        mPresenter.getCourseContent(cid, contentId, contentType, NeedLoadDetailState.fromValue(needLoadDetailInt),
                mPresenter.isCanRefresh());
    }

    public final void restoreDialogs() {
        // Fragment-manager tags are how dialogs come back after recreation. The clear dialog is
        // kept and its listeners bound again.
        clearDialog = (BbKitAlertDialog) requireFragmentManager().findFragmentByTag(
                "tag_clear_dialog");
        if (null != clearDialog) {
            bindClearDialogListeners();
        }

        // A restored progress dialog is dismissed and forgotten rather than rebound.
        progressDialog = (BbKitAlertDialog) requireFragmentManager().findFragmentByTag(
                "tag_clear_progress_dialog");
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideOfflineMenu() {
        if(offlineMenuDialog != null) {
            offlineMenuDialog.cancel();
        }
    }

    //offline menu item click handler
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each argument is read again at click time, with empty strings when arguments are
        // missing.
        String courseId = getArguments() == null ? "" : getArguments().getString("course_id");
        String contentId = getArguments() == null ? "" : getArguments().getString("content_id");
        String isOrganization = getArguments() == null ? "" : getArguments().getString("is_organization");
        String needDetail = getArguments() == null ? "" : getArguments().getString("need_load_detail", "");
        // When content_type is missing, the document type's value is used.
        String defaultContentType = getArguments() == null ? "" : getArguments().getString("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));

        if (menuItem.getItemId() == R.id.act_download_all) {
            mPresenter.downloadAll(courseId);
        } else if (menuItem.getItemId() == R.id.act_manage_menu) {
            Map<String, String> args = new HashMap<>();
            args.put("course_id", courseId);
            args.put("content_id", contentId);
            args.put("is_organization", isOrganization);
            args.put("need_load_detail", needDetail);
            args.put("content_type", defaultContentType);
            doStartComponent("offline_content_select", args, true);
        } else if (menuItem.getItemId() == R.id.act_retry_all) {
            mPresenter.retryAll(courseId);
        } else if (menuItem.getItemId() == R.id.act_cancel) {
        } else if (menuItem.getItemId() == R.id.act_delete_all_menu) {
            showClearDialog();
        } else if (menuItem.getItemId() == R.id.act_inst_settings) {
            startComponentForResult(mPresenter.getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
        }
        // The menu is closed after every choice, including cancel, which does nothing else.
        hideOfflineMenu();

        // Returning false reports the click as not consumed.
        return false;
    }

    public final List<String> parseExtensionList(String extensionStr) {
        // null is returned for empty input, for an empty JSON array and for text that does not
        // parse. Example: "[\"pdf\",\"docx\"]" gives a list of pdf and docx.
        if (StringUtil.isEmpty(extensionStr)) {
            return null;
        }
        List<String> extensions = null;
        try {
            JSONArray json = new JSONArray(extensionStr);

            // Each element is turned to text with toString, so numbers and nested values become
            // their JSON text.
            if (json.length() > 0) {
                extensions = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    extensions.add(json.get(i).toString());
                }
            }
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }

        return extensions;
    }

    @Override
    public void onChangeDescriptionExpansionState(boolean isExpanded) {
        // Stored in the presenter so updateDescription can show the same state when the content is
        // loaded again.
        getPresenter().setDescriptionExpanded(isExpanded);
    }

    @Override
    public void removeNewContentIndicators(boolean needRefresh) {
        // Both the bar on screen and the presenter's per-item markers are cleared. needRefresh is
        // passed to the presenter.
        refreshableRecyclerLayout.hideNewContentBar();
        mPresenter.removeNewContentIndicators(needRefresh);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down so no download callback reaches the destroyed
        // view.
        mPresenter.unregisterCallback(downloadCallbackRef);

        super.onDestroyView();
    }

    public String formatDate(long timeStamp) {
        // A new formatter per call in the device locale, pattern day/month/two-digit year with
        // 12-hour time. The timestamp is in milliseconds since the epoch.
        return new SimpleDateFormat("d/M/yy, h:mm a", Locale.getDefault()).format(new Date(timeStamp));
    }

    @Override
    public void onClick(View v) {
        // Only taps on the toolbar action view are handled.
        if (getToolbar() != null && v.getId() == getToolbar().getActionView().getId()) {
            // Shows the offline menu once updateOfflineMenu has built it, and otherwise opens
            // instructor settings for a result.
            if (offlineMenuDialog != null) {
                offlineMenuDialog.show();
            } else {
                startComponentForResult(mPresenter.getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
            }
        }
    }

    public final int measureIndentOffset(BbKitListItemView listItemView) {
        // Returns 0 when the view or its primary text is missing, which makes the divider start at
        // the padding edge.
        if (listItemView != null) {
            TextView primaryTextView = listItemView.getPrimaryTextView();
            if (primaryTextView != null) {
                int[] itemPosition = new int[2];
                int[] textPosition = new int[2];
                listItemView.getLocationOnScreen(itemPosition);
                primaryTextView.getLocationOnScreen(textPosition);
                // Screen positions are compared, so the result is the text's inset within the row.
                // LTR example: row at x=0 and text at x=72 give 72. RTL example: row at x=0 with
                // width 1080, text at x=300 with width 708, gives 1080 - 1008 = 72 measured from
                // the right.
                if (BbRtlUtil.isRtl(listItemView.getContext())) {
                    return (itemPosition[0] + listItemView.getWidth()) - (textPosition[0] + primaryTextView.getWidth()) ;
                } else {
                    return textPosition[0] - itemPosition[0];
                }
            }
        }
        return 0;
    }
}
