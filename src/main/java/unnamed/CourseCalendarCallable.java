/*
 * Callable that loads one calendar for courseId, asking the owner's data provider for the
 * organization calendar or the course calendar depending on isOrganization.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.concurrent.Callable;

public class CourseCalendarCallable implements Callable<Response<CourseCalendar>> {

	public final boolean isOrganization;
	public final String courseId;
	public final CalendarProviderHolder owner;

	public CourseCalendarCallable(CalendarProviderHolder owner, boolean isOrganization, String courseId) {
		this.owner = owner;
		this.isOrganization = isOrganization;
		this.courseId = courseId;
	}

	@Override
	public Response<CourseCalendar> call() throws Exception {
		// The branches obtain the provider through different accessors, fetchDataProvider and
		// obtainDataProvider, cast it to CourseCalendarDataProvider, and both pass true as the
		// second argument.
		return this.isOrganization ? ((CourseCalendarDataProvider) CalendarProviderHolder.fetchDataProvider(this.owner))
				.getOrganizationCalendar(this.courseId, true) : ((CourseCalendarDataProvider) CalendarProviderHolder.obtainDataProvider(this.owner))
				.getCourseCalendar(this.courseId, true);
	}
}
