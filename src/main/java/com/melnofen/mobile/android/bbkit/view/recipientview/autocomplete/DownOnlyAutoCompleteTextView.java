/*
 * Sizes the autocomplete suggestion list from the room left between the bottom of this field and
 * the bottom of the window's visible area. Both methods measure that gap the same way;
 * showDropDown then uses it to set the list height before the standard display runs.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.autocomplete;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DownOnlyAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public DownOnlyAutoCompleteTextView(Context context) {
        super(context);
    }

    public DownOnlyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownOnlyAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the visible frame bottom minus the field's on-screen bottom, in pixels; for example,
     * a frame bottom of 1800 with the field at y 1000 and 100 tall gives 700.
     */
    public int getAvailableHeight() {
        Rect displayFrame = new Rect();
        this.getWindowVisibleDisplayFrame(displayFrame);

        int[] location = new int[2];
        this.getLocationOnScreen(location);
        int top = location[1] + this.getHeight();

        return displayFrame.bottom - top;
    }

    @Override
    public void showDropDown() {
        Rect displayFrame = new Rect();
        this.getWindowVisibleDisplayFrame(displayFrame);

        int[] location = new int[2];
        this.getLocationOnScreen(location);
        int top = location[1] + this.getHeight();

        int availableHeight = displayFrame.bottom - top;

        // Gaps under 150 raw pixels leave the earlier height untouched.
        if(availableHeight >= 150) {
            try{
                this.setDropDownHeight(availableHeight);
            }catch (Exception e){
                // Fallback takes 150dp off the gap: at 2x density, 700 minus 300 gives 400, and a
                // non-positive result falls to 300 pixels.
                int height = availableHeight - Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, this.getResources().getDisplayMetrics()));
                if(height > 0){
                    this.setDropDownHeight(height);
                } else {
                    this.setDropDownHeight(300);
                }
            }

        }
        super.showDropDown();
    }
}
