/*
 * Base for submission sections, with kind codes text 1, file 2 and question 3, the same numbers
 * Block uses.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

public abstract class Section extends AssessmentBuildType {

    public static final int TYPE_TEXT = 0x01;
    public static final int TYPE_FILE = 0x02;
    public static final int TYPE_QUESTION = 0x03;
}
