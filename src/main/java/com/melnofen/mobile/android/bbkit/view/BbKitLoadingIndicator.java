/*
 * Drives a small image view through a loading, success or failure animation by chaining
 * frame-animated drawables. loading() plays a pre-loading drawable; when it ends, its last frame
 * stays on screen and a linear rotation animation spins the view, with loadingAnimating recording
 * that state so onAttachedToWindow can restart the spin. setOk and setError stop the spin and play
 * a pre drawable whose finish listener starts a final drawable, whose own finish listener freezes
 * the last frame and reports success or failure to the callback. mCurDrawable holds the current
 * animation for isOk and isError, and colorStyle decides the tint of each new drawable.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.BbAnimationDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.ErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreLoadingDrawable;

public class BbKitLoadingIndicator extends AppCompatImageView {

    public static final int FIXED_WIDTH_IN_DP = 21;
    public static final int FIXED_HEIGHT_IN_DP = FIXED_WIDTH_IN_DP;

    /**
     * Stays set to the animation even after showLastFrame swaps the displayed image for a plain
     * frame, so the type checks in isOk and isError keep working after an animation ends.
     */
    public BbAnimationDrawable mCurDrawable;
    /**
     * True only from the moment the pre-loading drawable finishes and the rotation starts, until
     * stopAnimation runs.
     */
    private boolean loadingAnimating;
    private Animation rotationAnimation;
    private ConfirmDrawable confirmDrawable;
    private PreConfirmDrawable preConfirmDrawable;
    private ErrorDrawable errorDrawable;
    private PreErrorDrawable preErrorDrawable;
    private PreLoadingDrawable loadingDrawable;
    private BbLoadingCallback loadingCallback;
    private ColorStyle colorStyle;
    private Context context;

    /**
     * Bounds come from the current view size, so before the first layout they are 0 by 0; passing
     * null clears both the field and the image.
     */
    private void setDrawable(BbAnimationDrawable drawable) {
        mCurDrawable = drawable;
        if (mCurDrawable != null) {
            mCurDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        this.setImageDrawable(mCurDrawable);
    }

    public ColorStyle getColorStyle() {
        return colorStyle;
    }

    public enum ColorStyle {
        DEFAULT,
        MAGENTA_GREEN
    }

    public interface BbLoadingCallback {
        void onBbLoadingAnimationFinish(boolean success);
    }

    public BbKitLoadingIndicator(Context context) {
        super(context);
        initView(context);
    }

    public BbKitLoadingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        colorStyle = ColorStyle.DEFAULT;
        initRotationAnimation();
    }

    /**
     * True during both the pre-error and the final error phase, and after the error animation has
     * ended.
     */
    public boolean isError() {
        return mCurDrawable instanceof PreErrorDrawable || mCurDrawable instanceof ErrorDrawable;
    }

    public boolean isLoadingAnimation() {
        return loadingAnimating;
    }

    public boolean isOk() {
        return mCurDrawable instanceof PreConfirmDrawable || mCurDrawable instanceof ConfirmDrawable;
    }

    private void initRotationAnimation() {
        this.rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        this.rotationAnimation.setInterpolator(lin);
    }

    /**
     * Fresh drawables are built on every call, so listeners left on earlier instances never act on
     * the new ones. The pre drawable is tinted by colorStyle, while the final drawable is tinted
     * only when magentaGreen is true and the style is MAGENTA_GREEN.
     */
    private void prepareOk(boolean magentaGreen) {
        preConfirmDrawable = new PreConfirmDrawable(getContext());
        confirmDrawable = new ConfirmDrawable(getContext());

        updateDrawableColor(preConfirmDrawable);
        preConfirmDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {
            @Override
            public void onAnimationFinished() {
                // Reads the confirmDrawable field when the callback fires, so a later setOk that
                // rebuilt the field starts that newer drawable.
                setDrawable(confirmDrawable);
                mCurDrawable.start();
            }
        });

        if(magentaGreen) {
            updateDrawableColor(confirmDrawable);
        }

        confirmDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {
            @Override
            public void onAnimationFinished() {
                // Freezes the final frame only if this drawable is still the displayed one, but
                // the callback below is reached either way.
                showLastFrame(confirmDrawable);
                if(loadingCallback != null) {
                    loadingCallback.onBbLoadingAnimationFinish(true);
                }
            }
        });
    }

    private void prepareError() {
        preErrorDrawable = new PreErrorDrawable(getContext());
        errorDrawable = new ErrorDrawable(getContext());

        updateDrawableColor(preErrorDrawable);
        preErrorDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {
            @Override
            public void onAnimationFinished() {
                setDrawable(errorDrawable);
                mCurDrawable.start();
            }
        });
        errorDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {
            @Override
            public void onAnimationFinished() {
                showLastFrame(errorDrawable);
                if(loadingCallback != null) {
                    loadingCallback.onBbLoadingAnimationFinish(false);
                }
            }
        });
    }

    public void loading() {
        prepareLoading();
        setDrawable(loadingDrawable);
        mCurDrawable.start();
    }

    private void prepareLoading() {
        loadingDrawable = new PreLoadingDrawable(getContext());
        updateDrawableColor(loadingDrawable);
        // Captured in a final local because the loadingDrawable field is replaced by each later
        // loading() call.
        final PreLoadingDrawable drawable = loadingDrawable;
        loadingDrawable.setAnimationFinishListener(new BbAnimationDrawable.AnimationDrawableFinishedListener() {
            @Override
            public void onAnimationFinished() {
                // A finish arriving after reset, setOk, setError or a second loading() call is
                // ignored, so a stale animation cannot start the spin.
                if (getDrawable() != drawable) {
                    return;
                }
                showLastFrame(drawable);
                if(rotationAnimation != null) {
                    startRotationAnimation();
                    loadingAnimating = true;
                }
            }
        });
    }

    /**
     * Clears only the view animation, that is the spin; a drawable that is still playing keeps
     * running.
     */
    private void stopAnimation() {
        loadingAnimating = false;
        clearAnimation();
    }

    /**
     * For a drawable with 30 frames this shows frame index 29 as a plain image. Nothing happens if
     * another drawable, or none, is displayed.
     */
    private void showLastFrame(BbAnimationDrawable drawable) {
        if (getDrawable() != null && getDrawable() == drawable) {
            Drawable endDrawable = drawable.getFrame(drawable.getNumberOfFrames() - 1);
            setImageDrawable(endDrawable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Restarts the spin when the view is attached again while the loading state is still set.
        if(loadingAnimating && rotationAnimation != null) {
            startRotationAnimation();
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fixed to 21dp.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Overwrites the layout params with the 21dp constants, converted by PixelUtil, on every
        // layout pass, whatever size the parent requested.
        params.height = PixelUtil.getPXFromDIP(context, FIXED_HEIGHT_IN_DP);
        params.width = PixelUtil.getPXFromDIP(context, FIXED_WIDTH_IN_DP);
        super.onLayout(changed, left, top, right, bottom);
    }

    public void reset() {
        stopAnimation();
        setDrawable(null);
    }

    /**
     * Resetting drops any current animation. The new style applies only to drawables built by the
     * next loading, setOk or setError call.
     */
    public void setColorStyle(ColorStyle colorStyle) {
        this.colorStyle = colorStyle;
        this.reset();
    }

    public void setError() {
        stopAnimation();
        prepareError();
        setDrawable(preErrorDrawable);
        mCurDrawable.start();
    }

    public void setListener(BbLoadingCallback loadingViewListener) {
        this.loadingCallback = loadingViewListener;
    }

    public void setOk() {
        setOk(false);
    }


    /**
     * Shows a fixed drawable resource without any animation and leaves mCurDrawable and
     * loadingAnimating unchanged.
     */
    public void setStaticOk() {
        clearAnimation();
        setImageDrawable(getResources().getDrawable(R.drawable.bbkit_formfield_confirm_0068));
    }

    public void startRotationAnimation() {
        this.startAnimation(rotationAnimation);
    }

    /**
     * DEFAULT leaves the drawable as it is. MAGENTA_GREEN applies a SRC_ATOP magenta filter, which
     * recolors the drawn pixels and keeps their alpha.
     */
    public void updateDrawableColor(Drawable drawable) {
        switch (colorStyle) {
            case DEFAULT:
                break;
            case MAGENTA_GREEN:
                drawable.setColorFilter(getResources().getColor(R.color.bbkit_magenta), PorterDuff.Mode.SRC_ATOP);
                break;
        }
    }

    public void setOk(boolean magentaGreen) {
        stopAnimation();
        prepareOk(magentaGreen);
        setDrawable(preConfirmDrawable);
        mCurDrawable.start();
    }
}
