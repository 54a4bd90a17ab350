/*
 * Answer storing the chosen option keys as a list, which is replaced whole when the view listener
 * saves a multi-selection.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import java.util.List;

public class MultipleAnswerResponse extends Response {
    public List<String> optionKeys;

    public MultipleAnswerResponse() {
        setBuildType(Response.QUESTION_TYPE_MUTIPLE_ANSWER);
    }

    public List<String> getOptionKeys(){
        return optionKeys;
    }

    public void setOptionKeys(List<String> optionKeys) {
        this.optionKeys = optionKeys;
    }
}
