/*
 * Presenter that loads a course calendar in the background, turns its due events into sectioned
 * list items, and routes item clicks to the matching screen. The constructor casts the viewer to
 * the calendar view, so every navigation and empty-page call goes through that one object.
 * loadCourseCalendar runs two callables on the io scheduler, the second only after the first
 * completes, and delivers both on the main thread. convertToModels and buildDueSections turn an
 * event map first into type-ordered models and then into adapter groups. handleContentItemClick
 * builds a parameter map for each content type and opens a component URI through the view.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcoursecalendar.CourseCalendarContract;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarContentItem;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarHeaderItem;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Group;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Section;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarProviderHolder extends BbPresenter {
    /**
     * Same object as the viewer passed to the constructor, held as the calendar view type.
     */
    @VisibleForTesting
    public CourseCalendarContract.CourseCalendarView view;

    public CalendarProviderHolder(Viewer viewer, DataProvider dataProvider) {
        super(viewer, dataProvider);
        // Throws ClassCastException unless the viewer implements CourseCalendarView.
        this.view = (CourseCalendarContract.CourseCalendarView) viewer;
    }

    /**
     * Lets code outside the class reach showEmptyPage; a null presenter throws
     * NullPointerException.
     */
    public static void showEmptyPageFor(CalendarProviderHolder calendarProviderHolder, UserProfile.Role role) {
        calendarProviderHolder.showEmptyPage(role);
    }

    /**
     * Returns the presenter's data provider; fetchDataProvider, obtainDataProvider and
     * dataProviderOf below return exactly the same thing.
     */
    public static DataProvider getProvider(CalendarProviderHolder calendarProviderHolder) {
        return calendarProviderHolder.getDataProvider();
    }

    /**
     * Returns true for a null calendar, a null event map, a map with no entries, or one where
     * CollectionUtil.isEmpty reports every list as empty. A single non-empty list makes it false;
     * for example {A: [], B: [e1]} gives false.
     */
    public static boolean isCalendarEmpty(CourseCalendar courseCalendar) {
        boolean empty = true;
        if (courseCalendar != null && courseCalendar.getEventMap() != null) {
            for (List<DueEvent> list : courseCalendar.getEventMap().values()) {
                if (!CollectionUtil.isEmpty(list)) {
                    // The loop has no break, so the remaining lists are still visited, but the
                    // result cannot change back to true.
                    empty = false;
                }
            }
            return empty;
        }
        return true;
    }

    /**
     * Gives the same result as isCalendarEmpty.
     */
    public static boolean checkCalendarEmpty(CourseCalendar courseCalendar) {
        return isCalendarEmpty(courseCalendar);
    }

    public static DataProvider fetchDataProvider(CalendarProviderHolder calendarProviderHolder) {
        return calendarProviderHolder.getDataProvider();
    }

    public static DataProvider obtainDataProvider(CalendarProviderHolder calendarProviderHolder) {
        return calendarProviderHolder.getDataProvider();
    }

    public static DataProvider dataProviderOf(CalendarProviderHolder calendarProviderHolder) {
        return calendarProviderHolder.getDataProvider();
    }

    /**
     * Static route to convertToModels on the given presenter; the raw Map types pass through
     * without checks.
     */
    public static Map toModelMap(CalendarProviderHolder calendarProviderHolder, Map map) {
        return calendarProviderHolder.convertToModels(map);
    }

    /**
     * Builds a new map ordered by DueEventTypeComparator, turning each event into a
     * CourseCalendarModel in list order. Types with empty lists are left out, so {A: [e1, e2], B:
     * []} yields one key, A, with two models. A null map throws NullPointerException at entrySet.
     */
    public final Map<DueEvent.Type, List<CourseCalendarModel>> convertToModels(Map<DueEvent.Type, List<DueEvent>> map) {
        // When this map is passed to buildDueSections, the comparator fixes the order of the
        // sections.
        TreeMap treeMap = new TreeMap(new DueEvent.DueEventTypeComparator());
        for (Map.Entry<DueEvent.Type, List<DueEvent>> entry : map.entrySet()) {
            // Dropping empty lists here means no key in the result is left without models.
            if (!CollectionUtil.isEmpty(entry.getValue())) {
                ArrayList models = new ArrayList();
                for (DueEvent dueEvent : entry.getValue()) {
                    models.add(CourseCalendarModel.create(dueEvent));
                }
                treeMap.put(entry.getKey(), models);
            }
        }
        return treeMap;
    }

    // One section per non-empty event type, headed by the type and its item count
    public static List<Group> buildDueSections(Map<DueEvent.Type, List<CourseCalendarModel>> map, boolean organization) {
        // A null map yields an empty, mutable list rather than null.
        List<Group> groups = new ArrayList<>();
        if (map == null) {
            return groups;
        }
        for (Map.Entry<DueEvent.Type, List<CourseCalendarModel>> entry : map.entrySet()) {
            List<CourseCalendarModel> models = entry.getValue();
            // Skips empty lists, so no header ever shows a count of 0, even for maps that did not
            // come from convertToModels.
            if (!CollectionUtil.isEmpty(models)) {
                Section section = new Section();
                // The section is added before it is filled; it is the same object, so the items
                // and header added below still appear in the result.
                groups.add(section);
                for (CourseCalendarModel model : models) {
                    section.add(new CourseCalendarContentItem(model, organization));
                }
                // The header takes the type and models.size(); three models give a count of 3.
                section.setHeader(new CourseCalendarHeaderItem(entry.getKey(), models.size()));
            }
        }
        return groups;
    }

    /**
     * Does nothing for a null item. Otherwise params starts with content_type, the type's value as
     * a string, and course_id, and the content type picks the destination. A null content type
     * throws NullPointerException at getValue.
     */
    public void handleContentItemClick(CourseCalendarContentItem courseCalendarContentItem, String courseId) {
        if (courseCalendarContentItem != null) {
            String contentId = courseCalendarContentItem.getContentId();
            String contentUrl = courseCalendarContentItem.getContentUrl();
            String contentName = courseCalendarContentItem.getContentName();
            ContentType contentType = courseCalendarContentItem.getContentType();
            HashMap params = new HashMap();
            params.put("content_type", contentType.getValue() + "");
            params.put("course_id", courseId);
            // Every type except ASSIGNMENT, TEST and SCORM is handled in this branch; those three
            // fall to the final else.
            if (contentType != ContentType.ASSIGNMENT && contentType != ContentType.TEST && contentType != ContentType.SCORM) {
                if (contentType == ContentType.GRADED_DISCUSSION_THREAD) {
                    ContentAttribute attribute = courseCalendarContentItem.getCourseCalendarModel().dueEvent().attribute();
                    // An attribute that is not a GradedDiscussionThreadAttribute, including null,
                    // opens nothing.
                    if (attribute instanceof GradedDiscussionThreadAttribute) {
                        GradedDiscussionThreadAttribute gradedDiscussionThreadAttribute = (GradedDiscussionThreadAttribute) attribute;
                        // A thread with no group id returns without navigating, whether or not
                        // discussion is enabled.
                        if (gradedDiscussionThreadAttribute.getGroupId() == null) {
                            return;
                        }
                        if (gradedDiscussionThreadAttribute.isDiscussionEnabled()) {
                            params.put("course_id", courseId);
                            params.put("group_id", gradedDiscussionThreadAttribute.getGroupId());
                            params.put("thread_id", gradedDiscussionThreadAttribute.getThreadId());
                            params.put("thread_content_id", contentId);
                            // All values are strings: is_graded_thread becomes "true", and
                            // is_organization becomes "true" or "false" from the view.
                            params.put("is_graded_thread", Boolean.toString(true));
                            params.put("title", contentName);
                            params.put("is_organization", String.valueOf(this.view.isOrganization()));
                            this.view.openUrl(ComponentURI.createComponentUri("course_discussion_thread", false, params));
                        } else {
                            // With discussion disabled, the thread falls back to showing the
                            // content URL in file_view.
                            params.put("view_url", contentUrl);
                            params.put("title", contentName);
                            params.put("is_organization", String.valueOf(this.view.isOrganization()));
                            this.view.openUrl(ComponentURI.createComponentUri("file_view", false, params));
                        }
                    }
                } else if (contentType == ContentType.GRADED_DISCUSSION_GROUP) {
                    ContentAttribute attribute = courseCalendarContentItem.getCourseCalendarModel().dueEvent().attribute();
                    // An attribute that is not a DiscussionGroupAttribute, including null, opens
                    // nothing.
                    if (attribute instanceof DiscussionGroupAttribute) {
                        DiscussionGroupAttribute discussionGroupAttribute = (DiscussionGroupAttribute) attribute;
                        if (discussionGroupAttribute.isDiscussionEnabled()) {
                            params.put("course_id", courseId);
                            params.put("group_id", discussionGroupAttribute.getGroupId());
                            params.put("title", contentName);
                            params.put("is_graded_group", Boolean.toString(true));
                            params.put("is_organization", String.valueOf(this.view.isOrganization()));
                            this.view.openUrl(ComponentURI.createComponentUri("course_discussion_group", false, params));
                        } else {
                            params.put("view_url", contentUrl);
                            params.put("title", contentName);
                            params.put("is_organization", String.valueOf(this.view.isOrganization()));
                            this.view.openUrl(ComponentURI.createComponentUri("file_view", false, params));
                        }
                    }
                } else if (contentType == ContentType.TURNITIN) {
                    // TURNITIN opens nothing; the view only shows its unsupported dialog with the
                    // course and content ids, and params goes unused.
                    this.view.showUnsupportedDialog(courseId, contentId);
                } else {
                    // Any other content type is shown by URL in file_view.
                    params.put("view_url", contentUrl);
                    params.put("title", contentName);
                    params.put("is_organization", String.valueOf(this.view.isOrganization()));
                    this.view.openUrl(ComponentURI.createComponentUri("file_view", false, params));
                }
            } else {
                // Assessment types go to startAssessmentComponent rather than openUrl, with the
                // content id and name sent as coursework_id and coursework_name.
                params.put("course_id", courseId);
                params.put("coursework_id", contentId);
                params.put("coursework_name", contentName);
                params.put("is_organization", String.valueOf(this.view.isOrganization()));
                this.view.startAssessmentComponent(ComponentURI.createComponentUri("assessment_detail", false, params));
            }
        }
    }

    /**
     * Must be called on the main thread. If the course id is empty, it logs an error and shows the
     * student empty page instead of loading. Otherwise both callables get the presenter, the flag
     * and the id.
     */
    @MainThread
    public void loadCourseCalendar(final String courseId, final boolean isOrganization) {
        if (StringUtil.isEmpty(courseId)) {
            Logr.error("Do not pass course id to us, show student empty page by default");
            // The student page is shown whatever the user's actual role is.
            this.view.showCourseEmptyStudentPage();
            return;
        }
        // fromCallable defers each callable until subscription, so creating both observables here
        // does no work yet.
        Observable observable = Observable.fromCallable(new CourseDataCallable(this, isOrganization, courseId));
        Observable calendarObservable = Observable.fromCallable(new CourseCalendarCallable(this, isOrganization, courseId));
        // Only the first observable is subscribed here: it runs on the io scheduler and delivers
        // results on the main thread. calendarObservable is subscribed once the first one
        // completes, by a StartableTask, which shows no second loading view.
        subscribe(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CourseCalendarSubscriber(this, courseId, isOrganization) {
            @Override
            public void onCompleted() {
                // Runs CourseCalendarSubscriber's own completion handling before the second load
                // starts. If the first observable ends with onError, onCompleted is never called,
                // so the calendar load does not start.
                super.onCompleted();
                // Inside this anonymous subscriber, this is the subscriber rather than the
                // presenter, so StartableTask receives the subscriber.
                subscribe(calendarObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StartableTask(this, courseId, isOrganization)));
            }
        }));
    }

    /**
     * Instructor and Student each get their own empty page, and any other role shows nothing. A
     * null role throws NullPointerException, as any switch on a null enum does.
     */
    public final void showEmptyPage(UserProfile.Role role) {
        switch (role) {
            case Instructor:
                this.view.showCourseEmptyInstructPage();
                break;
            case Student:
                this.view.showCourseEmptyStudentPage();
                break;
            default:
                break;
        }
    }
}
