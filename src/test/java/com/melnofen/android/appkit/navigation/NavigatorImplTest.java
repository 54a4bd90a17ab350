/*
 * Drives AppKit's navigator under Robolectric with the sample session signed in. Each test opens a
 * component URI from a bare AppCompatActivity and reads the Intent the navigator started. It then
 * checks which host activity class that Intent targets and what component id it carries. It also
 * checks how the navigator's component stack and saved state change.
 */
package com.melnofen.android.appkit.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.exception.ComponentNotExistException;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneNavigationActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponent;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Opening a component by name through AppKit's navigator: the name is looked up in the app's
 * component map and the component's host activity is started with its fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorImplTest {
    /**
     * Plain starting context, not one of AppKit's host activities, so every host checked below
     * comes from the navigator's choice.
     */
    private FragmentActivity host;

    @Before
    public void signIn() throws Exception {
        SignedInSession.signIn();
        // Created after signIn, so the session is already in place when the activity starts.
        host = Robolectric.setupActivity(AppCompatActivity.class);
    }

    /**
     * Returns the Intent the shadow recorded, or null when nothing was started.
     * getNextStartedActivity also removes it from the queue, so each opened URI can be read only
     * once.
     */
    private Intent open(String uri) {
        AppKit.getInstance().getNavigator().open(host, uri);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void openStartsTheHostActivityWithTheComponentsFragment() {
        // The second argument true builds a root component URI.
        Intent intent = open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME, true));

        // A root component on a phone is hosted by the phone navigation activity.
        assertEquals(PhoneNavigationActivity.class.getName(), intent.getComponent().getClassName());
        // The Intent carries only the component id; the instance is looked up in the navigator,
        // which must still hold it after open returns.
        BaseComponentImpl component = AppKit.getInstance().getNavigator().getComponentById(
                intent.getStringExtra(CommonConstant.PARAM_COMPONENT_ID));
        assertTrue(component instanceof CourseTimelineComponent);

        // The host shows the component's fragment, tagged with the component id.
        ComponentActivity activity = (ComponentActivity) Screens.start(intent);
        // Screens.start launches the recorded Intent; the fragment is then found by the component
        // id used as its tag.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(component.getComponentId());
        assertTrue(fragment instanceof CourseTimelineComponentFragment);
    }

    @Test
    public void aComponentOpenedOverAnotherIsHostedByTheComponentActivity() {
        // Opening the timeline first leaves one component on the stack, so the next one opens over
        // it.
        open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME, true));

        // Without the root flag, settings is opened as a child component.
        Intent intent = open(ComponentURI.createComponentUri("settings"));

        assertEquals(PhoneComponentActivity.class.getName(), intent.getComponent().getClassName());
        // One root plus one child gives 2; opening settings did not replace the timeline.
        assertEquals(2, AppKit.getInstance().getNavigator().getComponentStack().size());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aRootComponentOnATabletIsHostedByTheNavigationActivity() {
        // sw600dp makes Robolectric report a smallest width of 600dp, which picks
        // NavigationActivity instead of the phone host.
        Intent intent = open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME, true));

        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theStackIsSavedWhenTheScreenStopsBeforeItsStateIsSaved() {
        Intent intent = open(ComponentURI.createComponentUri(CourseTimelineComponent.COMPONENT_NAME, true));
        Bundle state = new Bundle();

        // From Android 9 (the manifest's target) a screen going to the background stops first.
        Screens.control(intent).pause().stop().saveInstanceState(state);

        // Only the appkit_uri key is checked for presence after stop and save run in that order,
        // not the URI stored under it.
        assertNotNull(state.getString("appkit_uri"));
    }

    /**
     * The test passes only if some step throws ComponentNotExistException. If open returns, the
     * asserts require that nothing was started and the stack is still empty. The factory's
     * instantiate call on the unregistered path segment then comes last and is the call expected
     * to throw.
     */
    @Test(expected = ComponentNotExistException.class)
    public void anUnknownComponentIsNotOpenedInARelease() {
        assertNull(open(ComponentURI.createComponentUri("not_registered", true)));
        assertTrue(AppKit.getInstance().getNavigator().getComponentStack().isEmpty());
        ComponentFactoryImpl.getInstance().instantiate(new ComponentURI.PathSegment("not_registered"));
    }
}
