/*
 * Runs a discussion edit form in one of four modes (start thread, edit thread, add reply, edit
 * reply): it loads the form's settings, fills the view, gates the post button and sends the post.
 * init stores the ids and flags, checks them, then loadFormData picks one editForm* loader for the
 * mode. Each loader fetches its config on an IO thread and applies view state, post info and
 * attachments on the main thread. Text, anonymous and attachment changes from the view land in
 * public fields, which submit later reads. Each submit runs doPostReply or doPostThread, which
 * toggle the submitting flag and log paired start and end perf events.
 */
package com.melnofen.android.coursediscussioneditform;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussioneditform.data.AddReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.AddReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormAddReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditReply;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormEditThread;
import com.melnofen.android.coursediscussioneditform.data.CourseDiscussionEditFormStartThread;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormMode;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormReplyConfig;
import com.melnofen.android.coursediscussioneditform.data.DiscussionEditFormThreadConfig;
import com.melnofen.android.coursediscussioneditform.data.DiscussionPost;
import com.melnofen.android.coursediscussioneditform.data.DiscussionPostState;
import com.melnofen.android.coursediscussioneditform.data.EditReplyLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditReplySubmitParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.EditThreadSubmitParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadLoadParams;
import com.melnofen.android.coursediscussioneditform.data.StartThreadSubmitParams;
import com.melnofen.android.coursediscussioneditform.util.DataConvertUtil;
import com.melnofen.android.coursediscussioneditform.view.DiscussionEditFormSoftKeyboardAwareRelativeLayout;
import com.melnofen.android.coursediscussioneditform.view.OnAttachmentItemClickListener;
import com.melnofen.android.coursediscussioneditform.view.OnAttachmentItemRemoveListener;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DiscussionAttachmentComponent;

/**
 * Presenter for the discussion edit form; it also receives soft-keyboard show/hide events and
 * attachment click/remove events from the view, all of which act on the fields below.
 */
public class CourseDiscussionEditFormPresenter extends BbPresenter<CourseDiscussionEditFormViewer, CourseDiscussionEditFormProvider> implements DiscussionEditFormSoftKeyboardAwareRelativeLayout.SoftKeyboardShowHideListener, OnAttachmentItemClickListener, OnAttachmentItemRemoveListener {

    private static final String TAG = "CourseDiscussionEditFormPresenter";
    /**
     * Whether the anonymous checkbox is offered; the apply*ViewState methods show or hide it from
     * this, and it is passed to every load request.
     */
    public boolean allowsAnonymous;
    /**
     * The user's anonymous choice, set through setAnonymous and sent with every submit.
     */
    public boolean anonymous = false;
    /**
     * Message body as typed, set by setMessage; ADD_REPLY without a title needs it non-blank
     * before the post button enables.
     */
    public String content;
    public String courseId;
    /**
     * Post being edited; used by the EDIT_THREAD and EDIT_REPLY modes.
     */
    public String editPostId;
    /**
     * Folder that holds a new thread; START_THREAD needs either this or groupId, but not both.
     */
    public String parentFolderId;
    public boolean gradedGroup;
    public boolean gradedThread;
    /**
     * Whether replies in this thread carry a subject; it comes from the loaded reply config and
     * changes both the subject field's visibility and what allowSubmit checks.
     */
    public boolean hasTitle;
    public String groupId;
    public boolean organization;
    /**
     * Decides which loader, submit path, validation and view state apply; set in init, and every
     * switch on it needs it non-null.
     */
    public DiscussionEditFormMode mode;
    /**
     * Attachments of the post being written, sent on submit; its contents are replaced in place by
     * setAttachments and never reassigned.
     */
    public List<DocumentAttribute> replyAttachments = new ArrayList<>();
    /**
     * Attachments of the post being replied to, shown for reference only; thread modes set it
     * empty.
     */
    public List<DocumentAttribute> seedPostAttachments = new ArrayList<>();
    /**
     * Post a new reply answers; only ADD_REPLY uses it.
     */
    public String targetPostId;
    public String threadContentId;
    public String threadId;
    public String title;
    /**
     * Whether the loaded config allows attachments; it controls the attachment list and the
     * add-attachment footer.
     */
    public boolean supportAttachments;
    /**
     * True from the start of a post or edit until it fails; a successful one closes the form.
     */
    public boolean submitting;

