/*
 * Robolectric tests of a discussion thread, each signed in first. One test opens the course's
 * discussions, taps a thread, and checks through the screen's texts that the seed post comes
 * before its two replies and that the reply count is shown. The other builds list data for a
 * deleted seed post directly and checks its secondary line.
 */
package com.melnofen.android.bbinstructor.coursediscussionthread;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.coursediscussionthread.model.DiscussionPost;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Reading a discussion thread (course_discussion_thread), opened from the course's discussions (on a tall screen, so that every post is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CourseDiscussionThreadTest {

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
    }

    @Test
    public void aThreadShowsItsPostsInOrder() throws Exception {
        Activity discussions = Screens.open(ComponentURI.createComponentUri("course_discussions", Screens.params("course_id", "_1201_1")));
        Screens.waitForText(discussions, "Introduce yourself");
        // The tap is made only after the thread's title is on screen, so Screens.next finds the
        // activity it started.
        Screens.click(discussions, "Introduce yourself");

        Activity thread = Screens.next(discussions);
        Screens.waitForText(thread, "Amara here: I love field work.");
        List<String> texts = Screens.texts(thread);
        int seed = texts.indexOf("Tell us your name and why you chose biology.");
        int first = texts.indexOf("James here: I want to study medicine.");
        int second = texts.indexOf("Amara here: I love field work.");
        // indexOf gives -1 for a missing text, so seed >= 0 together with the two strict
        // comparisons requires all three posts to be present and in order. The texts list is used
        // as the failure message.
        assertTrue(texts.toString(), seed >= 0 && seed < first && first < second);
        assertTrue(texts.toString(), texts.contains("2 replies"));
    }

    @Test
    public void aDeletedSeedPostReadsAsDeletedRatherThanAsARemovedReply() {
        DiscussionPost seed = new DiscussionPost();
        // Only the state is set on a new post. Building its item must still give a secondary line
        // that starts with "Deleted ".
        seed.setState(DiscussionPost.DiscussionPostState.IS_DELETED);

        String date = PostListItemData.createListItemDataForSeedPost(seed, false, RuntimeEnvironment.getApplication())
                .getSecondaryInfo().getDisplayString();
        assertTrue(date, date.startsWith("Deleted "));
    }
}
