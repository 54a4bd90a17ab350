/*
 * Holds the values of a ScormAdvancedSetting as plain Java fields and copies them between the bean
 * and that native object in both directions. Reading goes through the constructor that takes a
 * native object, which pulls each value through the matching Get method. Writing goes through
 * convertToNativeObject, which pushes each value through the matching Set method, and
 * toNativeObject runs the same step on a newly created native object. Between the two, callers
 * read and change values through the ordinary getters and setters, which only touch the bean's own
 * fields. The two directions are not symmetric: String values are written only when non-null,
 * while boolean and int values are always written, including their false or 0 defaults.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.ScormAdvancedSetting;

/**
 * The facet bean of ScormAdvancedSetting structure.
 * ScormAdvancedSetting structure specifies the SCORM outline advanced settings
 */
public class ScormAdvancedSettingBean {
	
	/**
	 * Each field maps one to one to a Get/Set pair on ScormAdvancedSetting with the same base
	 * name. Fields are left at Java defaults (false, 0, null) until a setter runs or the
	 * native-object constructor copies values in, and those defaults matter because conversion
	 * writes primitives unconditionally.
	 */
	private boolean allowCompleteStatusChange;
	private boolean alwaysFlowToFirstSco;
	private boolean applyRollupStatusToSuccess;
	private boolean captureDetailedHistory;
	private boolean captureHistory;
	/**
	 * The int fields carry whatever number they were given, with no range check anywhere in this
	 * class, so negative or zero values pass through unchanged to the native object.
	 */
	private int commitFrequency;
	/**
	 * A null String field means "not provided": convertToNativeObject skips the matching Set call
	 * instead of writing null, so the native object's own value survives.
	 */
	private String completionStatOfFailedSuccessStat;
	private int	contentHeight;
	private int contentWidth;
	private String controlLogging;
	private boolean courseStructureStartsOpen;
	private int courseStructureWidth;
	private boolean dimensionsRequired;
	private boolean disableRootActivity;
	private boolean enableChoiceNavigation;
	private boolean enablePreviousNext;
	/**
	 * Eight exit-action fields for the final SCO, one for each pairing of course satisfied or not
	 * satisfied with logout, normal, suspend or timeout exit; each pairing is converted
	 * independently, so any subset can be left null.
	 */
	private String finalScoCourseNotSatisfiedLogoutExitAction;
	private String finalScoCourseNotSatisfiedNormalExitAction;
	private String finalScoCourseNotSatisfiedSuspendExitAction;
	private String finalScoCourseNotSatisfiedTimeoutExitAction;
	private String finalScoCourseSatisfiedLogoutExitAction;
	private String finalScoCourseSatisfiedNormalExitAction;
	private String finalScoCourseSatisfiedSuspendExitAction;
	private String finalScoCourseSatisfiedTimeoutExitAction;
	private boolean finishCausesImmediateCommit;
	private boolean firstScoIsPretest;
	private boolean forceObjectiveCompletionSetByContent;
	private boolean includeTimestamps;
	/**
	 * The same eight satisfied/not-satisfied by logout/normal/suspend/timeout pairings, here for
	 * intermediate SCOs, each with its own null check during conversion.
	 */
	private String intermediateScoNotSatisfiedLogoutExitAction;
	private String intermediateScoNotSatisfiedNormalExitAction;
	private String intermediateScoNotSatisfiedSuspendExitAction;
	private String intermediateScoNotSatisfiedTimeoutExitAction;
	private String intermediateScoSatisfiedLogoutExitAction;
	private String intermediateScoSatisfiedNormalExitAction;
	private String intermediateScoSatisfiedSuspendExitAction;
	private String intermediateScoSatisfiedTimeoutExitAction;
	private String internetExplorerCompatibilityMode;
	private String invalidMenuItemAction;
	private boolean launchCompletedRegsAsNoCredit;
	private String lookAheadLogging;
	private String lookaheadSequencerMode;
	private boolean makeStudentPrefsGlobalToCourse;
	private int maxFailedAttempts;
	/**
	 * Named thenewWindowType and paired with GetThenewWindowType/SetThenewWindowType under that
	 * exact name; renaming it here without the native side would break both conversion directions.
	 */
	private String thenewWindowType;
	private int numberOfScoringObjects;
	private String playerLaunchType;
	private boolean preventRightClick;
	private boolean preventWindowResize;
	private String resetRunTimeData;
	private boolean rollupAtScoUnload;
	private boolean rollupEmptySetToUnknown;
	private String runtimeLogging;
	private String scoLaunchType;
	private boolean scoreOverridesStatus;
	private String scoreRollupMode;
	private String sequencingLogging;
	private boolean showCloseScoButton;
	private boolean showCourseStructure;
	private boolean showFinishButton;
	private boolean showHelp;
	private boolean showNavigationBar;
	private boolean showProgressBar;
	private boolean showTitleBar;
	private String statusRollupMode;
	private String structureStatusDisplay;
	private int suspendDataMaxLength;
	private int thresholdScore;
	private boolean useMeasureProgressBar;
	private boolean validateInteractionResponses;
	private boolean wrapScoWindowWithApi;
	/**
	 * Listed last and also handled last in both conversion methods; a new setting needs a field, a
	 * getter and setter, a line in convertToNativeObject and a line in the native-object
	 * constructor, or it will not make the round trip.
	 */
	private boolean availableOffline;
	
	/**
	 * Leaves every field at its Java default. Converting such a bean without calling setters
	 * writes false to every boolean and 0 to every int on the target, and writes no String at all.
	 */
	public ScormAdvancedSettingBean() {
		
	}
	
