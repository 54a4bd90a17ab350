/*
 * Shows either a raw video resource or a static drawable inside a LinearLayout, picking the child
 * from a VideoViewType kept in a ViewState. XML attributes read by init flow through
 * initChildViews, then applySize, then updateView, which builds one full-size child and plays the
 * video or sets the image. Video errors come back through onError and are shown as the type's
 * error drawable in the ImageView. A visible view rebuilds itself when the configuration reports a
 * new orientation and then tells its listener. Playback is paused whenever this view or the inner
 * video view leaves the window.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.melnofen.mobile.android.bbfoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbkit.R;

/**
 * ImageView or VideoView whichever necessary based on the content
 */
public class BbKitCompoundView extends LinearLayout implements BbKitVideoView.VideoViewListener {

    //===================================================================
    // ViewState
    //===================================================================
    public static class ViewState {
        //views state
        public int width;
        /**
         * Both width and height are resource ids from the bbkit_width_res and bbkit_height_res
         * attributes, not pixels; 0 (the default when the attribute is absent) leaves that side of
         * the layout untouched.
         */
        public int height;
        /**
         * NONE makes updateView build an ImageView; any other type makes it build a
         * CompoundVideoView.
         */
        public VideoViewType videoType;
        /**
         * 0 means no image, and updateView then leaves the ImageView's drawable as it was.
         */
        @DrawableRes public int imageResId;

        public ViewState() {
            videoType = VideoViewType.NONE;
        }
    }

    //=====================Member Variable=====================================
    public CompoundVideoView videoView;
    public ImageView imageView;
    public ViewState state;
    /**
     * Last orientation seen by onConfigurationChanged; it starts at 0, which equals neither the
     * portrait nor the landscape value, so the first such change on a visible view triggers a
     * rebuild.
     */
    public int orientation;
    public OnOrientationChangedListener orientationListener;

    /**
     * Listener will be invoked if orientation has been changed.
     */
    public interface OnOrientationChangedListener {
        void onCompoundOrientationChanged();
    }

    /**
     * Each constant bundles a raw video resource, whether it loops, and the drawable shown when
     * playback fails; NONE carries zeros for all three.
     */
    public enum VideoViewType {
        //REVIEW :set raw res to 0 if user can't see it. in this case first enum.getVideoRes won't be called
        NONE(0, false, 0),

        ;

        private int mVideoRes;
        private boolean mLoop;
        private int mErrorDrawable;

        VideoViewType(@RawRes int res, boolean loop, @DrawableRes int errorDrawable) {
            this.mLoop = loop;
            this.mErrorDrawable = errorDrawable;
            this.mVideoRes = res;
        }

        @RawRes
        public int getVideoRes() {
            return mVideoRes;
        }

        public boolean isLoop() {
            return mLoop;
        }

        @DrawableRes
        public int getErrorDrawable() {
            return mErrorDrawable;
        }

        /**
         * The integer is the declaration position, so the bbkit_video_type attribute value depends
         * on constant order and reordering changes which type an XML value picks.
         */
        public int value() {
            return this.ordinal();
        }

        /**
         * Linear scan over the constants; a value with no matching position, such as -1 or 7,
         * falls back to NONE instead of throwing.
         */
        public static VideoViewType getTypefromValue(int value) {
            for (VideoViewType type : VideoViewType.values()) {
                if (type.value() == value)
                    return type;
            }
            return NONE;
        }
    }

    //=====================PUBLIC METHOD======================================
    //=====================PUBLIC METHOD======================================
    public BbKitCompoundView(Context context) {
        super(context);
        init(null);
    }

    public BbKitCompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BbKitCompoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ImageView getImageView(){
        return imageView;
    }

    public VideoViewType getVideoViewType(){
        return state.videoType;
    }

