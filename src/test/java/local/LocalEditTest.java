package local;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LocalEditTest {
    @Test
    public void edit() throws Exception {
        SignedIn.signIn();
        final Activity timeline = SignedIn.open(ComponentURI.createComponentUri("course_timeline", true));
        SignedIn.waitFor("the courses", () -> SignedIn.texts(timeline).contains("Introduction to Biology"));
        Shot.save(timeline, "t0");
        SignedIn.clickableWithText(timeline, "Tap to change").performClick();
        for (int i = 0; i < 20; i++) { SignedIn.idle(); Thread.sleep(50); }
        System.out.println("EDIT " + SignedIn.texts(timeline));
        Shot.save(timeline, "t1");
        SignedIn.clickableWithText(timeline, "Introduction to Biology").performClick();
        for (int i = 0; i < 20; i++) { SignedIn.idle(); Thread.sleep(50); }
        Shot.save(timeline, "t2");
        SignedIn.clickableWithText(timeline, "Update").performClick();
        for (int i = 0; i < 60; i++) { SignedIn.idle(); Thread.sleep(50); }
        System.out.println("AFTER " + SignedIn.texts(timeline));
        Shot.save(timeline, "t3");
    }
}
