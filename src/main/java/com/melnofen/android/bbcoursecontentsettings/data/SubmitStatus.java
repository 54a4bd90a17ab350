/*
 * The result of a settings action: whether it succeeded, and whether it was an update or a delete.
 * The contract's onSettingsUpdated receives it. Both fields have setters, so one instance can be
 * reused for a later result.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

public class SubmitStatus
{
    public enum ActionType
    {
        UPDATE,
        DELETE
    }

    public boolean mIsSuccessful;
    public ActionType mActionType;

    public SubmitStatus(boolean isSuccessful, ActionType actionType)
    {
        mIsSuccessful = isSuccessful;
        mActionType = actionType;
    }

    public ActionType getActionType()
    {
        return mActionType;
    }

    public boolean isSuccessful()
    {
        return mIsSuccessful;
    }

    public void setActionType(ActionType actionType)
    {
        this.mActionType = actionType;
    }

    public void setIsSuccessful(boolean isSuccessful)
    {
        this.mIsSuccessful = isSuccessful;
    }
}
