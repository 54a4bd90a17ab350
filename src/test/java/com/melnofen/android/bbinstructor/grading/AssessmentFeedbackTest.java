package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.android.bbinstructor.assessmentfeedback.AssessmentFeedbackDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback on a submission (assessment_feedback), saved and read back through the feedback screen's data provider. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentFeedbackTest {

    @Test
    public void savedFeedbackIsReadBackAsADraft() throws Exception {
        SignedInSession.signIn();
        AssessmentFeedbackDataProviderImpl feedback = new AssessmentFeedbackDataProviderImpl();
        feedback.saveSubmissionFeedback("_1201_1", false, "_5105_1", "_s_904_1", "Good measurements.");

        SubmissionFeedback read = feedback.fetchSubmissionFeedback("_1201_1", "_5105_1", "_s_904_1", false, "_c_72_1", true);
        assertEquals("Good measurements.", read.getComment());
        assertFalse(read.getIsReadOnly());
    }
}
