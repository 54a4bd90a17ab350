/*
 * Hosts the content settings screen. onCreate copies the course, coursework, discussion and
 * item-type extras from the launching intent into fields and asks the presenter for the cached
 * settings detail. The presenter answers through the HostViewer callbacks. A non-null detail is
 * stored in mDetail and passed, with the same fields, to a CourseSettingsFragment added to the
 * container. A null detail or a showSettingsError call logs the message and finishes the activity.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CourseContentSettingsHostActivity extends BaseComponentActivity<CourseContentSettingsHostPresenter>
        implements CourseContentSettingsHostContract.HostViewer {

    public static final String TAG                               = CourseContentSettingsHostActivity.class.getCanonicalName();

    public String mCourseId;
    public String mCourseworkId;
    public String mThreadId;
    public String mDiscussionContentId;
    public String mNeedLoadDetailState;
    public boolean mIsOrganization;
    public boolean mIsMediaFormat;
    public boolean mIsCanHandleAdaptiveRelease;
    public ContentSettingsDetail mDetail;
    public ContentItemType mContentItemType;

    /**
     * When the key is missing this falls back to ITEM_TYPE_DEFAULT. When the key is present, the
     * value must be a String exactly matching a ContentItemType constant name, since Enum.valueOf
     * throws IllegalArgumentException for any other name and NullPointerException for null.
     */
    public final ContentItemType parseContentItemType(Bundle bundle){
        if(bundle.containsKey("settings_content_item_type")){
            return ContentItemType.valueOf(bundle.getString("settings_content_item_type"));
        }
        return ContentItemType.ITEM_TYPE_DEFAULT;
    }

    /**
     * Always asks for the cached copy. The item type picks which provider call runs, and
     * mNeedLoadDetailState is passed as its raw string for the presenter to parse.
     */
    public final void loadDetail(){
        mPresenter.loadDetailFromCache(mCourseId, mCourseworkId, mIsOrganization, mNeedLoadDetailState, mContentItemType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait and tablets keep the default orientation. The request is
        // made before super.onCreate so it is in place before the window and content view are set
        // up.
        if(!DeviceUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbcourse_content_settings_new_activity);
        // Without extras there is nothing to load, so the activity closes before any field is read
        // or the presenter is asked.
        if(getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        mCourseId = getIntent().getExtras().getString("course_id");
        // Flags arrive as String extras. Boolean.parseBoolean is true only for "true" (ignoring
        // case), so a missing extra or any other text reads as false.
        mIsOrganization = Boolean.parseBoolean(getIntent().getExtras().getString("is_organization"));
        mContentItemType = parseContentItemType(getIntent().getExtras());
        mCourseworkId  =  getIntent().getExtras().getString("coursework_id");
        mThreadId = getIntent().getExtras().getString("thread_id");
        mDiscussionContentId = getIntent().getExtras().getString("discussion_content_id");
        mNeedLoadDetailState = getIntent().getExtras().getString("load_detail_state");
        mIsCanHandleAdaptiveRelease = Boolean.parseBoolean(getIntent().getExtras().getString("course_content_discussion"));
        mIsMediaFormat = Boolean.parseBoolean(getIntent().getExtras().getString("is_media_format"));
        loadDetail();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys as the launch intent and the fragment arguments, but stores the flags
        // as booleans and the item type as a Serializable rather than as Strings.
        bundle.putString("course_id", mCourseId);
        bundle.putString("coursework_id",mCourseworkId);
        bundle.putString("thread_id",mThreadId);
        bundle.putString("discussion_content_id",mDiscussionContentId);
        bundle.putString("load_detail_state",mNeedLoadDetailState);
        bundle.putBoolean("is_organization", mIsOrganization);
        bundle.putBoolean("is_media_format", mIsMediaFormat);
        bundle.putBoolean("course_content_discussion", mIsCanHandleAdaptiveRelease);
        bundle.putSerializable("settings_content_item_type", mContentItemType);
    }

    /**
     * A fragment is added only when the container is empty, so a later delivered detail leaves the
     * existing (or restored) fragment in place.
     */
    public final void openSettingsFragment() {
        // The arguments carry every request field plus the loaded detail as a Parcelable under
        // "AssessmentDetail", so mDetail must already be set when this runs.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", mCourseId);
        bundle.putString("coursework_id", mCourseworkId);
        bundle.putString("thread_id", mThreadId);
        bundle.putString("discussion_content_id", mDiscussionContentId);
        bundle.putString("load_detail_state", mNeedLoadDetailState);
        bundle.putBoolean("is_media_format", mIsMediaFormat);
        bundle.putBoolean("is_organization", mIsOrganization);
        bundle.putBoolean("course_content_discussion", mIsCanHandleAdaptiveRelease);
        bundle.putSerializable("settings_content_item_type", mContentItemType);
        bundle.putParcelable("AssessmentDetail", mDetail);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.course_settings_fragment_container) != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CourseSettingsFragment courseSettingsFragment = new CourseSettingsFragment();
        courseSettingsFragment.setArguments(bundle);
        transaction.add(R.id.course_settings_fragment_container, courseSettingsFragment);
        transaction.commit();
    }

    /**
     * These hooks are left empty. After an offline or network error the presenter also calls
     * showSettingsError, which still closes the activity, while a deleted-content error leaves the
     * activity open with no fragment added.
     */
    @Override
    public void showSettingsLoading() {
        //empty
    }

    @Override
    public void hideSettingsLoading() {
        //empty
    }

    @Override
    public void showOfflineError() {
            //empty
    }

    @Override
    public void contentNotAvailableError() {
           //empty
    }

    @Override
    public void setSettings(ContentSettingsDetail contentSettings) {
        if(contentSettings == null) {
            showSettingsError("ContentSettings Detail is null");
            return;
        }
        // mDetail is assigned before openSettingsFragment because that method copies it into the
        // fragment arguments.
        mDetail = contentSettings;
        openSettingsFragment();
    }

    @Override
    public void showSettingsError(String msg) {
        // Every settings error ends the screen; the message goes only to the log.
        Logr.error(TAG, "Settings Data Issue: " + msg);
        finish();
    }

    @Override
    public CourseContentSettingsHostPresenter createPresenter() {
        // The data provider from the base activity must implement
        // CourseContentSettingsDataProvider, otherwise this cast throws ClassCastException when
        // the presenter is created.
        return new CourseContentSettingsHostPresenter(this, (CourseContentSettingsDataProvider)getDataProvider());
    }
}