	/**
	 * This function is a function which use this bean's data to initialize native ScormAdvancedSetting object.
	 * @param nativeObj
	 */
	public void convertToNativeObject(ScormAdvancedSetting nativeObj) {
		// Conversion reads through the public getters rather than the fields, so a subclass that
		// overrides a getter changes what is written. Booleans are written with no condition: a
		// bean whose allowCompleteStatusChange was never set writes false, replacing whatever
		// nativeObj held before.
		nativeObj.SetAllowCompleteStatusChange(this.isAllowCompleteStatusChange());
		nativeObj.SetAlwaysFlowToFirstSco(this.isAlwaysFlowToFirstSco());
		nativeObj.SetApplyRollupStatusToSuccess(this.isApplyRollupStatusToSuccess());
		nativeObj.SetCaptureDetailedHistory(this.isCaptureDetailedHistory());
		nativeObj.SetCaptureHistory(this.isCaptureHistory());
		// The int is passed as is; a bean built with the no-arg constructor writes a commit
		// frequency of 0 here.
		nativeObj.SetCommitFrequency(this.getCommitFrequency());
		// Strings go through a null guard. If nativeObj already holds some value for this setting
		// and the bean's field is null, the Set call is skipped and nativeObj still holds its old
		// value afterwards; a non-null value, even an empty string, replaces it.
		if (this.getCompletionStatOfFailedSuccessStat() != null) {
			nativeObj.SetCompletionStatOfFailedSuccessStat(this.getCompletionStatOfFailedSuccessStat());
		}
		// Height and width are sent as two separate ints; nothing here checks that they are
		// positive or that they agree with dimensionsRequired, which is written two calls later.
		nativeObj.SetContentHeight(this.getContentHeight());
		nativeObj.SetContentWidth(this.getContentWidth());
		if (this.getControlLogging() != null) {
			nativeObj.SetControlLogging(this.getControlLogging());
		}
		nativeObj.SetCourseStructureStartsOpen(this.isCourseStructureStartsOpen());
		nativeObj.SetCourseStructureWidth(this.getCourseStructureWidth());
		nativeObj.SetDimensionsRequired(this.isDimensionsRequired());
		nativeObj.SetDisableRootActivity(this.isDisableRootActivity());
		nativeObj.SetEnableChoiceNavigation(this.isEnableChoiceNavigation());
		nativeObj.SetEnablePreviousNext(this.isEnablePreviousNext());
		// Each of the eight final-SCO exit actions has its own null check. If a caller sets only
		// the satisfied normal-exit action, that one Set call runs and the other seven keep their
		// existing values on nativeObj.
		if (this.getFinalScoCourseNotSatisfiedLogoutExitAction() != null) {
			nativeObj.SetFinalScoCourseNotSatisfiedLogoutExitAction(this.getFinalScoCourseNotSatisfiedLogoutExitAction());
		}
		if (this.getFinalScoCourseNotSatisfiedNormalExitAction() != null) {
			nativeObj.SetFinalScoCourseNotSatisfiedNormalExitAction(this.getFinalScoCourseNotSatisfiedNormalExitAction());
		}
		if (this.getFinalScoCourseNotSatisfiedSuspendExitAction() != null) {
			nativeObj.SetFinalScoCourseNotSatisfiedSuspendExitAction(this.getFinalScoCourseNotSatisfiedSuspendExitAction());
		}
		if (this.getFinalScoCourseNotSatisfiedTimeoutExitAction() != null) {
			nativeObj.SetFinalScoCourseNotSatisfiedTimeoutExitAction(this.getFinalScoCourseNotSatisfiedTimeoutExitAction());
		}
		if (this.getFinalScoCourseSatisfiedLogoutExitAction() != null) {
			nativeObj.SetFinalScoCourseSatisfiedLogoutExitAction(this.getFinalScoCourseSatisfiedLogoutExitAction());
		}
		if (this.getFinalScoCourseSatisfiedNormalExitAction() != null) {
			nativeObj.SetFinalScoCourseSatisfiedNormalExitAction(this.getFinalScoCourseSatisfiedNormalExitAction());
		}
		if (this.getFinalScoCourseSatisfiedSuspendExitAction() != null) {
			nativeObj.SetFinalScoCourseSatisfiedSuspendExitAction(this.getFinalScoCourseSatisfiedSuspendExitAction());
		}
		if (this.getFinalScoCourseSatisfiedTimeoutExitAction() != null) {
			nativeObj.SetFinalScoCourseSatisfiedTimeoutExitAction(this.getFinalScoCourseSatisfiedTimeoutExitAction());
		}
		nativeObj.SetFinishCausesImmediateCommit(this.isFinishCausesImmediateCommit());
		nativeObj.SetFirstScoIsPretest(this.isFirstScoIsPretest());
		nativeObj.SetForceObjectiveCompletionSetByContent(this.isForceObjectiveCompletionSetByContent());
		nativeObj.SetIncludeTimestamps(this.isIncludeTimestamps());
		// The same per-pairing rule as for the final-SCO actions: only the non-null intermediate
		// exit actions are written, one Set call each.
		if (this.getIntermediateScoNotSatisfiedLogoutExitAction() != null) {
			nativeObj.SetIntermediateScoNotSatisfiedLogoutExitAction(this.getIntermediateScoNotSatisfiedLogoutExitAction());
		}
		if (this.getIntermediateScoNotSatisfiedNormalExitAction() != null) {
			nativeObj.SetIntermediateScoNotSatisfiedNormalExitAction(this.getIntermediateScoNotSatisfiedNormalExitAction());
		}
		if (this.getIntermediateScoNotSatisfiedSuspendExitAction() != null) {
			nativeObj.SetIntermediateScoNotSatisfiedSuspendExitAction(this.getIntermediateScoNotSatisfiedSuspendExitAction());
		}
		if (this.getIntermediateScoNotSatisfiedTimeoutExitAction() != null) {
			nativeObj.SetIntermediateScoNotSatisfiedTimeoutExitAction(this.getIntermediateScoNotSatisfiedTimeoutExitAction());
		}
		if (this.getIntermediateScoSatisfiedLogoutExitAction() != null) {
			nativeObj.SetIntermediateScoSatisfiedLogoutExitAction(this.getIntermediateScoSatisfiedLogoutExitAction());
		}
		if (this.getIntermediateScoSatisfiedNormalExitAction() != null) {
			nativeObj.SetIntermediateScoSatisfiedNormalExitAction(this.getIntermediateScoSatisfiedNormalExitAction());
		}
		if (this.getIntermediateScoSatisfiedSuspendExitAction() != null) {
			nativeObj.SetIntermediateScoSatisfiedSuspendExitAction(this.getIntermediateScoSatisfiedSuspendExitAction());
		}
		if (this.getIntermediateScoSatisfiedTimeoutExitAction() != null) {
			nativeObj.SetIntermediateScoSatisfiedTimeoutExitAction(this.getIntermediateScoSatisfiedTimeoutExitAction());
		}
		if (this.getInternetExplorerCompatibilityMode() != null) {
			nativeObj.SetInternetExplorerCompatibilityMode(this.getInternetExplorerCompatibilityMode());
		}
		if (this.getInvalidMenuItemAction() != null) {
			nativeObj.SetInvalidMenuItemAction(this.getInvalidMenuItemAction());
		}
		// Written even when false, so a default bean turns this option off on a native object that
		// had it on.
		nativeObj.SetLaunchCompletedRegsAsNoCredit(this.isLaunchCompletedRegsAsNoCredit());
		if (this.getLookAheadLogging() != null) {
			nativeObj.SetLookAheadLogging(this.getLookAheadLogging());
		}
		if (this.getLookaheadSequencerMode() != null) {
			nativeObj.SetLookaheadSequencerMode(this.getLookaheadSequencerMode());
		}
		nativeObj.SetMakeStudentPrefsGlobalToCourse(this.isMakeStudentPrefsGlobalToCourse());
		// A default of 0 is written like any other count, replacing any existing limit on
		// nativeObj rather than leaving it in place.
		nativeObj.SetMaxFailedAttempts(this.getMaxFailedAttempts());
		// Uses the native setter that carries the same odd name as the field; null skips the call
		// like the other Strings.
		if (this.getThenewWindowType() != null) {
			nativeObj.SetThenewWindowType(this.getThenewWindowType());
		}
		nativeObj.SetNumberOfScoringObjects(this.getNumberOfScoringObjects());
		if (this.getPlayerLaunchType() != null) {
			nativeObj.SetPlayerLaunchType(this.getPlayerLaunchType());
		}
		nativeObj.SetPreventRightClick(this.isPreventRightClick());
		nativeObj.SetPreventWindowResize(this.isPreventWindowResize());
		if (this.getResetRunTimeData() != null) {
			nativeObj.SetResetRunTimeData(this.getResetRunTimeData());
		}
		nativeObj.SetRollupAtScoUnload(this.isRollupAtScoUnload());
		nativeObj.SetRollupEmptySetToUnknown(this.isRollupEmptySetToUnknown());
		if (this.getRuntimeLogging() != null) {
			nativeObj.SetRuntimeLogging(this.getRuntimeLogging());
		}
		if (this.getScoLaunchType() != null) {
			nativeObj.SetScoLaunchType(this.getScoLaunchType());
		}
		// Booleans and Strings alternate through the rest of the method in field order; each
		// boolean is written unconditionally and each String only when non-null, the same rule as
		// above.
		nativeObj.SetScoreOverridesStatus(this.isScoreOverridesStatus());
		if (this.getScoreRollupMode() != null) {
			nativeObj.SetScoreRollupMode(this.getScoreRollupMode());
		}
		if (this.getSequencingLogging() != null) {
			nativeObj.SetSequencingLogging(this.getSequencingLogging());
		}
		nativeObj.SetShowCloseScoButton(this.isShowCloseScoButton());
		nativeObj.SetShowCourseStructure(this.isShowCourseStructure());
		nativeObj.SetShowFinishButton(this.isShowFinishButton());
		nativeObj.SetShowHelp(this.isShowHelp());
		nativeObj.SetShowNavigationBar(this.isShowNavigationBar());
		nativeObj.SetShowProgressBar(this.isShowProgressBar());
		nativeObj.SetShowTitleBar(this.isShowTitleBar());
		if (this.getStatusRollupMode() != null) {
			nativeObj.SetStatusRollupMode(this.getStatusRollupMode());
		}
		if (this.getStructureStatusDisplay() != null) {
			nativeObj.SetStructureStatusDisplay(this.getStructureStatusDisplay());
		}
		// The last two ints are written with no bounds check, so a caller-supplied negative length
		// or score reaches the native object unchanged.
		nativeObj.SetSuspendDataMaxLength(this.getSuspendDataMaxLength());
		nativeObj.SetThresholdScore(this.getThresholdScore());
		nativeObj.SetUseMeasureProgressBar(this.isUseMeasureProgressBar());
		nativeObj.SetValidateInteractionResponses(this.isValidateInteractionResponses());
		nativeObj.SetWrapScoWindowWithApi(this.isWrapScoWindowWithApi());
		// Final write; the method returns nothing and changes only nativeObj, leaving the bean's
		// own fields as they were.
		nativeObj.SetAvailableOffline(this.isAvailableOffline());
	}
	
