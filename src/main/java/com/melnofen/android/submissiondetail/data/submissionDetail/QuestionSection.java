/*
 * Question section pairing a question with the user's response and a second response named
 * standardResponse, tagged with Section.TYPE_QUESTION, which is 3.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class QuestionSection extends Section{
    public Question question;
    /**
     * The view listener casts this to the concrete type matching the question and writes answers
     * into it in place.
     */
    public Response response;
    public Response standardResponse;

    public QuestionSection() {
        setBuildType(TYPE_QUESTION);
    }

    public Question getQuestion() {
        return question;
    }

    public Response getResponse() {
        return response;
    }

    public Response getStandardResponse() {return standardResponse;}

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setStandardResponse(Response standardResponse) {this.standardResponse = standardResponse; }
}
