/*
 * A compound avatar view that inflates a layout holding three avatar views: a left half, a right
 * half and a full one. Construction reads a split text size and a default "multiple" drawable from
 * styled attributes and passes them to the child avatars. Once the view is laid out, it resizes
 * all three children to its own layout size. The two setAvatar overloads switch between showing
 * one full avatar and showing a left/right pair.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;

public class BbKitSplitAvatarView extends FrameLayout {

    public BbKitAvatarView avatarLeft;
    public BbKitAvatarView avatarRight;
    public BbKitAvatarView avatarFull;
    public Drawable defaultMultipleDrawable;


    public BbKitSplitAvatarView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public BbKitSplitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BbKitSplitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor calls this. With null attrs and defStyleAttr 0, the values come from the
     * BbKit_AvatarViewStyle default style or from the fallbacks below.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final View inflatedView = inflate(context, R.layout.bbkit_split_avatar_view, this);

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BbKitAvatarSplitView, defStyleAttr, R.style.BbKit_AvatarViewStyle
        );

        int splitTextSize;
        int defaultMultiple;
        try {
            // The fallback is 14sp in pixels, rounded to the nearest whole pixel. At a scaled
            // density of 2.625: 36.75 + 0.5 = 37.25, which gives 37px.
            splitTextSize = a.getDimensionPixelSize
                    (
                            R.styleable.BbKitAvatarSplitView_bbkitSplitTextSize,
                            (int) (PixelUtil.getPxFromSP(context, 14) + 0.5f)
                    );

            defaultMultiple = a.getResourceId
                    (
                            R.styleable.BbKitAvatarSplitView_bbkitSplitSrcDefaultMultiple,
                            R.drawable.bbkit_avatar_multiple_default
                    );

            // The drawable is resolved inside the try block, so the TypedArray is recycled even if
            // this lookup throws.
            defaultMultipleDrawable = ContextCompat.getDrawable(context, defaultMultiple);
        } finally {
            a.recycle();
        }

        // These ids must exist in bbkit_split_avatar_view. Otherwise the fields are null and the
        // calls below fail.
        avatarLeft = (BbKitAvatarView) findViewById(R.id.avatar_split_left);
        avatarRight = (BbKitAvatarView) findViewById(R.id.avatar_split_right);
        avatarFull = (BbKitAvatarView) findViewById(R.id.avatar_full);

        // Once laid out, give all three avatars the size of the inflated layout
        inflatedView.post(new Runnable() {
            @Override
            public void run() {
                // inflate with this view as root returns the root, so these copy this view's own
                // layout params. They may be the MATCH_PARENT or WRAP_CONTENT constants rather
                // than pixels. Posting the work means the params assigned by the parent are in
                // place first.
                avatarLeft.getLayoutParams().height = inflatedView.getLayoutParams().height;
                avatarLeft.getLayoutParams().width = inflatedView.getLayoutParams().width;
                avatarLeft.requestLayout();

                avatarRight.getLayoutParams().height = inflatedView.getLayoutParams().height;
                avatarRight.getLayoutParams().width = inflatedView.getLayoutParams().width;
                avatarRight.requestLayout();

                avatarFull.getLayoutParams().height = inflatedView.getLayoutParams().height;
                avatarFull.getLayoutParams().width = inflatedView.getLayoutParams().width;
                avatarFull.requestLayout();
            }
        });

        // Only the two halves get the split text size. The full avatar gets the default multiple
        // drawable instead.
        avatarLeft.setSplitTextSize(splitTextSize);
        avatarRight.setSplitTextSize(splitTextSize);

        avatarFull.setDefaultMultipleDrawable(defaultMultipleDrawable);
    }

    /**
     * Single mode: both halves are hidden, so only the full avatar takes space.
     */
    public void setAvatar(Avatar avatar) {
        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);

        avatarFull.setVisibility(View.VISIBLE);
        avatarFull.setAvatar(avatar);
    }

    /**
     * Pair mode: the full avatar is hidden and each half gets its own Avatar.
     */
    public void setAvatar(Avatar left, Avatar right) {
        avatarFull.setVisibility(View.GONE);

        avatarLeft.setVisibility(View.VISIBLE);
        avatarRight.setVisibility(View.VISIBLE);

        avatarLeft.setAvatar(left);
        avatarRight.setAvatar(right);
    }

}
