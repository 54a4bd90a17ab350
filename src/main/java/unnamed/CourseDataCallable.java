/*
 * Builds the calendar request for one id. The isOrganization flag chooses between the organization
 * and course reads on the owner's data provider. Each call runs the read again, with no caching in
 * this class.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.concurrent.Callable;

/**
 * Reads the stored calendar of an organization or a course, selected by isOrganization, without
 * asking the server; CourseCalendarCallable then fetches the fresh one.
 */
public class CourseDataCallable implements Callable<Response<CourseCalendar>> {

	public final boolean isOrganization;
	public final String courseId;
	public final CalendarProviderHolder owner;

	public CourseDataCallable(CalendarProviderHolder owner, boolean isOrganization, String courseId) {
		this.owner = owner;
		this.isOrganization = isOrganization;
		this.courseId = courseId;
	}

	@Override
	public Response<CourseCalendar> call() throws Exception {
		// Both branches pass false, which gives the stored-only read. Organization ids go through
		// getProvider, and course ids go through dataProviderOf of the same owner.
		return this.isOrganization ? ((CourseCalendarDataProvider) CalendarProviderHolder.getProvider(this.owner))
				.getOrganizationCalendar(this.courseId, false) : ((CourseCalendarDataProvider) CalendarProviderHolder.dataProviderOf(this.owner))
				.getCourseCalendar(this.courseId, false);
	}
}