	/**
	 * Getters return the stored field with no copying and no default substitution;
	 * convertToNativeObject depends on them, so what a getter returns is exactly what gets
	 * written.
	 */
	public int getCommitFrequency() {
		return commitFrequency;
	}

	/**
	 * May return null, either because it was never set or because the native object returned null
	 * when this bean was built; conversion then leaves the native value in place.
	 */
	public String getCompletionStatOfFailedSuccessStat() {
		return completionStatOfFailedSuccessStat;
	}

	public int getContentHeight() {
		return contentHeight;
	}

	public int getContentWidth() {
		return contentWidth;
	}

	public String getControlLogging() {
		return controlLogging;
	}

	public int getCourseStructureWidth() {
		return courseStructureWidth;
	}

	/**
	 * The eight final-SCO exit-action getters each return their own field and are read once each
	 * in convertToNativeObject's null checks and once more for the Set call.
	 */
	public String getFinalScoCourseNotSatisfiedLogoutExitAction() {
		return finalScoCourseNotSatisfiedLogoutExitAction;
	}

	public String getFinalScoCourseNotSatisfiedNormalExitAction() {
		return finalScoCourseNotSatisfiedNormalExitAction;
	}

	public String getFinalScoCourseNotSatisfiedSuspendExitAction() {
		return finalScoCourseNotSatisfiedSuspendExitAction;
	}

