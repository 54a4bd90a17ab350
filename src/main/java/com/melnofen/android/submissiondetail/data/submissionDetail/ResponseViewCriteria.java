/*
 * Six independent flags that decide which parts of a reviewed submission are shown: all, correct,
 * incorrect or submitted answers, feedback, and per-question score. Each starts false and changes
 * only through its setter. The class enforces no relation between them, so setting showAllAnswers
 * to true leaves the other answer flags unchanged.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class ResponseViewCriteria {
    public boolean showAllAnswers;
    public boolean showCorrectAnswers;
    public boolean showIncorrectAnswers;
    public boolean showSubmittedAnswers;
    public boolean showFeedback;
    public boolean showScorePerQuestion;

    public boolean isShowAllAnswers() {
        return showAllAnswers;
    }

    public boolean isShowCorrectAnswers() {
        return showCorrectAnswers;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public boolean isShowIncorrectAnswers() {
        return showIncorrectAnswers;
    }

    public boolean isShowScorePerQuestion() {
        return showScorePerQuestion;
    }

    public boolean isShowSubmittedAnswers() {
        return showSubmittedAnswers;
    }

    public void setShowAllAnswers(boolean showAllAnswers) {
        this.showAllAnswers = showAllAnswers;
    }

    public void setShowCorrectAnswers(boolean showCorrectAnswers) {
        this.showCorrectAnswers = showCorrectAnswers;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public void setShowIncorrectAnswers(boolean showIncorrectAnswers) {
        this.showIncorrectAnswers = showIncorrectAnswers;
    }

    public void setShowScorePerQuestion(boolean showScorePerQuestion) {
        this.showScorePerQuestion = showScorePerQuestion;
    }

    public void setShowSubmittedAnswers(boolean showSubmittedAnswers) {
        this.showSubmittedAnswers = showSubmittedAnswers;
    }
}
