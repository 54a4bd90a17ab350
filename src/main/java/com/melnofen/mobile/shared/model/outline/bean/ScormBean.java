/*
 * Extends the course-work bean with SCORM package settings: an advanced-setting object, an attempt
 * count, the gradebook score timing, the learning standard and a gradable flag. Conversion to
 * native lets CourseWorkBean write the shared fields first and then adds these. The converting
 * constructor likewise lets the superclass read its part before reading the SCORM values.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Scorm;

public class ScormBean extends CourseWorkBean {
    private ScormAdvancedSettingBean scormAdvancedSetting;
    private int attemptCount;
    private String gradebookScoreTiming;
    private String learningStandard;
    private boolean isGradable;

    public ScormBean() {

    }

    /**
     * Superclass fields are written first, then the SCORM ones. attemptCount and isGradable are
     * always written, so 0 and false reach the target, while null strings and a missing advanced
     * setting are skipped.
     */
    public void convertToNativeObject(Scorm obj) {
        super.convertToNativeObject(obj);

        if(getScormAdvancedSetting() != null) {
            obj.SetScormAdvancedSetting(getScormAdvancedSetting().toNativeObject());
        }

        obj.SetAttemptCount(getAttemptCount());

        if(getGradebookScoreTiming() != null) {
            obj.SetGradebookScoreTiming(getGradebookScoreTiming());
        }

        if(getLearningStandard() != null) {
            obj.SetLearningStandard(getLearningStandard());
        }

        obj.SetIsGradable(isGradable());
    }

    public int getAttemptCount() {
        return attemptCount;
    }
    public String getGradebookScoreTiming() {
        return gradebookScoreTiming;
    }
    public String getLearningStandard() {
        return learningStandard;
    }
    /**
     * Overrides the inherited accessor to return this class's own field, which is the one
     * convertToNativeObject reads.
     */
    @Override
    public ScormAdvancedSettingBean getScormAdvancedSetting() {
        return scormAdvancedSetting;
    }

    public boolean isGradable() {
        return isGradable;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void setGradebookScoreTiming(String gradebookScoreTiming) {
        this.gradebookScoreTiming = gradebookScoreTiming;
    }

    /**
     * Stores the value in this class's own isGradable field, which isGradable() and
     * convertToNativeObject read.
     */
    @Override
    public void setIsGradable(boolean isGradable) {
        this.isGradable = isGradable;
    }

    public void setLearningStandard(String learningStandard) {
        this.learningStandard = learningStandard;
    }

    @Override
    public void setScormAdvancedSetting(ScormAdvancedSettingBean scormAdvancedSetting) {
        this.scormAdvancedSetting = scormAdvancedSetting;
    }

    /**
     * super(cworkSession) runs first, as Java requires, and receives the argument even when it is
     * null. The SCORM fields below are read only for a session that is non-null and not
     * null-marked.
     */
    public ScormBean(Scorm cworkSession) {
        super(cworkSession);
        if(cworkSession != null && !cworkSession.isNull()) {
            if(cworkSession.GetScormAdvancedSetting() != null && !cworkSession.GetScormAdvancedSetting().isNull()) {
                scormAdvancedSetting = new ScormAdvancedSettingBean(cworkSession.GetScormAdvancedSetting());
            }
            attemptCount = cworkSession.GetAttemptCount();
            gradebookScoreTiming = cworkSession.GetGradebookScoreTiming();
            learningStandard = cworkSession.GetLearningStandard();
            isGradable = cworkSession.GetIsGradable();
        }
    }

    /**
     * This covariant override returns a Scorm, so conversion through a ScormBean produces the
     * specific native type with all SCORM fields filled in.
     */
    @Override
    public Scorm toNativeObject() {
        Scorm obj = new Scorm();
        convertToNativeObject(obj);
        return obj;
    }
}
