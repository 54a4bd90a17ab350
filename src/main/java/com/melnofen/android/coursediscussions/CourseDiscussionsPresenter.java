/*
 * Loads a course's or organization's discussion list on an IO thread and pushes it to the viewer
 * on the main thread. It also builds the parameter maps used to open a group, a thread or the
 * start-thread screen. A normal load first asks the data provider with the cache allowed and, once
 * that completes, fetches again without it, so the viewer can be bound twice. Each bound result is
 * kept in courseDiscussions, whose parent folder id later feeds the navigation parameters. init is
 * meant to run first, since it sets the organization flag that picks the provider call and fills
 * is_organization.
 */
package com.melnofen.android.coursediscussions;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDiscussionsPresenter extends BbPresenter<CourseDiscussionsViewer, CourseDiscussionsDataProvider>
{
    /**
     * Last non-null result passed to bindDiscussions; while it is still null, the parent_folder_id
     * parameters fall back to an empty string.
     */
    private CourseDiscussions courseDiscussions;
    /**
     * Set by init and read on the IO thread by createDiscussionObservable to choose between the
     * organization and the course provider call.
     */
    private boolean organization;

    public CourseDiscussionsPresenter(CourseDiscussionsViewer viewer, CourseDiscussionsDataProvider dataProvider)
    {
        super(viewer, dataProvider);
    }

    /**
     * Second stage of a refetching load, asking the provider with needCache false. It is the only
     * path that calls loadingFinished, and it logs the load end on both completion and failure,
     * closing the start logged by getCourseDiscussion.
     */
    @VisibleForTesting
    public void fetchCourseDiscussion(final String courseId)
    {
        createDiscussionObservable(courseId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseDiscussions>()
                {
                    @Override
                    public void onCompleted()
                    {
                        mViewer.loadingFinished();
                        logLoadEnd();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.handleError(e);
                        logLoadEnd();
                    }

                    @Override
                    public void onNext(CourseDiscussions discussions)
                    {
                        bindDiscussions(discussions);
                    }
                });
    }

    /**
     * Logs the load start, then requests data with the cache allowed. With refetch true, the
     * spinner is shown and completion chains into fetchCourseDiscussion, which logs the end. With
     * refetch false, the end is logged here, and there is no spinner or loadingFinished call. An
     * error in this first stage ends the chain, so the uncached fetch does not run.
     */
    public void getCourseDiscussion(final String courseId, final boolean refetch)
    {

        logLoadStart();
        createDiscussionObservable(courseId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CourseDiscussions>()
                {
                    @Override
                    public void onCompleted()
                    {
                        if (refetch)
                        {
                            fetchCourseDiscussion(courseId);
                        }
                        else
                        {
                            logLoadEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        mViewer.handleError(e);
                        logLoadEnd();
                    }

                    @Override
                    public void onNext(CourseDiscussions discussions)
                    {
                        bindDiscussions(discussions);
                    }

                    // onStart runs during subscribe, on the calling thread, before any data
                    // arrives.
                    @Override
                    public void onStart()
                    {
                        if (refetch)
                        {
                            mViewer.showLoading();
                        }
                    }
                });
    }

    /**
     * Returns null for a null item. Every other item gets course_id, is_organization and title.
     * Only group and thread items add ids and a content_type, written as the decimal string of the
     * ContentType value, so any other item type yields just those three entries.
     */
    public Map<String, String> getStartDetailParams(String courseId, DiscussionBaseListItem item)
    {
        if (item == null)
        {
            return null;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("course_id", courseId);
        params.put("is_organization", String.valueOf(organization));
        params.put("title", item.getName());


        if (item.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION_GROUP)
        {
            DiscussionGroupListItem groupItem = (DiscussionGroupListItem) item;
            params.put("group_id", groupItem.getId());
            // A group carries its own parent folder id, unlike a thread below.
            params.put("parent_folder_id", groupItem.getParentFolderId());

            if (item.getGradeDetail() != null)
            {
                params.put("content_type", ContentType.GRADED_DISCUSSION_GROUP.getValue() + "");
            }
            else
            {
                params.put("content_type", ContentType.DISCUSSION_GROUP.getValue() + "");
            }
        }

        if (item.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION)
        {
            DiscussionThreadListItem threadItem = (DiscussionThreadListItem) item;
            params.put("group_id", threadItem.getGroupId());
            // A thread item supplies no folder id here, so the one from the last bound result is
            // used.
            params.put("parent_folder_id", courseDiscussions == null ? "" : courseDiscussions.getParentFolderId());
            params.put("thread_id", item.getId());
            params.put("thread_content_id", threadItem.getContentId());
            // For example, a thread with grade detail gives is_graded_thread "true" and the graded
            // thread content type; one without gives "false" and the plain thread type.
            params.put("is_graded_thread", String.valueOf(item.getGradeDetail() != null));

            if (item.getGradeDetail() != null)
            {
                params.put("content_type", ContentType.GRADED_DISCUSSION_THREAD.getValue() + "");
            }
            else
            {
                params.put("content_type", ContentType.DISCUSSION_THREAD.getValue() + "");
            }
        }

        return params;
    }

    /**
     * Parameters for creating a thread at course level: there is no group, so group_id is empty
     * and the anonymous and graded flags are fixed to false.
     */
    public Map<String, String> getStartThreadParams(String courseId)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("course_id", courseId);
        params.put("is_organization", String.valueOf(organization));
        params.put("group_id", "");
        params.put("parent_folder_id", courseDiscussions == null ? "" : courseDiscussions.getParentFolderId());
        params.put("allows_anonymous", String.valueOf(false));
        params.put("is_graded_group", String.valueOf(false));
        return params;
    }

    /**
     * organization is stored before any load starts because the background provider call reads it.
     * Coming from a detail screen loads with the cache allowed, without a spinner or second fetch;
     * otherwise a full load with refetch runs.
     */
    public void init(final String courseId, boolean isFromDetail, boolean organization)
    {
        this.organization = organization;
        mViewer.initView();
        if (isFromDetail)
        {
            getCourseDiscussion(courseId, false);
        }
        else
        {
            loadCourseDiscussions(courseId);
        }
    }

    public boolean isOrganization()
    {
        return organization;
    }

    /**
     * Wraps one synchronous provider call and runs it on the IO scheduler. CommonException and
     * CourseDiscussionsException reach the subscriber unchanged, and any other exception becomes a
     * CommonException with GENERAL_ERROR, so the viewer only sees those two types. needCache is
     * passed straight to the provider.
     */
    private Observable createDiscussionObservable(final String courseId, final boolean needCache)
    {
        return Observable.create(new Observable.OnSubscribe<CourseDiscussions>()
        {
            @Override
            public void call(Subscriber<? super CourseDiscussions> subscriber)
            {
                try
                {
                    CourseDiscussionsDataProvider dataProvider = getDataProvider();

                    CourseDiscussions discussions = organization ? dataProvider.organizationDiscussions(courseId, needCache) : dataProvider.discussions(courseId, needCache);
                    subscriber.onNext(discussions);
                    subscriber.onCompleted();
                }
                catch (CommonException exception)
                {
                    subscriber.onError(exception);
                }
                catch (Exception exception)
                {
                    if (exception instanceof CourseDiscussionsException)
                    {
                        subscriber.onError(exception);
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
     * A null result is ignored and leaves the shown state and the stored discussions as they were.
     */
    private void bindDiscussions(CourseDiscussions discussions)
    {
        if (discussions == null)
        {
            return;
        }

        // The add button is hidden when thread creation is not allowed or the course is closed;
        // the closed flag is passed so the viewer can tell the two cases apart.
        if (!discussions.isCanBeCreateThread() || discussions.isIsCourseClosed())
        {
            mViewer.hideAddNew(discussions.isIsCourseClosed());
        }
        else
        {
            mViewer.showAddNew();
        }

        if (CollectionUtil.isEmpty(discussions.getBaseListItemList()))
        {
            mViewer.showEmpty();
        }
        else
        {
            mViewer.updateList(discussions.getBaseListItemList());
        }

        // Stored after the viewer is updated, so the parameter builders use the most recently
        // bound result.
        courseDiscussions = discussions;
    }

    private void logLoadEnd()
    {
        mViewer.getLogger("course_discussions")
                .perf("load_course_discussions_end", null /*No attributes needed*/);
    }

    public void loadCourseDiscussions(String courseId)
    {
        getCourseDiscussion(courseId, true);
    }

    private void logLoadStart()
    {
        mViewer.getLogger("course_discussions")
                .perf("load_course_discussions_start", null /*No attributes needed*/);
    }

    /**
     * Any item that is not a thread opens the group component, and the current screen is kept
     * open.
     */
    public void startDetail(String courseId, DiscussionBaseListItem item)
    {
        if (item == null)
        {
            return;
        }

        String component = "course_discussion_group";
        if (item.getItemType() == DiscussionBaseListItem.DiscussionBaseListItemType.DISCUSSION)
        {
            component = "course_discussion_thread";
        }

        mViewer.startComponent(component, getStartDetailParams(courseId, item), false);
    }

    /**
     * Unlike startDetail, this asks the viewer to finish the current screen.
     */
    public void startThread(String courseId)
    {
        mViewer.startComponent("course_discussion_start_thread", getStartThreadParams(courseId), true);
    }

}
