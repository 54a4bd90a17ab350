/*
 * Holds the loaded state of one assessment as a mutable data object: time limits, access flags,
 * operation mode, grade strategy, attachments, attempts and an ordered list of DetailItem rows.
 * Every field is public and also has a getter and setter, so a value written either way is seen
 * through both. The nested UnSupportReason enum turns stored integer codes back into reasons. Only
 * the submission id getter changes what it hands back; every other getter returns its field
 * unchanged.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

public class AssessmentDetail {
    /**
     * Reasons carried in unSupportReason, each with an explicit integer code from 0 to 8 set
     * through its constructor. If two constants ever shared a code, fromValue would return the one
     * declared first.
     */
    public enum UnSupportReason {
        NONE(0),
        UNSUPPORTED_QUESTION_TYPE(1),
        TIME_TEST_AUTO_SUBMISSION_OFF(2),
        ONE_AT_A_TIME_ON(3),
        OFFLINE_ASSIGNMENT(4),
        ASSIGNED_TO_GROUP(5),
        SHOW_SCORE_PER_QUESTION_OFF(6),
        SHOW_INCORRECT_QUESTIONS_OFF(7),
        UNSUPPORTED_OLD_B2VERSION(8);

        public int mValue;
        UnSupportReason(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals value,
         * for example 3 yields ONE_AT_A_TIME_ON and 8 yields UNSUPPORTED_OLD_B2VERSION.
         */
        public static UnSupportReason fromValue(int value) {
            for (UnSupportReason reason : UnSupportReason.values()) {
                if (reason.getValue() == value) {
                    return reason;
                }
            }
            // Any code outside 0 to 8, such as 9 or -1, falls back to NONE rather than throwing or
            // returning null, so a caller cannot tell an unknown code from a real 0.
            return NONE;
        }
    }

    /**
     * Both limits are stored as raw longs exactly as their setters receive them; nothing in this
     * class converts units or checks one against the other.
     */
    public long timeLimit;
    public long softTimeLimit;

    public String assessmentDesc;
    public boolean skipForceComplete;
    public int displayAttemptIndex;

    public boolean passwordProtected;
    public int outlineTypeId;
    public boolean timed;
    public boolean closed;

    /**
     * Operation mode and grade strategy stay null until set; GradeStrategyType.fromValue can
     * supply the strategy from an integer code.
     */
    public AssessmentOperationMode operationMode;
    public GradeStrategyType gradeStrategyType;
    public List<Attachment> attachments;
    public ContentType contentType;

    /**
     * The field and the hasQuestions() method share one name, which Java allows because fields and
     * methods live apart; setHasQuestions writes this field.
     */
    public boolean hasQuestions;
    /**
     * Grade for the assessment as a whole, separate from the grade each Attempt in attempts
     * carries.
     */
    public Grade grade;
    public AssessmentAttribute assessmentAttribute;
    public ScormAttribute scormAttribute;
    public AssessmentInitParameter assessmentInitParameter;

    public boolean showSettingsOption;
    public List<ConfigureContentSettings> contentSettingsConfig;
    /**
     * The getters return the very list the setter received, so changes made through that reference
     * show up here too.
     */
    public List<Attempt> attempts;
    /**
     * Ordered rows, each a DetailItem pairing a DetailItemType with an optional
     * DetailItemAttribute subclass such as DueAttribute or TimedAttribute.
     */
    public List<DetailItem> items;
    public String submissionId;
    public String viewUrl;
    public String previewRwdUrl;
    /**
     * Filled by setAttemptsRwdUrls and read by getRwdUrls; the two names differ but both touch
     * this one field.
     */
    public List<String> rwdUrls;

    /**
     * Starts false, so an object never passed to setMissed reports not missed.
     */
    public boolean missed = false;

    /**
     * Starts as NONE, so getUnSupportReason returns NONE until setUnSupportReason is called;
     * whatever is passed there, null included, is stored as given.
     */
    public UnSupportReason unSupportReason = UnSupportReason.NONE;

    public AssessmentAttribute getAssessmentAttribute() {
        return assessmentAttribute;
    }

    public String getAssessmentDesc() {
        return assessmentDesc;
    }

    public AssessmentInitParameter getAssessmentInitParameter() {
        return assessmentInitParameter;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<Attempt> getAttempts() {
        return attempts;
    }

    public List<ConfigureContentSettings> getContentSettingsConfig() {
        return contentSettingsConfig;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public int getDisplayAttemptIndex() {
        return displayAttemptIndex;
    }

    public Grade getGrade() {
        return grade;
    }

    public GradeStrategyType getGradeStrategyType() {
        return gradeStrategyType;
    }

    public List<DetailItem> getItems() {
        return items;
    }

    public AssessmentOperationMode getOperationMode() {
        return operationMode;
    }

    public int getOutlineTypeId() {
        return outlineTypeId;
    }

    public String getPreviewRwdUrl() {
        return previewRwdUrl;
    }

    public List<String> getRwdUrls() {
        return rwdUrls;
    }

    public ScormAttribute getScormAttribute() {
        return scormAttribute;
    }

    public long getSoftTimeLimit() {
        return softTimeLimit;
    }

    /**
     * Unlike the other getters, it maps any id that StringUtil.isEmpty reports as empty to an
     * empty string instead of returning the field as stored.
     */
    public String getSubmissionId() {
        return StringUtil.isEmpty(submissionId) ? "" : submissionId;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public UnSupportReason getUnSupportReason() {
        return unSupportReason;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    /**
     * Reads passwordProtected, which setHasPassword writes.
     */
    public boolean hasPassword() {
        return passwordProtected;
    }

    public boolean hasQuestions() {
        return hasQuestions;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isMissed() {
        return missed;
    }

    public boolean isShowSettingsOption() {
        return showSettingsOption;
    }

    public boolean isSkipForceComplete() {
        return skipForceComplete;
    }

    public boolean isTimed() {
        return timed;
    }

    public void setAssessmentAttribute(AssessmentAttribute mAssessmentAttribute) {
        this.assessmentAttribute = mAssessmentAttribute;
    }

    public void setAssessmentDesc(String mAssessmentDesc) {
        this.assessmentDesc = mAssessmentDesc;
    }

    public void setAssessmentInitParameter(AssessmentInitParameter assessmentInitParameter) {
        this.assessmentInitParameter = assessmentInitParameter;
    }

    public void setAttachments(List<Attachment> mAttachments) {
        this.attachments = mAttachments;
    }

    public void setAttempts(List<Attempt> mAttempts) {
        this.attempts = mAttempts;
    }

    /**
     * Stores into rwdUrls, the field getRwdUrls returns.
     */
    public void setAttemptsRwdUrls(List<String> rwdUrls) {
        this.rwdUrls = rwdUrls;
    }

    public void setContentSettingsConfig(List<ConfigureContentSettings> mContentSettingsConfig) {
        this.contentSettingsConfig = mContentSettingsConfig;
    }

    public void setContentType(ContentType mContentType) {
        this.contentType = mContentType;
    }

    public void setDisplayAttemptIndex(int displayAttemptIndex) {
        this.displayAttemptIndex = displayAttemptIndex;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeStrategyType(GradeStrategyType mGradeStrategyType) {
        this.gradeStrategyType = mGradeStrategyType;
    }

    /**
     * Writes passwordProtected, the field behind hasPassword.
     */
    public void setHasPassword(boolean mHasPassword) {
        this.passwordProtected = mHasPassword;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    /**
     * Writes closed, which isClosed reads back.
     */
    public void setIsClosed(boolean mIsClosed) {
        this.closed = mIsClosed;
    }

    public void setItems(List<DetailItem> mItems) {
        this.items = mItems;
    }

    public void setMissed(boolean missed) {
        this.missed = missed;
    }

    public void setOperationMode(AssessmentOperationMode mOperationMode) {
        this.operationMode = mOperationMode;
    }

    public void setOutlineTypeId(int outlineTypeId) {
        this.outlineTypeId = outlineTypeId;
    }

    public void setPreviewRwdUrl(String previewRwdUrl) {
        this.previewRwdUrl = previewRwdUrl;
    }

    public void setScormAttribute(ScormAttribute mScormAttribute) {
        this.scormAttribute = mScormAttribute;
    }

    public void setShowSettingsOption(boolean showSettingsOption) {
        this.showSettingsOption = showSettingsOption;
    }

    public void setSkipForceComplete(boolean mSkipForceComplete) {
        this.skipForceComplete = mSkipForceComplete;
    }

    public void setSoftTimeLimit(long softTimeLimit) {
        this.softTimeLimit = softTimeLimit;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTimed(boolean mTimed) {
        this.timed = mTimed;
    }

    public void setUnSupportReason(UnSupportReason unSupportReason) {
        this.unSupportReason = unSupportReason;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
