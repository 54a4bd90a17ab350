package com.melnofen.android.bbinstructor.navigation;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayout;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.bbinstructor.testing.SignedInSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuProviderImplTest {

    @Test
    public void theDrawerListsTheSignedInUserAndTheScreens() throws Exception {
        SignedInSession.signIn();
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        DrawerMenuLayout drawer = new DrawerMenuLayout(activity);
        activity.setContentView(drawer);
        // As the navigation screen of the course timeline marks its entry.
        drawer.setSelectedItem("course_timeline");
        RecyclerView menu = drawer.menuView;
        SignedIn.waitFor("the menu", () -> menu.getAdapter().getItemCount() > 0);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1000, 2000);

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            texts.addAll(SignedIn.texts(menu.getChildAt(i)));
        }
        assertEquals(Arrays.asList("Maria Rivera", "Courses", "Organizations", "Grading", "Settings"), texts);
    }
}
