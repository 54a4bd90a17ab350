/*
 * Declares the data contract behind the edit form as four load/submit pairs, one for each form
 * mode: add reply, edit reply, start thread and edit thread. Each load method takes that mode's
 * load parameters and returns that mode's form data. Each submit method takes the matching submit
 * parameters and returns nothing. Every method signals failure by throwing CommonException, and
 * concrete subclasses of the data provider base do the actual fetching and sending.
 */
package com.melnofen.android.coursediscussioneditform;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussioneditform.data.AddReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.AddReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormAddReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditThread;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormStartThread;
import com.melnofen.android.coursediscussioneditform.data.EditReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadSubmitParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadSubmitParams;

public abstract class CourseDiscussionEditFormProvider extends BaseDataProviderImpl {

    /**
     * Load half of the add-reply pair. The parameters carry the thread, thread content and target
     * post ids on top of the shared course, group and anonymity fields.
     */
    public abstract CourseDiscussionEditFormAddReply editFormAddReply(@NonNull AddReplyLoadParams params) throws CommonException;

    /**
     * Returns normally on success, so a thrown CommonException is the only failure signal callers
     * get; the same holds for the other three submit methods.
     */
    public abstract void addReply(@NonNull AddReplySubmitParams params) throws CommonException;

    public abstract CourseDiscussionEditFormEditReply editFormEditReply(@NonNull EditReplyLoadParams params) throws CommonException;

    public abstract void editReply(@NonNull EditReplySubmitParams params) throws CommonException;

    public abstract CourseDiscussionEditFormStartThread editFormStartThread(@NonNull StartThreadLoadParams params) throws CommonException;

    public abstract void startThread(@NonNull StartThreadSubmitParams params) throws CommonException;

    public abstract CourseDiscussionEditFormEditThread editFormEditThread(@NonNull EditThreadLoadParams params) throws CommonException;

    public abstract void editThread(@NonNull EditThreadSubmitParams params) throws CommonException;
}
