/*
 * Hosts the announcement create and preview flow in a single fragment container. onCreate turns
 * string launch extras into typed fragment arguments, URL-decodes the course id, and shows either
 * CourseAnnouncementConfirmFragment (when IS_PREVIEW is set or the user is a student) or
 * CourseAnnouncementNewFragment for composing. Fragments reach the activity through EventBus: it
 * registers in onCreate, unregisters in onDestroy, and forwards delete, load and submit events to
 * the presenter. Loaded announcements are posted back on the bus. Back presses are routed to the
 * current fragment, and onDataPass ends the activity with a RESULT_OK intent.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.createcontent.AnnouncementCreateContentFragment;
import com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.LoadAnnouncementEvent;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.util.CourseAnnouncementCreateUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.*;

public class CourseAnnouncementCreateActivity extends BaseComponentActivity<CourseAnnouncementCreatePresenter> implements
        CourseAnnouncementCreateContract.CreateViewer,
        CourseAnnouncementConfirmFragment.OnDataPass {

    /**
     * Holds the URL-decoded course id. It stays null when the extra is missing or empty, which is
     * why getCourseIdOrEmpty exists.
     */
    public String courseId;
    /**
     * This is parsed in onCreate before super.onCreate runs. createPresenter passes this field
     * into the presenter constructor, so it must be set before the presenter is built.
     */
    public boolean organization;
    /**
     * Set in onCreate from IS_PREVIEW or a student user, used to choose the confirm fragment, and
     * reset to false right after that choice.
     */
    public boolean preview;
    /**
     * Copied from PARAM_IS_DRAFT and stamped onto every announcement delivered to
     * onAnnouncementLoaded.
     */
    public boolean draft;
    /**
     * Set when a loaded announcement has a notification id. Once it is non-empty, a back press
     * ends the activity through onDataPass(true) before any other branch is checked.
     */
    public String notificationId = null;

    @Override
    public CourseAnnouncementCreatePresenter createPresenter() {
        // Casts the base class's data provider, so a provider of any other type fails here with a
        // ClassCastException.
        return new CourseAnnouncementCreatePresenter(this, (CourseAnnouncementCreateDataProvider) getDataProvider(), organization);
    }

    public UserProfile getProfile() {
        return ((CourseAnnouncementCreateDataProvider)getDataProvider()).getProfile();
    }

    /**
     * Used when rebuilding a NewAnnouncement, so the submitted course id is "" instead of null
     * when no id was given.
     */
    public final String getCourseIdOrEmpty() {
        return courseId == null ? "" : courseId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only CourseAnnouncementNewFragment in the container receives results through this path;
        // any other current fragment does not.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.announcement_create_fragment_container);
        if (fragment instanceof CourseAnnouncementNewFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAnnouncementLoaded(Announcement announcement) {
        // The draft flag from the intent is applied before posting, so bus subscribers see it on
        // the announcement.
        announcement.setDraft(draft);
        EventBus.getDefault().post(announcement);
        // Only when a notification id is present is it remembered for back handling and passed
        // with courseId to the presenter's callUnreadAnnouncement.
        if (announcement != null && !StringUtil.isEmpty(announcement.getNotificationId())) {
            notificationId = announcement.getNotificationId();
            mPresenter.callUnreadAnnouncement(courseId, notificationId);
        }
    }

    @Override
    public void onBackPressed() {
        // The first matching branch wins. For example, a remembered notification id closes the
        // activity with showResult true even when the compose fragment is showing. The content
        // editor branch returns its text and pops, and the last two branches pop one entry or
        // finish when the stack is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.announcement_create_fragment_container);
        if (!StringUtil.isEmpty(notificationId)) {
            onDataPass(true);
        } else if (preview) {
            finish();
        } else if (fragment instanceof CourseAnnouncementNewFragment) {
            ((CourseAnnouncementNewFragment) fragment).showCancelDialog();
        } else if (fragment instanceof CourseAnnouncementConfirmFragment) {
            ((CourseAnnouncementConfirmFragment) fragment).onBackEvent();
        } else if(fragment instanceof AnnouncementCreateContentFragment) {
            ((AnnouncementCreateContentFragment) fragment).onBackEvent();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!DeviceUtil.isTablet(CourseAnnouncementCreateActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Extras arrive as strings, and Boolean.parseBoolean is true only for "true" in any case,
        // so "TRUE" gives true while "yes", "" or a missing extra give false. getExtras() must be
        // non-null for any of these reads.
        organization = Boolean.parseBoolean(getIntent().getExtras().getString(REQUIRED_PARAMETER_IS_ORGANIZATION, ""));
        String componentName = getIntent().getExtras().getString(PARAM_COMPONENT_NAME_REQ, "DEFAULT");
        String courseName = getIntent().getExtras().getString(PARAM_COURSE_NAME, "");
        String courseColor = getIntent().getExtras().getString(PARAM_COURSE_COLOR, "");

        String systemAlertAvatar = getIntent().getExtras().getString(PARAM_ANNOUNCEMENT_AVATAR, "");
        String systemAlertName = getIntent().getExtras().getString(PARAM_ANNOUNCEMENT_NAME, "");
        // parseBoolean(null) is false, so this gives the same value as isAlert, which is read
        // below with an explicit "false" default.
        boolean alert = Boolean.parseBoolean(getIntent().getExtras().getString(PARAM_IS_ALERT));
        boolean sendEmails = Boolean.parseBoolean(getIntent().getExtras().getString(NEW_ANNOUNCEMENT_SEND_EMAIL));

        String systemAlertTitle = getIntent().getExtras().getString(PARAM_ANNOUNCEMENT_TITLE);
        String systemAlertContent = getIntent().getExtras().getString(PARAM_ANNOUNCEMENT_CONTENT);
        // A missing extra parses as 0; any non-numeric text throws NumberFormatException and
        // aborts onCreate.
        long systemAlertPostedTime = Long.parseLong(getIntent().getExtras().getString(PARAM_ANNOUNCEMENT_POSTED_TIME, "0"));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbcourse_announcement_new_activity);
        // Registration here is paired with unregister in onDestroy; the @Subscribe handlers
        // receive events only between the two.
        EventBus.getDefault().register(this);

        Bundle announcementCreateBundle = new Bundle();
        boolean isAlert = Boolean.parseBoolean(getIntent().getExtras().getString(PARAM_IS_ALERT, "false"));
        draft = Boolean.parseBoolean(getIntent().getExtras().getString(PARAM_IS_DRAFT, "false"));
        boolean isEditable = Boolean.parseBoolean(getIntent().getExtras().getString(PARAM_IS_EDITABLE, "false"));
        boolean isCourseComplete = Boolean.parseBoolean(getIntent().getExtras().getString(IS_COURSE_COMPLETE, "false"));
        boolean isPreview = Boolean.parseBoolean(getIntent().getExtras().getString(IS_PREVIEW, "false"));
        // Either a preview request or a student user forces the read-only confirm screen.
        preview = isPreview || CommonUtil.isStudent();

        announcementCreateBundle.putBoolean(REQUIRED_PARAMETER_IS_ORGANIZATION,organization);
        announcementCreateBundle.putBoolean(IS_PREVIEW, preview);
        announcementCreateBundle.putBoolean(PARAM_IS_ALERT, isAlert);
        announcementCreateBundle.putBoolean(PARAM_IS_DRAFT, draft);
        announcementCreateBundle.putBoolean(PARAM_IS_EDITABLE, isEditable);
        announcementCreateBundle.putBoolean(IS_COURSE_COMPLETE, isCourseComplete);
        announcementCreateBundle.putString(PARAM_COMPONENT, componentName);
        announcementCreateBundle.putString(PARAM_COURSE_NAME, courseName);
        announcementCreateBundle.putString(PARAM_COURSE_COLOR, courseColor);
        String courseIdBundle = getIntent().getExtras().getString(COURSE_ID);
        String newAnnouncementId = getIntent().getExtras().getString(CourseAnnouncementCreateConstants.ANNOUNCEMENT_ID);
        // An empty or missing extra leaves courseId null, and that null is still put into the
        // arguments. Otherwise the value is URL-decoded, so "course%201" or "course+1" becomes
        // "course 1".
        if (!StringUtil.isEmpty(courseIdBundle)) {
            try {
                courseId = URLDecoder.decode(courseIdBundle, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // The fallback keeps the raw, undecoded string.
                courseId = courseIdBundle;
            }
        }
        announcementCreateBundle.putString(COURSE_ID, courseId);
        // mPresenter must already exist here, because its XSRF token is copied into the fragment
        // arguments.
        announcementCreateBundle.putString(BB_EDITOR_XSRFTOKEN, mPresenter.getXSRFToken());

        // A fragment is always built, but it is only added on a fresh start. After recreation the
        // fragment manager restores the previous fragment, and this one is discarded.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment displayFrag;
        if (preview) {
            Announcement sysAlertAnnouncement = new Announcement();
            // A system alert is built locally only for the stream component with the alert flag
            // set, so the confirm fragment receives a complete Announcement. In every other
            // preview, only the announcement id is passed.
            if (TextUtils.equals(componentName, PARAM_STREAM_COMPONENT) && isAlert) {
                Instructor instructor = new Instructor();
                instructor.setAvatarUrl(systemAlertAvatar);
                instructor.setUserName(systemAlertName);
                sysAlertAnnouncement.setInstructor(instructor);
                sysAlertAnnouncement.setTitle(systemAlertTitle);
                sysAlertAnnouncement.setContent(systemAlertContent);
                sysAlertAnnouncement.setOutGoing(true);
                sysAlertAnnouncement.setPostTime(systemAlertPostedTime);
                sysAlertAnnouncement.setIsSystemAlert(alert);
                sysAlertAnnouncement.setMailPushNotify(sendEmails);
                sysAlertAnnouncement.setCompletedCourse(isCourseComplete);
                sysAlertAnnouncement.setDraft(draft);
                announcementCreateBundle.putParcelable(PARAM_ANNOUNCEMENT, sysAlertAnnouncement);
            } else {
                announcementCreateBundle.putString(ANNOUNCEMENT_ID, newAnnouncementId);
            }
            displayFrag = new CourseAnnouncementConfirmFragment();
            preview = false;
        } else {
            // In compose mode, the name, avatar and initial are added only when the name is
            // non-empty. The email flag is true only for a non-null profile with a non-empty
            // email.
            final UserProfile myProfile = this.getProfile();

            final String instructorName = CourseAnnouncementCreateUtil.getInstructorName(myProfile);
            final String instructorAvatar = CourseAnnouncementCreateUtil.getInstructorAvatar(myProfile);
            final String instructorInitial = CourseAnnouncementCreateUtil.getInstructorInitial(myProfile);

            if (!StringUtil.isEmpty(instructorName)) {
                announcementCreateBundle.putString(NEW_ANNOUNCEMENT_INSTRUCTOR_NAME, instructorName);
                announcementCreateBundle.putString(NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR, instructorAvatar);
                announcementCreateBundle.putString(NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL, instructorInitial);
            }
            announcementCreateBundle.putBoolean(NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS, myProfile != null && !TextUtils.isEmpty(myProfile.getEmail()));
            displayFrag = new CourseAnnouncementNewFragment();
        }

        // Arguments are attached even when savedInstanceState is non-null, although the fragment
        // is then not committed.
        displayFrag.setArguments(announcementCreateBundle);
        if (savedInstanceState == null) {
            transaction.replace(R.id.announcement_create_fragment_container, displayFrag);
            transaction.commit();
        }
    }

    @Override
    public void onDataPass(boolean showResult) {
        // Ends the flow with RESULT_OK and the showResult flag under ANNOUNCEMENT_RETURN_TAG;
        // finish() follows setResult so the result reaches the caller.
        Intent intent = new Intent();
        intent.putExtra(ANNOUNCEMENT_RETURN_TAG, showResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread; this applies to all three
     * subscribers, whatever their method names.
     */
    @Subscribe
    public void onEvent(DeleteAnnouncement deleteAnnouncement) {
        mPresenter.deleteAnnouncement(deleteAnnouncement);
    }

    @Subscribe
    public void onEventLoadAnnouncement (LoadAnnouncementEvent loadAnnouncementEvent) {
        // Only the id comes from the event; the course id and organization flag are the activity's
        // own.
        mPresenter.getAnnouncement(courseId, organization, loadAnnouncementEvent.getAnnouncementId());
    }

    @Subscribe
    public void onEventMainThread(NewAnnouncement announcement) {
        // Builds a new object, leaving the posted one unchanged. Every field is copied except
        // courseId, which becomes the activity's value or "".
        mPresenter.submitAnnouncement(new NewAnnouncement(announcement.isOrganization(),
                announcement.getSubject(),
                announcement.getComment(),
                getCourseIdOrEmpty(),
                announcement.getTimeReleaseOn(),
                announcement.getTimeKeepUntil(),
                announcement.isSendEmail(),
                announcement.isDraft(),
                announcement.getAnnouncementId()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores courseId and organization in the saved state alongside what the base class saves.
        outState.putString(COURSE_ID, courseId);
        outState.putBoolean(REQUIRED_PARAMETER_IS_ORGANIZATION, organization);
    }
}
