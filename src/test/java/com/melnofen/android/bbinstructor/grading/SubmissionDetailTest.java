/*
 * Covers the quiz preview two ways. One test opens submission_detail in preview mode and waits for
 * two question texts. The other builds the multiple-answer views by hand on a bare
 * AppCompatActivity, with no sign-in or navigation. It gives a question section an empty response
 * and a correct answer of two option keys, binds the section to the options view group, and reads
 * the state that view group sets on a fresh choice view.
 */
package com.melnofen.android.bbinstructor.grading;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionAnimatedChoiceView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionMultiChoiceViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The instructor's preview of the sample's quiz (submission_detail), as its detail opens it: the quiz's questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SubmissionDetailTest {

    @Test
    public void thePreviewShowsTheQuestions() throws Exception {
        SignedInSession.signIn();
        Activity screen = Screens.open(ComponentURI.createComponentUri("submission_detail", Screens.params("is_organization", "false",
                "course_id", "_1201_1", "course_work_id", "_5104_1", "outline_type", "1", "submission_number", "1",
                "coursework_name", "Quiz 1: Cell biology", "mode", "preview")));

        // Both the choice question and the written question must appear, so a preview that shows
        // only the first one fails.
        Screens.waitForText(screen, "Which organelle makes most of a cell's ATP?", "Describe the role of the cell membrane.");
    }

    @Test
    public void aMultipleAnswerQuestionLeftUnansweredIsMarkedIncorrect() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // context for the views built below.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionSection section = new QuestionSection();
        section.setQuestion(new MultipleAnswerQuestion());
        // The response is new and has no option keys set, which is the unanswered case.
        section.setResponse(new MultipleAnswerResponse());
        MultipleAnswerResponse correct = new MultipleAnswerResponse();
        // The correct answer names two options, and the empty response matches neither of them.
        correct.setOptionKeys(Arrays.asList("_o_1_1", "_o_1_2"));
        section.setStandardResponse(correct);
        AssessmentQuestionMultiChoiceViewGroup options = new AssessmentQuestionMultiChoiceViewGroup(activity);
        // Binds the section to the view group before anything is rated, so the rating below has
        // the question's answers to work from.
        options.setData(section, true, false);

        // A standalone choice view with no attributes, used only to receive the state.
        AssessmentQuestionAnimatedChoiceView result = new AssessmentQuestionAnimatedChoiceView(activity, null);
        options.setStateType(result, false);
        // An unanswered question that has a non-empty correct answer must be rated INCORRECT.
        assertEquals(AssessmentQuestionAnimatedChoiceView.StateType.INCORRECT, result.getStateType());
    }
}
