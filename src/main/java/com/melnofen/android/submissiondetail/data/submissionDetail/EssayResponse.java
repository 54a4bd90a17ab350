/*
 * Essay answer text; the view listener overwrites content with the user's input on each save.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class EssayResponse extends Response {
    public String content;

    public EssayResponse() {
        setBuildType(Response.QUESTION_TYPE_ESSAY);
    }

    public void setContent(String content){this.content = content;}

    public String getContent(){
        return content;
    }
}
