/*
 * Question with a single answer, tagged with code 12 and listing its options;
 * MultipleChoiceResponse holds the chosen key.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleChoiceQuestion extends Question {
    public List<QuestionOption> options;

    public MultipleChoiceQuestion() {
        setBuildType(Question.QUESTION_TYPE_MUTIPLE_CHOICE);
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }
}
