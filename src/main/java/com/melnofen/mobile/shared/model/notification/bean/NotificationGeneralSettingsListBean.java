/*
 * Groups two general settings, push discussion response recipients and reminder interval, and
 * converts them between this bean and the native NotificationGeneralSettingsList. Each slot is
 * handled independently through NotificationGeneralSettingsBean, so either may be absent.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsList;

public class NotificationGeneralSettingsListBean {

    private NotificationGeneralSettingsBean push_discussion_response_recipients;

    private NotificationGeneralSettingsBean reminder_interval;

    public NotificationGeneralSettingsListBean(){

    }

    /**
     * A null slot is not written, so the native list keeps whatever it held for that setting; a
     * present slot is converted into a new native object on each call.
     */
    public void convertToNativeObject(NotificationGeneralSettingsList list){
        if (getPush_discussion_response_recipients() != null){
            list.SetPush_discussion_response_recipients(getPush_discussion_response_recipients().toNativeObject());
        }

        if (getReminder_interval() != null){
            list.SetReminder_interval(getReminder_interval().toNativeObject());
        }

    }

    public NotificationGeneralSettingsBean getPush_discussion_response_recipients() {
        return push_discussion_response_recipients;
    }

    public NotificationGeneralSettingsBean getReminder_interval() {
        return reminder_interval;
    }

    public void setPush_discussion_response_recipients(NotificationGeneralSettingsBean push_discussion_response_recipients) {
        this.push_discussion_response_recipients = push_discussion_response_recipients;
    }

    public void setReminder_interval(NotificationGeneralSettingsBean reminder_interval) {
        this.reminder_interval = reminder_interval;
    }

    public NotificationGeneralSettingsList toNativeObject(){
        NotificationGeneralSettingsList list = new NotificationGeneralSettingsList();

        convertToNativeObject(list);

        return list;
    }

    /**
     * Each native slot is wrapped only if it exists and has a non-null address; otherwise the
     * bean's slot stays null. Example: a list holding only a reminder interval gives a bean whose
     * push_discussion_response_recipients is null.
     */
    public NotificationGeneralSettingsListBean(NotificationGeneralSettingsList list){
        if (list != null && !list.isNull()){

            if (list.GetPush_discussion_response_recipients() != null && !list.GetPush_discussion_response_recipients().isNull()){
                this.push_discussion_response_recipients = new NotificationGeneralSettingsBean(list.GetPush_discussion_response_recipients());
            }

            if (list.GetReminder_interval() != null && !list.GetReminder_interval().isNull()){
                this.reminder_interval = new NotificationGeneralSettingsBean(list.GetReminder_interval());
            }
        }
    }
}
