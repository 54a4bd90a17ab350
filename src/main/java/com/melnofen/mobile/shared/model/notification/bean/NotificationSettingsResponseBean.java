/*
 * Mirrors NotificationSettingsResponse as plain Java data: distributor key and name, an enabled
 * flag and a list of per-category setting beans. toNativeObject allocates a new native response
 * and fills it through convertToNativeObject, which converts each bean to a native setting and
 * passes the list through setSettings. The constructor reads the fields back and converts each
 * native element into a bean.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettings;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;

import java.util.ArrayList;

public class NotificationSettingsResponseBean extends SharedBaseResponse {

    /**
     * Starts as an empty list so the reading constructor can append to it. setSettings may replace
     * it with null, which convertToNativeObject tolerates.
     */
    private ArrayList<NotificationSettingsBean> settings = new ArrayList<NotificationSettingsBean>();

    private String distributorKey;

    private String distributorName;

    private boolean enabled;

    public NotificationSettingsResponseBean(){
    }

    public void convertToNativeObject(NotificationSettingsResponse response){
        if (getDistributorKey() != null){
            response.SetDistributorKey(getDistributorKey());
        }

        if (getDistributorName() != null){
            response.SetDistributorName(getDistributorName());
        }

        response.SetEnabled(isEnabled());

              // The vector is written only when the list holds at least one element, so an empty
              // or null list leaves the native settings unset. Null entries are dropped, so [a,
              // null, b] sends two settings.
              if (getSettings() != null && getSettings().size() > 0){
                         ArrayList<NotificationSettings> pointList = new ArrayList<NotificationSettings>();
                         for (int i = 0; i < getSettings().size(); i++){
                             if (getSettings().get(i) == null){
                                 continue;
                    }

                    pointList.add(getSettings().get(i).toNativeObject());
                }

                response.setSettings(pointList);
           }


    }

    public String getDistributorKey() {
        return distributorKey;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public ArrayList<NotificationSettingsBean> getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDistributorKey(String value) {
        this.distributorKey = value;
    }

    public void setDistributorName(String value) {
        this.distributorName = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setSettings(ArrayList<NotificationSettingsBean> value) {
        this.settings = value;
    }

    public NotificationSettingsResponse toNativeObject(){
        NotificationSettingsResponse response = new NotificationSettingsResponse();

        convertToNativeObject(response);

        return response;
    }

    public NotificationSettingsResponseBean(NotificationSettingsResponse response){
        if (response != null && !response.isNull()){

            this.distributorKey = response.GetDistributorKey();

            this.distributorName = response.GetDistributorName();

            this.enabled = response.GetEnabled();

                      // Each element of the native vector is wrapped through getSettings, which
                      // indexes by capacity. It is then copied into a detached bean and appended
                      // to the existing list.
                      if (response.GetSettings() != null && !response.GetSettings().isNull()){
                    for (NotificationSettings ns : response.getSettings()){
                        NotificationSettingsBean bean = new NotificationSettingsBean(ns);
                        this.settings.add(bean);
                    }
                }


        }
    }
}
