/*
 * Base for question content blocks, with kind codes 1 to 3 that subclasses such as FileBlock set
 * as their build type.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

public abstract class Block extends AssessmentBuildType{
    public static final int TYPE_TEXT = 0x01;
    public static final int TYPE_FILE = 0x02;
    public static final int TYPE_QUESTION = 0x03;
}