    public CourseDiscussionEditFormPresenter(CourseDiscussionEditFormViewer viewer, CourseDiscussionEditFormProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Passes the live replyAttachments list, not a copy, so the request carries whatever the list
     * holds when the params are built.
     */
    public final void submitAddReply() {
        if (allowSubmit()) {
            addReply(courseId, groupId, threadId, threadContentId, targetPostId, title, content, anonymous, gradedThread, replyAttachments);
        }
    }

    /**
     * editPostId, not targetPostId, ends up as the post id of the edit request.
     */
    public final void submitEditReply() {
        if (allowSubmit()) {
            editReply(courseId, groupId, threadId, threadContentId, editPostId, title, content, anonymous, gradedThread, replyAttachments);
        }
    }

    /**
     * editThread forwards threadId and editPostId; the parent folder is sent blank on this path.
     */
    public final void submitEditThread() {
        if (allowSubmit()) {
            editThread(courseId, groupId, threadId, threadContentId, editPostId, title, content, anonymous, gradedThread, replyAttachments);
        }
    }

    /**
     * Start-thread requests carry gradedGroup, unlike the other three submits, which carry
     * gradedThread.
     */
    public final void submitStartThread() {
        if (allowSubmit()) {
            startThread(courseId, groupId, parentFolderId, title, content, anonymous, gradedGroup, replyAttachments);
        }
    }


    /**
     * The two footers are exclusive: true shows the add-attachment buttons and hides
     * cancel/submit, false does the reverse.
     */
    @VisibleForTesting
    public void showFooterButtons(boolean showFooterAddAttachmentButtons) {
        mViewer.showFooterAddAttachmentButtons(showFooterAddAttachmentButtons);
        mViewer.showFooterCancelSubmitButtons(!showFooterAddAttachmentButtons);
    }

    /**
     * A null list becomes empty, so the seed-post attachment view is cleared rather than left with
     * an earlier post's files.
     */
    public void setSeedPostAttachments(@Nullable List<DocumentAttribute> attachments) {
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        setAttachments(attachments, true);
    }

    @VisibleForTesting
    public void setSupportAttachments(boolean supportAttachments, @Nullable List<DocumentAttribute> targetAttachments) {
        if (targetAttachments == null) {
            targetAttachments = new ArrayList<>();
        }
        this.supportAttachments = supportAttachments;
        mViewer.allowsDisplayReplyAttachments(this.supportAttachments);
        showFooterButtons(this.supportAttachments);
        if (this.supportAttachments) {
            setAttachments(targetAttachments, false);
        }
    }

    /**
     * Throws a message-less IllegalArgumentException when the ids the mode needs are blank; init
     * calls it before any loading, so a bad setup never reaches the data provider.
     */
    public final void validateRequiredFields() {
        if (!hasRequiredFields()) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Perf end marker for adding a reply; logReplyEnd uses it on both success and failure.
     */
    public final void logAddReplyEnd() {
        mViewer.getLogger("course_discussion_add_reply").perf("add_reply_end", null);
    }

    /**
     * Paired with logAddReplyEnd; doPostReply fires it just before the background work starts.
     */
    public final void logAddReplyStart() {
        mViewer.getLogger("course_discussion_add_reply").perf("add_reply_start", null);
    }

    public final void logStartThreadEnd() {
        mViewer.getLogger("course_discussion_start_thread").perf("create_thread_end", null);
    }

    public final void logStartThreadStart() {
        mViewer.getLogger("course_discussion_start_thread").perf("create_thread_start", null);
    }

    /**
     * Picks the edit or add logger, so the end event matches the start event doPostReply logged
     * for the same isEdit value.
     */
    public final void logReplyEnd(boolean isEdit) {
        if (isEdit) {
            logEditReplyEnd();
            return;
        }
        logAddReplyEnd();
    }

    /**
     * Thread counterpart of logReplyEnd, called from doPostThread's completion and error paths.
     */
    public final void logThreadEnd(boolean isEdit) {
        if (isEdit) {
            logEditThreadEnd();
        } else {
            logStartThreadEnd();
        }
    }
//  编辑回复日志
    public final void logEditReplyEnd() {
        mViewer.getLogger("course_discussion_edit_reply").perf("update_post_end", null);
    }

    public final void logEditReplyStart() {
        mViewer.getLogger("course_discussion_edit_reply").perf("update_post_start", null);
    }

    public final void logEditThreadEnd() {
        mViewer.getLogger("course_discussion_edit_thread").perf("update_post_end", null);
    }

    public final void logEditThreadStart() {
        mViewer.getLogger("course_discussion_edit_thread").perf("update_post_start", null);
    }

    /**
     * anonymous and gradedThread are unboxed here, so they must not be null; targetPostId is
     * passed on as the post id with isEdit false.
     */
    public void addReply(String courseId, String groupId, String threadId, String threadContentId, String targetPostId, String title, String content, Boolean anonymous, Boolean gradedThread, List<DocumentAttribute> attachments) {
        doPostReply(false, courseId, groupId, threadId, targetPostId, title, content, anonymous.booleanValue(), gradedThread.booleanValue(), threadContentId, attachments);
    }

    /**
     * Example: ADD_REPLY with hasTitle false and content "  " gives false, since only whitespace
     * trims to empty. EDIT_REPLY without a title is always true, so an emptied message can still
     * be saved. Both thread modes need only a non-blank title.
     */
    @VisibleForTesting
    public boolean allowSubmit() {
        switch (mode) {
            case START_THREAD:
                return isNonBlank(title);
            case EDIT_THREAD:
                return isNonBlank(title);
            case ADD_REPLY:
                if (hasTitle) {
                    return isNonBlank(title);
                }
                return isNonBlank(content);
            case EDIT_REPLY:
                if (hasTitle) {
                    return isNonBlank(title);
                }
                return true;
        }
        return false;
    }

    /**
     * Each cancel* method it reaches has an empty body, so this currently changes no state.
     */
    public void cancel() {
        switch (mode) {
            case START_THREAD:
                cancelStartThread();
                return;
            case EDIT_THREAD:
                cancelEditThread();
                return;
            case ADD_REPLY:
                cancelAddReply();
                return;
            case EDIT_REPLY:
                cancelEditReply();
            default:
        }
    }

    /**
     * The order is fixed: the flag and loading view are set, the start perf event is logged, then
     * the request runs on an IO thread. On success the view gets dismissSendingView(true) and then
     * the end event; on failure submitting is reset before the view reacts, and the end event is
     * still logged, so every start has an end. postId is the edited post when isEdit is true,
     * otherwise the post being replied to.
     */
    public void doPostReply(final boolean isEdit, final String courseId, final String groupId, final String threadId, final String postId, final String title, final String content, final boolean anonymous, final boolean gradedThread, final String threadContentId, final List<DocumentAttribute> attachments) {
        submitting = true;
        if (isEdit) {
            mViewer.editReplyLoading();
            logEditReplyStart();
        } else {
            this.mViewer.addReplyLoading();
            logAddReplyStart();
        }
        // The subscription is handed to the base presenter's subscribe, and results come back on
        // the Android main thread via observeOn.
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The two request types differ only in the id setter: setPostId names the post
                    // to change, setTargetPostId names the post to answer.
                    if (isEdit) {
                        EditReplySubmitParams params = new EditReplySubmitParams();
                        params.setOrganization(organization);
                        params.setCourseId(courseId);
                        params.setGroupId(groupId);
                        params.setThreadId(threadId);
                        params.setThreadContentId(threadContentId);
                        params.setPostId(postId);
                        params.setTitle(title);
                        params.setContent(content);
                        params.setAnonymous(Boolean.valueOf(anonymous));
                        params.setGradedThread(Boolean.valueOf(gradedThread));
                        params.setAttachments(attachments);
                        CourseDiscussionEditFormPresenter.this.getDataProvider().editReply(params);
                    } else {
                        AddReplySubmitParams params = new AddReplySubmitParams();
                        params.setOrganization(organization);
                        params.setCourseId(courseId);
                        params.setGroupId(groupId);
                        params.setThreadId(threadId);
                        params.setThreadContentId(threadContentId);
                        params.setTargetPostId(postId);
                        params.setTitle(title);
                        params.setContent(content);
                        params.setAnonymous(Boolean.valueOf(anonymous));
                        params.setGradedThread(Boolean.valueOf(gradedThread));
                        params.setAttachments(attachments);
                        CourseDiscussionEditFormPresenter.this.getDataProvider().addReply(params);
                    }
                    // Emits one true value and then completes; onNext closes the sending view
                    // before onCompleted logs the end event.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(CourseDiscussionEditFormPresenter.TAG, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.logReplyEnd(isEdit);
            }

            // When the view classes the error as an unavailable discussion, it is cast to
            // CommonException and its error goes to dismissSendingReplyWithError with true (the
            // thread path passes false); otherwise the sending view closes with false.
            public void onError(Throwable throwable) {
                submitting = false;
                if (CourseDiscussionEditFormPresenter.this.mViewer.isUnavailableDiscussion(throwable)) {
                    CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingReplyWithError(((CommonException) throwable).getError(), true);
                } else {
                    CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingView(false);
                }
                CourseDiscussionEditFormPresenter.this.logReplyEnd(isEdit);
            }

            public void onNext(Boolean aBoolean) {
                CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingView(aBoolean.booleanValue());
            }
        }));
    }

    /**
     * Serves both start and edit: startThread sends blank threadId and postId and null
     * gradedThread; editThread sends a blank parentFolderId and null gradedGroup. The Boolean
     * arguments reach the params without unboxing.
     */
    public void doPostThread(final boolean isEdit, final String courseId, final String groupId, final String threadId, final String postId, final String parentFolderId, final String title, final String content, final Boolean anonymous, final Boolean gradedGroup, final Boolean gradedThread, final String threadContentId, final List<DocumentAttribute> attachments) {
        submitting = true;
        if (isEdit) {
            this.mViewer.editThreadLoading();
            logEditThreadStart();
        } else {
            this.mViewer.startThreadLoading();
            logStartThreadStart();
        }
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
            
            // Runs on the IO scheduler; only the fields that matter for the chosen request type
            // are copied into it.
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    if (isEdit) {
                        EditThreadSubmitParams params = new EditThreadSubmitParams();
                        params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                        params.setCourseId(courseId);
                        params.setGroupId(groupId);
                        params.setThreadId(threadId);
                        params.setThreadContentId(threadContentId);
                        params.setPostId(postId);
                        params.setTitle(title);
                        params.setContent(content);
                        params.setAnonymous(anonymous);
                        params.setGradedThread(gradedThread);
                        params.setAttachments(attachments);
                        CourseDiscussionEditFormPresenter.this.getDataProvider().editThread(params);
                    } else {
                        StartThreadSubmitParams params = new StartThreadSubmitParams();
                        params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                        params.setCourseId(courseId);
                        params.setGroupId(groupId);
                        params.setParentFolderId(parentFolderId);
                        params.setTitle(title);
                        params.setContent(content);
                        params.setAnonymous(anonymous);
                        params.setGradedGroup(gradedGroup);
                        params.setAttachments(attachments);
                        CourseDiscussionEditFormPresenter.this.getDataProvider().startThread(params);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(CourseDiscussionEditFormPresenter.TAG, e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.logThreadEnd(isEdit);
            }

            public void onError(Throwable throwable) {
                submitting = false;
                if (CourseDiscussionEditFormPresenter.this.mViewer.isUnavailableDiscussion(throwable)) {
                    // Same handling as the reply path, except the flag passed to
                    // dismissSendingReplyWithError is false.
                    CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingReplyWithError(((CommonException) throwable).getError(), false);
                } else {
                    CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingView(false);
                }
                CourseDiscussionEditFormPresenter.this.logThreadEnd(isEdit);
            }

            // Receives the single true value emitted after the provider call returns.
            public void onNext(Boolean aBoolean) {
                CourseDiscussionEditFormPresenter.this.mViewer.dismissSendingView(aBoolean.booleanValue());
            }
        }));
    }

    /**
     * Loads the add-reply config; the view is updated only in the main-thread callbacks.
     */
    public void editFormAddReply(final String courseId, final String groupId, final String threadId, final String threadContentId, final String targetPostId, final Boolean allowsAnonymous, final Boolean gradedThread) {
        subscribe(Observable.create(new Observable.OnSubscribe<CourseDiscussionEditFormAddReply>() {
            
            public void call(Subscriber<? super CourseDiscussionEditFormAddReply> subscriber) {
                try {
                    AddReplyLoadParams params = new AddReplyLoadParams();
                    params.setCourseId(courseId);
                    params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                    params.setGroupId(groupId);
                    params.setThreadId(threadId);
                    params.setThreadContentId(threadContentId);
                    params.setTargetPostId(targetPostId);
                    params.setAllowsAnonymous(allowsAnonymous);
                    params.setGradedThread(gradedThread);
                    subscriber.onNext(CourseDiscussionEditFormPresenter.this.getDataProvider().editFormAddReply(params));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(getClass().getSimpleName(), e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDiscussionEditFormAddReply>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
            }

            // A failed load still clears the post info and ends loading; an error view is shown
            // only for CommonException, and other errors just end loading.
            public void onError(Throwable throwable) {
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
                if (throwable instanceof CommonException) {
                    CourseDiscussionEditFormPresenter.this.mViewer.showErrorView((CommonException) throwable);
                }
            }

            // hasTitle must be set before applyAddReplyViewState, which reads it to show or hide
            // the subject and which calls onTextChanged, so the button state uses the new value.
            public void onNext(CourseDiscussionEditFormAddReply courseDiscussionEditFormAddReply) {
                DiscussionEditFormReplyConfig replyConfig = courseDiscussionEditFormAddReply.getReplyConfig();
                CourseDiscussionEditFormPresenter.this.hasTitle = replyConfig.isHasTitle();
                if (CourseDiscussionEditFormPresenter.this.hasTitle) {
                    // Pre-fills the subject from a string resource formatted with the target
                    // post's title.
                    CourseDiscussionEditFormPresenter.this.mViewer.setSubject(CourseDiscussionEditFormPresenter.this.mViewer.getString(R.string.bbcourse_course_discussion_edit_form_add_reply_default_title, replyConfig.getTargetPost().getTitle()));
                }
                CourseDiscussionEditFormPresenter.this.applyAddReplyViewState();
                // The last argument is true only when the target post is pending approval.
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(CourseDiscussionEditFormPresenter.this.toPostInfoData(null, null, courseDiscussionEditFormAddReply, null), CourseDiscussionEditFormPresenter.this.mode, replyConfig.getTargetPost().getState() == DiscussionPostState.PENDING_APPROVAL);
                // Seed attachments come from the target post; setSupportAttachments receives null,
                // so a new reply's attachments start empty when they are supported.
                CourseDiscussionEditFormPresenter.this.setSeedPostAttachments(replyConfig.getTargetPost() == null ? null : replyConfig.getTargetPost().getAttachments());
                CourseDiscussionEditFormPresenter.this.setSupportAttachments(replyConfig.isSupportAttachments(), null);
            }
        }));
    }

    public void editFormEditReply(final String courseId, final String groupId, final String threadId, final String threadContentId, final String editPostId, final Boolean allowsAnonymous, final Boolean gradedThread) {
        subscribe(Observable.create(new Observable.OnSubscribe<CourseDiscussionEditFormEditReply>() {
            
            public void call(Subscriber<? super CourseDiscussionEditFormEditReply> subscriber) {
                try {
                    EditReplyLoadParams params = new EditReplyLoadParams();
                    params.setCourseId(courseId);
                    params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                    params.setGroupId(groupId);
                    params.setThreadId(threadId);
                    params.setThreadContentId(threadContentId);
                    params.setEditPostId(editPostId);
                    params.setAllowsAnonymous(allowsAnonymous);
                    params.setGradedThread(gradedThread);
                    subscriber.onNext(CourseDiscussionEditFormPresenter.this.getDataProvider().editFormEditReply(params));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.warn(getClass().getSimpleName(), e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDiscussionEditFormEditReply>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
            }

            public void onError(Throwable throwable) {
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
                if (throwable instanceof CommonException) {
                    CourseDiscussionEditFormPresenter.this.mViewer.showErrorView((CommonException) throwable);
                }
            }

           
            // applyEditReplyViewState, unlike the add-reply one, does not clear the message, so
            // the edit post's content set below stays in the field.
            public void onNext(CourseDiscussionEditFormEditReply courseDiscussionEditFormEditReply) {
                DiscussionEditFormReplyConfig replyConfig = courseDiscussionEditFormEditReply.getReplyConfig();
                CourseDiscussionEditFormPresenter.this.hasTitle = replyConfig.isHasTitle();
                CourseDiscussionEditFormPresenter.this.applyEditReplyViewState();
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(CourseDiscussionEditFormPresenter.this.toPostInfoData(null, null, null, courseDiscussionEditFormEditReply), CourseDiscussionEditFormPresenter.this.mode, replyConfig.getTargetPost().getState() == DiscussionPostState.PENDING_APPROVAL);
                DiscussionPost editPost = replyConfig.getEditPost();
                // The subject is filled only when replies carry titles; message and anonymous
                // state are always taken from the edit post.
                if (CourseDiscussionEditFormPresenter.this.hasTitle) {
                    CourseDiscussionEditFormPresenter.this.mViewer.setSubject(editPost.getTitle());
                }
                CourseDiscussionEditFormPresenter.this.mViewer.setMessage(editPost.getContent());
                CourseDiscussionEditFormPresenter.this.mViewer.setAnonymous(editPost.getAnonymous().booleanValue());
                CourseDiscussionEditFormPresenter.this.setSeedPostAttachments(replyConfig.getTargetPost() == null ? null : replyConfig.getTargetPost().getAttachments());
                // The reply attachments start as the edited post's own files, and the seed
                // attachments come from the target post.
                CourseDiscussionEditFormPresenter.this.setSupportAttachments(replyConfig.isSupportAttachments(), editPost.getAttachments());
            }
        }));
    }

    /**
     * Booleans here are primitive and are boxed for the params; the thread id is not part of this
     * load request, unlike the reply loaders.
     */
    public void editFormEditThread(final String courseId, final String groupId, final String parentFolderId, final String threadContentId, final String editPostId, final boolean allowsAnonymous, final boolean gradedThread) {
        subscribe(Observable.create(new Observable.OnSubscribe<CourseDiscussionEditFormEditThread>() {
            
            public void call(Subscriber<? super CourseDiscussionEditFormEditThread> subscriber) {
                try {
                    EditThreadLoadParams params = new EditThreadLoadParams();
                    params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                    params.setCourseId(courseId);
                    params.setGroupId(groupId);
                    params.setParentFolderId(parentFolderId);
                    params.setThreadContentId(threadContentId);
                    params.setEditPostId(editPostId);
                    params.setAllowsAnonymous(Boolean.valueOf(allowsAnonymous));
                    params.setGradedThread(Boolean.valueOf(gradedThread));
                    subscriber.onNext(CourseDiscussionEditFormPresenter.this.getDataProvider().editFormEditThread(params));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // This loader does not log in call(); onError logs at debug level instead.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDiscussionEditFormEditThread>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
            }

            public void onError(Throwable throwable) {
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                Logr.debug(CourseDiscussionEditFormPresenter.TAG, throwable);
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
                if (throwable instanceof CommonException) {
                    CourseDiscussionEditFormPresenter.this.mViewer.showErrorView((CommonException) throwable);
                }
            }

            public void onNext(CourseDiscussionEditFormEditThread courseDiscussionEditFormEditThread) {
                DiscussionEditFormThreadConfig threadConfig = courseDiscussionEditFormEditThread.getThreadConfig();
                CourseDiscussionEditFormPresenter.this.applyEditThreadViewState();
                // The info row appears only when the group description is non-blank; otherwise the
                // row is cleared with null.
                if (CourseDiscussionEditFormPresenter.this.isNonBlank(threadConfig.getGroupDescription())) {
                    CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(CourseDiscussionEditFormPresenter.this.toPostInfoData(null, courseDiscussionEditFormEditThread, null, null), CourseDiscussionEditFormPresenter.this.mode, false);
                } else {
                    CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                }
                DiscussionPost editPost = threadConfig.getEditPost();
                // Threads have no post being replied to, so the seed attachment list is emptied.
                CourseDiscussionEditFormPresenter.this.setSeedPostAttachments(null);
                // Called before the subject and message are set, and given the edited thread's
                // attachments as the starting reply list.
                CourseDiscussionEditFormPresenter.this.setSupportAttachments(threadConfig.isSupportAttachments(), editPost.getAttachments());
                CourseDiscussionEditFormPresenter.this.mViewer.setSubject(editPost.getTitle());
                CourseDiscussionEditFormPresenter.this.mViewer.setMessage(editPost.getContent());
                CourseDiscussionEditFormPresenter.this.mViewer.setAnonymous(editPost.getAnonymous().booleanValue());
            }
        }));
    }

    /**
     * Loads the start-thread config; a new thread starts with empty attachment lists either way.
     */
    public void editFormStartThread(final String courseId, final String groupId, final String parentFolderId, final Boolean allowsAnonymous, final Boolean gradedGroup) {
        subscribe(Observable.create(new Observable.OnSubscribe<CourseDiscussionEditFormStartThread>() {
            
            public void call(Subscriber<? super CourseDiscussionEditFormStartThread> subscriber) {
                try {
                    StartThreadLoadParams params = new StartThreadLoadParams();
                    params.setOrganization(CourseDiscussionEditFormPresenter.this.organization);
                    params.setCourseId(courseId);
                    params.setGroupId(groupId);
                    params.setGradedGroup(gradedGroup);
                    params.setParentFolderId(parentFolderId);
                    params.setAllowsAnonymous(allowsAnonymous);
                    subscriber.onNext(CourseDiscussionEditFormPresenter.this.getDataProvider().editFormStartThread(params));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDiscussionEditFormStartThread>() {
            public void onCompleted() {
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
            }

            public void onError(Throwable throwable) {
                CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                Logr.debug(CourseDiscussionEditFormPresenter.TAG, throwable);
                CourseDiscussionEditFormPresenter.this.mViewer.loadingFinished();
                if (throwable instanceof CommonException) {
                    CourseDiscussionEditFormPresenter.this.mViewer.showErrorView((CommonException) throwable);
                }
            }

            // applyStartThreadViewState runs first, so the post button is evaluated with whatever
            // title is stored at that point.
            public void onNext(CourseDiscussionEditFormStartThread courseDiscussionEditFormStartThread) {
                DiscussionEditFormThreadConfig threadConfig = courseDiscussionEditFormStartThread.getThreadConfig();
                CourseDiscussionEditFormPresenter.this.applyStartThreadViewState();
                if (CourseDiscussionEditFormPresenter.this.isNonBlank(threadConfig.getGroupDescription())) {
                    CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(CourseDiscussionEditFormPresenter.this.toPostInfoData(courseDiscussionEditFormStartThread, null, null, null), CourseDiscussionEditFormPresenter.this.mode, false);
                } else {
                    CourseDiscussionEditFormPresenter.this.mViewer.updatePostInfo(null, CourseDiscussionEditFormPresenter.this.mode, false);
                }
                CourseDiscussionEditFormPresenter.this.setSeedPostAttachments(null);
                CourseDiscussionEditFormPresenter.this.setSupportAttachments(threadConfig.isSupportAttachments(), null);
            }
        }));
    }

    /**
     * Same unboxing rule as addReply; editPostId becomes the post id, with isEdit true.
     */
    public void editReply(String courseId, String groupId, String threadId, String threadContentId, String editPostId, String title, String content, Boolean anonymous, Boolean gradedThread, List<DocumentAttribute> attachments) {
        doPostReply(true, courseId, groupId, threadId, editPostId, title, content, anonymous.booleanValue(), gradedThread.booleanValue(), threadContentId, attachments);
    }

    /**
     * parentFolderId is sent as "" and gradedGroup as null, since an existing thread is addressed
     * by threadId and editPostId.
     */
    public void editThread(String courseId, String groupId, String threadId, String threadContentId, String editPostId, String title, String content, boolean anonymous, boolean gradedThread, List<DocumentAttribute> attachments) {
        doPostThread(true, courseId, groupId, threadId, editPostId, "", title, content, Boolean.valueOf(anonymous), null, Boolean.valueOf(gradedThread), threadContentId, attachments);
    }

    /*utils 文件查看helper*/
    public String getFileViewUri(String fileUrl) {
        // Builds the viewer URI from the file URL plus this form's course, thread and organization
        // fields.
        return CourseDiscussionEditFormComponent.FileView.componentUri(fileUrl, this.courseId, this.threadId, this.organization);
    }

    /**
     * Works on a copy because setAttachments clears replyAttachments before addAll; passing the
     * field itself would wipe it first. Example: files [a, b] and adding c builds [a, b, c], then
     * clears and refills the field with those three.
     */
    public void addAttachment(@NonNull String filePath) {
        String fileName = FileUtil.getFileName(filePath);
        DocumentAttribute documentAttribute = new DocumentAttribute();
        documentAttribute.setTitle(fileName);
        documentAttribute.setFileName(fileName);
        documentAttribute.setFileUrl(filePath);
        ArrayList<DocumentAttribute> attachments = new ArrayList<>(replyAttachments);
        // Adding a file appends this entry to the reply attachment list, so earlier picked files
        // are kept. The title and file name both come from the path's last
        // segment.
        attachments.add(documentAttribute);
        setAttachments(attachments, false);
    }

    /**
     * The order matters: every field is stored before validateRequiredFields reads them, and
     * loading starts only if validation did not throw. Title and content are not reset here; they
     * change only through setSubject and setMessage.
     */
    public void init(DiscussionEditFormMode mode, String courseId, String groupId, String parentFolderId, String threadId, String editPostId, String targetPostId, boolean allowsAnonymous, boolean gradedGroup, boolean gradedThread, String threadContentId, boolean organization) {
        this.mode = mode;
        this.courseId = courseId;
        this.groupId = groupId;
        this.parentFolderId = parentFolderId;
        this.threadId = threadId;
        this.editPostId = editPostId;
        this.targetPostId = targetPostId;
        this.allowsAnonymous = allowsAnonymous;
        this.gradedGroup = gradedGroup;
        this.gradedThread = gradedThread;
        this.threadContentId = threadContentId;
        this.organization = organization;
        validateRequiredFields(); // 验证的策略
        loadFormData();
    }

//  填充帖子信息
    public final BbKitListItemData toPostInfoData(CourseDiscussionEditFormStartThread startThread, CourseDiscussionEditFormEditThread editThread, CourseDiscussionEditFormAddReply addReply, CourseDiscussionEditFormEditReply editReply) {
        switch (mode) {
            case START_THREAD:
                return DataConvertUtil.threadConfigToListItemData(startThread.getThreadConfig());
            case EDIT_THREAD:
                return DataConvertUtil.threadConfigToListItemData(editThread.getThreadConfig());
            case ADD_REPLY:
                return DataConvertUtil.postToListItemData(addReply.getReplyConfig().getTargetPost(), mViewer, addReply.getReplyConfig().isTargetPostIsThread());
            case EDIT_REPLY:
                return DataConvertUtil.postToListItemData(editReply.getReplyConfig().getTargetPost(), mViewer, editReply.getReplyConfig().isTargetPostIsThread());
        }
        return null;
    }
//  添加回复的视图状态
    public final void applyAddReplyViewState() {
        if (hasTitle) {
            mViewer.showSubject();
            mViewer.setSubjectTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_subject_section_title));
        } else {
            mViewer.hideSubject();
        }
        mViewer.setToolbarTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_create_reply_page_title));
        mViewer.setMessageTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_reply_section_title));
        mViewer.setPostButtonText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_bottom_button_add_reply));
        mViewer.setMessage("");
        if (allowsAnonymous) {
            mViewer.showAnonymous();
            mViewer.setAnonymousText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_reply_anonymous_check_box_desc));
        } else {
            mViewer.hideAnonymous();
        }
        onTextChanged();
    }
