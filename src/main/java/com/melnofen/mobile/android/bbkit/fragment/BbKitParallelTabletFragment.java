/*
 * Lays out a main pane and a sub pane side by side on a tablet. It shrinks the main pane to make
 * room when the sub pane is shown and widens it again when the sub pane is hidden. Requests come
 * in through showSubFragment or toggleSubFragment, which make the sub view visible first when
 * showing. By default they then post a jump to the final layout params and let an AutoTransition
 * animate it; when the static flags are false, value animators change width and margins frame by
 * frame instead. Portrait keeps zero margins and changes only the width, while landscape also
 * trades the side margin in parallelLayoutMargin against width, and each path notifies
 * mActionListener and hides the sub view with GONE once it finishes.
 */
package com.melnofen.mobile.android.bbkit.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * Relies on the parent for mViewMain, mViewSub, mSubLayoutWidth and mActionListener, and fills in
 * the two views itself in onCreateView.
 */
public class BbKitParallelTabletFragment extends BbKitParallelFragment {

    /**
     * Side margin in pixels around the main view in landscape while the sub view is hidden; read
     * from the bbkit_parallel_layout_margin dimension in onCreateView and again on each
     * configuration change.
     */
    public int parallelLayoutMargin;

    // When set, the layout change is posted and applied through a transition instead of value animators
    public static boolean deferShowSubFragment = Boolean.parseBoolean("true");
    /**
     * Same switch for hiding; both flags parse to true, so the posted transition path runs unless
     * code sets them to false.
     */
    public static boolean deferHideSubFragment = Boolean.parseBoolean("true");
    /**
     * Target of the Runnable posted by animateShowSubFragment; it only delegates to the instance's
     * applyShowSubFragmentLayout.
     */
    public static void runShowLayoutDeferred(BbKitParallelTabletFragment mobileParallelFragment){
        mobileParallelFragment.applyShowSubFragmentLayout();
    }

    /**
     * Target of the Runnable posted by animateHideSubFragment; it only delegates to
     * applyHideSubFragmentLayout.
     */
    public static void runHideLayoutDeferred(BbKitParallelTabletFragment mobileParallelFragment){
        mobileParallelFragment.applyHideSubFragmentLayout();
    }


    private void animateShowSubFragment() {
        if (deferShowSubFragment) {
            // Posting runs the layout change on a later pass of the main thread's queue rather
            // than inside the caller, after the VISIBLE change that showSubFragment or
            // toggleSubFragment has just made.
            mViewMain.post(new Runnable() {
                @Override
                public void run() {
                    runShowLayoutDeferred(BbKitParallelTabletFragment.this);
                }
            });
        } else {
            runShowSubFragmentAnimation();
        }
    }

