/*
 * Loads a course's or organization's calendar of due items and groups them by urgency for the
 * instructor view. loadCalendar fetches the calendar either freshly or through the cached call,
 * throws any error carried in the response as a CommonException, and hands the next-due bean to
 * groupDueEvents. groupDueEvents drops empty groups and converts each remaining group through
 * buildDueEventGroup, which turns every outline object into an event through buildDueEvent. The
 * surviving groups are keyed by type in a TreeMap ordered by DueEvent's type comparator.
 * buildDueEvent chooses the due date, content id and attribute by the bean's concrete type, and it
 * returns null when no attribute can be made, so that object is left out.
 */
package com.melnofen.android.bbinstructor.course.calendar;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbinstructor.course.calendar.data.CourseCalendarDueEvent;
import com.melnofen.android.bbinstructor.course.calendar.data.CourseCalendarImpl;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.CourseCalendarResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.bean.BlogBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.WikiBean;
import com.melnofen.mobile.shared.service.BBSharedCourseCalendarService;

import fj.F;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CourseCalendarDataProviderImpl extends CourseCalendarDataProvider {

    public BBSharedCourseCalendarService courseCalendarService;

    /**
     * The service is created here and held in a public field, so it can be swapped after
     * construction.
     */
    public CourseCalendarDataProviderImpl() {
        courseCalendarService = new BBSharedCourseCalendarService();
    }

    // region util methods for converting due event related data to BbInstructor model
    public static DueEventGroup toDueEventGroup(final CourseCalendarGroupBean beanGroup) {
        return buildDueEventGroup(beanGroup);
    }

    public static DueEvent toDueEvent(final CourseOutlineObjectBean outlineObject) {
        return buildDueEvent(outlineObject);
    }

    /**
     * Returns null, not an empty map, when the bean is null, it has no groups, or no group keeps
     * any event after conversion.
     */
    @Nullable
    @VisibleForTesting
    public static Map<DueEvent.Type, List<DueEvent>> groupDueEvents(@Nullable final CourseCalendarBean bean) {
        if (null == bean || CollectionUtil.isEmpty(bean.getCourseCalendarGroups())) {
            return null;
        }
        // The first filter keeps null groups and groups with no outline objects away from
        // buildDueEventGroup. The second filter is needed because conversion can drop every object
        // in a group.
        List<DueEventGroup> dueEventGroups = fj.data.List.fromIterator(bean.getCourseCalendarGroups().iterator())
                .filter(new F<CourseCalendarGroupBean, Boolean>() {
                    @Override
                    public Boolean f(CourseCalendarGroupBean beanGroup) {
                        return !isEmptyGroup(beanGroup);
                    }
                })
                .map(new F<CourseCalendarGroupBean, DueEventGroup>() {
                    @Override
                    public DueEventGroup f(CourseCalendarGroupBean group) {
                        return toDueEventGroup(group);
                    }
                })
                .filter(new F<DueEventGroup, Boolean>() {
                    @Override
                    public Boolean f(DueEventGroup group) {
                        return !isEmptyGroupEvents(group);
                    }
                }).toJavaList();
        if (CollectionUtil.isEmpty(dueEventGroups)) {
            return null;
        }
        // Keys are sorted by the type comparator. If two groups share a type, put replaces the
        // earlier list. For example, two OVERDUE groups leave only the second group's events.
        Map<DueEvent.Type, List<DueEvent>> map = new TreeMap<>(new DueEvent.DueEventTypeComparator());
        for (DueEventGroup dueEventGroup : dueEventGroups) {
            map.put(dueEventGroup.type, dueEventGroup.events);
        }
        return map;
    }


    /**
     * Build DueEventGroup for beanGroup
     * with DueEvent items were built for course outline objects
     */
    public static DueEventGroup buildDueEventGroup(final CourseCalendarGroupBean beanGroup) {
        // Any group type other than OVERDUE or DUE_SOON ends up as COMING_UP.
        DueEvent.Type type = convertGroupType(beanGroup.getGroupType());
        List<DueEvent> events = fj.data.List.fromIterator(beanGroup.getCourseOutlineObjects().iterator())
                .map(new F<CourseOutlineObjectBean, DueEvent>() {
                    @Override
                    public DueEvent f(CourseOutlineObjectBean outlineObject) {
                        return toDueEvent(outlineObject);
                    }
                })
                .filter(new F<DueEvent, Boolean>() {
                    @Override
                    public Boolean f(DueEvent event) {
                        // buildDueEvent returns null for objects it cannot give an attribute, and
                        // those are removed here.
                        return null != event && null != event.attribute();
                    }
                }).toJavaList();

        return new DueEventGroup(type, events);
    }

    /**
     * Build due event: parse content id, due-date, and content attribute
     */
    public static DueEvent buildDueEvent(CourseOutlineObjectBean outlineObject) {
        // Every event built here gets VISIBLE availability, whatever the bean holds.
        final int conditionalAvailability = ConditionAvailableVisibility.VISIBLE.getValue();
        final ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(outlineObject.getCourseOutLineType());
        Long dueDate = null;
        String contentId = outlineObject.getId();
        ContentAttribute attribute = null;
        DueEvent event = null;

        // Course work gets its attribute from the SDK converter whether or not it has a due date;
        // the Long.MAX_VALUE sentinel only turns the date into null.
        if (outlineObject instanceof CourseWorkBean) {
            CourseWorkBean courseWork = (CourseWorkBean) outlineObject;
            dueDate = dueDateOrNull(courseWork.getDueDate());
            attribute = CourseSDKUtil.convertContentAttribute(outlineObject);
        } else if (outlineObject instanceof GradedDiscussionThreadBean) {
            GradedDiscussionThreadBean gradedDiscussion = (GradedDiscussionThreadBean) outlineObject;
            dueDate = dueDateOrNull(gradedDiscussion.getDueDate());
            attribute = CourseSDKUtil.convertGradedDiscussion(gradedDiscussion);
            // A graded thread with an empty outline id falls back to its discussion id.
            if (StringUtil.isEmpty(contentId)) {
                contentId = gradedDiscussion.getDiscussionId();
            }
        } else if (outlineObject instanceof GradedDiscussionGroupBean) {
            GradedDiscussionGroupBean discussionGroup = (GradedDiscussionGroupBean) outlineObject;
            attribute = CourseSDKUtil.convertDiscussionGroup(discussionGroup);
            dueDate = discussionGroup.getDueDate();
            // A group with an empty outline id falls back to the discussion group id.
            if (StringUtil.isEmpty(contentId)) {
                contentId = discussionGroup.getDiscussionGroupId();
            }
        } else {
            // Blogs, journals, LTI links and wikis get an attribute only when they have a real due
            // date. Any other bean type leaves dueDate null, gets no attribute and so no event.
            // Example: a blog whose due date is Long.MAX_VALUE gets a null dueDate, so no
            // attribute is made and null is returned.
            if (outlineObject instanceof BlogBean) {
                BlogBean blog = (BlogBean) outlineObject;
                dueDate = dueDateOrNull(blog.getDueDate());
            } else if (outlineObject instanceof JournalBean) {
                JournalBean journal = (JournalBean) outlineObject;
                dueDate = dueDateOrNull(journal.getDueDate());
            } else if (outlineObject instanceof LTIConnectionBean) {
                LTIConnectionBean ltiContent = (LTIConnectionBean) outlineObject;
                dueDate = dueDateOrNull(ltiContent.getDueDate());
            } else if (outlineObject instanceof WikiBean) {
                WikiBean wiki = (WikiBean) outlineObject;
                dueDate = dueDateOrNull(wiki.getDueDate());
            }

            if (null != dueDate) {
                attribute = createAssessmentAttribute(dueDate, outlineObject.getTitle());
            }
        }

        // Without an attribute the method returns null, which buildDueEventGroup filters out.
        if (null != attribute) {
            event = new CourseCalendarDueEvent(dueDate,
                    attribute,
                    contentType,
                    contentId,
                    // convert outline object to target url
                    CourseOutlineObjectWebURLUtil.targetWebURL(outlineObject),
                    conditionalAvailability);
        }

        return event;
    }

    /**
     * Convert int value group type to DueEvent type enum
     */
    public static DueEvent.Type convertGroupType(int groupType) {
        SharedConst.CourseCalendarGroupType type = SharedConst.CourseCalendarGroupType.getTypeFromValue(groupType);
        // Starts as COMING_UP, so every shared type except OVERDUE and DUE_SOON maps to it.
        DueEvent.Type dueEventType = DueEvent.Type.COMING_UP;
        switch (type) {
            case OVERDUE:
                dueEventType = DueEvent.Type.OVERDUE;
                break;
            case DUE_SOON:
                dueEventType = DueEvent.Type.DUE_SOON;
                break;
            default:
                break;
        }

        return dueEventType;
    }

    /**
     * A plain holder pairing a group's type with its converted events; its fields are public and
     * mutable, and the list may be empty.
     */
    public static class DueEventGroup {

        public DueEvent.Type type;
        public List<DueEvent> events;

        public DueEventGroup(DueEvent.Type type, List<DueEvent> events) {
            this.type = type;
            this.events = events;
        }
    }

    public static final AssessmentAttribute createAssessmentAttribute(
            final Long dueDate,
            final String title) {
        // The attribute carries only the due date and title; the remaining constructor arguments
        // are null or false, and the state, state type and instructor role are fixed defaults.
        AssessmentAttribute attribute = new AssessmentAttribute(
                AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT,
                dueDate,
                null,
                false,
                null,
                null);
        attribute.setTitle(title);
        attribute.setStateType(StateType.NORMAL);
        attribute.setRole(UserProfile.Role.Instructor);
        return attribute;
    }

    /**
     * Long.MAX_VALUE marks a missing due date
     */
    @Nullable
    public static Long dueDateOrNull(long dueDateValue) {
        // Example: Long.MAX_VALUE gives null, and 5000 gives a boxed 5000.
        return dueDateValue == Long.MAX_VALUE ? null : dueDateValue;
    }

    /**
     * True for a null group or for a group whose outline object list is empty according to
     * CollectionUtil.isEmpty.
     */
    @VisibleForTesting
    public static boolean isEmptyGroup(final CourseCalendarGroupBean beanGroup) {
        return null == beanGroup
                || CollectionUtil.isEmpty(beanGroup.getCourseOutlineObjects());
    }

    /**
     * Returns a boxed Boolean so it fits the F<DueEventGroup, Boolean> filter.
     */
    @VisibleForTesting
    public static Boolean isEmptyGroupEvents(final DueEventGroup eventGroup) {
        return null == eventGroup
                || CollectionUtil.isEmpty(eventGroup.events);
    }
//    endregion

    public final Response<CourseCalendar> loadCalendar(final String courseId,
                                                       final boolean refresh,
                                                       final boolean isOrganization) throws CommonException {
        // Created up front so that even a null response returns a non-null, empty calendar,
        // flagged unsuccessful.
        CourseCalendarImpl calendar = new CourseCalendarImpl();
        CourseCalendarResponse response;
        // Only the refresh call takes isOrganization; the cached call receives just the id.
        if (refresh) {
            response = courseCalendarService.refreshCourseCalendarById(courseId, isOrganization, true);
        } else {
            response = courseCalendarService.getCourseCalendarById(courseId);
        }
        if (null == response) {
            return new Response<>(false, calendar);
        }
        CommonException commonException = CommonExceptionUtil.convert(response);
        if (null != commonException) {
            throw commonException;
        }
        CourseCalendarBean dueBean = response.getNextDueBean();
        if (null == dueBean) {
            // The cache flag given to the wrapper is the inverse of refresh. Without a next-due
            // bean, the calendar is returned with no due events set.
            return CourseSDKUtil.getWrapperResponse(response, calendar, !refresh);
        }
        // This can be null, and the calendar then receives null due events.
        Map<DueEvent.Type, List<DueEvent>> dueEventsMap = groupDueEvents(dueBean);
        calendar.setDueEvents(dueEventsMap);

        return CourseSDKUtil.getWrapperResponse(response, calendar, !refresh);
    }

    /**
     * The course and organization entry points share loadCalendar and differ only in the
     * isOrganization flag.
     */
    @Override
    public Response<CourseCalendar> getCourseCalendar(final String courseId,
                                                      final boolean refresh) throws CommonException {
        return loadCalendar(courseId, refresh, false);
    }

    @Override
    public Response<CourseCalendar> getOrganizationCalendar(final String organizationId,
                                                            final boolean refresh) throws CommonException {
        return loadCalendar(organizationId, refresh, true);
    }
}