//  编辑回复的视图状态
    public final void applyEditReplyViewState() {
        if(hasTitle) {
        mViewer.showSubject();
        mViewer.setSubjectTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_subject_section_title));
    }else{
        mViewer.hideSubject();
    }
        mViewer.setToolbarTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_update_reply_page_title));
        mViewer.setMessageTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_reply_section_title));
        mViewer.setPostButtonText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_bottom_button_edit_reply));
    if (allowsAnonymous) {
        mViewer.showAnonymous();
        mViewer.setAnonymousText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_reply_anonymous_check_box_desc));
    } else {
        mViewer.hideAnonymous();
    }
        onTextChanged();
    }

    /**
     * Items are matched by reference (==). A missing file is removed and the list redrawn,
     * returning at once so the loop never continues over the changed list. A missing file not in
     * replyAttachments (for example a seed-post file) is neither removed nor opened.
     */
    public void onAttachmentItemClick(@NonNull DocumentAttribute attachment) {
        if (this.mViewer.isAttachmentMissing(attachment)) {
            for (DocumentAttribute item : this.replyAttachments) {
                if (item == attachment) {
                    this.replyAttachments.remove(item);
                    updateAttachmentView(false);
                    return;
                }
            }
            return;
        }
        mViewer.openComponent(DiscussionAttachmentComponent.Companion.componentUri(courseId, organization, attachment));
    }
