/*
 * Opens course_timeline as a NavigationActivity and opens its drawer. It waits until the drawer's
 * menu view holds at least five texts, then compares them in order. Clicking Organizations must
 * start organization_timeline and leave a component stack of one, because the pick becomes the new
 * root.
 */
package com.melnofen.android.bbinstructor.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The drawer of the navigation screens: the signed-in user and the screens, and a pick opening its screen as the new root. */
@RunWith(RobolectricTestRunner.class)
public class MenuProviderImplTest {

    @Test
    public void theDrawerListsTheUserAndTheScreensAndOpensAPickAsTheNewRoot() throws Exception {
        SignedInSession.signIn();
        NavigationActivity timeline = (NavigationActivity) Screens.open(ComponentURI.createComponentUri("course_timeline", true));
        timeline.onNavigationIconClick();
        View menu = timeline.mDrawerMenuLayout.menuView;
        // Each poll draws the activity first, so rows added since the last poll are laid out
        // before their texts are counted.
        Screens.waitFor("the menu", () -> {
            Screens.draw(timeline);
            return Screens.texts(menu).size() >= 5;
        });
        // Order matters: the signed-in user's name comes first, then the four screens.
        assertEquals(Arrays.asList("Maria Rivera", "Courses", "Organizations", "Grading", "Settings"), Screens.texts(menu));

        Screens.click(menu, "Organizations");
        // The picked screen is read from the timeline's shadow, since the drawer starts it from
        // that activity.
        Intent picked = shadowOf(timeline).getNextStartedActivity();
        assertEquals("organization_timeline", picked.getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        // A stack of one means the pick replaced the timeline instead of going on top of it.
        assertEquals(1, AppKit.getInstance().getNavigator().getComponentStack().size());
    }
}