	public String getFinalScoCourseNotSatisfiedTimeoutExitAction() {
		return finalScoCourseNotSatisfiedTimeoutExitAction;
	}

	public String getFinalScoCourseSatisfiedLogoutExitAction() {
		return finalScoCourseSatisfiedLogoutExitAction;
	}

	public String getFinalScoCourseSatisfiedNormalExitAction() {
		return finalScoCourseSatisfiedNormalExitAction;
	}

	public String getFinalScoCourseSatisfiedSuspendExitAction() {
		return finalScoCourseSatisfiedSuspendExitAction;
	}

	public String getFinalScoCourseSatisfiedTimeoutExitAction() {
		return finalScoCourseSatisfiedTimeoutExitAction;
	}

	/**
	 * The intermediate-SCO getters follow the same pattern, each read twice per conversion: once
	 * for the null check and once for the value.
	 */
	public String getIntermediateScoNotSatisfiedLogoutExitAction() {
		return intermediateScoNotSatisfiedLogoutExitAction;
	}

	public String getIntermediateScoNotSatisfiedNormalExitAction() {
		return intermediateScoNotSatisfiedNormalExitAction;
	}

	public String getIntermediateScoNotSatisfiedSuspendExitAction() {
		return intermediateScoNotSatisfiedSuspendExitAction;
	}

	public String getIntermediateScoNotSatisfiedTimeoutExitAction() {
		return intermediateScoNotSatisfiedTimeoutExitAction;
	}

	public String getIntermediateScoSatisfiedLogoutExitAction() {
		return intermediateScoSatisfiedLogoutExitAction;
	}

	public String getIntermediateScoSatisfiedNormalExitAction() {
		return intermediateScoSatisfiedNormalExitAction;
	}

	public String getIntermediateScoSatisfiedSuspendExitAction() {
		return intermediateScoSatisfiedSuspendExitAction;
	}

	public String getIntermediateScoSatisfiedTimeoutExitAction() {
		return intermediateScoSatisfiedTimeoutExitAction;
	}

	/**
	 * Returned as stored; no mapping of the String to any set of allowed modes happens in this
	 * class.
	 */
	public String getInternetExplorerCompatibilityMode() {
		return internetExplorerCompatibilityMode;
	}

	public String getInvalidMenuItemAction() {
		return invalidMenuItemAction;
	}

	public String getLookAheadLogging() {
		return lookAheadLogging;
	}

	public String getLookaheadSequencerMode() {
		return lookaheadSequencerMode;
	}

	public int getMaxFailedAttempts() {
		return maxFailedAttempts;
	}

	public int getNumberOfScoringObjects() {
		return numberOfScoringObjects;
	}

	public String getPlayerLaunchType() {
		return playerLaunchType;
	}

	public String getResetRunTimeData() {
		return resetRunTimeData;
	}

	public String getRuntimeLogging() {
		return runtimeLogging;
	}

	public String getScoLaunchType() {
		return scoLaunchType;
	}

	public String getScoreRollupMode() {
		return scoreRollupMode;
	}

	public String getSequencingLogging() {
		return sequencingLogging;
	}

	public String getStatusRollupMode() {
		return statusRollupMode;
	}

	public String getStructureStatusDisplay() {
		return structureStatusDisplay;
	}

	public int getSuspendDataMaxLength() {
		return suspendDataMaxLength;
	}

	/**
	 * Read by convertToNativeObject for SetThenewWindowType; a null here leaves the native window
	 * type unchanged.
	 */
	public String getThenewWindowType() {
		return thenewWindowType;
	}

	public int getThresholdScore() {
		return thresholdScore;
	}

	/**
	 * Boolean getters use the is prefix here while the native side uses Get and Set, so the names
	 * differ only by that prefix.
	 */
	public boolean isAllowCompleteStatusChange() {
		return allowCompleteStatusChange;
	}

	public boolean isAlwaysFlowToFirstSco() {
		return alwaysFlowToFirstSco;
	}

	public boolean isApplyRollupStatusToSuccess() {
		return applyRollupStatusToSuccess;
	}

	/**
	 * Sits among the boolean getters in alphabetical order even though its field is declared last;
	 * the position has no effect on behavior.
	 */
	public boolean isAvailableOffline() {
		return availableOffline;
	}

	public boolean isCaptureDetailedHistory() {
		return captureDetailedHistory;
	}

	public boolean isCaptureHistory() {
		return captureHistory;
	}

	public boolean isCourseStructureStartsOpen() {
		return courseStructureStartsOpen;
	}

	public boolean isDimensionsRequired() {
		return dimensionsRequired;
	}

	public boolean isDisableRootActivity() {
		return disableRootActivity;
	}

	public boolean isEnableChoiceNavigation() {
		return enableChoiceNavigation;
	}

