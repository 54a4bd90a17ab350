/*
 * Binds a native settings object to Java through JavaCPP. Every accessor here is a native method
 * whose generated JNI code calls the C++ member function of the same name on the object at this
 * Pointer's address. No setting is held in a Java field, so a read returns the current native
 * state and a write takes effect there at once. The settings come in three kinds, booleans, ints
 * and strings, and each has its own Get and Set. One of the three constructors must run first,
 * either allocating native memory or adopting an existing address, before any accessor is called.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK") @Name("ScormAdvancedSetting") @Platform(include = "shared/model/outline/ScormAdvancedSetting.h", link = "BlackboardMobile") public class ScormAdvancedSetting extends Pointer {
    /**
     * Adopts the native address held by p instead of allocating, so this wrapper and p reach the
     * same C++ object and a Set through one is seen by a Get through the other.
     */
    public ScormAdvancedSetting(Pointer p) { super(p); }
    /**
     * Allocates size default-constructed objects as one native array; capacity() then equals size
     * and position(i) selects the i-th element, so size 3 gives elements at positions 0, 1 and 2.
     */
    public ScormAdvancedSetting(int size) { allocateArray(size); }
    /**
     * Creates one native object with the C++ default constructor, so every setting starts at
     * whatever value that constructor gives until a setter changes it.
     */
    public ScormAdvancedSetting() { allocate(); }
    /**
     * Generated JNI code creates the object, stores its address in this Pointer and registers a
     * deallocator that frees the native memory once this Pointer is deallocated or collected.
     */
    private native void allocate();
    /**
     * Uses the array forms of new and delete, which is why it is kept apart from allocate; the
     * deallocator it registers matches that array form.
     */
    private native void allocateArray(int size);

    /**
     * Booleans cross JNI as jboolean and become C++ bool; the getter has no Java-side default, so
     * an unset flag reads whatever the native object was constructed with.
     */
    public native boolean GetApplyRollupStatusToSuccess();
    /**
     * Writes straight through to the native object with no validation or change notification in
     * Java, so any rule linking this flag to another one is applied, if at all, in native code.
     */
    public native void SetApplyRollupStatusToSuccess(boolean applyRollupStatusToSuccess);

    public native boolean GetWrapScoWindowWithApi();
    public native void SetWrapScoWindowWithApi(boolean wrapScoWindowWithApi);

    public native boolean GetIncludeTimestamps();
    public native void SetIncludeTimestamps(boolean includeTimestamps);

    public native boolean GetCaptureHistory();
    public native void SetCaptureHistory(boolean captureHistory);

    public native boolean GetCaptureDetailedHistory();
    public native void SetCaptureDetailedHistory(boolean captureDetailedHistory);

    public native boolean GetPreventRightClick();
    public native void SetPreventRightClick(boolean preventRightClick);

    public native boolean GetPreventWindowResize();
    public native void SetPreventWindowResize(boolean preventWindowResize);

    /**
     * Java int maps to a 32-bit C++ int; the setter forwards the value unchecked, so zero,
     * negative and very large values all reach native code unchanged.
     */
    public native int GetContentHeight();
    public native void SetContentHeight(int contentHeight);

    public native int GetContentWidth();
    public native void SetContentWidth(int contentWidth);

    public native int GetCommitFrequency();
    public native void SetCommitFrequency(int commitFrequency);

    public native boolean GetAvailableOffline();
    public native void SetAvailableOffline(boolean availableOffline);

    public native boolean GetShowHelp();
    public native void SetShowHelp(boolean showHelp);

    public native boolean GetMakeStudentPrefsGlobalToCourse();
    public native void SetMakeStudentPrefsGlobalToCourse(boolean makeStudentPrefsGlobalToCourse);

    public native boolean GetScoreOverridesStatus();
    public native void SetScoreOverridesStatus(boolean scoreOverridesStatus);

    /**
     * Like the other int settings, the count is not range-checked on the Java side before it is
     * passed through.
     */
    public native int GetNumberOfScoringObjects();
    public native void SetNumberOfScoringObjects(int numberOfScoringObjects);

    public native boolean GetValidateInteractionResponses();
    public native void SetValidateInteractionResponses(boolean validateInteractionResponses);

    public native boolean GetCourseStructureStartsOpen();
    public native void SetCourseStructureStartsOpen(boolean courseStructureStartsOpen);

    public native boolean GetUseMeasureProgressBar();
    public native void SetUseMeasureProgressBar(boolean useMeasureProgressBar);

    public native boolean GetShowProgressBar();
    public native void SetShowProgressBar(boolean showProgressBar);

    public native boolean GetShowCloseScoButton();
    public native void SetShowCloseScoButton(boolean showCloseScoButton);

    public native boolean GetEnableChoiceNavigation();
    public native void SetEnableChoiceNavigation(boolean enableChoiceNavigation);

    public native boolean GetEnablePreviousNext();
    public native void SetEnablePreviousNext(boolean enablePreviousNext);

    public native boolean GetShowFinishButton();
    public native void SetShowFinishButton(boolean showFinishButton);

    public native boolean GetShowNavigationBar();
    public native void SetShowNavigationBar(boolean showNavigationBar);

    public native boolean GetShowTitleBar();
    public native void SetShowTitleBar(boolean showTitleBar);

    public native boolean GetDimensionsRequired();
    public native void SetDimensionsRequired(boolean dimensionsRequired);

    public native boolean GetShowCourseStructure();
    public native void SetShowCourseStructure(boolean showCourseStructure);

    public native int GetCourseStructureWidth();
    public native void SetCourseStructureWidth(int courseStructureWidth);

    public native boolean GetFirstScoIsPretest();
    public native void SetFirstScoIsPretest(boolean firstScoIsPretest);

    public native boolean GetLaunchCompletedRegsAsNoCredit();
    public native void SetLaunchCompletedRegsAsNoCredit(boolean launchCompletedRegsAsNoCredit);

    public native boolean GetRollupAtScoUnload();
    public native void SetRollupAtScoUnload(boolean rollupAtScoUnload);

    public native boolean GetAlwaysFlowToFirstSco();
    public native void SetAlwaysFlowToFirstSco(boolean alwaysFlowToFirstSco);

    public native boolean GetForceObjectiveCompletionSetByContent();
    public native void SetForceObjectiveCompletionSetByContent(boolean forceObjectiveCompletionSetByContent);

    public native boolean GetAllowCompleteStatusChange();
    public native void SetAllowCompleteStatusChange(boolean allowCompleteStatusChange);

    public native boolean GetDisableRootActivity();
    public native void SetDisableRootActivity(boolean disableRootActivity);

    public native boolean GetRollupEmptySetToUnknown();
    public native void SetRollupEmptySetToUnknown(boolean rollupEmptySetToUnknown);

    public native boolean GetFinishCausesImmediateCommit();
    public native void SetFinishCausesImmediateCommit(boolean finishCausesImmediateCommit);

    public native int GetMaxFailedAttempts();
    public native void SetMaxFailedAttempts(int maxFailedAttempts);

    public native int GetThresholdScore();
    public native void SetThresholdScore(int thresholdScore);

    /**
     * The value is forwarded as a plain int, so a limit larger than Integer.MAX_VALUE cannot be
     * expressed through this binding.
     */
    public native int GetSuspendDataMaxLength();
    public native void SetSuspendDataMaxLength(int suspendDataMaxLength);

    /**
     * invalid_menu_item_action setting.
     */
    public native @StdString String GetInvalidMenuItemAction();
    /**
     * Converts the Java String to a std::string for the call; the matching getter builds a new
     * Java String from the native value each time, so compare results with equals, never ==.
     */
    public native void SetInvalidMenuItemAction(@StdString String invalidMenuItemAction);

    /**
     * score_rollup_mode setting.
     */
    public native @StdString String GetScoreRollupMode();
    public native void SetScoreRollupMode(@StdString String scoreRollupMode);

    /**
     * status_rollup_mode setting.
     */
    public native @StdString String GetStatusRollupMode();
    public native void SetStatusRollupMode(@StdString String statusRollupMode);

    /**
     * Launch types are free-form strings here: no Java enum restricts them, so a misspelt value is
     * passed to native code as is.
     */
    public native @StdString String GetPlayerLaunchType();
    public native void SetPlayerLaunchType(@StdString String playerLaunchType);

    public native @StdString String GetScoLaunchType();
    public native void SetScoLaunchType(@StdString String scoLaunchType);

    /**
     * The sixteen exit-action strings that follow form a grid of final or intermediate SCO,
     * satisfied or not, and normal, timeout, suspend or logout exit; each cell has its own
     * accessor pair and must be set separately.
     */
    public native @StdString String GetFinalScoCourseSatisfiedNormalExitAction();
    public native void SetFinalScoCourseSatisfiedNormalExitAction(@StdString String finalScoCourseSatisfiedNormalExitAction);

    public native @StdString String GetFinalScoCourseSatisfiedTimeoutExitAction();
    public native void SetFinalScoCourseSatisfiedTimeoutExitAction(@StdString String finalScoCourseSatisfiedTimeoutExitAction);

    public native @StdString String GetFinalScoCourseSatisfiedSuspendExitAction();
    public native void SetFinalScoCourseSatisfiedSuspendExitAction(@StdString String finalScoCourseSatisfiedSuspendExitAction);

    public native @StdString String GetFinalScoCourseSatisfiedLogoutExitAction();
    public native void SetFinalScoCourseSatisfiedLogoutExitAction(@StdString String finalScoCourseSatisfiedLogoutExitAction);

    public native @StdString String GetFinalScoCourseNotSatisfiedNormalExitAction();
    public native void SetFinalScoCourseNotSatisfiedNormalExitAction(@StdString String finalScoCourseNotSatisfiedNormalExitAction);

    public native @StdString String GetFinalScoCourseNotSatisfiedTimeoutExitAction();
    public native void SetFinalScoCourseNotSatisfiedTimeoutExitAction(@StdString String finalScoCourseNotSatisfiedTimeoutExitAction);

    public native @StdString String GetFinalScoCourseNotSatisfiedSuspendExitAction();
    public native void SetFinalScoCourseNotSatisfiedSuspendExitAction(@StdString String finalScoCourseNotSatisfiedSuspendExitAction);

    public native @StdString String GetFinalScoCourseNotSatisfiedLogoutExitAction();
    public native void SetFinalScoCourseNotSatisfiedLogoutExitAction(@StdString String finalScoCourseNotSatisfiedLogoutExitAction);

    public native @StdString String GetIntermediateScoSatisfiedNormalExitAction();
    public native void SetIntermediateScoSatisfiedNormalExitAction(@StdString String intermediateScoSatisfiedNormalExitAction);

    public native @StdString String GetIntermediateScoSatisfiedTimeoutExitAction();
    public native void SetIntermediateScoSatisfiedTimeoutExitAction(@StdString String intermediateScoSatisfiedTimeoutExitAction);

    public native @StdString String GetIntermediateScoSatisfiedSuspendExitAction();
    public native void SetIntermediateScoSatisfiedSuspendExitAction(@StdString String intermediateScoSatisfiedSuspendExitAction);

    public native @StdString String GetIntermediateScoSatisfiedLogoutExitAction();
    public native void SetIntermediateScoSatisfiedLogoutExitAction(@StdString String intermediateScoSatisfiedLogoutExitAction);

    public native @StdString String GetIntermediateScoNotSatisfiedNormalExitAction();
    public native void SetIntermediateScoNotSatisfiedNormalExitAction(@StdString String intermediateScoNotSatisfiedNormalExitAction);

    public native @StdString String GetIntermediateScoNotSatisfiedTimeoutExitAction();
    public native void SetIntermediateScoNotSatisfiedTimeoutExitAction(@StdString String intermediateScoNotSatisfiedTimeoutExitAction);

    public native @StdString String GetIntermediateScoNotSatisfiedSuspendExitAction();
    public native void SetIntermediateScoNotSatisfiedSuspendExitAction(@StdString String intermediateScoNotSatisfiedSuspendExitAction);

    public native @StdString String GetIntermediateScoNotSatisfiedLogoutExitAction();
    public native void SetIntermediateScoNotSatisfiedLogoutExitAction(@StdString String intermediateScoNotSatisfiedLogoutExitAction);

    /**
     * control_logging setting.
     */
    public native @StdString String GetControlLogging();
    /**
     * The four logging settings are separate strings, one per logging area, so each area is
     * configured by its own call.
     */
    public native void SetControlLogging(@StdString String controlLogging);

    /**
     * runtime_logging setting.
     */
    public native @StdString String GetRuntimeLogging();
    public native void SetRuntimeLogging(@StdString String runtimeLogging);

    /**
     * look_ahead_logging setting.
     */
    public native @StdString String GetLookAheadLogging();
    public native void SetLookAheadLogging(@StdString String lookAheadLogging);

    /**
     * sequencing_logging setting.
     */
    public native @StdString String GetSequencingLogging();
    public native void SetSequencingLogging(@StdString String sequencingLogging);

    /**
     * lookahead_sequencer_mode setting.
     */
    public native @StdString String GetLookaheadSequencerMode();
    public native void SetLookaheadSequencerMode(@StdString String lookaheadSequencerMode);

    /**
     * Unlike most toggles in this class, this setting is typed as a string, so callers pass text
     * rather than true or false.
     */
    public native @StdString String GetResetRunTimeData();
    public native void SetResetRunTimeData(@StdString String resetRunTimeData);

    /**
     * structure_status_display setting.
     */
    public native @StdString String GetStructureStatusDisplay();
    public native void SetStructureStatusDisplay(@StdString String structureStatusDisplay);

    /**
     * thenew_window_type setting.
     */
    public native @StdString String GetThenewWindowType();
    /**
     * The Java method name must match the native member name exactly, since JavaCPP maps by name;
     * renaming it here alone breaks the binding.
     */
    public native void SetThenewWindowType(@StdString String thenewWindowType);

    public native @StdString String GetInternetExplorerCompatibilityMode();
    public native void SetInternetExplorerCompatibilityMode(@StdString String internetExplorerCompatibilityMode);

    public native @StdString String GetCompletionStatOfFailedSuccessStat();
    public native void SetCompletionStatOfFailedSuccessStat(@StdString String completionStatOfFailedSuccessStat);
}