    /**
     * State is created only on the first call, so the later init(null) from onConfigurationChanged
     * keeps the type, image and size ids already chosen.
     */
    public void init(AttributeSet attrs) {
        if (state == null) {
            state = new ViewState();
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The videoView and imageView fields still refer to the removed children afterwards;
        // callers that need them on screen follow with a recreating updateView, as
        // onConfigurationChanged does.
        removeAllViews();

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BbKitCompoundView);

            int videoType = a.getInteger(R.styleable.BbKitCompoundView_bbkit_video_type, VideoViewType.NONE.value());
            int imageRes = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_image_res, 0);
            int width = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_width_res, 0);
            state.width = width;
            int height = a.getResourceId(R.styleable.BbKitCompoundView_bbkit_height_res, 0);
            state.height = height;
            a.recycle();

            // A view with neither attribute gives 0 + 0 and stays empty until initChildViews is
            // called from code; otherwise the XML type and image are applied, including the size
            // ids read above.
            if (videoType + imageRes != 0) {
                initChildViews(VideoViewType.getTypefromValue(videoType), imageRes);
            }

        }

    }


    /**
     * Pausing before super lets the video view stop while it is still attached.
     */
    @Override
    public void onDetachedFromWindow() {
        pauseVideo();
        super.onDetachedFromWindow();
    }

    /**
     * A child is built when recreate is set or no child exists yet; the first call therefore
     * always builds, even with recreate false. Afterwards the video is configured and played, or
     * the image is set when its id is nonzero.
     */
    public final void updateView(boolean recreate) {
        boolean hasVideo = state.videoType != VideoViewType.NONE;

        if (recreate || ((videoView == null) && (imageView == null))) {
            removeAllViews();

            if (hasVideo) {
                videoView = new CompoundVideoView(getContext());
                addView(videoView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
            } else {
                imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                addView(imageView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
            }


        }

        // setVideoType must precede play because CompoundVideoView.play does nothing while its own
        // type is still NONE; passing this registers onError and onFinish as callbacks.
        if (hasVideo) {
            videoView.setVideoType(state.videoType, this);
            videoView.play();
        } else if (state.imageResId != 0) {
            imageView.setImageResource(state.imageResId);
        }
    }

    /**
     * Rebuilding happens only when the type changes; for example NONE to NONE with a new drawable
     * keeps the existing ImageView and just swaps its image.
     */
    public void initChildViews(VideoViewType videoType, @DrawableRes int imageResId) {
        boolean recreate = state.videoType != videoType;
        state.videoType = videoType;
        state.imageResId = imageResId;
        applySize(recreate);
    }

    /**
     * Dimension ids are resolved to pixel offsets at call time, so after a configuration change
     * the same ids can yield orientation-specific sizes.
     */
    public final void applySize(boolean recreate) {
        // width and height hold dimension resource ids
        if (state.width > 0) {
            LayoutUtil.setWidth(this, getResources().getDimensionPixelOffset(state.width));
        }
        if (state.height > 0) {
            LayoutUtil.setHeight(this, getResources().getDimensionPixelOffset(state.height));
        }
        updateView(recreate);
    }

    public void setOnOrientationChangedListener(OnOrientationChangedListener listener) {
        orientationListener = listener;
    }

    /**
     * Does nothing when no video child has been built, such as for an image-only type.
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void resumeVideo() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    /**
     * Hidden views ignore the change and keep their old orientation value. A visible view clears
     * its children, rebuilds them at freshly resolved sizes, and only then notifies the listener;
     * super runs in every case.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getVisibility() == View.VISIBLE && orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            init(null);
            applySize(true);
            if (orientationListener != null) {
                orientationListener.onCompoundOrientationChanged();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Replaces the failed video with the type's error drawable by hiding the video child and
     * showing the image child.
     */
    @Override
    public void onError() {
        videoView.setVisibility(View.GONE);
        imageView.setImageResource(state.videoType.getErrorDrawable());
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {

    }


    /**
     * Video child whose resource and looping come from its VideoViewType, drawn over a white
     * background.
     */
    public static class CompoundVideoView extends BbKitVideoView {
        public VideoViewType videoType;

        public CompoundVideoView(Context context) {
            super(context);
            videoType = VideoViewType.NONE;
        }

        @Override
        public int getBackgroundColorResId() {
            return R.color.bbkit_white;
        }

        /**
         * Returning 0 means setVideoType never overrides the layout width.
         */
        public int getDefaultWidth() {
            return 0;
        }

        @Override
        public int getVideoResId() {
            return videoType.getVideoRes();
        }

        /**
         * The listener is set on every call, while the width is changed only when the type
         * differs, a nonzero default width exists and layout params are already present.
         */
        public void setVideoType(VideoViewType type, VideoViewListener l) {
            setListener(l);
            if (videoType != type) {
                videoType = type;
                int videoDeckWidth = getDefaultWidth();
                ViewGroup.LayoutParams params = getLayoutParams();
                if (videoDeckWidth != 0 && params != null) {
                    params.width = videoDeckWidth;
                    setLayoutParams(params);
                }
            }
        }

        @Override
        public void onDetachedFromWindow() {
            onPause();
            super.onDetachedFromWindow();
        }

        /**
         * Guards against starting playback with NONE, whose video resource is 0.
         */
        @Override
        public void play() {
            if (videoType != VideoViewType.NONE) {
                super.play();
            }
        }

        @Override
        public boolean videoLoops() {

            return videoType.isLoop();
        }

    }


}