	public boolean isEnablePreviousNext() {
		return enablePreviousNext;
	}

	public boolean isFinishCausesImmediateCommit() {
		return finishCausesImmediateCommit;
	}

	public boolean isFirstScoIsPretest() {
		return firstScoIsPretest;
	}

	public boolean isForceObjectiveCompletionSetByContent() {
		return forceObjectiveCompletionSetByContent;
	}

	public boolean isIncludeTimestamps() {
		return includeTimestamps;
	}

	public boolean isLaunchCompletedRegsAsNoCredit() {
		return launchCompletedRegsAsNoCredit;
	}

	public boolean isMakeStudentPrefsGlobalToCourse() {
		return makeStudentPrefsGlobalToCourse;
	}

	public boolean isPreventRightClick() {
		return preventRightClick;
	}

	public boolean isPreventWindowResize() {
		return preventWindowResize;
	}

	public boolean isRollupAtScoUnload() {
		return rollupAtScoUnload;
	}

	public boolean isRollupEmptySetToUnknown() {
		return rollupEmptySetToUnknown;
	}

	public boolean isScoreOverridesStatus() {
		return scoreOverridesStatus;
	}

	public boolean isShowCloseScoButton() {
		return showCloseScoButton;
	}

	public boolean isShowCourseStructure() {
		return showCourseStructure;
	}

	public boolean isShowFinishButton() {
		return showFinishButton;
	}

	public boolean isShowHelp() {
		return showHelp;
	}

	public boolean isShowNavigationBar() {
		return showNavigationBar;
	}

	public boolean isShowProgressBar() {
		return showProgressBar;
	}

	public boolean isShowTitleBar() {
		return showTitleBar;
	}

	public boolean isUseMeasureProgressBar() {
		return useMeasureProgressBar;
	}

	public boolean isValidateInteractionResponses() {
		return validateInteractionResponses;
	}

	public boolean isWrapScoWindowWithApi() {
		return wrapScoWindowWithApi;
	}

	/**
	 * Setters store the value without validation. A change reaches a native object only on the
	 * next convertToNativeObject or toNativeObject call, so a native object produced earlier does
	 * not see later changes to the bean.
	 */
	public void setAllowCompleteStatusChange(boolean allowCompleteStatusChange) {
		this.allowCompleteStatusChange = allowCompleteStatusChange;
	}

	public void setAlwaysFlowToFirstSco(boolean alwaysFlowToFirstSco) {
		this.alwaysFlowToFirstSco = alwaysFlowToFirstSco;
	}

	public void setApplyRollupStatusToSuccess(boolean applyRollupStatusToSuccess) {
		this.applyRollupStatusToSuccess = applyRollupStatusToSuccess;
	}

	public void setAvailableOffline(boolean availableOffline) {
		this.availableOffline = availableOffline;
	}

	public void setCaptureDetailedHistory(boolean captureDetailedHistory) {
		this.captureDetailedHistory = captureDetailedHistory;
	}

	public void setCaptureHistory(boolean captureHistory) {
		this.captureHistory = captureHistory;
	}

	/**
	 * Accepts any int, including 0 and negatives, and that value is what conversion later writes.
	 */
	public void setCommitFrequency(int commitFrequency) {
		this.commitFrequency = commitFrequency;
	}

	/**
	 * Passing null does not clear the setting on a native object: conversion then skips it, so
	 * through this bean a previously written value cannot be set back to null.
	 */
	public void setCompletionStatOfFailedSuccessStat(
			String completionStatOfFailedSuccessStat) {
		this.completionStatOfFailedSuccessStat = completionStatOfFailedSuccessStat;
	}

	public void setContentHeight(int contentHeight) {
		this.contentHeight = contentHeight;
	}

	public void setContentWidth(int contentWidth) {
		this.contentWidth = contentWidth;
	}

	public void setControlLogging(String controlLogging) {
		this.controlLogging = controlLogging;
	}

	public void setCourseStructureStartsOpen(boolean courseStructureStartsOpen) {
		this.courseStructureStartsOpen = courseStructureStartsOpen;
	}

	public void setCourseStructureWidth(int courseStructureWidth) {
		this.courseStructureWidth = courseStructureWidth;
	}

	public void setDimensionsRequired(boolean dimensionsRequired) {
		this.dimensionsRequired = dimensionsRequired;
	}

	public void setDisableRootActivity(boolean disableRootActivity) {
		this.disableRootActivity = disableRootActivity;
	}

	public void setEnableChoiceNavigation(boolean enableChoiceNavigation) {
		this.enableChoiceNavigation = enableChoiceNavigation;
	}

	public void setEnablePreviousNext(boolean enablePreviousNext) {
		this.enablePreviousNext = enablePreviousNext;
	}

	/**
	 * Each final-SCO exit-action setter affects exactly one of the eight Set calls, so setting one
	 * leaves the others as they are.
	 */
	public void setFinalScoCourseNotSatisfiedLogoutExitAction(
			String finalScoCourseNotSatisfiedLogoutExitAction) {
		this.finalScoCourseNotSatisfiedLogoutExitAction = finalScoCourseNotSatisfiedLogoutExitAction;
	}

	public void setFinalScoCourseNotSatisfiedNormalExitAction(
			String finalScoCourseNotSatisfiedNormalExitAction) {
		this.finalScoCourseNotSatisfiedNormalExitAction = finalScoCourseNotSatisfiedNormalExitAction;
	}

	public void setFinalScoCourseNotSatisfiedSuspendExitAction(
			String finalScoCourseNotSatisfiedSuspendExitAction) {
		this.finalScoCourseNotSatisfiedSuspendExitAction = finalScoCourseNotSatisfiedSuspendExitAction;
	}

