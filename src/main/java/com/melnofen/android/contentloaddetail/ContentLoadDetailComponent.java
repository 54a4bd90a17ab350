/*
 * Registers the loading screen as a navigable component named "content_load_detail" and maps it to
 * ContentLoadDetailActivity. It publishes the intent parameter keys, taken from the
 * ContentLoadDetail protocol, that the activity reads when it builds its presenter. Starting the
 * component uses a fade transition instead of the default one.
 */
package com.melnofen.android.contentloaddetail;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.protocols.ContentLoadDetail;
import com.melnofen.android.protocols.Protocol;

public class ContentLoadDetailComponent extends BaseComponentImpl{

	public static final String COMPONENT_NAME = "content_load_detail";

	/**
	 * The activity reads these keys as strings, including the type and the two flags.
	 */
	public static final String REQUIRED_PARAM_COURSE_ID = Protocol.obtain(ContentLoadDetail.class).parameter().COURSE_ID;
	public static final String REQUIRED_PARAM_CONTENT_ID = Protocol.obtain(ContentLoadDetail.class).parameter().CONTENT_ID;
	public static final String OPTIONAL_PARAM_CONTENT_TYPE = Protocol.obtain(ContentLoadDetail.class).parameter().CONTENT_TYPE;
	public static final String OPTIONAL_PARAM_IS_ORGANIZATION = Protocol.obtain(ContentLoadDetail.class).parameter().IS_ORGANIZATION;
	public static final String OPTIONAL_PARAM_IS_CLEAR_STACK = Protocol.obtain(ContentLoadDetail.class).parameter().IS_CLEAR_STACK;

	@Override
	public Class<? extends BaseComponentActivity> getActivityClass() {
		return ContentLoadDetailActivity.class;
	}

	@Override
	public int getComponentTitleRes() {
		// Returns 0 instead of a title string resource.
		return 0;
	}

	@Override
	public void start(FragmentActivity activity, int code) {
		super.start(activity, code);
		// Applied straight after super.start launches the activity, so the fade replaces that
		// launch's default transition.
		activity.overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_fade_out);
	}
}
