/*
 * Base for answers, carrying a graded result and one of three type codes equal to Question's.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;

public abstract class Response extends AssessmentBuildType {

    public static final int QUESTION_TYPE_ESSAY = 11;
    public static final int QUESTION_TYPE_MUTIPLE_CHOICE = 12;
    public static final int QUESTION_TYPE_MUTIPLE_ANSWER = 13;

    public AnswerResult result;

    public AnswerResult getResult() {
        return result;
    }

    public void setResult(AnswerResult result) {
        this.result = result;
    }

    /**
     * Result of one answer; null until setResult is called.
     */
    public enum AnswerResult {
        RIGHT, NOT_RIGHT, WRONG
    }
}
