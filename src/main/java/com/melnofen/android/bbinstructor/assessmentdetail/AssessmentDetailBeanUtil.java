/*
 * Static helpers that turn shared course-work model beans into the objects used by the assessment
 * detail screens. getContentSettings maps the integer codes in each content settings group to enum
 * constants by ordinal position, and the other converters copy fields one to one. The converters
 * return null for null input. hasDueDate treats Long.MAX_VALUE as the marker for no due date.
 */
package com.melnofen.android.bbinstructor.assessmentdetail;

import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.model.config.bean.ContentSettingsGroupBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.OutcomeBean;

import java.util.ArrayList;
import java.util.List;

public class AssessmentDetailBeanUtil {
    public static final String TAG = AssessmentDetailBeanUtil.class.getCanonicalName();

    public static List<ConfigureContentSettings> getContentSettings(CourseWorkBean courseWorkBean){
        // Returns null, not an empty list, when the bean, its config or its group list is missing;
        // an empty group list gives an empty result.
        if(null == courseWorkBean || null == courseWorkBean.getContentSettingsConfig() || null == courseWorkBean.getContentSettingsConfig().getContentSettingsGroups()){
            return null;
        }

        ArrayList<ContentSettingsGroupBean> contentSettingsGroupBeans = courseWorkBean.getContentSettingsConfig().getContentSettingsGroups();
        List<ConfigureContentSettings> settingsRegularList = new ArrayList();
        for (ContentSettingsGroupBean contentSettingsGroupBean : contentSettingsGroupBeans) {
            ConfigureContentSettings configureContentSettings = new ConfigureContentSettings();
            // The integer group name is used as an index into SettingsGroup.values(), so 0 selects
            // the first declared constant and an index outside the enum throws
            // ArrayIndexOutOfBoundsException.
            configureContentSettings.setSettingsGroup(ConfigureContentSettings.SettingsGroup.values()[contentSettingsGroupBean.getGroupName()]);

            List<ConfigureContentSettings.SettingsGroupOptions> configureOptionsList= new ArrayList();
            if(contentSettingsGroupBean.getParamName() != null) {
                // Each parameter code is likewise an ordinal into SettingsGroupOptions; order and
                // duplicates are kept as received.
                for (int j : contentSettingsGroupBean.getParamName()) {
                    configureOptionsList.add(ConfigureContentSettings.SettingsGroupOptions.values()[j]);
                }
            }else{
                // After logging, the group is still added below with an empty option list rather
                // than being dropped.
                Logr.error(TAG, ConfigureContentSettings.SettingsGroup.values()[contentSettingsGroupBean.getGroupName()] + " Group Child elements are null");
            }
            configureContentSettings.setSettingGroupOptions(configureOptionsList);
            settingsRegularList.add(configureContentSettings);
        }

        return settingsRegularList;
    }


    public static Attachment getAttachmentFromBean(AttachmentBean attachmentBean){
        if(attachmentBean == null){
            return null;
        }
        Attachment attachment = new Attachment();
        attachment.setFileName(attachmentBean.getFileName());
        attachment.setTitle(attachmentBean.getTitle());
        // The bean's document URL becomes the attachment's file URL.
        attachment.setFileUrl(attachmentBean.getDocUrl());
        attachment.setDocumentType(attachmentBean.getDocumentType());
        return attachment;
    }

    public static LearnedOutcome getLearnedOutcome(OutcomeBean outcomeBean) {
        LearnedOutcome learnedOutcome = null;
        if(null != outcomeBean) {
            learnedOutcome = new LearnedOutcome();
            // The goal id, not a display name, becomes the outcome title.
            learnedOutcome.setTitle(outcomeBean.getGoalId());
            learnedOutcome.setDefinition(outcomeBean.getText());
            learnedOutcome.setGoalSet(outcomeBean.getSetName());
            learnedOutcome.setGoalCategory(outcomeBean.getCategoryName());
        }
        return learnedOutcome;
    }

    public static boolean hasDueDate(CourseWorkBean courseWorkBean) {
        // A due date of exactly Long.MAX_VALUE means none is set; any smaller value, including 0,
        // counts as a due date.
        return (null != courseWorkBean) && courseWorkBean.getDueDate() < Long.MAX_VALUE;
    }

    public static boolean isPreview(){
        // Returns true unconditionally, whatever the caller's state.
        return true;
    }
}
