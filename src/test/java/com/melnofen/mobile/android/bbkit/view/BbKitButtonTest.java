/*
 * Builds a BbKitButton in a plain AppCompatActivity from an attribute set that gives only its
 * text. The title view must show that text in FONT_COLOR_DEFAULT. A bare Application is
 * configured, so the app's own application class is not created for this view test.
 */
package com.melnofen.mobile.android.bbkit.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BbKitButtonTest {

    @Test
    public void aButtonWhoseLayoutSetsNoFontColourShowsItsTitleInTheDefaultColour() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bbkitButton_text, "Save")
                .build();
        BbKitButton button = new BbKitButton(activity, attrs);
        assertEquals("Save", button.mTitleView.getText().toString());
        assertEquals(BbKitButton.FONT_COLOR_DEFAULT, button.mTitleView.getCurrentTextColor());
    }
}
