/*
 * Carries six boolean flags for how a test is viewed and copies them one to one to and from the
 * native TestViewCriteria. Every flag is false after the no-arg constructor, and also when the
 * native given to the other constructor is null or isNull().
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.TestViewCriteria;

/**
 * Only primitive booleans, so neither conversion has null checks or nested objects.
 */
public class TestViewCriteriaBean {
       
    /**
     * The six flags are stored independently. Neither constructor nor toNativeObject checks how
     * they combine, for example showAllAnswers against showCorrectAnswers.
     */
    private boolean showScorePerQuestion;
    
    private boolean showAllAnswers;
    
    private boolean showCorrectAnswers;
    
    private boolean showIncorrectAnswers;
    
    private boolean showSubmittedAnswers;
    
    private boolean showFeedback;
    

    /**
    * Constructor
    * @public
    **/
    public TestViewCriteriaBean(){

    }

    /**
     * All six flags are always written, so a bean that was never set yields a native with every
     * flag false.
     */
    public TestViewCriteria toNativeObject(){
        TestViewCriteria tempTestViewCriteria = new TestViewCriteria();
        tempTestViewCriteria.SetShowScorePerQuestion(this.isShowScorePerQuestion());
        tempTestViewCriteria.SetShowAllAnswers(this.isShowAllAnswers());
        tempTestViewCriteria.SetShowCorrectAnswers(this.isShowCorrectAnswers());
        tempTestViewCriteria.SetShowIncorrectAnswers(this.isShowIncorrectAnswers());
        tempTestViewCriteria.SetShowSubmittedAnswers(this.isShowSubmittedAnswers());
        tempTestViewCriteria.SetShowFeedback(this.isShowFeedback());
        return tempTestViewCriteria;
    }

    /**
    * Construct an TestViewCriteriaBean with native object
    * @param native JAVA TestViewCriteria object
    * @public
    **/
    public TestViewCriteriaBean(TestViewCriteria tempTestViewCriteria)  {
        // A null or isNull() native leaves all six flags false instead of throwing.
        if (tempTestViewCriteria != null && !tempTestViewCriteria.isNull()) {
            showScorePerQuestion = tempTestViewCriteria.GetShowScorePerQuestion();
            showAllAnswers = tempTestViewCriteria.GetShowAllAnswers();
            showCorrectAnswers = tempTestViewCriteria.GetShowCorrectAnswers();
            showIncorrectAnswers = tempTestViewCriteria.GetShowIncorrectAnswers();
            showSubmittedAnswers = tempTestViewCriteria.GetShowSubmittedAnswers();
            showFeedback = tempTestViewCriteria.GetShowFeedback();
        }
    }
    
    /**
    * set showScorePerQuestion
    * @param boolean showScorePerQuestion
    * @public
    **/
    public void setShowScorePerQuestion(boolean showScorePerQuestion) {
        // Plain assignment. The new value reaches the native only on the next toNativeObject call.
        this.showScorePerQuestion = showScorePerQuestion;
    }
    /**
    * showScorePerQuestion
    * @return boolean
    * @public
    **/
    public boolean isShowScorePerQuestion() {
        return this.showScorePerQuestion;
    }
    /**
    * set showAllAnswers
    * @param boolean showAllAnswers
    * @public
    **/
    public void setShowAllAnswers(boolean showAllAnswers) {
        this.showAllAnswers = showAllAnswers;
    }
    /**
    * showAllAnswers
    * @return boolean
    * @public
    **/
    public boolean isShowAllAnswers() {
        return this.showAllAnswers;
    }
    /**
    * set showCorrectAnswers
    * @param boolean showCorrectAnswers
    * @public
    **/
    public void setShowCorrectAnswers(boolean showCorrectAnswers) {
        this.showCorrectAnswers = showCorrectAnswers;
    }
    /**
    * showCorrectAnswers
    * @return boolean
    * @public
    **/
    public boolean isShowCorrectAnswers() {
        return this.showCorrectAnswers;
    }
    /**
    * set showIncorrectAnswers
    * @param boolean showIncorrectAnswers
    * @public
    **/
    public void setShowIncorrectAnswers(boolean showIncorrectAnswers) {
        this.showIncorrectAnswers = showIncorrectAnswers;
    }
    /**
    * showIncorrectAnswers
    * @return boolean
    * @public
    **/
    public boolean isShowIncorrectAnswers() {
        return this.showIncorrectAnswers;
    }
    /**
    * set showSubmittedAnswers
    * @param boolean showSubmittedAnswers
    * @public
    **/
    public void setShowSubmittedAnswers(boolean showSubmittedAnswers) {
        this.showSubmittedAnswers = showSubmittedAnswers;
    }
    /**
    * showSubmittedAnswers
    * @return boolean
    * @public
    **/
    public boolean isShowSubmittedAnswers() {
        return this.showSubmittedAnswers;
    }
    /**
    * set showFeedback
    * @param boolean showFeedback
    * @public
    **/
    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }
    /**
    * showFeedback
    * @return boolean
    * @public
    **/
    public boolean isShowFeedback() {
        // toNativeObject reads each flag through these is-prefixed getters, so a subclass
        // overriding one would change what is written.
        return this.showFeedback;
    }
}
