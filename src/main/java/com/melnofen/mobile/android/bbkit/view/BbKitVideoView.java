/*
 * Plays one bundled raw video in an abstract FrameVideoView; subclasses supply the resource id,
 * background color and whether it loops. Construction sets up only the background color. play then
 * resolves the video URI, sets the view up with it and registers a FrameVideoViewListener that
 * configures the MediaPlayer once it is prepared. Outcomes reach the VideoViewListener as onError
 * or onFinish, and each media player callback clears the listener after reporting, so only one of
 * them reaches it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.mklimek.frameviedoview.FrameVideoView;
import com.mklimek.frameviedoview.FrameVideoViewListener;

public abstract class BbKitVideoView extends FrameVideoView {
    public MediaPlayer mediaPlayer;
    /**
     * Set once play gets a valid URI and never reset, so later play calls return at once.
     */
    public boolean started = false;
    public VideoViewListener listener;

    public BbKitVideoView(Context context) {
        super(context);
        init();
    }

    public BbKitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public abstract @RawRes int getVideoResId();

    public abstract @ColorRes int getBackgroundColorResId();

    public abstract boolean videoLoops();

    @Nullable
    public Uri getVideoUri() {
        // Builds an android.resource URI with the package name as authority and the numeric raw
        // resource id as path.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("android.resource")
                .authority(getContext().getPackageName())
                .path(String.valueOf(getVideoResId()));
        Uri videoUrl = builder.build();
        // Using the URI as a retriever data source checks that the resource can be opened; any
        // exception makes the method return null instead of a URI that would fail later.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), videoUrl);
        } catch (Exception e) {
            return null;
        } finally {
            // release can declare a checked IOException, so it is caught here; this finally block
            // also runs on the early null return above.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        return videoUrl;
    }

    public void setListener(@Nullable VideoViewListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Set up with no video, only the background color, so the view shows a solid color until
        // play is called.
        setup(null, getResources().getColor(getBackgroundColorResId()));
    }

    public void play() {
        if (started) {
            return;
        }

        final Uri videoUri = getVideoUri();
        // started stays false on this path, so play can be tried again.
        if (videoUri == null) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }

        started = true;
        setup(videoUri, getResources().getColor(getBackgroundColorResId()));
        setFrameVideoViewListener(new FrameVideoViewListener() {
            @Override
            public void mediaPlayerPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                mediaPlayer.setLooping(videoLoops());

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Clearing the listener matters because returning false makes the
                        // MediaPlayer go on to call the completion listener, which then finds it
                        // null and does not also report onFinish.
                        if (listener != null) {
                            listener.onError();
                            listener = null;
                        }
                        return false;
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (listener != null) {
                            listener.onFinish();
                            listener = null;
                        }
                    }
                });

                // Starts playback only if play has run and the player is not already running.
                if (started && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }

            @Override
            public void mediaPlayerPrepareFailed(MediaPlayer mp, String message) {
                Logr.error(BbKitVideoView.class.getCanonicalName() + "Media Player Prepare Failed " + message);
                if (listener != null) {
                    listener.onError();
                    listener = null;
                }
            }

        });
    }

    public interface VideoViewListener {

        void onError();

        void onFinish();

    }

}
