/*
 * Attribute for the learned outcomes row, carrying a list of LearnedOutcome entries.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import java.util.List;

public class LearnedOutcomesAttribute extends DetailItemAttribute {
    public List<LearnedOutcome> outcomes;

    public LearnedOutcomesAttribute() {
        // Build type 8; outcomes stays null until setOutcomes is called.
        setBuildType(DetailItemAttribute.DETAIL_ATTRIBUTE_OUTCOME);
    }

    public List<LearnedOutcome> getOutcomes() {
        return outcomes;
    }

    public void setOutcomes(List<LearnedOutcome> outcomes) {
        this.outcomes = outcomes;
    }
}
