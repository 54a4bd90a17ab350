/*
 * Section that tags itself with Section.TYPE_TEXT and keeps its body string in the public content
 * field.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class TextSection extends Section {
    public String content;

    public TextSection(String content) {
        // build type 1: text
        setBuildType(Section.TYPE_TEXT);
        // The body goes through setBody, so getBody returns the constructor's argument until
        // setBody is called again.
        setBody(content);
    }

    public String getBody() {
        return content;
    }

    public void setBody(String content) {
        this.content = content;
    }
}