    private void runShowSubFragmentAnimation() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            final int screenWidth = DeviceUtil.getScreenWidth(getActivity());
            // Portrait: the main view narrows from full screen width to the space left of the sub
            // view, for example 1200 to 800 with a 400-pixel sub view; the margins are not
            // touched.
            ValueAnimator mainViewLayoutAnimator = ValueAnimator.ofInt(screenWidth, screenWidth - mSubLayoutWidth);
            mainViewLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    // The existing params object is changed in place, and requestLayout is needed
                    // for the new width to show on this frame.
                    mViewMain.getLayoutParams().width = value;
                    mViewMain.requestLayout();
                }
            });
            mainViewLayoutAnimator.setInterpolator(new DecelerateInterpolator());
            mainViewLayoutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mActionListener != null) {
                        mActionListener.onSubFragmentShown();
                    }
                }
            });
            mainViewLayoutAnimator.start();
        }else {
            final int finalMargin = parallelLayoutMargin;
            // The start width and margin are captured once, so every frame computes from the same
            // base instead of from the width that earlier frames changed.
            final int finalMainWidth = mViewMain.getMeasuredWidth();
            ValueAnimator mainViewLayoutAnimator = ValueAnimator.ofInt(0, mSubLayoutWidth);
            mainViewLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    if(mViewMain != null &&mViewMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
                        // While margins remain, each frame takes half the progress off both
                        // margins and keeps the width fixed. Example with margin 48, sub width 400
                        // and start width 1104: the margins reach 0 at value 96, and later frames
                        // fall into the width branch.
                        if(params.leftMargin > 0){
                            int tempMargin = finalMargin - (value/2);
                            params.leftMargin = tempMargin;
                            params.rightMargin = tempMargin;
                            if(tempMargin < 0){
                                params.leftMargin = 0;
                                params.rightMargin = 0;
                            }
                            mViewMain.getLayoutParams().width = finalMainWidth;
                            mViewMain.requestLayout();
                        }else {
                            // Subtracting the twice-margin already absorbed by the margins lets
                            // the width carry on where margin shrinking stopped: at value 400 the
                            // width is 1104 - (400 - 96) = 800, which is screen 1200 minus sub
                            // 400.
                            params.width = finalMainWidth - (value - finalMargin*2);
                            mViewMain.requestLayout();
                        }
                    }
                }
            });
            mainViewLayoutAnimator.setInterpolator(new DecelerateInterpolator());
            mainViewLayoutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (mActionListener != null) {
                        mActionListener.onSubFragmentShown();
                    }
                }
            });
            mainViewLayoutAnimator.start();
        }

    }

    private void animateHideSubFragment() {
        if (deferHideSubFragment) {
            mViewMain.post(new Runnable() {
                @Override
                public void run() {
                    runHideLayoutDeferred(BbKitParallelTabletFragment.this);
                }
            });
        } else {
            runHideSubFragmentAnimation();
        }
    }

    private void runHideSubFragmentAnimation() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            final int screenWidth = DeviceUtil.getScreenWidth(getActivity());
            // The sub view slides from its current x to the right screen edge while the main view
            // widens to the full screen width alongside it.
            ObjectAnimator subViewHideAnimator = ObjectAnimator.ofFloat(mViewSub, "x", mViewSub.getX(), screenWidth);

            ValueAnimator mainViewLayoutAnimator =
                    ValueAnimator.ofInt(mViewMain.getMeasuredWidth(), screenWidth);
            mainViewLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    mViewMain.getLayoutParams().width = value;
                    mViewMain.requestLayout();
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(subViewHideAnimator, mainViewLayoutAnimator);
            // An AnimatorSet interpolator is applied to both child animators.
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The sub view is set to GONE only after the slide, so it stays drawn while it
                    // moves out.
                    mViewSub.setVisibility(View.GONE);
                    if (mActionListener != null) {
                        mActionListener.onSubFragmentDismissed();
                    }
                }
            });
            animatorSet.start();
        }else {

            final int finalMargin = parallelLayoutMargin;
            final int screenWidth = DeviceUtil.getScreenWidth(getActivity());
            // The start width is captured once, while rightSpace below is read fresh on every
            // frame.
            final int finalMainWidth = mViewMain.getMeasuredWidth();
            ValueAnimator mainViewLayoutAnimator = ValueAnimator.ofInt(0, mSubLayoutWidth);
            mainViewLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    if(mViewMain != null &&mViewMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
                        // Measured width comes from the last layout pass, so it lags the width set
                        // on the previous frame by one layout.
                        int rightSpace = mViewMain.getMeasuredWidth();
                        // The first phase grows the width until it reaches the full landscape
                        // width, screen minus twice the margin. Example with screen 1200, margin
                        // 48 and start width 800: width = 800 + value, capped at 1104 from value
                        // 304.
                        if(rightSpace < screenWidth - finalMargin* 2){
                            //Real layout just take up all of the left space

                            params.width = finalMainWidth + value;
                            if(params.width > screenWidth-finalMargin*2){
                                params.width = screenWidth-finalMargin*2;
                            }
                            mViewMain.requestLayout();
                        }else {
                            //Take up all of the left space and then update its margin
                            int margin = (value-(screenWidth - finalMargin* 2 - finalMainWidth))/2;
                            // The second phase grows the margins from the leftover progress:
                            // (value - 304) / 2 in that example, reaching 48 at value 400 with a
                            // 400-pixel sub view.
                            params.leftMargin = margin;
                            params.rightMargin = margin;
                            mViewMain.requestLayout();
                        }
                    }
                }
            });
            mainViewLayoutAnimator.setInterpolator(new DecelerateInterpolator());
            mainViewLayoutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mViewSub.setVisibility(View.GONE);
                    if (mActionListener != null) {
                        mActionListener.onSubFragmentDismissed();
                    }
                }
            });
            mainViewLayoutAnimator.start();
        }
    }

    private void applyShowSubFragmentLayout() {
        final int screenWidth = DeviceUtil.getScreenWidth(getActivity());
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
            // Portrait end state: no margins and the width left of the sub view.
            mlp.width = screenWidth - mSubLayoutWidth;
        } else {
            // This reduces to the current left margin minus half the sub width. With left 48 and
            // sub 400 it gives -152, so the else branch drops the margins and sets width 800 on a
            // 1200 screen; a left margin of 300 would give margins of 100 and width 600.
            int totalMarginSize = mlp.leftMargin + ((screenWidth - mSubLayoutWidth) - screenWidth) / 2;
            if (totalMarginSize >= 0) {
                mlp.leftMargin = totalMarginSize;
                mlp.rightMargin = totalMarginSize;
                mlp.width = (screenWidth - mSubLayoutWidth) - totalMarginSize * 2;
            } else {
                mlp.leftMargin = 0;
                mlp.rightMargin = 0;
                mlp.width = screenWidth - mSubLayoutWidth;
            }
        }

        // The new params take effect only on the next layout pass, so the delayed transition
        // started below still captures the old bounds as its start state.
        mViewMain.setLayoutParams(mlp);

        TransitionSet set = new AutoTransition();
        // WebView instances are left out of the transition and take their new size without
        // animating.
        set.excludeTarget(WebView.class, true);
        set.addListener(new TransitionListenerAdapter() {

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentShown();
                }
            }
        });
        // Using the window's root view as the scene root lets bound changes anywhere under it
        // animate, including the sub view's.
        TransitionManager
                .beginDelayedTransition((ViewGroup) mViewSub.getRootView(), set);
    }

    private void applyHideSubFragmentLayout() {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
        int screenWidth = DeviceUtil.getScreenWidth(getActivity());
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait end state: the main view spans the whole screen with no margins.
            mlp.width = screenWidth;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
        } else {
            // Landscape end state puts the side margin back, for example width 1200 - 2 * 48 =
            // 1104.
            int margin = parallelLayoutMargin;
            mlp.leftMargin = margin;
            mlp.rightMargin = margin;
            mlp.width = screenWidth - margin * 2;
        }

        mViewMain.setLayoutParams(mlp);


        TransitionSet set = new AutoTransition();
        set.addListener(new TransitionListenerAdapter() {

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                // GONE is set only when the transition ends, so the sub view stays visible while
                // the main view widens.
                mViewSub.setVisibility(View.GONE);
                if (mActionListener != null) {
                    mActionListener.onSubFragmentDismissed();
                }
            }
        });
        set.excludeTarget(WebView.class, true);
        TransitionManager
                .beginDelayedTransition((ViewGroup) mViewSub.getRootView(), set);
    }

    /**
     * Sets the margins only and does not request layout; it relies on a layout that follows, as in
     * onConfigurationChanged and the first layout after onViewCreated.
     */
    public final void updateMainMargins() {
        if (mViewMain != null && mViewMain.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mViewMain.getLayoutParams();
            // isShown is true only when the sub view and all its ancestors are visible and the
            // view is attached to a window.
            if (mViewSub.isShown()) {
                mlp.leftMargin = 0;
                mlp.rightMargin = 0;
            } else {
                mlp.leftMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
                mlp.rightMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
            }
        }
    }

    /**
     * Clamps mSubLayoutWidth to the screen and writes it into the sub view's params: on a
     * 1200-pixel screen, 2000 becomes 1200, and with margin 48 any width under 96 becomes 48.
     */
    @Override
    public void initSubLayoutWidth() {
        if (mSubLayoutWidth > DeviceUtil.getScreenWidth(getActivity())) {
            mSubLayoutWidth = DeviceUtil.getScreenWidth(getActivity());
        } else if (mSubLayoutWidth < parallelLayoutMargin * 2) {
            mSubLayoutWidth = parallelLayoutMargin;
        }
        mViewSub.getLayoutParams().width = mSubLayoutWidth;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Dimension resources can resolve differently under the new configuration, so the margin
        // is read again before any layout math uses it.
        parallelLayoutMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
        // Orientation values other than landscape and portrait skip the relayout.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE
                || config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateMainMargins();
            int screenWidth = DeviceUtil.getScreenWidth(getActivity());

            if (mViewSub.isShown()) {
                // The main view takes the width left of the sub view, for example 1200 - 400 = 800
                // on the new screen width.
                final int subX = screenWidth - mSubLayoutWidth;
                mViewMain.getLayoutParams().width = subX;
                mViewMain.requestLayout();

                // Posted so it runs after the layout just requested. setX is stored as an offset
                // from the view's laid-out left edge, so it must be applied once that edge
                // reflects the new size.
                mViewSub.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewSub.setX(subX);
                        mViewSub.requestLayout();
                    }
                });
            } else {
                // With the sub view hidden, the main view fills its parent, less the margins that
                // updateMainMargins has just set.
                mViewMain.getLayoutParams().width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
                mViewMain.requestLayout();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; container only supplies the layout params used while
        // inflating.
        View view = inflater.inflate(R.layout.bbkit_parallel_tablet_fragment_layout, container, false);

        mViewMain = view.findViewById(R.id.bbkit_fragment_main);
        mViewSub = view.findViewById(R.id.bbkit_fragment_sub);

        // Read here so the margin is in place before any show, hide or initSubLayoutWidth call
        // does its layout math.
        parallelLayoutMargin = getResources().getDimensionPixelSize(R.dimen.bbkit_parallel_layout_margin);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the starting margins to match whether the sub view is already on screen.
        updateMainMargins();
    }


    @Override
    public void showSubFragment(boolean workAsync) {
        // Acts only when the requested state differs from what is on screen, so a repeat call with
        // the same value does nothing; true shows the sub view and false hides it.
        if (mViewSub != null && workAsync != mViewSub.isShown()) {
            if (workAsync) {
                // The sub view must be visible before the animation so that it is laid out and
                // included in the end state.
                mViewSub.setVisibility(View.VISIBLE);
                animateShowSubFragment();
            } else {
                animateHideSubFragment();
            }
        }
    }

    @Override
    public void toggleSubFragment() {
        if (mViewSub != null) {
            // Hides when the sub view is on screen; otherwise it makes the sub view visible first
            // and then shows it, in the same order as showSubFragment.
            if (mViewSub.isShown()) {
                animateHideSubFragment();
            } else {
                mViewSub.setVisibility(View.VISIBLE);
                animateShowSubFragment();
            }
        }
    }
}
