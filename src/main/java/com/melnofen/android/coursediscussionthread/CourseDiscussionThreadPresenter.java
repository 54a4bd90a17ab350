/*
 * Drives the discussion thread screen. It fetches a thread from the data provider on the IO
 * scheduler and flattens the optional grade comment, the optional grading criteria, the seed post
 * and the replies into view items. It hands those items to the viewer on the main thread. Row taps
 * are mapped back to posts by list position and post id, which sets selectedPost and
 * seedPostSelected; the edit, delete-dialog and delete calls then read both. discussionThread and
 * postListItems are assigned only in showThread, so handlers that read them expect a thread to
 * have been shown first.
 */
package com.melnofen.android.coursediscussionthread;

import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionthread.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionthread.model.AttachmentAttribute;
import com.melnofen.android.coursediscussionthread.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionthread.model.DiscussionPost;
import com.melnofen.android.coursediscussionthread.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc:  Course discussion thread (post list view)
 */

public class CourseDiscussionThreadPresenter extends BbPresenter<CourseDiscussionThreadViewer,
    CourseDiscussionThreadDataProvider> {


  /**
   * Bundle keys that onSaveState writes and onViewPrepared reads back, so the two UI flags survive
   * recreation of the screen.
   */
  private static final String SAVED_STATE_COMMENT_EXPANDED = "saved_state_comment_expanded";
  private static final String SAVED_STATE_IS_SELECTED_SEED_POST = "saved_state_is_selected_seed_post";

  /**
   * Expanded state of the grade comment row. It is passed into the comment item each time
   * showThread rebuilds the list, so a toggle from onCommentShowMoreClicked persists across
   * refreshes.
   */
  @VisibleForTesting
  public boolean commentExpanded;
  /**
   * Last thread accepted by showThread. It stays null until the first load succeeds, and
   * onViewPrepared uses that null to choose between fetching and redrawing.
   */
  public CourseDiscussionThread discussionThread;
  /**
   * View items in display order. Positions from the viewer's click callbacks index into this list,
   * so it must match what was last passed to showPosts.
   */
  public List<PostListItemData> postListItems;
  /**
   * Post targeted by the bottom sheet. onPostContentClicked sets it, and the edit, delete-dialog
   * and onDeletePost paths read it.
   */
  public DiscussionPost selectedPost;
  public boolean seedPostSelected;   // true if the seed post is selected.
  /**
   * May start empty. The first loaded thread fills it in, and refreshThread treats an empty id as
   * nothing loaded yet.
   */
  public String threadId;
  public String title;
  public String threadContentId;
  public String postId;
  public String courseId;
  public String groupId;
  public String parentId;
  public boolean anonymous;
  public boolean owner;
  public boolean organization;
  public boolean settingsIconShown;
  public String discussionContentId;
  public boolean showContentSettings;

  /**
   * Stores the navigation arguments as given, except that a null title becomes "" so showTitle
   * never receives null. isShownSetting becomes settingsIconShown; when it is true, showThread
   * does not show the settings icon again.
   */
  public CourseDiscussionThreadPresenter(CourseDiscussionThreadViewer viewer, CourseDiscussionThreadDataProvider dataProvider,
                                  String courseId, String groupId, String threadId, String threadContentId,
                                  boolean anonymous, boolean owner, String title, String postId, String parentId,
                                  boolean organization, boolean isShownSetting, boolean ShowContentSettings) {
    super(viewer, dataProvider);
    this.organization = organization;
    this.courseId = courseId;
    this.groupId = groupId;
    this.threadId = threadId;
    this.threadContentId = threadContentId;
    this.anonymous = anonymous;
    this.owner = owner;
    this.title = title;
    this.postId = postId;
    this.parentId = parentId;
    this.settingsIconShown = isShownSetting;
    this.showContentSettings = ShowContentSettings;
    if (title == null) {
      this.title = "";
    }
  }


  /**
   * Opens the add-comment screen as a reply to the seed post, with the thread's anonymous-posting
   * setting. It needs discussionThread to be set; loadThread calls it after a successful fetch
   * when submit is true. It also finishes the loading state that onAddCommentClicked started.
   */
  public final void submitNewComment() {
    mViewer.loadingFinished();
    mViewer.addNewComment(courseId, groupId, threadId, discussionThread.getSeedPost().getPostId(), threadContentId,
        discussionThread.getThreadConfig().isAllowAnonymousPosts(), anonymous, organization);
  }

  /**
   * Picks the dialog text by target: the thread seed post gives the whole-thread wording; a reply
   * with replies gives reply wording with the with-reply subtitle; otherwise it gives the plain
   * reply wording. The last argument is true only in the first two cases.
   */
  public final void showSoftDeleteDialog() {
    if (discussionThread.isSeedPostIsThread() && seedPostSelected) {
      // Delete entire thread
      mViewer.showDeleteDialog(mViewer.getString(R.string.bbcourse_discussions_thread_soft_delete_thread_title),
          mViewer.getString(R.string.bbcourse_discussions_thread_soft_delete_seed_post_of_thread_with_reply_sub_title),
          true);
    } else if (selectedPost.getNumberOfReplies() > 0) {
      // Delete my reply with reply
      mViewer.showDeleteDialog(mViewer.getString(R.string.bbcourse_discussions_thread_delete_reply_title),
          mViewer.getString(R.string.bbcourse_discussions_thread_soft_delete_seed_post_of_thread_with_reply_sub_title),
          true);
    } else {
      // Delete my reply without reply
      mViewer.showDeleteDialog(mViewer.getString(R.string.bbcourse_discussions_thread_delete_reply_title),
          mViewer.getString(R.string.bbcourse_discussions_thread_soft_delete_my_reply_without_reply_sub_title),
          false);
    }
  }

  /**
   * Uses the same thread-or-reply split as the soft version, but ignores the reply count and
   * always passes false.
   */
  public final void showHardDeleteDialog() {
    if (discussionThread.isSeedPostIsThread() && seedPostSelected) {
      // Delete entire thread
      mViewer.showDeleteDialog(mViewer.getString(R.string.bbcourse_discussions_thread_delete_thread_title),
          mViewer.getString(R.string.bbcourse_discussions_thread_hard_delete_thread_sub_title),
          false);
    } else {
      // Delete my reply
      mViewer.showDeleteDialog(mViewer.getString(R.string.bbcourse_discussions_thread_delete_reply_title),
          mViewer.getString(R.string.bbcourse_discussions_thread_hard_delete_reply_sub_title),
          false);
    }
  }

  /**
   * Fetches without forcing a refresh. When submit is true, a fetch that finds the forum and
   * thread available opens the add-comment screen instead of redrawing. That way the availability
   * checks run before commenting starts.
   */
  public final void loadThread(final boolean submit) {
    createThreadObservable(false).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<CourseDiscussionThread>() {
          @Override
          public void onCompleted() {
            mViewer.loadingFinished();
            logLoadEnd();

          }

          @Override
          public void onError(Throwable e) {
            mViewer.handleError(e, true);
            logLoadEnd();
          }

          @Override
          public void onNext(CourseDiscussionThread courseDiscussionThread) {
            // A screen opened without an id adopts the id the server returned, so later refreshes
            // and navigation can use it.
            if (StringUtil.isEmpty(threadId)) {
              threadId = courseDiscussionThread.getThreadId();
            }
            // Forum availability is tested first. A thread whose forum and thread are both
            // unavailable therefore reports only the forum error.
            if (courseDiscussionThread.isForumAvailable() && courseDiscussionThread.isThreadAvailable()) {
              if (submit) {
                submitNewComment();
              } else {
                showThread(courseDiscussionThread);
              }
            } else if (!courseDiscussionThread.isForumAvailable()) {
              mViewer.handleError(new CommonException(CommonError.DISCUSSION_FORUM_UNAVAILABLE), true);
            } else if (!courseDiscussionThread.isThreadAvailable()) {
              mViewer.handleError(new CommonException(CommonError.DISCUSSION_THREAD_UNAVAILABLE), true);
            }
          }

          // Shows the spinner here only when no thread id is known. Callers that already have an
          // id, such as onAddCommentClicked and refreshThread, show it themselves.
          @Override
          public void onStart() {
            if (StringUtil.isEmpty(threadId)) {
              mViewer.showLoading();
            }
          }
        });
  }

  /**
   * Linear search of the thread's reply list by post id. It returns the first match, or null when
   * no reply has that id or the list is empty.
   */
  public final DiscussionPost findReplyById(String replyId) {
    List<DiscussionPost> posts = discussionThread.getReplies();

    for (int i = 0; i < CollectionUtil.size(posts); i++) {
      if (posts.get(i).getPostId().equals(replyId)) {
        return posts.get(i);
      }
    }

    return null;
  }

  /**
   * Cold observable: nothing is fetched until it is subscribed, and the provider call runs on
   * Schedulers.io(). The organization flag picks the provider method; both get the same arguments.
   * CommonException and CourseDiscussionThreadException pass through unchanged, and any other
   * exception becomes a GENERAL_ERROR CommonException.
   */
  public final Observable<CourseDiscussionThread> createThreadObservable(final boolean forceRefresh) {
    return Observable.create(new Observable.OnSubscribe<CourseDiscussionThread>() {
      @Override
      public void call(Subscriber<? super CourseDiscussionThread> subscriber) {
        try {
          CourseDiscussionThreadDataProvider dataProvider = getDataProvider();
          // forceRefresh is true from refreshThread and false from loadThread.
          CourseDiscussionThread discussionThread = organization ? dataProvider.discussionOrganizationThread(
              courseId, groupId, threadId, threadContentId, anonymous, postId, forceRefresh) : dataProvider
              .discussionThread(courseId, groupId, threadId, threadContentId, anonymous, postId, forceRefresh);
          subscriber.onNext(discussionThread);
          subscriber.onCompleted();
        } catch (CommonException e) {
          subscriber.onError(e);
        } catch (Exception e) {
          if (e instanceof CourseDiscussionThreadException) {
            subscriber.onError(e);
          } else {
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
          }
        }
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Forced reload. With no thread id it falls back to loadThread(false) only when showLoading is
   * set. When showLoading is set and the forced fetch completes, loadThread(false) runs afterwards
   * and redraws again. Example: onViewPrepared with no thread gives spinner, forced fetch,
   * showThread, then a non-forced fetch, a second showThread and loadingFinished.
   */
  public void refreshThread(final boolean showLoading) {
    logLoadStart();

    if (StringUtil.isEmpty(threadId)) {
      if (showLoading) {
        loadThread(false);
      }
      return;
    }

    createThreadObservable(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CourseDiscussionThread>() {
      @Override
      public void onCompleted() {
        if (showLoading) {
          loadThread(false);
        } else {
          logLoadEnd();
        }
      }

      @Override
      public void onError(Throwable e) {
        // Passes showLoading through as handleError's flag, whereas loadThread always passes true.
        mViewer.handleError(e, showLoading);
        logLoadEnd();
      }

      @Override
      public void onNext(CourseDiscussionThread courseDiscussionThread) {
        showThread(courseDiscussionThread);
      }

      @Override
      public void onStart() {
        if (showLoading) {
          mViewer.showLoading();
        }
      }
    });
  }

  /**
   * Rebuilds postListItems from scratch. A null thread or a null seed post is logged and ignored,
   * which keeps the previous list and viewer state. Row order is: grade comment, grading criteria,
   * seed post, then the replies or a single placeholder.
   */
  public final void showThread(CourseDiscussionThread thread) {
    if (thread == null) {
      Logr.error("Invalid discussion thread data when loading finished! " + thread);
      return;
    } else if (thread.getSeedPost() == null) {
      Logr.error("Invalid seed post when loading finished! " + thread);
      return;
    }

    // Server values replace the constructor's content and group ids only when they are non-empty.
    // Later deletes, edits, URIs and navigation then use the updated ids.
    if (!StringUtil.isEmpty(thread.getThreadContentId())) {
      this.threadContentId = thread.getThreadContentId();
    }

    if (!StringUtil.isEmpty(thread.getGroupId())) {
      groupId = thread.getGroupId();
    }

    // Add posts (including the seed post and all replies) into post list view
    this.discussionThread = thread;
    // A fresh list each time, so row positions taken before a redraw no longer refer to the same
    // items.
    this.postListItems = new ArrayList<>();

    // Load grade info if it has.
    if (discussionThread.getGradeDetail() != null) {
      if (discussionThread.getGradeDetail().getComment() != null) {
        postListItems.add(PostListItemData.createListItemDataForComment(organization, discussionThread.getGradeDetail()
            .getComment(), commentExpanded, mViewer.getResourceContext()));
      }
      if (discussionThread.getGradeDetail().getGradingCriteriaId() != null) {
        postListItems.add(PostListItemData.createListItemDataForGradingCriteria(
            discussionThread.getGradeDetail().getGradingCriteriaId(), mViewer.getResources()));
      }
    }

    postListItems.add(PostListItemData.createListItemDataForSeedPost(discussionThread.getSeedPost(),
        discussionThread.isSeedPostIsThread(), mViewer.getResourceContext()));

    List<DiscussionPost> posts = discussionThread.getReplies();
    int size = CollectionUtil.size(posts);
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        postListItems.add(PostListItemData.createListItemDataForPost(posts.get(i), mViewer.getResourceContext()));
      }
    } else {
      // The placeholder appears only when there are no replies and the seed post is a thread that
      // allows replies and is neither locked nor closed.
      if (discussionThread.getSeedPost().isAllowReply() && discussionThread.isSeedPostIsThread() &&
          !discussionThread.isThreadLocked() && !discussionThread.isClosed()) {
        postListItems.add(new PostListItemData(PostListItemType.YOUR_COMMENT_HERE_ILLUSTRATION));
      }
    }

    // Unlike the placeholder check, this also needs a non-group thread but does not need
    // isSeedPostIsThread.
    boolean replyAllowed = discussionThread.getSeedPost().isAllowReply()
        && !thread.isThreadLocked()
        && !thread.isClosed()
        && !thread.isGroup();

    mViewer.showPosts(postListItems, replyAllowed, discussionThread.isThreadLocked());

    // The configured title replaces the navigation title only for thread seed posts with a
    // non-empty title.
    if (thread.getThreadConfig() != null && !StringUtil.isEmpty(thread.getThreadConfig().getTitle())
        && thread.isSeedPostIsThread()) {
      mViewer.showTitle(thread.getThreadConfig().getTitle());
    }

    // Shown when the launcher has not already shown the icon and the thread supports content
    // settings. discussionContentId is captured only here and feeds getContentSettingsUri, so
    // otherwise it stays null.
    if (!settingsIconShown && thread.isIsSupportContentSettings()) {
      mViewer.showSettingsIcon();
      this.discussionContentId = thread.getDiscussionContentId();
    }
  }

  /**
   * When offline, no sheet is built. Otherwise it appends edit, delete and cancel to the caller's
   * list. Edit and delete are enabled only if the post permits them and the thread is neither
   * locked nor closed; cancel is always enabled. Needs selectedPost and discussionThread set.
   */
  public final void showBottomSheet(List<BottomSheetItem> bottomSheetDialogItems) {
    if (!mViewer.isConnectedToInternet()) {
      return;
    }

    boolean isOpenForDiscussion = !discussionThread.isThreadLocked() && !discussionThread.isClosed();

    boolean enableEdit = selectedPost.isAllowEdit() && isOpenForDiscussion;
    boolean enableDelete = selectedPost.isAllowDelete() && isOpenForDiscussion;

    bottomSheetDialogItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_EDIT, enableEdit));
    bottomSheetDialogItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_DELETE, enableDelete));
    bottomSheetDialogItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_CANCEL, true));

    mViewer.showBottomSheetDialog(bottomSheetDialogItems);
  }

  /**
   * Uses the soft-delete dialog when the selected post allows soft deletion, otherwise the
   * hard-delete one.
   */
  public final void deletePostWithDialog() {
    if (selectedPost.isAllowSoftDelete()) {
      showSoftDeleteDialog();
    } else {
      showHardDeleteDialog();
    }
  }

  /**
   * The start and end markers bracket one delete: onDeletePost logs the start, and both completion
   * and error log the end.
   */
  public final void logDeletePostEnd() {
    mViewer.getLogger("course_discussion_thread").perf("delete_post_end", null);
  }

  public final void logDeletePostStart() {
    mViewer.getLogger("course_discussion_thread").perf("delete_post_start", null);
  }

  /**
   * postId null gives the thread event names, otherwise the post names. logLoadStart uses the same
   * test, so the start and end names pair up.
   */
  public final void logLoadEnd() {
    mViewer.getLogger("course_discussion_thread").perf(
        postId == null ? "load_discussion_thread_end" : "load_post_end",
        null);
  }

  public final void logLoadStart() {
    mViewer.getLogger("course_discussion_thread").perf(postId == null ? "load_discussion_thread_start"
        : "load_post_start", null);
  }

  /**
   * Built from the current ids, so after showThread it carries any server-supplied threadContentId
   * and the captured discussionContentId.
   */
  public String getContentSettingsUri() {
    return CourseDiscussionThreadComponent.ContentSettings.componentUri(courseId, threadContentId, threadId,
      organization, discussionContentId, showContentSettings);
  }

  /**
   * Shows the spinner, then reloads with submit set. The add screen opens only after the reload
   * confirms availability.
   */
  public void onAddCommentClicked() {
    mViewer.showLoading();
    loadThread(true);
  }

  public String getFileViewUri(String attachmentName) {
    return CourseDiscussionThreadComponent.FileView.componentUri(attachmentName, courseId, threadId, organization);
  }

  public boolean isOrganization() {
    return organization;
  }

  /**
   * Routes the bottom sheet choice; an enum value not listed here does nothing.
   */
  public void onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum type) {
    switch (type) {
      case MENU_EDIT:
        startEditComponent();
        break;
      case MENU_DELETE:
        deletePostWithDialog();
        break;
      case MENU_CANCEL:
        mViewer.cancelBottomSheetDialog();
        break;
    }
  }

  /**
   * The flag is stored first so the next showThread rebuild keeps it. Only the first COMMENT item
   * is updated, and showThread adds at most one.
   */
  public void onCommentShowMoreClicked(boolean shownMore) {
    commentExpanded = shownMore;
    PostListItemData commentItemData;
    for (int i = 0; i < CollectionUtil.size(postListItems); i++) {
      commentItemData = postListItems.get(i);
      if (commentItemData.getPostListItemType() == PostListItemType.COMMENT) {
        commentItemData.setCommentExpanded(shownMore);
        break;
      }
    }
  }

  /**
   * Deletes selectedPost on the IO scheduler and reports on the main thread. The organization flag
   * picks the provider method. Any exception other than CommonException becomes a GENERAL_ERROR
   * one. The boolean result goes to updateLoadingListener; on error it passes false with the
   * exception and also shows the delete error.
   */
  public void onDeletePost(final boolean softDelete) {
    logDeletePostStart();
    Subscription subscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
      @Override
      public void call(Subscriber<? super Boolean> subscriber) {
        try {
          subscriber.onStart();
          CourseDiscussionThreadDataProvider provider = getDataProvider();
          boolean result = organization ? provider.deleteOrganizationPost(courseId, groupId, parentId, threadId,
              threadContentId, anonymous, owner, selectedPost.getPostId(), softDelete) : provider.deletePost(
              courseId, groupId, parentId, threadId, threadContentId, anonymous, owner, selectedPost.getPostId(),
              softDelete);
          subscriber.onNext(result);
          subscriber.onCompleted();
        } catch (CommonException e) {
          e.printStackTrace();
          subscriber.onError(e);
        } catch (Exception e) {
          e.printStackTrace();
          subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        new Subscriber<Boolean>() {
          @Override
          public void onCompleted() {
            mViewer.showDeleteSuccess();
            logDeletePostEnd();
          }

          @Override
          public void onError(Throwable e) {
            mViewer.updateLoadingListener(false, e);
            mViewer.showDeleteError();
            logDeletePostEnd();
          }

          @Override
          public void onNext(Boolean result) {
            mViewer.updateLoadingListener(result, null);
          }

          @Override
          public void onStart() {
            // The wording is for a thread only when the selected post is a seed post that is the
            // thread itself; otherwise it is for a reply. The loading and failure texts are both
            // handed over before the call runs.
            boolean seedPostIsThread = discussionThread.isSeedPostIsThread() && seedPostSelected;
            String loadingMessage = mViewer.getString(seedPostIsThread ? R.string
                .bbcourse_discussions_thread_dialog_loading_delete_thread : R.string
                .bbcourse_discussions_thread_dialog_loading_delete_reply);
            String errorMessage = mViewer.getString(seedPostIsThread ? R.string
                .bbcourse_discussions_thread_dialog_failed_delete_thread : R.string
                .bbcourse_discussions_thread_dialog_failed_delete_reply);

            mViewer.showDeletingAndLoading(loadingMessage, errorMessage);
          }
        });

    // Handed to the base presenter's subscribe, unlike the load and refresh subscriptions.
    subscribe(subscription);
  }

  /**
   * Needs a grade detail; the criteria row exists only when showThread found a grading criteria
   * id.
   */
  public void onGradingCriteriaClicked() {
    mViewer.openGradingCriteriaPage(discussionThread.getGradeDetail().getGradingCriteriaId());
  }

  /**
   * postIndex is a position in postListItems, not in the reply list. Example: with a grade comment
   * and criteria, 0 is the comment, 1 the criteria, 2 the seed post and 3 the first reply. Seed
   * rows read the post directly, reply rows look it up by id, and other row types are logged and
   * ignored.
   */
  public void onPostAttachmentClicked(int postIndex, int attachmentIndex) {
    if (postIndex >= 0 && postIndex < CollectionUtil.size(postListItems)) {
      PostListItemType type = postListItems.get(postIndex).getPostListItemType();
      DiscussionPost post;

      if (type == PostListItemType.SEED_POST) {
        post = discussionThread.getSeedPost();
      } else if (type == PostListItemType.REPLY_POST) {
        post = findReplyById(postListItems.get(postIndex).getPostId());
      } else {
        Logr.error("Invalid post type:" + type);
        return;
      }
      // Out-of-range attachment indexes are logged instead of opened.
      if (attachmentIndex >= 0 && attachmentIndex < CollectionUtil.size(post.getAttachments())) {
        AttachmentAttribute attachment = post.getAttachments().get(attachmentIndex);
        mViewer.viewAttachment(courseId, attachment.getFileName(), attachment.getMimeType(), attachment.getFileUrl());
      } else {
        Logr.error("Invalid index of attachment:" + attachmentIndex);
      }
    } else {
      Logr.error("Invalid index of posts:" + postIndex);
    }
  }

  /**
   * Sets selectedPost and seedPostSelected before branching, so later sheet actions know their
   * target. The seed post opens the sheet only when it was self-created. A reply opens the sheet
   * if self-created; otherwise it opens that reply's page. An unknown reply id returns silently.
   */
  public void onPostContentClicked(int index) {
    if (index < 0 || index >= CollectionUtil.size(postListItems)) {
      Logr.error("Invalid index when post content clicked:" + index);
      return;
    }

    PostListItemData clickedPostData = postListItems.get(index);
    List<BottomSheetItem> bottomSheetDialogItems = new ArrayList<>();

    switch (clickedPostData.getPostListItemType()) {
      case SEED_POST:
        selectedPost = discussionThread.getSeedPost();
        seedPostSelected = true;
        if (selectedPost.isSelfCreate()) {
          showBottomSheet(bottomSheetDialogItems);
        } else {
          Logr.error("The seed post is not clickable, error occurs!");
        }
        break;
      case REPLY_POST:
        selectedPost = findReplyById(clickedPostData.getPostId());
        seedPostSelected = false;

        if (selectedPost == null) {
          return;
        }

        if (selectedPost.isSelfCreate()) {
          showBottomSheet(bottomSheetDialogItems);
        } else {
          // Anonymous replies use the localized anonymous label, and a null owner name becomes ""
          // before formatting the title.
          String postDisplayName = selectedPost.isAnonymous() ? mViewer.getResources().getString(
              R.string.bbcourse_discussion_thread_anonymous) : selectedPost.getOwnerDisplayName();
          if (postDisplayName == null) {
            postDisplayName = "";
          }
          String title = mViewer.getResources().getString(R.string.bbcourse_discussions_thread_title_replies_to,
              postDisplayName);
          mViewer.openNextPostPage(courseId, groupId, threadId, threadContentId, anonymous, owner, title,
              selectedPost.getPostId(), organization);
        }
        break;
      default:
        Logr.error("Invalid post content clicked:" + clickedPostData.getPostListItemType());
        break;
    }
  }

  /**
   * Result data is prepared first. Deleting the seed post when replyWithReply is false closes the
   * page; every other case refreshes without a spinner.
   */
  public void onPostDeleted(boolean replyWithReply) {
    mViewer.prepareResultData();

    if (seedPostSelected && !replyWithReply) {
      mViewer.closeCurrentPageAfterDeleted();
      return;
    }

    refreshThread(false);
  }

  /**
   * The title is built before the row type is checked. A failed lookup gives an empty name, and a
   * non-reply row is logged instead of opened.
   */
  public void onPostXxRepliesClicked(int showingIndex) {
    if (showingIndex >= 0 && showingIndex < CollectionUtil.size(postListItems)) {
      PostListItemData clickedReplyNumData = postListItems.get(showingIndex);
      DiscussionPost clickedPost = findReplyById(clickedReplyNumData.getPostId());

      String postDisplayName = clickedPost == null ? null : clickedPost.isAnonymous() ? mViewer.getResources()
          .getString(R.string.bbcourse_discussion_thread_anonymous) : clickedPost.getOwnerDisplayName();
      if (postDisplayName == null) {
        postDisplayName = "";
      }
      String title = mViewer.getResources().getString(R.string.bbcourse_discussions_thread_title_replies_to,
          postDisplayName);

      if (clickedReplyNumData.getPostListItemType() == PostListItemType.REPLY_POST) {
        mViewer.openNextPostPage(courseId, groupId, threadId, threadContentId, anonymous, owner, title,
            clickedReplyNumData.getPostId(), organization);
      } else {
        Logr.error("xx replies clicked but it's not a valid reply post! index in view data is " +
            showingIndex);
      }
    } else {
      Logr.error("Invalid index of posts:" + showingIndex);
    }
  }

  /**
   * Keeps only ids that are currently unread, checking replies first and then the seed post.
   * Example: [r1, seed, x] with r1 unread and seed already read gives [r1]. When nothing is left
   * it returns without calling the provider. The provider call runs on the calling thread, and a
   * CommonException is printed and swallowed.
   */
  public void onPostsRead(ArrayList<String> postIds) {
    ArrayList<String> validIds = new ArrayList<>();
    DiscussionPost unreadPost;

    for (String id : postIds) {
      if ((unreadPost = findReplyById(id)) != null && unreadPost.isUnread()) {
        validIds.add(id);
      } else if (id.equals(discussionThread.getSeedPost().getPostId()) && discussionThread.getSeedPost().isUnread()) {
        validIds.add(discussionThread.getSeedPost().getPostId());
      }
    }

    if (!CollectionUtil.isNotEmpty(validIds)) {
      return;
    }

    try {
      // Debug builds log every requested id, before filtering.
      if (BbAppKitApplication.getInstance().isDebug()) {
        StringBuilder builder = new StringBuilder();
        builder.append("read posts:");
        for (String id : postIds) {
          builder.append(id).append(", ");
        }
        Logr.debug(builder.toString());
      }
      if (organization) {
        getDataProvider().readOrganizationPosts(courseId, threadContentId, validIds);
      } else {
        getDataProvider().readPosts(courseId, threadContentId, validIds);
      }
    } catch (CommonException e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the two flags are persisted; a null bundle is ignored.
   */
  public void onSaveState(Bundle outState) {
    if (outState != null) {
      outState.putBoolean(SAVED_STATE_COMMENT_EXPANDED, commentExpanded);
      outState.putBoolean(SAVED_STATE_IS_SELECTED_SEED_POST, seedPostSelected);
    }
  }

  public void onThreadCacheRefreshed() {
    refreshThread(false);
  }

  /**
   * Restores the flags, shows the launch title at once, then either fetches with a spinner when no
   * thread is held or redraws the retained one.
   */
  public void onViewPrepared(Bundle savedState) {
    if (savedState != null) {
      commentExpanded = savedState.getBoolean(SAVED_STATE_COMMENT_EXPANDED);
      seedPostSelected = savedState.getBoolean(SAVED_STATE_IS_SELECTED_SEED_POST);
    }

    mViewer.showTitle(title);

    if (discussionThread == null) {
      refreshThread(true);
    } else {
      showThread(discussionThread);
    }
  }

  /**
   * The thread seed post goes to the edit-thread screen with a null parentId passed as ""; any
   * other post goes to the edit-reply screen. Both read the anonymous-posting setting from the
   * thread config.
   */
  public void startEditComponent() {
    if (seedPostSelected && discussionThread.isSeedPostIsThread()) {
      mViewer.startEditThreadComponent(courseId, groupId, threadId,
          parentId == null ? "" : parentId, selectedPost.getPostId(), threadContentId,
          discussionThread.getThreadConfig().isAllowAnonymousPosts(), anonymous, organization);
      return;
    }

    mViewer.startEditReplyComponent(courseId, groupId, threadId, selectedPost.getPostId(), threadContentId,
        discussionThread.getThreadConfig().isAllowAnonymousPosts(), anonymous, organization);
  }
}
