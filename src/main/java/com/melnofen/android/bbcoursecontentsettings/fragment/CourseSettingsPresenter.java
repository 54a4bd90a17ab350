/*
 * Drives a course content settings screen: it turns a content item's type into localized labels
 * and settings titles, builds the delete confirmation text from the item's delete criteria, keeps
 * the chosen due and participation times, and runs submit and delete calls off the main thread.
 * The two time fields are shared state, with Long.MAX_VALUE meaning "not set"; each setter stores
 * the value and then refreshes the viewer's date and time text. Submit and delete both run the
 * data provider on an io thread, observe on the main thread and report through one result
 * subscriber that sends a SubmitStatus to the viewer. The dialog callbacks then react to the
 * dialog's final state by publishing a result code, calling the viewer's edit or delete method
 * again, or dismissing the dialog.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants.ContentSettingsOperation;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus.ActionType;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsLoadDetailPresenter;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogModal;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.DialogState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also stores the viewer it hands to the superclass, typed as SettingsViewer, so that
 * settings-specific viewer methods such as showDeleteDialog and showProcessingDialog can be
 * called.
 */
public class CourseSettingsPresenter extends CourseContentSettingsLoadDetailPresenter implements CourseSettingsContract.SettingsPresenter {
    /**
     * Public so tests can swap or inspect the viewer; every string lookup in this class goes
     * through viewer.getContext(), so it must be non-null before any label or dialog method runs.
     */
    @VisibleForTesting
    public CourseSettingsContract.SettingsViewer viewer;
    /**
     * Long.MAX_VALUE marks "no due date chosen"; updateDueDateDisplay returns early on it, so
     * nothing is shown until a real time is set.
     */
    public long dueDateTime = Long.MAX_VALUE;
    /**
     * Same sentinel rule as dueDateTime, checked by updateParticipationDateDisplay.
     */
    public long participationDateTime = Long.MAX_VALUE;

    public CourseSettingsPresenter(CourseSettingsContract.SettingsViewer viewer, CourseContentSettingsDataProvider provider) {
        super(viewer, provider);
        this.viewer = viewer;
    }

    /**
     * Writes every argument into the given detail and returns that same instance, so the caller's
     * object is changed in place. grade is a boxed Double and is stored as passed, null included.
     * isDisceplyDiscInTopic goes to setIsDisplayDiscInCourseContent and isNeedToPostFirstForum
     * goes to setIsNeedToPostFirstDisc, so mind the argument order when calling.
     */
    public ContentSettingsDetail fillDetail(String title, String courseContentDesc, int attemptCount, Double grade, long dueDate, boolean isDisceplyDiscInTopic, boolean isNeedToPostFirstForum, boolean isGradable, ContentSettingsDetail settingsDetail) {
        settingsDetail.setTitle(title);
        settingsDetail.setCourseContentDesc(courseContentDesc);
        settingsDetail.setAttemptCount(attemptCount);
        settingsDetail.setDueDate(dueDate);
        settingsDetail.setGrade(grade);
        settingsDetail.setIsNeedToPostFirstDisc(isNeedToPostFirstForum);
        settingsDetail.setIsDisplayDiscInCourseContent(isDisceplyDiscInTopic);
        settingsDetail.setIsGradable(isGradable);
        return settingsDetail;
    }

    /**
     * Builds a new SimpleDateFormat on each call with the device's default locale. With "d/M/yy"
     * the day and month have no zero padding and the year has two digits. With "h:mm a" the result
     * is 12-hour time with a locale-specific AM/PM marker.
     */
    public String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public String getDetailTypeName(ContentSettingsDetail contentSettingsDetail, boolean isQTI) {
        // Treats getCourseOutlineTypeId as an index into ContentType.values(), so the id must
        // match the enum's declaration order. An id below zero or at least the enum's length
        // throws ArrayIndexOutOfBoundsException.
        return getTypeName(ContentType.values()[contentSettingsDetail.getCourseOutlineTypeId()], contentSettingsDetail.isBbPage(), contentSettingsDetail.getCourseViewType(), isQTI);
    }

