/*
 * Question allowing several answers, tagged with code 13 and listing its options; the matching
 * answer type is MultipleAnswerResponse.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleAnswerQuestion extends Question {
    public List<QuestionOption> options;

    public MultipleAnswerQuestion(){
        setBuildType(QUESTION_TYPE_MUTIPLE_ANSWER);
    }

    public List<QuestionOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionOption> options) {
        this.options = options;
    }
}