	public void setFinalScoCourseNotSatisfiedTimeoutExitAction(
			String finalScoCourseNotSatisfiedTimeoutExitAction) {
		this.finalScoCourseNotSatisfiedTimeoutExitAction = finalScoCourseNotSatisfiedTimeoutExitAction;
	}

	public void setFinalScoCourseSatisfiedLogoutExitAction(
			String finalScoCourseSatisfiedLogoutExitAction) {
		this.finalScoCourseSatisfiedLogoutExitAction = finalScoCourseSatisfiedLogoutExitAction;
	}

	public void setFinalScoCourseSatisfiedNormalExitAction(
			String finalScoCourseSatisfiedNormalExitAction) {
		this.finalScoCourseSatisfiedNormalExitAction = finalScoCourseSatisfiedNormalExitAction;
	}

	public void setFinalScoCourseSatisfiedSuspendExitAction(
			String finalScoCourseSatisfiedSuspendExitAction) {
		this.finalScoCourseSatisfiedSuspendExitAction = finalScoCourseSatisfiedSuspendExitAction;
	}

	public void setFinalScoCourseSatisfiedTimeoutExitAction(
			String finalScoCourseSatisfiedTimeoutExitAction) {
		this.finalScoCourseSatisfiedTimeoutExitAction = finalScoCourseSatisfiedTimeoutExitAction;
	}

	public void setFinishCausesImmediateCommit(boolean finishCausesImmediateCommit) {
		this.finishCausesImmediateCommit = finishCausesImmediateCommit;
	}

	public void setFirstScoIsPretest(boolean firstScoIsPretest) {
		this.firstScoIsPretest = firstScoIsPretest;
	}

	public void setForceObjectiveCompletionSetByContent(
			boolean forceObjectiveCompletionSetByContent) {
		this.forceObjectiveCompletionSetByContent = forceObjectiveCompletionSetByContent;
	}

	public void setIncludeTimestamps(boolean includeTimestamps) {
		this.includeTimestamps = includeTimestamps;
	}

	/**
	 * Intermediate-SCO exit-action setters, one per pairing, with the same null-means-skip effect
	 * during conversion.
	 */
	public void setIntermediateScoNotSatisfiedLogoutExitAction(
			String intermediateScoNotSatisfiedLogoutExitAction) {
		this.intermediateScoNotSatisfiedLogoutExitAction = intermediateScoNotSatisfiedLogoutExitAction;
	}

	public void setIntermediateScoNotSatisfiedNormalExitAction(
			String intermediateScoNotSatisfiedNormalExitAction) {
		this.intermediateScoNotSatisfiedNormalExitAction = intermediateScoNotSatisfiedNormalExitAction;
	}

	public void setIntermediateScoNotSatisfiedSuspendExitAction(
			String intermediateScoNotSatisfiedSuspendExitAction) {
		this.intermediateScoNotSatisfiedSuspendExitAction = intermediateScoNotSatisfiedSuspendExitAction;
	}

	public void setIntermediateScoNotSatisfiedTimeoutExitAction(
			String intermediateScoNotSatisfiedTimeoutExitAction) {
		this.intermediateScoNotSatisfiedTimeoutExitAction = intermediateScoNotSatisfiedTimeoutExitAction;
	}

	public void setIntermediateScoSatisfiedLogoutExitAction(
			String intermediateScoSatisfiedLogoutExitAction) {
		this.intermediateScoSatisfiedLogoutExitAction = intermediateScoSatisfiedLogoutExitAction;
	}

	public void setIntermediateScoSatisfiedNormalExitAction(
			String intermediateScoSatisfiedNormalExitAction) {
		this.intermediateScoSatisfiedNormalExitAction = intermediateScoSatisfiedNormalExitAction;
	}

	public void setIntermediateScoSatisfiedSuspendExitAction(
			String intermediateScoSatisfiedSuspendExitAction) {
		this.intermediateScoSatisfiedSuspendExitAction = intermediateScoSatisfiedSuspendExitAction;
	}

	public void setIntermediateScoSatisfiedTimeoutExitAction(
			String intermediateScoSatisfiedTimeoutExitAction) {
		this.intermediateScoSatisfiedTimeoutExitAction = intermediateScoSatisfiedTimeoutExitAction;
	}

	public void setInternetExplorerCompatibilityMode(
			String internetExplorerCompatibilityMode) {
		this.internetExplorerCompatibilityMode = internetExplorerCompatibilityMode;
	}

	public void setInvalidMenuItemAction(String invalidMenuItemAction) {
		this.invalidMenuItemAction = invalidMenuItemAction;
	}

	public void setLaunchCompletedRegsAsNoCredit(
			boolean launchCompletedRegsAsNoCredit) {
		this.launchCompletedRegsAsNoCredit = launchCompletedRegsAsNoCredit;
	}

	public void setLookAheadLogging(String lookAheadLogging) {
		this.lookAheadLogging = lookAheadLogging;
	}

	public void setLookaheadSequencerMode(String lookaheadSequencerMode) {
		this.lookaheadSequencerMode = lookaheadSequencerMode;
	}

	public void setMakeStudentPrefsGlobalToCourse(
			boolean makeStudentPrefsGlobalToCourse) {
		this.makeStudentPrefsGlobalToCourse = makeStudentPrefsGlobalToCourse;
	}

	/**
	 * A value of 0 is stored and written like any other; this class attaches no meaning to it.
	 */
	public void setMaxFailedAttempts(int maxFailedAttempts) {
		this.maxFailedAttempts = maxFailedAttempts;
	}

	public void setNumberOfScoringObjects(int numberOfScoringObjects) {
		this.numberOfScoringObjects = numberOfScoringObjects;
	}

	public void setPlayerLaunchType(String playerLaunchType) {
		this.playerLaunchType = playerLaunchType;
	}

	public void setPreventRightClick(boolean preventRightClick) {
		this.preventRightClick = preventRightClick;
	}