//  移除
    public void onAttachmentItemRemoved(@NonNull DocumentAttribute attachment) {
        replyAttachments.remove(attachment);
        updateAttachmentView(false);
    }

    /**
     * Hiding the keyboard brings back the cancel/submit footer.
     */
    public void onSoftKeyboardHidden() {
        showFooterButtons(false);
    }

    /**
     * The add-attachment footer replaces cancel/submit only while attachments are supported and
     * the message field is being edited.
     */
    public void onSoftKeyboardShown() {
        showFooterButtons(supportAttachments && mViewer.isEditingMessage());
    }

//  基于编辑文本的更改，来更新发布按钮
    public void onTextChanged() {
        switch (mode) {
            case START_THREAD:
                mViewer.setPostButtonEnabled(allowSubmit());
                return;
            case EDIT_THREAD:
                mViewer.setPostButtonEnabled(allowSubmit());
                return;
            case ADD_REPLY:
                mViewer.setPostButtonEnabled(allowSubmit());
                return;
            case EDIT_REPLY:
                mViewer.setPostButtonEnabled(allowSubmit());
                return;
            default:
                return;
        }
    }

    /**
     * Thread edits always show the subject, since a thread title is required.
     */
    public final void applyEditThreadViewState() {
        mViewer.showSubject();
        mViewer.setToolbarTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_update_page_title));
        mViewer.setSubjectTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_subject_section_title));
        mViewer.setMessageTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_message_section_title));
        mViewer.setPostButtonText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_bottom_button_update));
        if (allowsAnonymous) {
            mViewer.showAnonymous();
            mViewer.setAnonymousText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_thread_anonymous_check_box_desc));
        } else {
            mViewer.hideAnonymous();
        }
        onTextChanged();
    }

    /**
     * Uses the create title and start button text; the anonymous text is the thread variant, as in
     * edit thread.
     */
    public final void applyStartThreadViewState() {
        mViewer.showSubject();
        mViewer.setToolbarTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_create_page_title));
        mViewer.setSubjectTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_subject_section_title));
        mViewer.setMessageTitle(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_message_section_title));
        mViewer.setPostButtonText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_bottom_button_start));
        if (allowsAnonymous) {
            mViewer.showAnonymous();
            mViewer.setAnonymousText(mViewer.getString(R.string.bbcourse_course_discussion_edit_form_thread_anonymous_check_box_desc));
        } else {
            mViewer.hideAnonymous();
        }
        onTextChanged();
    }

    /**
     * All five ids must be non-blank, with targetPostId as the post being answered.
     */
    public final boolean hasAddReplyRequiredFields() {
        return (!isNonBlank(this.courseId) || !isNonBlank(this.groupId) || !isNonBlank(this.threadId) || !isNonBlank(this.threadContentId) || !isNonBlank(this.targetPostId)) ? false : true;
    }

    public final boolean hasEditReplyRequiredFields() {
        return (!isNonBlank(this.courseId) || !isNonBlank(this.groupId) || !isNonBlank(this.threadId) || !isNonBlank(this.threadContentId) || !isNonBlank(this.editPostId)) ? false : true;
    }
