/*
 * Declares what the assessment detail screen must provide on top of AssessmentBaseViewer and
 * OfflineMsgViewer: string constants name the parameter keys, and the methods let an
 * implementation show the description, attachments, detail sections, grade, errors and dialogs,
 * control the bottom button, and start the assessment or finish.
 */
package com.melnofen.android.assessmentdetail.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.PluralsRes;

import com.melnofen.android.assessmentdetail.base.AssessmentBaseViewer;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentOperationMode;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;

import java.util.List;

/**
 * Description: Interface of assessment detail viewer
 */

public interface AssessmentDetailViewer extends AssessmentBaseViewer, OfflineMsgViewer {

    /**
     * These keys are fixed strings, so any code that stores or reads these parameters must use the
     * same constants for the values to match.
     */
    String KEY_PARAMETER_COURSE_ID = "course_id";
    String KEY_PARAMETER_CONTENT_ID = "content_id";
    String KEY_PARAMETER_COURSEWORK_ID = "coursework_id";
    String OPTIONAL_PARAMETER_DETAIL_NAME = "coursework_name";
    String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";
    String OPTIONAL_PARAMETER_ONLY_VIEW_DETAIL = "only_view_detail";
    String OPTIONAL_PARAMETER_IS_UPLOADING = "is_uploading";
    // Used for open the Attempts page.
    String OPTIONAL_PARAMETER_OPEN_ATTEMPTS = "open_attempts";
    String SAVE_INSTANCE_DETAIL = "SAVE_INSTANCE_DETAIL";

    void showDescription(String description,boolean isCourseChargeAble);
    void showAttachmentViews(List<Attachment> attachmentList);

    String getQuantityString(@PluralsRes int id, long quantity);

    void updateHeaderTitle(CharSequence title);

    void openAttemptsPage();

    void showDetailSections(List<DetailItem> itemList, List<ConfigureContentSettings> accessList);

    void showDetailGrade(AssessmentDetail assessmentDetail);

    void showAccessCodeError(@NonNull String description);

    void finish();

    void setBottomButtonEnabled(boolean enabled);

    void showUploadError(@NonNull CharSequence content);

    void showUnsupportedDialog(@NonNull String positiveText, @NonNull String negativeText);

    /**
     * Takes a boxed Boolean, unlike the primitive boolean flags of showBottomButton and
     * startAssessmentResponsive, so null can be passed.
     */
    void postTelemetryLog(Boolean isTimeReached);

    void showBottomButton(AssessmentOperationMode mode, int mark, boolean isTimeReached);

    void startAssessmentResponsive(CheckPasswordData checkPasswordData, boolean isTimeReached);

    void showCourseCompleteMessage();

    void showSettingsOption(boolean show);
}