	public void setPreventWindowResize(boolean preventWindowResize) {
		this.preventWindowResize = preventWindowResize;
	}

	public void setResetRunTimeData(String resetRunTimeData) {
		this.resetRunTimeData = resetRunTimeData;
	}

	public void setRollupAtScoUnload(boolean rollupAtScoUnload) {
		this.rollupAtScoUnload = rollupAtScoUnload;
	}

	public void setRollupEmptySetToUnknown(boolean rollupEmptySetToUnknown) {
		this.rollupEmptySetToUnknown = rollupEmptySetToUnknown;
	}

	public void setRuntimeLogging(String runtimeLogging) {
		this.runtimeLogging = runtimeLogging;
	}

	public void setScoLaunchType(String scoLaunchType) {
		this.scoLaunchType = scoLaunchType;
	}

	public void setScoreOverridesStatus(boolean scoreOverridesStatus) {
		this.scoreOverridesStatus = scoreOverridesStatus;
	}

	public void setScoreRollupMode(String scoreRollupMode) {
		this.scoreRollupMode = scoreRollupMode;
	}

	public void setSequencingLogging(String sequencingLogging) {
		this.sequencingLogging = sequencingLogging;
	}

	public void setShowCloseScoButton(boolean showCloseScoButton) {
		this.showCloseScoButton = showCloseScoButton;
	}

	public void setShowCourseStructure(boolean showCourseStructure) {
		this.showCourseStructure = showCourseStructure;
	}

	public void setShowFinishButton(boolean showFinishButton) {
		this.showFinishButton = showFinishButton;
	}

	public void setShowHelp(boolean showHelp) {
		this.showHelp = showHelp;
	}

	public void setShowNavigationBar(boolean showNavigationBar) {
		this.showNavigationBar = showNavigationBar;
	}

	public void setShowProgressBar(boolean showProgressBar) {
		this.showProgressBar = showProgressBar;
	}

	public void setShowTitleBar(boolean showTitleBar) {
		this.showTitleBar = showTitleBar;
	}

	public void setStatusRollupMode(String statusRollupMode) {
		this.statusRollupMode = statusRollupMode;
	}

	public void setStructureStatusDisplay(String structureStatusDisplay) {
		this.structureStatusDisplay = structureStatusDisplay;
	}

	public void setSuspendDataMaxLength(int suspendDataMaxLength) {
		this.suspendDataMaxLength = suspendDataMaxLength;
	}

	/**
	 * Sets the field read by GetThenewWindowType's counterpart during conversion; null here means
	 * the native value is left as it was.
	 */
	public void setThenewWindowType(String thenewWindowType) {
		this.thenewWindowType = thenewWindowType;
	}

	public void setThresholdScore(int thresholdScore) {
		this.thresholdScore = thresholdScore;
	}

	public void setUseMeasureProgressBar(boolean useMeasureProgressBar) {
		this.useMeasureProgressBar = useMeasureProgressBar;
	}

	public void setValidateInteractionResponses(boolean validateInteractionResponses) {
		this.validateInteractionResponses = validateInteractionResponses;
	}

	public void setWrapScoWindowWithApi(boolean wrapScoWindowWithApi) {
		this.wrapScoWindowWithApi = wrapScoWindowWithApi;
	}

	/**
	 * Builds a new ScormAdvancedSetting on each call and fills it through convertToNativeObject.
	 * String settings that are null in the bean keep whatever initial values that new object
	 * starts with, while every boolean and int is taken from the bean.
	 */
	public ScormAdvancedSetting toNativeObject() {
		ScormAdvancedSetting nativeObj = new ScormAdvancedSetting();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}
	
