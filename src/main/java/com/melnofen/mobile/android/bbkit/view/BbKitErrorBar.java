/*
 * Wraps a slide-in error bar so callers can show a styled message in one call and later update,
 * dismiss or listen to it. Each ErrorStyle value bundles the colors, icon, animation,
 * touch-dismiss and duration settings that applyStyle copies into a BbKitSlideInErrorBar.Builder
 * at construction. The builder collects message, style, listener and dismiss settings until show
 * turns it into a BbKitSlideInErrorBar, which is then kept and reused as long as the anchor and
 * target stay the same. Showing is posted to the target view's queue, while setMessage writes to
 * the builder before the first build and to the live bar after it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * A standard way to show error information in a BbKitSlideInErrorBar. It has predefined styles,
 *
 * <li> {@link ErrorStyle#InlineWarning} for inline warnings.
 *
 * <li> {@link ErrorStyle#NonCriticalError} for less severe errors such as offline mode.
 *
 * <li> {@link ErrorStyle#CriticalError} for more severe errors such as session expired or institution unavailable.
 *
 * <li> {@link ErrorStyle#CourseCompleteMessage} for course complete message.
 *
 * In many situations, the predefined error bar could suit. If something special is needed, toggle the properties of
 * builder directly.
 */
public class BbKitErrorBar {
    /**
     * To notify ErrorViewWillDismiss and ErrorViewDidDismiss.
     * You can set listener through {@link BbKitErrorBar#setListener(com.melnofen.mobile.android.bbkit.view.BbKitErrorBar.ErrorViewListener)}
     */
    public interface ErrorViewListener {
        /**
         * The error view is going to be dismissed
         */
        public void onErrorViewWillDismiss();

        /**
         * The error view has been dismissed
         */
        public void onErrorViewDidDismiss();
    }

    /**
     * No-op implementation so a caller can override only the dismiss callback it needs.
     */
    public static class ErrorViewListenerAdapter implements ErrorViewListener {
        public void onErrorViewWillDismiss() { }
        public void onErrorViewDidDismiss() { }
    }

    /**
     * InlineWarning uses a transparent background, no animation and no touch dismissal, so only
     * dismiss() removes it; the other three animate, and only the two error styles are dismissable
     * by touch. All four stay up indefinitely.
     */
    public enum ErrorStyle {
        InlineWarning(android.R.color.transparent,  R.drawable.bbkit_error_alert_white,     R.color.bbkit_white,     false, false, BbKitSlideInBar.LENGTH_INDEFINITE),
        NonCriticalError(R.color.bbkit_white,       R.drawable.bbkit_error_alert_red,       R.color.bbkit_ax_red,    true,  true,  BbKitSlideInBar.LENGTH_INDEFINITE),
        CriticalError(R.color.bbkit_ax_red,         R.drawable.bbkit_error_alert_white,     R.color.bbkit_white,     true,  true,  BbKitSlideInBar.LENGTH_INDEFINITE),
        CourseCompleteMessage(R.color.bbkit_hover_grey,   R.drawable.bbkit_course_complete,   R.color.bbkit_dark_grey, true, false, BbKitSlideInBar.LENGTH_INDEFINITE);

        /**
         * The -1 and default initializers are always overwritten by the constructor, since every
         * constant passes all six values.
         */
        public int contentBgColorId = -1;
        public int iconDrawableId = -1;
        public int msgTxtColorId = -1;
        public boolean shouldAnimate = true;
        public boolean onTouchDismissable = true;
        public int duration = BbKitSlideInBar.LENGTH_INDEFINITE;

        ErrorStyle(@ColorRes int contentBgColorId, @DrawableRes int iconDrawableId, @ColorRes int msgTxtColorId, boolean shouldAnimate, boolean onTouchDismissable, int duration) {
            this.contentBgColorId = contentBgColorId;
            this.iconDrawableId = iconDrawableId;
            this.msgTxtColorId = msgTxtColorId;
            this.shouldAnimate = shouldAnimate;
            this.onTouchDismissable = onTouchDismissable;
            this.duration = duration;
        }
    }

    public BbKitSlideInErrorBar slideInErrorBar;

    public View anchorView;
    public View targetView;

    public BbKitSlideInErrorBar.Builder builder;

    public ErrorStyle errorStyle;

    /**
     * Warning message displayed inline
     */
    public static BbKitErrorBar showInlineWarning(String msg, View anchor, View target){
        // The static show helpers create the bar, show it at once and return it so the caller can
        // dismiss or update it later.
        BbKitErrorBar errorBar = new BbKitErrorBar(ErrorStyle.InlineWarning, msg);
        errorBar.show(anchor, target);
        return errorBar;
    }

    /**
     * Non critical error, such as offline mode
     */
    public static BbKitErrorBar showNonCriticalErrorFromBottom(String msg, View target){
        BbKitErrorBar errorBar = new BbKitErrorBar(ErrorStyle.NonCriticalError, msg);
        errorBar.showFromBottom(target);
        return errorBar;
    }

