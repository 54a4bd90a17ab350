/*
 * Subscriber built from another subscriber's presenter for the given course, with an onStart hook
 * that does nothing.
 */
package unnamed;

public class StartableTask extends CourseCalendarSubscriber
{
	public StartableTask(CourseCalendarSubscriber subscriber, String courseId, boolean isOrganization)
	{
		super(subscriber.presenter, courseId, isOrganization);
	}

	@Override
	public void onStart()
	{

	}
}
