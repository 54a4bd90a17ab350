/*
 * Shows a single header title by inflating a layout and keeping its title text view, filled from
 * the title XML attribute or later through either setter. Each constructor runs initView, so
 * titleTextView is set before any setter call.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Name: BBKitHeaderTitleView
 * Description: BBKIT Header Title component.
 */

public class BBKitHeaderTitleView extends LinearLayout {
    public BbKitTextView titleTextView;

    public BBKitHeaderTitleView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitHeaderTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitHeaderTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The attribute block runs only when attrs is non-null. The TypedArray is recycled in finally
     * whether or not setting the text throws.
     */
    public final void initView(Context context, @Nullable AttributeSet attrs) {
        inflate(getContext(), R.layout.bbkit_header_title_content, this);
        titleTextView = (BbKitTextView) findViewById(R.id.tv_header_subtitle);

        // set customized attributes
        if(attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.BBKitHeaderTitleView, 0, 0);

            try {
                String title = a.getString(R.styleable.BBKitHeaderTitleView_title);
                titleTextView.setText(title);
            } catch (Exception e) {
                Log.d("", e.getMessage());
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * The int form hands the value to setText(int), which on a TextView treats it as a string
     * resource ID.
     */
    public void setHeaderTitle(int title) {
        titleTextView.setText(title);
    }

    public void setHeaderTitle(String title) {
        titleTextView.setText(title);
    }


}
