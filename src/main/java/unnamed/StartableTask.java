package unnamed;

public class StartableTask extends CourseCalendarSubscriber
{
	public StartableTask(LoaderConfig loaderConfig, String id, boolean needUpdate)
	{
		super(loaderConfig.owner, id, needUpdate);
	}

	@Override
	public void onStart()
	{

	}
}
