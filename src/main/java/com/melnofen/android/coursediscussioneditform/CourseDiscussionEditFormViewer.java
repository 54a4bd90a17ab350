/*
 * Defines what a presenter can ask of the edit form screen. The presenter can switch between
 * loading, content and error states, and fill the subject, message, anonymity and attachment
 * fields. It can also show or hide footer buttons, enable the post button, and end the sending
 * view with its outcome. In the other direction, the presenter can read view state back and get
 * localized strings, formatted dates and a logger from the screen.
 */
package com.melnofen.android.coursediscussioneditform;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormMode;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.List;

public interface CourseDiscussionEditFormViewer extends Viewer {

    Logger getLogger(String tag);

    // ui update
    void openComponent(@NonNull String componentName);

    void setToolbarTitle(String title);

    void showLoading();

    void loadingFinished();

    void showErrorView(CommonException e);

    void setPostButtonText(String text);

    void updateSeedPostAttachment(List<DocumentAttribute> attachments);
    void updateReplyAttachment(List<DocumentAttribute> attachments);

    void setSubject(String title);
    void setMessage(String message);

    void setAnonymous(boolean checked);
    void setAnonymousText(String text);
    void setSubjectTitle(String text);
    void setMessageTitle(String text);
    void setPostButtonEnabled(boolean enabled);

    void showSubject();
    void hideSubject();
    void showAnonymous();
    void hideAnonymous();
    void startDiscussions(boolean viewPager);
    void showFooterCancelSubmitButtons(boolean show);
    void showFooterAddAttachmentButtons(boolean show);

    boolean isEditingMessage();

    /**
     * One loading hook per form mode, matching the four load methods of the data provider.
     */
    void addReplyLoading();
    void editReplyLoading();
    void startThreadLoading();
    void editThreadLoading();

    void allowsDisplayReplyAttachments(boolean display);
    /**
     * Ends the sending state, with the flag reporting whether the submission succeeded.
     */
    void dismissSendingView(boolean success);
    /**
     * Failure path for a reply submission, carrying the error and whether file attachments were
     * involved.
     */
    void dismissSendingReplyWithError(CommonError e, boolean fileAttachments);
    void updatePostInfo(BbKitListItemData itemData, DiscussionEditFormMode discussionEditFormMode, boolean isGraded);

    /**
     * Questions the presenter puts to the screen: whether an error means the discussion is
     * unavailable, and whether a given attachment is missing.
     */
    boolean isUnavailableDiscussion(Throwable throwable);
    boolean isAttachmentMissing(DocumentAttribute attribute);
    String getString(int resId);
    String getString(@StringRes int resId, Object... formatArgs);
    String getDateWithTime(long time);
    String getDateWithTimeAxString(long time);

}
