/*
 * Supplies the app-specific hooks that the shared push notification layer calls through
 * FcmDataProvider. It checks that an incoming message belongs to the logged-in user and school,
 * and decides whether the message's notification/event type is one of five handled kinds. It also
 * turns a message into an in-app URI for the matching screen. Both the support check and URI
 * generation classify a message with the same "notificationType:eventType" lookup, while token
 * registration and deregistration go through the push settings service fetched from
 * ServiceManager.
 */
package com.melnofen.android.bbinstructor.notification;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.util.AuthUtil;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.contentloaddetail.ContentLoadDetailComponent;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
import com.melnofen.android.feature.notification.FcmDataProvider;
import com.melnofen.android.feature.notification.FcmUtil;
import com.melnofen.android.feature.notification.NotificationMessageBean;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBPushNotificationSettingsService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FcmDataProviderImpl implements FcmDataProvider {

    /**
     * Filled once by the static block and read only by isNotificationSupported. It lists exactly
     * the types that generateUriByNotificationMessage has a case for, so a type added here also
     * needs a case in that switch, or its messages will get a null URI.
     */
    private static Set<SharedConst.PushNotificationSettingsKey> sSupportedTypes = new HashSet<>();

    static {
        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.DISCUSSION_BOARD_THREAD_REPLY);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.CONTENT_ITEM_AVAILABLE);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.SURVEY_AVAILABLE);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.SCORM_GRADED);

        sSupportedTypes.add(SharedConst.PushNotificationSettingsKey.COURSE_MESSAGE_RECEIVED);
    }

    private BBPushNotificationSettingsService getNotificationService() {
        return ServiceManager.getInstance().get(BBPushNotificationSettingsService.class);
    }

    /**
     * Joins the two bean fields with a colon before the enum lookup, e.g. notification type "A"
     * and event type "B" are looked up as "A:B", so both fields must match the enum's stored value
     * exactly.
     */
    private SharedConst.PushNotificationSettingsKey getPushNotificationSettingsKey(NotificationMessageBean bean) {
        return SharedConst.PushNotificationSettingsKey.getTypeFromValue(bean.getNotificationType() + ":" + bean.getEventType());
    }

    @Override
    public boolean checkUser(NotificationMessageBean bean) {
        SharedCredentialsBean credentialsBean = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();

        // Accepts the message only when a session exists and both the stored user id and school id
        // pass StringUtil.contains against the ids carried in the message.
        return credentialsBean.isLoggedIn() && StringUtil.contains(credentialsBean.getUserId(), bean.getUserId()) && StringUtil.contains(credentialsBean.getSchoolId(), bean.getSchoolId());
    }

    @Override
    public String generateUriByNotificationMessage(NotificationMessageBean bean) {
        SharedConst.PushNotificationSettingsKey type = getPushNotificationSettingsKey(bean);
        // A course type of exactly "ORG" marks an organization; the flag feeds both the course
        // base segment and every parameter map below.
        boolean isOrg = StringUtil.equals(bean.getCourseType(), "ORG");
        // Base course path that buildAppUri prefixes to the component segment for discussion
        // replies and course messages; the content cases ignore it and return the bare component
        // URI.
        String segment = ContentLoadDetailUtil.buildCourseTimelineAndOverviewUri(bean.getCourseId(), isOrg);
        HashMap<String, String> params;
        String componentSegment;
        String uri;
        switch (type) {
            case DISCUSSION_BOARD_THREAD_REPLY:
                params = new HashMap<>();
                params.put("course_id", bean.getCourseId());
                params.put("group_id", bean.getDiscussionGroupId());
                params.put("thread_content_id", bean.getCourseToolId());
                params.put("post_id", bean.getDiscussionPostId());
                params.put("is_organization", String.valueOf(isOrg));

                // The message text is expected as "prefix: title", and everything after the first
                // ": " becomes the thread title, e.g. "Author: Re: Week 1" gives "Re: Week 1";
                // text without ": " is used whole.
                String title = bean.getMessage();
                int index = title.indexOf(": ");
                title = index != -1 ? title.substring(index + 2) : title;
                params.put("title", title);

                componentSegment = ContentLoadDetailUtil.buildComponentUri("course_discussion_thread", params);
                uri = ContentLoadDetailUtil.buildAppUri(false, segment, componentSegment);
                break;
            // These three types all open the content detail screen with the clear-stack flag set
            // to true, addressed only by course id and content id.
            case CONTENT_ITEM_AVAILABLE:
            case SURVEY_AVAILABLE:
            case SCORM_GRADED:
                params = new HashMap<>();
                params.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, bean.getCourseId());
                params.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, bean.getCourseToolId());
                params.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, String.valueOf(isOrg));
                params.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_CLEAR_STACK, String.valueOf(true));

                uri = ContentLoadDetailUtil.buildComponentUri("content_load_detail", params);
                break;
            case COURSE_MESSAGE_RECEIVED:
                params = new HashMap<>();
                params.put(ContentLoadDetailComponent.REQUIRED_PARAM_COURSE_ID, bean.getCourseId());
                params.put(ContentLoadDetailComponent.OPTIONAL_PARAM_IS_ORGANIZATION, String.valueOf(isOrg));
                params.put(ContentLoadDetailComponent.REQUIRED_PARAM_CONTENT_ID, bean.getCourseToolId());
                // Course messages additionally pass the bean's ultra flag as a string, e.g. "true"
                // or "false".
                params.put("is_ultra", String.valueOf(bean.isUltra()));

                componentSegment = ContentLoadDetailUtil.buildComponentUri("course_messages", params);
                uri = ContentLoadDetailUtil.buildAppUri(false, segment, componentSegment);
                break;
            default:
                // Only types outside the switch reach here; the caller receives null and must
                // handle the absence of a URI.
                Logr.info("FCM - we receive an unknown type notification message, type=" + type);
                uri = null;
                break;
        }
        return uri;
    }

    @Override
    public Intent getLaunchIntentForNotification(Context context) {
        return LaunchActivity.toLaunchIntentForNotification(context);
    }

    @Override
    public boolean isNotificationSupported(NotificationMessageBean bean) {
        SharedConst.PushNotificationSettingsKey type = getPushNotificationSettingsKey(bean);
        return sSupportedTypes.contains(type);
    }

    @Override
    public boolean isUserLoggedIn() {
        return AuthUtil.isUserLoggedIn();
    }

    @Override
    public void register(String registerId) throws CommonException {
        // Registers the device token with the GCM ordinal as the messaging type;
        // CommonExceptionUtil.checkException turns an error response into a thrown
        // CommonException.
        CommonExceptionUtil.checkException(getNotificationService().RegisterUserForAndroid(registerId, SharedConst.GoogleCloudMessageType.GCM.ordinal()));
    }

    @Override
    public void unregister(String registerId) {
        // Unlike register, the deregistration result is not inspected, so this method never
        // reports a failure.
        getNotificationService().DeregisterUser(registerId);
    }

    @Override
    public int getSmallNotificationIcon() {
        return R.drawable.shared_notification_icon_small;
    }

    @Override
    public String getUriKey() {
        return "default_component_segment";
    }

    /**
     * The static helpers hand FcmUtil a new instance each time; the class holds no instance
     * fields, so separate instances behave identically.
     */
    public static void unregister(){
        FcmUtil.unregister(new FcmDataProviderImpl());
    }

    public static void register(){
        FcmUtil.register(new FcmDataProviderImpl());
    }

}
