/*
 * Abstract base that holds an integer build type; TYPE_TAG holds the name of that field,
 * "mBuildType", as a string.
 */
package com.melnofen.android.assessmentdetail.data;

public abstract class AssessmentBuildType {

    public static final String TYPE_TAG = "mBuildType";

    public int mBuildType;

    public int getBuildType() {
        return mBuildType;
    }

    public void setBuildType(int buildType) {
        mBuildType = buildType;
    }

}
