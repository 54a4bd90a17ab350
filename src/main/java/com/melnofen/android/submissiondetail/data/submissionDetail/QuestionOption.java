/*
 * One answer option with index, key and display value, all strings; the response types store
 * chosen keys as strings.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class QuestionOption {
    public String index;
    public String key;
    public String value;

    public String getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The parameter is named code but sets index.
     */
    public void setIndex(String code) {
        this.index = code;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