	/**
	 * This is a constructor which use a native ScormAdvancedSetting object to construct it.
	 * @param nativeObj
	 */
	public ScormAdvancedSettingBean(ScormAdvancedSetting nativeObj) {
		// A null or isNull() native object returns before any copy, leaving the bean in the same
		// state as the no-arg constructor; converting it back then writes false and 0 for every
		// primitive and skips every String.
		if (nativeObj == null || nativeObj.isNull())
			return;
		// Copies each Get result straight into the matching field with no checks or defaults. A
		// String getter that returns null leaves the field null, which later conversion treats as
		// "leave unchanged".
		this.allowCompleteStatusChange = nativeObj.GetAllowCompleteStatusChange();
		this.alwaysFlowToFirstSco = nativeObj.GetAlwaysFlowToFirstSco();
		this.applyRollupStatusToSuccess = nativeObj.GetApplyRollupStatusToSuccess();
		this.captureDetailedHistory = nativeObj.GetCaptureDetailedHistory();
		this.captureHistory = nativeObj.GetCaptureHistory();
		this.commitFrequency = nativeObj.GetCommitFrequency();
		this.completionStatOfFailedSuccessStat = nativeObj.GetCompletionStatOfFailedSuccessStat();
		this.contentHeight = nativeObj.GetContentHeight();
		this.contentWidth = nativeObj.GetContentWidth();
		this.controlLogging = nativeObj.GetControlLogging();
		this.courseStructureStartsOpen = nativeObj.GetCourseStructureStartsOpen();
		this.courseStructureWidth = nativeObj.GetCourseStructureWidth();
		this.dimensionsRequired = nativeObj.GetDimensionsRequired();
		this.disableRootActivity = nativeObj.GetDisableRootActivity();
		this.enableChoiceNavigation = nativeObj.GetEnableChoiceNavigation();
		this.enablePreviousNext = nativeObj.GetEnablePreviousNext();
		// The eight final-SCO exit actions are read individually, so a native object with only
		// some of them set gives a bean with only those fields non-null.
		this.finalScoCourseNotSatisfiedLogoutExitAction = nativeObj.GetFinalScoCourseNotSatisfiedLogoutExitAction();
		this.finalScoCourseNotSatisfiedNormalExitAction = nativeObj.GetFinalScoCourseNotSatisfiedNormalExitAction();
		this.finalScoCourseNotSatisfiedSuspendExitAction = nativeObj.GetFinalScoCourseNotSatisfiedSuspendExitAction();
		this.finalScoCourseNotSatisfiedTimeoutExitAction = nativeObj.GetFinalScoCourseNotSatisfiedTimeoutExitAction();
		this.finalScoCourseSatisfiedLogoutExitAction = nativeObj.GetFinalScoCourseSatisfiedLogoutExitAction();
		this.finalScoCourseSatisfiedNormalExitAction = nativeObj.GetFinalScoCourseSatisfiedNormalExitAction();
		this.finalScoCourseSatisfiedSuspendExitAction = nativeObj.GetFinalScoCourseSatisfiedSuspendExitAction();
		this.finalScoCourseSatisfiedTimeoutExitAction = nativeObj.GetFinalScoCourseSatisfiedTimeoutExitAction();
		this.finishCausesImmediateCommit = nativeObj.GetFinishCausesImmediateCommit();
		this.firstScoIsPretest = nativeObj.GetFirstScoIsPretest();
		this.forceObjectiveCompletionSetByContent = nativeObj.GetForceObjectiveCompletionSetByContent();
		this.includeTimestamps = nativeObj.GetIncludeTimestamps();
		// Intermediate-SCO exit actions are read the same way, one Get call per
		// satisfied/not-satisfied and exit-type pairing.
		this.intermediateScoNotSatisfiedLogoutExitAction = nativeObj.GetIntermediateScoNotSatisfiedLogoutExitAction();
		this.intermediateScoNotSatisfiedNormalExitAction = nativeObj.GetIntermediateScoNotSatisfiedNormalExitAction();
		this.intermediateScoNotSatisfiedSuspendExitAction = nativeObj.GetIntermediateScoNotSatisfiedSuspendExitAction();
		this.intermediateScoNotSatisfiedTimeoutExitAction = nativeObj.GetIntermediateScoNotSatisfiedTimeoutExitAction();
		this.intermediateScoSatisfiedLogoutExitAction = nativeObj.GetIntermediateScoSatisfiedLogoutExitAction();
		this.intermediateScoSatisfiedNormalExitAction = nativeObj.GetIntermediateScoSatisfiedNormalExitAction();
		this.intermediateScoSatisfiedSuspendExitAction = nativeObj.GetIntermediateScoSatisfiedSuspendExitAction();
		this.intermediateScoSatisfiedTimeoutExitAction = nativeObj.GetIntermediateScoSatisfiedTimeoutExitAction();
		this.internetExplorerCompatibilityMode = nativeObj.GetInternetExplorerCompatibilityMode();
		this.invalidMenuItemAction = nativeObj.GetInvalidMenuItemAction();
		this.launchCompletedRegsAsNoCredit = nativeObj.GetLaunchCompletedRegsAsNoCredit();
		this.lookAheadLogging = nativeObj.GetLookAheadLogging();
		this.lookaheadSequencerMode = nativeObj.GetLookaheadSequencerMode();
		this.makeStudentPrefsGlobalToCourse = nativeObj.GetMakeStudentPrefsGlobalToCourse();
		this.maxFailedAttempts = nativeObj.GetMaxFailedAttempts();
		// Reads through the native getter with the same odd name as the field, matching the setter
		// used in convertToNativeObject.
		this.thenewWindowType = nativeObj.GetThenewWindowType();
		this.numberOfScoringObjects = nativeObj.GetNumberOfScoringObjects();
		this.playerLaunchType = nativeObj.GetPlayerLaunchType();
		this.preventRightClick = nativeObj.GetPreventRightClick();
		this.preventWindowResize = nativeObj.GetPreventWindowResize();
		this.resetRunTimeData = nativeObj.GetResetRunTimeData();
		this.rollupAtScoUnload = nativeObj.GetRollupAtScoUnload();
		this.rollupEmptySetToUnknown = nativeObj.GetRollupEmptySetToUnknown();
		this.runtimeLogging = nativeObj.GetRuntimeLogging();
		this.scoLaunchType = nativeObj.GetScoLaunchType();
		this.scoreOverridesStatus = nativeObj.GetScoreOverridesStatus();
		this.scoreRollupMode = nativeObj.GetScoreRollupMode();
		this.sequencingLogging = nativeObj.GetSequencingLogging();
		this.showCloseScoButton = nativeObj.GetShowCloseScoButton();
		this.showCourseStructure = nativeObj.GetShowCourseStructure();
		this.showFinishButton = nativeObj.GetShowFinishButton();
		this.showHelp = nativeObj.GetShowHelp();
		this.showNavigationBar = nativeObj.GetShowNavigationBar();
		this.showProgressBar = nativeObj.GetShowProgressBar();
		this.showTitleBar = nativeObj.GetShowTitleBar();
		this.statusRollupMode = nativeObj.GetStatusRollupMode();
		this.structureStatusDisplay = nativeObj.GetStructureStatusDisplay();
		this.suspendDataMaxLength = nativeObj.GetSuspendDataMaxLength();
		this.thresholdScore = nativeObj.GetThresholdScore();
		this.useMeasureProgressBar = nativeObj.GetUseMeasureProgressBar();
		this.validateInteractionResponses = nativeObj.GetValidateInteractionResponses();
		this.wrapScoWindowWithApi = nativeObj.GetWrapScoWindowWithApi();
		// Last copy, matching the order in convertToNativeObject. A bean built this way and
		// converted back with convertToNativeObject sends every copied value back through its Set
		// method, apart from any String that came back null.
		this.availableOffline = nativeObj.GetAvailableOffline();
	}
}
