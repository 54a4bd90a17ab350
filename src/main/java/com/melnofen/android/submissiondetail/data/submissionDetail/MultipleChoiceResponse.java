/*
 * Answer holding one chosen option key; the view listener stores null when the selection is empty.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class MultipleChoiceResponse extends Response {
    public String optionKey;

    public MultipleChoiceResponse() {
        setBuildType(Response.QUESTION_TYPE_MUTIPLE_CHOICE);
    }

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }
}
