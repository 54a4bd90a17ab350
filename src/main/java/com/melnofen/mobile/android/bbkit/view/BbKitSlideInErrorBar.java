/*
 * Shows an error message with an optional icon inside a slide-in bar. The Builder fills a Params
 * object with defaults (the bbkit_error_bar layout and an empty message), and build() hands those
 * Params to a new bar. initView copies the Params onto the content view: the background colour,
 * the message text and colour, and the icon with its visibility. updateMessage changes the stored
 * Params and runs initView again on the stored content view, so the bar already on screen is
 * updated in place.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbkit.R;

/**
 * Subclass of {@link BbKitSlideInBar} which shows an error message with an optional icon.
 * It has an API similar to {@link BbKitSlideInLoadingBar}, but an error message is needed.
 * The extra params can be set with the Builder class.
 */
public class BbKitSlideInErrorBar extends BbKitSlideInBar<BbKitSlideInErrorBar.Params> {

    public BbKitSlideInErrorBar(Params params) {
        super(params);
    }

    /**
     * Updates the current message.
     * <p/>
     * <p>
     * <b>Important:</b> this method won't dismiss and then launch a new
     * {@link BbKitSlideInErrorBar} instance, it will update the existing one.
     * </p>
     *
     * @param message The String message to be shown
     * @return an instance of the current bar reference
     */
    public BbKitSlideInErrorBar updateMessage(CharSequence message) {
        // initView shows messageRes in preference to this text, so this message only appears while
        // messageRes is still -1.
        mParams.message = message;

        // Rebinds everything, not just the text: colours, icon visibility and the multiline icon
        // offset are all applied again.
        initView(mParams, mParams.contentView);

        return this;
    }

    /**
     * @see BbKitSlideInBar#initView(BbKitSlideInBar.Params, View)
     */
    @Override
    public void initView(@NonNull Params params, @NonNull View view) {
        Resources resources = view.getResources();

        // -1 means no colour was set, so the layout's own background is kept.
        if (params.backgroundColorRes != -1) {
            view.setBackgroundColor(resources.getColor(params.backgroundColorRes));
        }

        // Found by id within the given view; if the layout has no view with this id, the text and
        // colour steps are skipped.
        final TextView messageView = (TextView) view.findViewById(params.messageViewId);
        if (messageView != null) {
            if (params.textColorRes != -1) {
                messageView.setTextColor(resources.getColor(params.textColorRes));
            }

            // A string resource wins over the CharSequence. With neither set, the message is the
            // empty string from the Builder.
            if (params.messageRes != -1) {
                messageView.setText(params.messageRes);
            } else {
                messageView.setText(params.message);
            }
        }

        final ImageView iconView = (ImageView) view.findViewById(params.iconViewId);
        if (iconView != null) {
            // iconRes is checked before iconDrawable. If neither is set, the icon is GONE and
            // takes no room in the layout.
            if (params.iconRes != -1) {
                iconView.setImageResource(params.iconRes);
                iconView.setVisibility(View.VISIBLE);
            } else if (params.iconDrawable != null) {
                iconView.setImageDrawable(params.iconDrawable);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }

            // Detect when the message is multiline, and move the icon 4dp
            if (iconView.getVisibility() == View.VISIBLE && messageView != null) {
                // Reset any offset left from a previous multiline message
                iconView.setTranslationY(0);

                // getLineCount is only meaningful after the text has been laid out, so the check
                // waits for the next layout pass of the message view. It then removes itself, so
                // each initView call checks once.
                messageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // For example, 4dp on a screen with density 2.0 gives an 8px downward
                        // shift. A single-line message keeps the 0 set just above.
                        if (messageView.getLineCount() > 1) {
                            iconView.setTranslationY(
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, iconView
                                            .getResources().getDisplayMetrics()));
                        }

                        messageView.removeOnLayoutChangeListener(this);
                    }
                });
            }
        }
    }

    /**
     * For the resource fields, -1 means unset. The two view ids default to shared slide-in bar
     * ids, so a custom content layout must use those ids or change these fields, otherwise nothing
     * is bound.
     */
    public static class Params extends BbKitSlideInBar.Params {
        @ColorRes
        public int backgroundColorRes = -1;
        public CharSequence message;
        @IdRes
        public int iconViewId = R.id.bbkit_slide_in_bar_icon_iv;
        @DrawableRes
        public int iconRes = -1;
        public Drawable iconDrawable;
        @IdRes
        public int messageViewId = R.id.bbkit_slide_in_bar_msg_tv;
        @StringRes
        public int messageRes = -1;
        @ColorRes
        public int textColorRes = -1;
    }

    /**
     * @see BbKitSlideInErrorBar
     */
    public static class Builder extends BbKitSlideInBar.Builder<Params> {

        public Builder() {
            super(new Params());

            // Default content layout. A later content(...) call on the builder replaces it.
            content(R.layout.bbkit_error_bar);
            setMessage("");
        }

        /**
         * Each base setter is overridden only to narrow the return type, so a chain can go on to
         * setMessage, setColors or setIconRes.
         */
        @Override
        public Builder anchor(@Nullable View view) {
            super.anchor(view);
            return this;
        }

        @Override
        public BbKitSlideInErrorBar build() {
            return new BbKitSlideInErrorBar(mParams);
        }

        @Override
        public Builder callback(BbKitSlideInBar.Callback callback) {
            super.callback(callback);
            return this;
        }

        @Override
        public Builder content(@LayoutRes int layoutRes) {
            super.content(layoutRes);
            return this;
        }

        @Override
        public Builder content(@Nullable View view) {
            super.content(view);
            return this;
        }

        @Override
        public Builder duration(int duration) {
            super.duration(duration);
            return this;
        }

        @Override
        public Builder onTouchDismissable(boolean dismissable) {
            super.onTouchDismissable(dismissable);
            return this;
        }

        @Override
        public Builder parentFrom(@NonNull View view) {
            super.parentFrom(view);
            return this;
        }

        @Override
        public Builder parentFromAsRoot(boolean asRoot) {
            super.parentFromAsRoot(asRoot);
            return this;
        }

        @Override
        public Builder shouldAnimate(boolean animate) {
            super.shouldAnimate(animate);
            return this;
        }

        /**
         * Sets both colours together. Pass -1 for either one to keep the layout's own colour.
         */
        public Builder setColors(@ColorRes int backgroundResId, @ColorRes int textColorRes) {
            mParams.backgroundColorRes = backgroundResId;
            mParams.textColorRes = textColorRes;

            return this;
        }

        /**
         * Any value other than -1 takes priority over iconDrawable when the view is bound.
         */
        public Builder setIconRes(@DrawableRes int iconRes) {
            mParams.iconRes = iconRes;

            return this;
        }

        public Builder setMessage(CharSequence message) {
            mParams.message = message;

            return this;
        }
    }
}