    /**
     * Returns the localized display name for a content type. Every type not listed falls to
     * default and yields an empty string, which callers then lower-case and insert into dialog
     * text as is. Example: DOCUMENT in an ultra course with isBbPage false gives the file title
     * whatever isQTI is.
     */
    public final String getTypeName(ContentType type, boolean isBbPage, CourseViewType courseViewType, boolean isQTI) {
        switch (type) {
        case ASSIGNMENT:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_assignment_title);
        case TEST:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_test_title);
        case SCORM:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_scorm_title);
        case LINK:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_link_title);
        case LEARNINGMODULE:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_title);
        case FOLDER:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_folder_title);
        case DISCUSSION_THREAD:
        case GRADED_DISCUSSION_THREAD:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_discussion_title);
        case DOCUMENT:
            // Ultra courses decide by page type, other courses by the QTI flag
            if(courseViewType == CourseViewType.ULTRA_COURSE_VIEW) {
                if (isBbPage) {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_document_title);
                } else {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_file_title);
                }
            } else {
                if (isQTI) {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_document_title);
                } else {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_file_title);
                }
            }
        default:
            return "";
        }
    }

    /**
     * Mirrors getTypeName case for case but returns the settings-screen heading strings. A change
     * to one mapping usually needs the same change in the other, or names and titles will
     * disagree.
     */
    public String getSettingsTitle(ContentType type, boolean isBbPage, CourseViewType courseViewType, boolean isQTI) {
        switch (type) {
        case ASSIGNMENT:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_assignment_settings_title);
        case TEST:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_test_settings_title);
        case SCORM:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_scorm_settings_title);
        case LINK:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_link_settings_title);
        case LEARNINGMODULE:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_settings_title);
        case FOLDER:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_folder_settings_title);
        case DISCUSSION_THREAD:
        case GRADED_DISCUSSION_THREAD:
            return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_discussion_settings_title);
        case DOCUMENT:
            // Ultra courses decide by page type, other courses by the QTI flag
            if(courseViewType == CourseViewType.ULTRA_COURSE_VIEW) {
                if (isBbPage) {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_document_settings_title);
                } else {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_file_settings_title);
                }
            } else {
                if (isQTI) {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_document_settings_title);
                } else {
                    return this.viewer.getContext().getString(R.string.bbcoursecontentsettings_file_settings_title);
                }
            }
        default:
            return "";
        }
    }


    /**
     * Uses the same ordinal lookup as getDetailTypeName, with the same out-of-range failure.
     */
    public final boolean isAssignment(ContentSettingsDetail detail) {
        return ContentType.values()[detail.getCourseOutlineTypeId()] == ContentType.ASSIGNMENT;
    }

    /**
     * Picks a dialog title and description from the item's type and its delete criteria, then
     * hands both to the viewer together with whether to offer a cancel button.
     */
    public void showDeleteConfirmation(ContentSettingsDetail detail, boolean isQTI) {
        String title;
        String description;
        // Assignments get a dedicated title. Other types insert their lower-cased type name into a
        // general title template, so an unmapped type inserts an empty string.
        if (isAssignment(detail)) {
            title = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_assignment_alert_title);
        } else {
            title = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_title, getDetailTypeName(detail, isQTI).toLowerCase());
        }
        // Only the ORIGINAL_WITH_SUBMISSION branch sets this to true; every other criterion shows
        // the dialog without a cancel option.
        boolean showCancel = false;
        switch (detail.getContentDeleteCriteria()) {
            case ORIGINAL_WITH_SUBMISSION:
                showCancel = true;
                if (isAssignment(detail)) {
                    description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_assignment_grade_attempt_alert_description);
                } else {
                    description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_grade_attempt_alert, getLowerCaseTypeName(detail, isQTI));
                }
                break;

            case ULTRA_WITH_SUBMISSION:
                // The template takes two format arguments, so the same lower-cased type name is
                // passed twice.
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_submission_alert, getLowerCaseTypeName(detail, isQTI), getLowerCaseTypeName(detail, isQTI));
                break;

            case NON_GRADABLE_CONTENT_TYPE:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description, getLowerCaseTypeName(detail, isQTI));
                break;

            case ULTRA_GRADED_DISCUSSION:
                // Reuses the generic description template but fills it with a dedicated
                // graded-discussion phrase instead of the type name.
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_graded_discussion_delete_message));
                break;
            case ULTRA_NON_GRADED_DISCUSSION:
                // Fills the template with the lower-cased discussion title directly, without going
                // through getTypeName.
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_alert_description, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_discussion_title).toLowerCase());
                break;
            // All three SCORM criteria share one description whether or not the item is graded or
            // has submissions.
            case ULTRA_GRADABLE_SCORM_WITH_SUBMISSION:
            case ULTRA_GRADABLE_SCORM_WITHOUT_SUBMISSION:
            case ULTRA_NON_GRADABLE_SCORM:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_scorm_graded_description);
                break;

            case EMPTY_LM:
            case EMPTY_FOLDER:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_empty_folder_title, getLowerCaseTypeName(detail, isQTI));
                break;

            case FOLDER_WITH_NON_GRADED_ITEMS_ORIGINAL:
            case FOLDER_WITH_NON_GRADED_ITEMS_ULTRA:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_multiple_items_description);
                break;

            case FOLDER_WITH_GRADED_ITEMS_ORIGINAL:
            case FOLDER_WITH_GRADED_ITEMS_ULTRA:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_item_with_grade_description);
                break;

            case FOLDER_WITH_DISCUSSION_ORIGINAL:
            case FOLDER_WITH_DISCUSSION_ULTRA:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_folder_multiple_items_with_discussion_description);
                break;

            case LM_WITH_NON_GRADED_ITEMS:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_description);
                break;

            case LM_WITH_GRADED_ITEMS:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_grade_description);
                break;

            case LM_WITH_DISCUSSION:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_multiple_items_discussion_description);
                break;

            case LM_WITH_SINGLE_DISCUSSION:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_learning_module_delete_discussion_description);
                break;

            // Covers every criterion not listed above, including any criteria added to the enum
            // later; as in the ULTRA_WITH_SUBMISSION branch, the type name fills both
            // placeholders.
            default:
                description = this.viewer.getContext().getString(R.string.bbcoursecontentsettings_delete_no_submission_alert, getLowerCaseTypeName(detail, isQTI), getLowerCaseTypeName(detail, isQTI));
                break;
        }
        this.viewer.showDeleteDialog(title, description, showCancel);
    }

    public final void updateDueDateDisplay() {
        // Skips the update while the sentinel is in place, leaving whatever the viewer last
        // showed.
        if (dueDateTime == Long.MAX_VALUE) return;
        // Formats the same instant twice, once as the date part and once as the time part, because
        // the viewer takes them as separate strings.
        this.viewer.showDueDatetime(formatDate(new Date(dueDateTime), "d/M/yy"), formatDate(new Date(dueDateTime), "h:mm a"));
    }

    public final void updateParticipationDateDisplay() {
        if (participationDateTime == Long.MAX_VALUE) return;
        this.viewer.showParticipationDatetime(formatDate(new Date(participationDateTime), "d/M/yy"), formatDate(new Date(participationDateTime), "h:mm a"));
    }

    @Override
    public void deleteContent(final String courseId, final String courseworkId, final boolean isQTI, final boolean isFileItem) {
        // The provider call runs on an io-scheduler thread and results arrive on the Android main
        // thread. The resulting Subscription is handed to the inherited subscribe method.
        subscribe(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            getDataProvider().deleteContent(courseId, courseworkId, isQTI, isFileItem);
                            // The emitted value is ignored by the result subscriber; only
                            // completion or error decides the reported status.
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            // A failure is logged as a warning here and passed on; the result
                            // subscriber turns it into SubmitStatus(false, DELETE) and logs it
                            // again at error level.
                            Logr.warn("EDIT_SETTINGS", e);
                            subscriber.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(createResultSubscriber(ActionType.DELETE)));
    }

    @Override
    public long getDueDateTime() {
        return this.dueDateTime;
    }

    @Override
    public long getParticipationDateTime() {
        return this.participationDateTime;
    }

    /**
     * Runs when the processing dialog reaches a final state. SUCCESS dismisses the dialog and
     * publishes a result code; ERROR restarts the dialog and calls the viewer's edit or delete
     * method again.
     */
    public void handleDialogResult(final DialogState dialogState, final ContentSettingsOperation operation, final boolean isSubmitSuccess) {
        switch (dialogState) {
            case SUCCESS:
                this.viewer.dismissAlertDialog();
                // DELETE always publishes 61443 no matter what isSubmitSuccess says; any other
                // operation gets 61443 only when isSubmitSuccess is true and 61444 otherwise.
                if (operation == ContentSettingsOperation.DELETE || isSubmitSuccess) {
                    this.viewer.publishResultActivity(61443);
                } else {
                    this.viewer.publishResultActivity(61444);
                }
                return;
            case ERROR:
                this.viewer.startAlertDialog();
                // Only SUBMIT calls postEditContentSettings; every other operation, DELETE
                // included, calls deleteSettings.
                if (operation == ContentSettingsOperation.SUBMIT) {
                    this.viewer.postEditContentSettings();
                    return;
                } else {
                    this.viewer.deleteSettings();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Only the ERROR state dismisses the dialog here; any other state leaves it open.
     */
    public void handleDialogCancel(DialogState dialogState, ContentSettingsOperation operation) {
        if (dialogState == DialogState.ERROR) {
            this.viewer.dismissAlertDialog();
        }
    }

    @Override
    public void onDialogDismiss(DialogState dialogState) {
        // SUCCESS and ERROR dismiss the dialog; the remaining states, such as PREPARE and REPEAT,
        // do nothing.
        switch (dialogState) {
            case SUCCESS:
            case ERROR:
                this.viewer.dismissAlertDialog();
                return;
            default:
                return;
        }
    }

    @Override
    public void setDueDateTime(long dueDateTime) {
        this.dueDateTime = dueDateTime;
        updateDueDateDisplay();
    }

    @Override
    public void setNewParticipationDateTime() {
        // Starts from the current time and adds GRADABLE_DISCUSSION_ONE_DAY calendar days.
        // Calendar.DATE arithmetic rolls month and year over correctly.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, CourseContentSettingsConstants.GRADABLE_DISCUSSION_ONE_DAY);
        // Goes through the setter rather than the field so the participation text on screen is
        // refreshed as well.
        setParticipationDateTime(calendar.getTime().getTime());
    }

    @Override
    public void setParticipationDateTime(long participationDateTime) {
        this.participationDateTime = participationDateTime;
        updateParticipationDateDisplay();
    }

    @Override
    public void showProcessingDialog(ContentSettingsOperation operation) {
        // Maps each dialog state to its model. PREPARE and REPEAT share the submitting text and
        // differ only in their animation array. SUCCESS offers a close button, while ERROR offers
        // retry as the first button and close as the second. The zeros mean no resource is set for
        // that slot.
        HashMap<DialogState, DialogModal> alertActions = new HashMap<>(4);
        alertActions.put(DialogState.PREPARE, new DialogModal(0, R.array.bbkit_dialog_loading_array_prepare, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_submitting), null, null, 0, 0));
        alertActions.put(DialogState.REPEAT, new DialogModal(0, R.array.bbkit_dialog_loading_array_repeat, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_submitting), null, null, 0, 0));
        alertActions.put(DialogState.SUCCESS, new DialogModal(0, R.array.bbkit_dialog_loading_array_success, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_success_alert_title), this.viewer.getContext().getString(R.string.bbcoursecontentsettings_success_alert_description), null, R.string.bbcoursecontentsettings_success_alert_close_button, 0));
        alertActions.put(DialogState.ERROR, new DialogModal(0, R.array.bbkit_dialog_loading_array_fail, this.viewer.getContext().getString(R.string.bbcoursecontentsettings_error_alert_title), this.viewer.getContext().getString(R.string.bbcoursecontentsettings_error_alert_description), null, R.string.bbcoursecontentsettings_error_alert_retry_button, R.string.bbcoursecontentsettings_success_alert_close_button));
        this.viewer.showProcessingDialog(operation, alertActions);
    }

    public final String getLowerCaseTypeName(ContentSettingsDetail contentSettingsDetail, boolean isQTI) {
        return getDetailTypeName(contentSettingsDetail, isQTI).toLowerCase();
    }

    /**
     * Shared by submit and delete. Completion reports success for the given action, and an error
     * reports failure and logs it. Errors that are not CommonException are logged with null in
     * place of the exception, so only the message tag is recorded.
     */
    public final Subscriber<Boolean> createResultSubscriber(final ActionType actionType) {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // onCompleted fires only after the provider call returns without throwing, so
                // success is reported exactly once per successful run.
                viewer.onSettingsUpdated(new SubmitStatus(true, actionType));
            }

            @Override
            public void onError(Throwable e) {
                viewer.onSettingsUpdated(new SubmitStatus(false, actionType));
                Logr.error("EDIT_SETTINGS", e instanceof CommonException ? (CommonException) e : null);
            }

            @Override
            public void onNext(Boolean result) {
                // noop()
            }
        };
    }

    @Override
    public void submit(final ContentSettingsDetail contentSettingsDetail, final boolean isQTI) {
        subscribe(
                Observable.create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            getDataProvider().submit(contentSettingsDetail, isQTI);
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            Logr.warn("EDIT_SETTINGS", e);
                            subscriber.onError(e);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(createResultSubscriber(ActionType.UPDATE)));
    }

    /**
     * Returns true only when the detail and its conditional availability are both non-null and the
     * item is both in a lesson and in a sequence; a null anywhere or either flag false gives
     * false.
     */
    public boolean isConditionallyAvailable(ContentSettingsDetail contentSettingsDetail) {
        return (contentSettingsDetail == null || contentSettingsDetail.getConditionalAvailability() == null || !contentSettingsDetail.getConditionalAvailability().isInLesson() || !contentSettingsDetail.getConditionalAvailability().isInSequence()) ? false : true;
    }
}
