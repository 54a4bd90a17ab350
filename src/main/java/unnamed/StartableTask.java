package unnamed;

public class StartableTask extends CourseCalendarSubscriber
{
	public StartableTask(CourseCalendarSubscriber loaderConfig, String id, boolean needUpdate)
	{
		super(loaderConfig.presenter, id, needUpdate);
	}

	@Override
	public void onStart()
	{

	}
}
