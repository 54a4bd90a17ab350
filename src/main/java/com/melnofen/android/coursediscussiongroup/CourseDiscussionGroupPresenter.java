/*
 * Loads a course or organization discussion group on the IO scheduler, turns it into an ordered
 * list of row data for the viewer, and sends row clicks and the compose action to viewer
 * navigation calls. onViewPrepared calls getCourseDiscussionGroup(true), which loads with
 * needsReloadData true and binds the result. When that load completes, fetchCourseDiscussionGroup
 * loads again with false, binds again and ends the loading state. bindDiscussionGroup stores the
 * group in courseDiscussionGroup and rebuilds threadListItems. The click handlers and the
 * parameter lookups read both fields, so they assume a bind has already happened. The comment and
 * description expand flags are kept across recreation through the Bundle.
 */
package com.melnofen.android.coursediscussiongroup;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItemType;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDiscussionGroupPresenter extends BbPresenter<CourseDiscussionGroupViewer, CourseDiscussionGroupDataProvider>
{
    /**
     * Bundle keys for the two expand flags: onSaveState writes them and onViewPrepared reads them
     * back under the same names.
     */
    private static final String SAVED_STATE_COMMENT_EXPANDED = "saved_state_comment_expanded";
    private static final String SAVED_STATE_DESCRIPTION_EXPANDED = "saved_state_description_expanded";
    /**
     * Last group accepted by bindDiscussionGroup; it stays null until a group with a non-null
     * inner group is bound, and onViewPrepared uses that null to decide whether to load.
     */
    public CourseDiscussionGroup courseDiscussionGroup;
    /**
     * Rows in display order, so a position from onThreadItemClicked indexes straight into this
     * list; each bind replaces it with a new list.
     */
    public List<ThreadListItemData> threadListItems;

    public String courseId;
    public String groupId;
    public String contentId;
    public boolean isOrganization;
    public boolean isGraded;

    // Indicates whether the comment is expanded or not when user clicks view threads page.
    public boolean commentExpanded;
    // Indicates whether the description is expanded or not when user clicks view threads page.
    public boolean descriptionExpanded;

    public CourseDiscussionGroupPresenter(CourseDiscussionGroupViewer viewer, CourseDiscussionGroupDataProvider dataProvider,
                                          String courseId, String groupId, String contentId, boolean isGraded, boolean isOrganization)
    {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.groupId = groupId;
        this.contentId = contentId;
        this.isGraded = isGraded;
        this.isOrganization = isOrganization;
    }

    /**
     * Restores the flags before loading or binding, so the rebuilt comment and description rows
     * pick up the saved expand state; an already bound group is rebound without loading again.
     */
    public void onViewPrepared(Bundle savedState)
    {
        if (savedState != null)
        {
            // Bundle.getBoolean returns false when the key is absent, so both sections start
            // folded.
            commentExpanded = savedState.getBoolean(SAVED_STATE_COMMENT_EXPANDED);
            descriptionExpanded = savedState.getBoolean(SAVED_STATE_DESCRIPTION_EXPANDED);
        }

        if (courseDiscussionGroup == null )
        {
            getCourseDiscussionGroup(true);
        }
        else
        {
            bindDiscussionGroup(courseDiscussionGroup);
        }
    }

    public void onSaveState(Bundle outState)
    {
        if(outState != null)
        {
            outState.putBoolean(SAVED_STATE_COMMENT_EXPANDED, commentExpanded);
            outState.putBoolean(SAVED_STATE_DESCRIPTION_EXPANDED, descriptionExpanded);
        }
    }

    public void onThreadItemClicked(int position)
    {
        // Positions outside the current list are ignored, which covers clicks that refer to a list
        // the last bind has replaced.
        if (position >= 0 && position < CollectionUtil.size(threadListItems))
        {
            ThreadListItemData threadListItemData = threadListItems.get(position);
            // Max score, comment, description and illustration rows are marked not clickable
            // during the bind, so clicks on them stop here.
            if( threadListItemData != null
                    && threadListItemData.isEnable()
                    && threadListItemData.isClickable())
            {
                if (threadListItemData.getThreadListItemType() == ThreadListItemType.THREAD)
                {
                    // Group id, thread content id and the graded flag come from matching the row
                    // id against the group's items, and each falls back to "" or false when
                    // nothing matches. The user name is the primary info string, or "" when
                    // absent, and isGroupUngraded is true when the group has no grade detail.
                    mViewer.openThread(courseId, getItemGroupIdParameter(threadListItemData.getId()), contentId, threadListItemData.getId(),
                            getThreadContentIdParameter(threadListItemData.getId()),
                            threadListItemData.getPrimaryInfo() == null ? "" : threadListItemData.getPrimaryInfo().getDisplayString(),
                            getIsThreadGradedParameter(threadListItemData.getId()),
                            courseDiscussionGroup.getDiscussionGroup().getGradeDetail() == null,
                            isOrganization);
                }
                else if (threadListItemData.getThreadListItemType() == ThreadListItemType.GRADING_CRITERIA)
                {
                    // A GRADING_CRITERIA row is only built when both the grade detail and its
                    // criteria id are non-null, and this chain relies on that.
                    mViewer.openGradingCriteriaPage(courseDiscussionGroup.
                            getDiscussionGroup().getGradeDetail().getGradingCriteriaId());
                }
            }
        }
    }

    /**
     * When the user Click the button of Comment header, need to expand or fold the Comment.
     * @param expanded which indicates whether we should expand or fold the Comment
     */
    public void onCommentShowMoreClicked(boolean expanded)
    {
        // Stores the flag so the next bind reuses it, then updates only the first COMMENT row; a
        // bind creates at most one.
        commentExpanded = expanded;
        for (int i = 0; i < CollectionUtil.size(threadListItems); i++)
        {
            ThreadListItemData data = threadListItems.get(i);
            if (data.getThreadListItemType() == ThreadListItemType.COMMENT)
            {
                data.setContentExpanded(expanded);
                break;
            }
        }
    }

    /**
     * When the user Click the button of Description header, need to expand or fold the Description.
     * @param expanded which indicates whether we should expand or fold the Description
     */
    public void onDescriptionShowMoreClicked(boolean expanded)
    {
        // Same as the comment toggle, applied to the first DESCRIPTION row, of which a bind
        // creates at most one.
        descriptionExpanded = expanded;
        for (int i = 0; i < CollectionUtil.size(threadListItems); i++)
        {
            ThreadListItemData data = threadListItems.get(i);
            if (data.getThreadListItemType() == ThreadListItemType.DESCRIPTION)
            {
                data.setContentExpanded(expanded);
                break;
            }
        }
    }

    /**
     * Instructors compose straight away using the bound group's anonymous flag; other users reload
     * first so the compose page gets the latest flag.
     */
    public void onStartNewThreadClicked()
    {
        if (CommonUtil.isInstructor())
        {
            mViewer.startNewThread(courseId, groupId, contentId, isGraded, getIsAllowsAnonymousParameter(), isOrganization);
        }
        else
        {
            startNewThreadAfterLoad();
        }
    }

    public boolean isOrganization()
    {
        return isOrganization;
    }

    /**
     * Builds the rows in a fixed order: max score, comment, grading criteria, description, then
     * either one illustration row or one row per thread. For example, grade detail with gradedDate
     * 0, grade info and a comment but no criteria id, plus a description and two threads, gives
     * [max score, comment, description, thread, thread].
     */
    public final void bindDiscussionGroup(CourseDiscussionGroup discussionGroup)
    {
        if(discussionGroup != null && discussionGroup.getDiscussionGroup() != null)
        {
            courseDiscussionGroup = discussionGroup;
            // The viewer's context supplies the resources for the header rows and is passed whole
            // to the thread row factory.
            Context resourceContext = mViewer.getResourceContext();
            Resources res =  resourceContext.getResources();
            threadListItems = new ArrayList<ThreadListItemData>();

            // Set whenever an illustration row stands in for thread rows, and passed to the viewer
            // as needClearBackground.
            boolean isComposeInFront = false;

            // The grade related items come first.
            if( null != courseDiscussionGroup.getDiscussionGroup().getGradeDetail())
            {
                // generate the Thread data when the group is not graded.
                if( courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradedDate() == 0
                        && courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradeInfo() != null)
                {
                    ThreadListItemData gradeDetail = ThreadListItemData.createListItemDataForMaxScore(courseDiscussionGroup.
                            getDiscussionGroup().getGradeDetail().getGradeInfo(),res);
                    gradeDetail.setClickable(false);
                    threadListItems.add(gradeDetail);
                }

                // generate the Thread data for the Comment
                if( courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getComment() != null)
                {
                    ThreadListItemData commentData = ThreadListItemData.createListItemDataForComment(courseDiscussionGroup.
                            getDiscussionGroup().getGradeDetail().getComment(),res, isOrganization);
                    commentData.setClickable(false);
                    commentData.setContentExpanded(commentExpanded);
                    threadListItems.add(commentData);
                }

                // generate the Thread data for the Grading Criteria
                if(courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradingCriteriaId() != null)
                {
                    ThreadListItemData commentData = ThreadListItemData.createListItemDataForGradingCriteria(courseDiscussionGroup.
                            getDiscussionGroup().getGradeDetail().getGradingCriteriaId(), res);
                    threadListItems.add(commentData);
                }
            }

            // Then the description item.
            String description = courseDiscussionGroup.getDiscussionGroup().getDesc();
            if(!StringUtil.isEmpty(description))
            {
                ThreadListItemData discussionDescription = ThreadListItemData.createListItemDataForDescription(description);
                discussionDescription.setClickable(false);
                discussionDescription.setContentExpanded(descriptionExpanded);
                threadListItems.add(discussionDescription);
            }

            // If the discussion group has no thread, process as below
            if (CollectionUtil.isEmpty(courseDiscussionGroup.getItems())
                    && courseDiscussionGroup.isRequiresFirstThought()
                    && courseDiscussionGroup.isCanCreateThread()
                    && !hasGradedDate())
            {
                // If the group requires first response, generates the illustration item
                ThreadListItemData noThreadWhenRequireFirstResponseIllustration = new ThreadListItemData(ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION);
                noThreadWhenRequireFirstResponseIllustration.setClickable(false);
                threadListItems.add(noThreadWhenRequireFirstResponseIllustration);
                isComposeInFront = true;
            }
            else if (CollectionUtil.isEmpty(courseDiscussionGroup.getItems())
                    && courseDiscussionGroup.isCanCreateThread()
                    && !hasGradedDate()) // If there is no Thread data, generates the illustration item and show the compose button with "Start New Thread"
            {
                ThreadListItemData noThreadIllustration = new ThreadListItemData(ThreadListItemType.NO_THREAD_ILLUSTRATION);
                noThreadIllustration.setClickable(false);
                threadListItems.add(noThreadIllustration);
                isComposeInFront = true;
            }
            else
            {
                // If there is no Thread data, Only generates the illustration item
                if (CollectionUtil.isEmpty(courseDiscussionGroup.getItems()) &&
                        (!courseDiscussionGroup.isCanCreateThread() || hasGradedDate()))
                {
                    ThreadListItemData noThreadIllustration = new ThreadListItemData(ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD);
                    noThreadIllustration.setClickable(false);
                    threadListItems.add(noThreadIllustration);
                    isComposeInFront = true;
                }
                else
                {
                    // generate the Thread data.
                    for (DiscussionBaseListItem item : courseDiscussionGroup.getItems())
                    {
                        // Items of other kinds are skipped, and factory results that are null are
                        // left out, so the list may hold fewer thread rows than there are items.
                        if (item instanceof DiscussionThreadListItem)
                        {
                            DiscussionThreadListItem threadListItem = (DiscussionThreadListItem) item;
                            {
                                ThreadListItemData discussionThreadListItem = ThreadListItemData.createListItemDataForThread(threadListItem, resourceContext, isOrganization);
                                if(discussionThreadListItem != null)
                                {
                                    threadListItems.add(discussionThreadListItem);
                                }
                            }
                        }
                    }
                }
            }

            String title = courseDiscussionGroup.getDiscussionGroup().getName();
            // The settings option is only requested when supported; nothing here hides it again on
            // a later bind.
            if (courseDiscussionGroup.isInstSettingsSupported())
            {
                mViewer.showSettingsOption();
            }
            // Compose is offered only when the group has no graded date and thread creation is
            // allowed.
            mViewer.showDiscussionThreads(title, threadListItems, !hasGradedDate() && courseDiscussionGroup.isCanCreateThread(), isComposeInFront);
        }
        else
        {
            // Invalid input leaves the previous group and rows in place.
            Logr.error("Invalid discussion group data when loading finished! " + discussionGroup);
        }
    }

    /**
     * Check if this discussion has the graded date.
     * @return Boolean result of if the group has graded.
     */
    public final boolean hasGradedDate()
    {
        // Expects courseDiscussionGroup to be bound; only a gradedDate above 0 counts as graded.
        return (courseDiscussionGroup.getDiscussionGroup() != null && courseDiscussionGroup.getDiscussionGroup().getGradeDetail() != null &&
                courseDiscussionGroup.getDiscussionGroup().getGradeDetail().getGradedDate() > 0);
    }

    /**
     * The loading Observable does no work until it is subscribed, and each subscription calls the
     * data provider again on Schedulers.io(). needsReloadData is passed to the provider unchanged,
     * and isOrganization chooses which provider method to call.
     */
    public final Observable loadDiscussionGroup(final boolean needsReloadData)
    {
        return Observable.create(new Observable.OnSubscribe<CourseDiscussionGroup>()
        {
            @Override
            public void call(Subscriber<? super CourseDiscussionGroup> subscriber)
            {
                CourseDiscussionGroup discussionGroup = null;
                try
                {
                    if(isOrganization)
                    {
                        discussionGroup = getDataProvider().organizationDiscussionGroup(courseId, groupId,
                                contentId, isGraded, needsReloadData);
                    }
                    else
                    {
                        discussionGroup = getDataProvider().discussionGroup(courseId, groupId,
                                contentId, isGraded, needsReloadData);
                    }

                    // The value is emitted even when null; bindDiscussionGroup then logs it and
                    // leaves the current state alone.
                    subscriber.onNext(discussionGroup);
                    subscriber.onCompleted();
                } catch (CommonException e)
                {
                    subscriber.onError(e);
                } catch (Exception e)
                {
                    if (e instanceof CourseDiscussionGroupException)
                    {
                        subscriber.onError(e);
                    }
                    else
                    {
                        subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Logs start telemetry before loading. The matching end is logged in onError, or in
     * onCompleted when showLoading is false; when it is true, fetchCourseDiscussionGroup logs the
     * end once its own load finishes.
     */
    public void getCourseDiscussionGroup(final boolean showLoading)
    {
        logLoadStartTelemetry();
        loadDiscussionGroup(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseDiscussionGroup>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // With showLoading true, a second load without forced reload follows,
                        // which binds again and then ends the loading state.
                        if (showLoading)
                        {
                            fetchCourseDiscussionGroup();
                        }
                        else
                        {
                            logLoadEndTelemetry();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.handleError(e, showLoading);
                        logLoadEndTelemetry();
                    }

                    @Override
                    public void onStart()
                    {
                        // Subscriber.onStart runs when subscribe is called, on the caller's
                        // thread, before any item arrives.
                        if (showLoading)
                        {
                            mViewer.showLoading();
                        }
                    }

                    @Override
                    public void onNext(CourseDiscussionGroup discussionGroup)
                    {
                        bindDiscussionGroup(discussionGroup);
                    }
                });
    }

    /**
     * Follow-up load with needsReloadData false; both its paths log the end telemetry, and errors
     * are shown with the error view.
     */
    public void fetchCourseDiscussionGroup()
    {
        loadDiscussionGroup(false).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseDiscussionGroup>()
                {
                    @Override
                    public void onCompleted()
                    {
                        mViewer.loadingFinished();
                        logLoadEndTelemetry();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.handleError(e, true);
                        logLoadEndTelemetry();
                    }

                    @Override
                    public void onNext(CourseDiscussionGroup discussionGroup)
                    {
                        bindDiscussionGroup(discussionGroup);
                    }
                });
    }

    /**
     * Loads without forced reload and never binds the result. Its onCompleted falls back to the
     * bound group's anonymous flag when nothing was loaded, so that path needs a prior bind.
     * Errors are passed with showErrorView false.
     */
    public final void startNewThreadAfterLoad()
    {
        loadDiscussionGroup(false).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseDiscussionGroup>()
                {
                    @Override
                    public void onCompleted()
                    {
                        mViewer.loadingFinished();

                        mViewer.startNewThread(courseId, groupId, contentId, isGraded,
                                loadedGroup != null ? loadedGroup.isAllowsAnonymous() : getIsAllowsAnonymousParameter(),
                                isOrganization);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.handleError(e, false);
                    }

                    @Override
                    public void onStart()
                    {
                        mViewer.showLoading();
                        // Shows loading first, then keeps the base Subscriber start behaviour.
                        super.onStart();
                    }

                    @Override
                    public void onNext(CourseDiscussionGroup discussionGroup)
                    {
                        // The loaded data is not bound here; only its anonymous flag is used.
                        loadedGroup = discussionGroup;
                    }

                    // Holds the onNext value until onCompleted reads it; each call creates its own
                    // subscriber, so calls never share it.
                    private CourseDiscussionGroup loadedGroup;
                });
    }

    public String getFileViewUri(String fileId)
    {
        return CourseDiscussionGroupComponent.FileView.componentUri(fileId, courseId, groupId, isOrganization);
    }

    public String getContentSettingsUri()
    {
        // The load-detail state and the item type are passed as strings: the state as its ordinal,
        // the type through String.valueOf.
        return CourseDiscussionGroupComponent.ContentSettings.componentUri(courseId, contentId,
                String.valueOf(NeedLoadDetailState.YES.ordinal()), String.valueOf(ContentItemType.FOLDER),
                String.valueOf(isOrganization));
    }

    @VisibleForTesting
    public boolean getIsAllowsAnonymousParameter()
    {
        // Reads the bound group, so a bind must come first.
        return courseDiscussionGroup.isAllowsAnonymous();
    }

    @VisibleForTesting
    public String getItemGroupIdParameter(String itemId) {
        // Linear search for the first Discussion-type item with this id; returns "" when the list
        // is empty or nothing matches.
        List<DiscussionThreadListItem> items = courseDiscussionGroup.getItems();
        if (CollectionUtil.isNotEmpty(items)) {
            for (DiscussionThreadListItem item : items) {
                if (item.getItemType() == DiscussionBaseListItemType.Discussion && (item.getId().equals(itemId))) {
                    return item.getGroupId();
                }
            }
        }
        return "";
    }

    @VisibleForTesting
    public String getThreadContentIdParameter(String itemId)
    {
        List<DiscussionThreadListItem> items = courseDiscussionGroup.getItems();
        if (CollectionUtil.isNotEmpty(items))
        {
            for (DiscussionThreadListItem item : items)
            {
                // Same match rule as getItemGroupIdParameter, returning the item's content id
                // instead.
                if (item.getItemType() == DiscussionBaseListItemType.Discussion && (item.getId().equals(itemId)))
                {
                    return item.getContentId();
                }
            }
        }
        return "";
    }

    @VisibleForTesting
    public boolean getIsThreadGradedParameter(String threadId)
    {
        List<DiscussionThreadListItem> items = courseDiscussionGroup.getItems();
        if (CollectionUtil.isNotEmpty(items))
        {
            for (DiscussionThreadListItem item : items)
            {
                // A matching thread counts as graded when it has grade detail; no match gives
                // false.
                if (item.getItemType() == DiscussionBaseListItemType.Discussion && (item.getId().equals(threadId)))
                {
                    return item.getGradeDetail() != null;
                }
            }
        }
        return false;
    }

    public final void logLoadStartTelemetry()
    {
        // Start and end use the same logger tag, so the two perf events can be paired into one
        // load duration.
        mViewer.getLogger("course_discussion_group").perf("load_discussion_group_start", null);
    }

    public final void logLoadEndTelemetry()
    {
        mViewer.getLogger("course_discussion_group").perf("load_discussion_group_end", null);
    }
}
