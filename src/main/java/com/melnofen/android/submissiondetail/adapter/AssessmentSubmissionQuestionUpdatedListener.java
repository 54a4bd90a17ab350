package com.melnofen.android.submissiondetail.adapter;

import com.melnofen.android.submissiondetail.data.submissionDetail.Section;

import java.util.List;

/**
 * Told when the answers of question views change, with every question section.
 */
public interface AssessmentSubmissionQuestionUpdatedListener {

    /**
     * Fired when the answers of question views are changed.
     *
     * @param questionSections The updated question sections.
     */
    void onQuestionViewAnswerUpdated(List<Section> questionSections);
}