    /**
     * B2 unavailable, session expired. Both are critical errors.
     */
    public static BbKitErrorBar showCriticalErrorFromBottom(String msg, View target) {
        BbKitErrorBar errorBar = new BbKitErrorBar(ErrorStyle.CriticalError, msg);
        errorBar.showFromBottom(target);
        return errorBar;
    }

    /**
     * course complete message
     */
    public static BbKitErrorBar showCourseCompleteMessageFromBottom(String msg, View target) {
        BbKitErrorBar errorBar = new BbKitErrorBar(ErrorStyle.CourseCompleteMessage, msg);
        errorBar.showFromBottom(target);
        return errorBar;
    }



    public BbKitErrorBar(@NonNull ErrorStyle errorStyle, CharSequence message) {
        this.builder = new BbKitSlideInErrorBar.Builder();
        this.builder.setMessage(message);
        this.errorStyle = errorStyle;
        // Styling is applied to the builder only; setListener and setManualDismiss can still
        // adjust it before show first builds the bar.
        applyStyle(builder, this.errorStyle);
    }
    
    public void setMessage(CharSequence message) {
        // Before the first build the message goes into the builder; once a bar exists it is
        // updated in place instead.
        if(slideInErrorBar == null) {
            builder.setMessage(message);
        } else {
            slideInErrorBar.updateMessage(message);
        }
    }
    
    public void show(@Nullable View anchor, @NonNull View target) {
        // A target that is null or not currently shown makes show log and return without building
        // anything.
        if (target == null || !target.isShown()) {
            Logr.error("BbKitErrorBar", "can not show BbKitErrorBar since targetView is not shown. ");
            return;
        }
        // Only inline warnings use an anchor view
        if (errorStyle != ErrorStyle.InlineWarning) {
            // Clearing the anchor for every other style means those bars are always built without
            // an anchor, whatever the caller passed.
            anchor = null;
        }

        // A new bar is built only when none exists or the anchor or target differs by reference;
        // calling show again with the same views reuses and reshows the existing bar.
        if (slideInErrorBar == null || !(this.anchorView == anchor && this.targetView == target)) {
            this.anchorView = anchor;
            this.targetView = target;
            if (slideInErrorBar != null) {
                // The old bar is dismissed first so two bars for the same BbKitErrorBar are never
                // left on screen.
                slideInErrorBar.dismiss();
            }

            builder.parentFrom(targetView);
            // Whether the target itself may host the slide-in is decided by
            // BbKitSlideInBar.canHostSlideIn and passed to the builder.
            builder.parentFromAsRoot(BbKitSlideInBar.canHostSlideIn(targetView));
            builder.anchor(anchorView);
            this.slideInErrorBar = builder.build();
        }
        // Posting defers showing until the target's queue runs, so it happens after any pending
        // layout of the target.
        target.post(new Runnable() {
            @Override
            public void run() {
                slideInErrorBar.show();
            }
        });
    }

    public void showFromBottom(View target) {
        show(null, target);
    }

    public void dismiss() {
        if (slideInErrorBar == null) {
            return;
        }
        slideInErrorBar.dismiss();
    }
    
    public boolean isShown() {
        // False before the first show, when no bar has been built.
        return slideInErrorBar != null && slideInErrorBar.isShown();
    }
    /**
     * To set the callback listener, so that you can know the state of BbKitErrorBar
     */
    public void setListener(final ErrorViewListener errorListener) {
        if (builder != null) {
            // The callback forwards slide-in dismiss start and end events to the listener; a null
            // listener makes both callbacks do nothing.
            BbKitSlideInBar.Callback callback = new BbKitSlideInBar.Callback() {
                @Override
                public void onDismissStart(BbKitSlideInBar slideInBar) {
                    if (errorListener != null) {
                        errorListener.onErrorViewWillDismiss();
                    }
                }

                @Override
                public void onDismissEnd(BbKitSlideInBar slideInBar) {
                    if (errorListener != null) {
                        errorListener.onErrorViewDidDismiss();
                    }
                }
            };
            // The callback is stored on the builder, so it reaches a bar only when show next
            // builds one.
            builder.callback(callback);
        }
    }
    public void setManualDismiss(boolean manualDismissOnly) {
        if (builder == null) {
            return;
        }
        // Passing true turns off touch dismissal, overriding the style's setting for bars built
        // afterwards.
        builder.onTouchDismissable(!manualDismissOnly);
    }

    public static BbKitSlideInErrorBar getSlideInErrorBar(BbKitErrorBar bar) {
        return bar.slideInErrorBar;
    }

    public static void applyStyle(BbKitSlideInErrorBar.Builder builder, ErrorStyle style) {
        // A null builder or style leaves the builder unchanged.
        if(builder == null || style == null) {
            return;
        }
        builder.setColors(style.contentBgColorId, style.msgTxtColorId);
        builder.setIconRes(style.iconDrawableId);
        builder.shouldAnimate(style.shouldAnimate);
        builder.onTouchDismissable(style.onTouchDismissable);
        builder.duration(style.duration);
    }
}