//  编辑模式下的校验
    public final boolean hasEditThreadRequiredFields() {
        // Either groupId or parentFolderId must be set. Example: course, thread, content and edit
        // ids set, groupId null and parentFolderId "f1" gives true; both null gives false.
        return (!isNonBlank(this.courseId) || !(isNonBlank(this.groupId) || isNonBlank(this.parentFolderId)) || !isNonBlank(this.threadId) || !isNonBlank(this.threadContentId) || !isNonBlank(this.editPostId)) ? false : true;
    }

    /**
     * Example: null, "" and "   " give false; " a " gives true.
     */
    public final boolean isNonBlank(String aString) {
        return (aString == null || aString.trim().length() == 0) ? false : true;
    }

    /**
     * Removes at most one missing item per call and returns true if it did, so a caller must
     * repeat the call until it returns false to clear every missing file; stopping right after
     * remove keeps the loop from running over the changed list.
     */
    public boolean removeMissingAttachment() {
        for (DocumentAttribute item : this.replyAttachments) {
            if (this.mViewer.isAttachmentMissing(item)) {
                this.replyAttachments.remove(item);
                updateAttachmentView(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Any other mode value gives false, which makes validateRequiredFields throw.
     */
    public final boolean hasRequiredFields() {
        switch (mode) {
            case START_THREAD:
                return hasStartThreadRequiredFields();
            case EDIT_THREAD:
                return hasEditThreadRequiredFields();
            case ADD_REPLY:
                return hasAddReplyRequiredFields();
            case EDIT_REPLY:
                return hasEditReplyRequiredFields();
            default:
                return false;
        }
    }

    /**
     * A new thread goes into exactly one of a group or a folder. Example: course "c", group "g",
     * folder "f" gives false at the first check; course "c", group "g", folder null gives true;
     * course "c" alone gives false.
     */
    public final boolean hasStartThreadRequiredFields() {
        if (isNonBlank(this.groupId) && isNonBlank(this.parentFolderId)) {
            return false;
        }
        if (isNonBlank(this.courseId) && isNonBlank(this.groupId)) {
            return true;
        }
        return isNonBlank(this.courseId) && isNonBlank(this.parentFolderId);
    }

    /**
     * Thread loaders take parentFolderId and reply loaders take threadId; the case order matches
     * the other mode switches.
     */
    public final void loadFormData() {
        switch (mode) {
            case START_THREAD:
                editFormStartThread(courseId, groupId, parentFolderId, allowsAnonymous, gradedGroup);
                return;
            case EDIT_THREAD:
                editFormEditThread(courseId, groupId, parentFolderId, threadContentId, editPostId, allowsAnonymous, gradedThread);
                return;
            case ADD_REPLY:
                editFormAddReply(courseId, groupId, threadId, threadContentId, targetPostId, allowsAnonymous, gradedThread);
                return;
            case EDIT_REPLY:
                editFormEditReply(courseId, groupId, threadId, threadContentId, editPostId, allowsAnonymous, gradedThread);
            default:
        }
    }
//  更新附件视图
    @VisibleForTesting
    public void updateAttachmentView(boolean isSeedPost) {
        if (isSeedPost) {
            this.mViewer.updateSeedPostAttachment(this.seedPostAttachments);
        } else {
            this.mViewer.updateReplyAttachment(this.replyAttachments);
        }
    }


    @VisibleForTesting
    public void setAttachments(@NonNull List<DocumentAttribute> attachments, boolean isSeedPost) {
        if (!isSeedPost) {
            replyAttachments.clear();
            replyAttachments.addAll(attachments);
        }else{
            seedPostAttachments.clear();
            seedPostAttachments.addAll(attachments);
        }
        updateAttachmentView(isSeedPost);
    }

    /**
     * No action; cancel() reaches this for EDIT_REPLY, as it reaches the other empty cancel*
     * methods for their modes.
     */
    public final void cancelEditReply() {
    }

    /**
     * Only stored; it is read when the next submit builds its request.
     */
    public void setAnonymous(boolean isAnonymous) {
        this.anonymous = isAnonymous;
    }

    public final void cancelAddReply() {
    }

    public final void cancelEditThread() {
    }

    public final void cancelStartThread() {
    }

    /**
     * Keeps content in step with the view and re-checks the post button on each change.
     */
    public void setMessage(String message) {
        this.content = message;
        onTextChanged();
    }

    /**
     * Same as setMessage, for the title that allowSubmit checks in most modes.
     */
    public void setSubject(String subject) {
        this.title = subject;
        onTextChanged();
    }

    /**
     * threadId and postId are sent blank, and gradedThread and threadContentId as null, since the
     * thread does not exist yet.
     */
    public void startThread(String courseId, String groupId, String parentFolderId, String title, String content, Boolean anonymous, Boolean gradedGroup, List<DocumentAttribute> attachments) {
        doPostThread(false, courseId, groupId, "", "", parentFolderId, title, content, anonymous, gradedGroup, null, null, attachments);
    }
//  区分EditReply 和Add Reply
    public boolean isSubmitting() {
        return submitting;
    }

    /**
     * Dispatches on mode; each submit* re-checks allowSubmit, so a call with the button disabled
     * sends nothing.
     */
    public void submit() {
        switch (mode) {
            case START_THREAD:
                submitStartThread();
                return;
            case EDIT_THREAD:
                submitEditThread();
                return;
            case ADD_REPLY:
                submitAddReply();
                return;
            case EDIT_REPLY:
                submitEditReply();
            default:
        }
    }
}
