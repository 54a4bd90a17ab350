/*
 * Base for types that record their kind as an int code set by subclass constructors; TYPE_TAG
 * spells the field's name.
 */
package com.melnofen.android.submissiondetail.data;

public abstract class AssessmentBuildType {

    public static final String TYPE_TAG = "mBuildType";
    public int mBuildType;

    public int getBuildType() {
        return mBuildType;
    }

    public void setBuildType(int buildType) {
        this.mBuildType = buildType;
    }
}
