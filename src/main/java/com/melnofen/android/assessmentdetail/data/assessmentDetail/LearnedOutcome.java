/*
 * Plain holder for one outcome's text, read and written either directly or through matching
 * getters and setters; LearnedOutcomesAttribute carries a list of these.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class LearnedOutcome {

    /**
     * No field has a default, so each stays null until set.
     */
    public String definition;

    public String goalCategory;

    public String goalSet;

    public String title;

    public String getDefinition() {
        return definition;
    }

    public String getGoalCategory() {
        return goalCategory;
    }

    public String getGoalSet() {
        return goalSet;
    }

    public String getTitle() {
        return title;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setGoalCategory(String goalCategory) {
        this.goalCategory = goalCategory;
    }

    public void setGoalSet(String goalSet) {
        this.goalSet = goalSet;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
