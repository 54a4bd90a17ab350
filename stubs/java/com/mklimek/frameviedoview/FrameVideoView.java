// Stand-in for frame-video-view's FrameVideoView (com.mklimek:frame-video-view, not served here):
// a frame filled with a background colour that prepares a MediaPlayer for the given video and
// hands it to its listener; it draws no video frames.
package com.mklimek.frameviedoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameVideoView extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public FrameVideoViewListener listener;
    public boolean prepared;

    public FrameVideoView(Context context) {
        super(context);
    }

    public FrameVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameVideoViewListener(FrameVideoViewListener listener) {
        this.listener = listener;
        if (prepared && listener != null) {
            listener.mediaPlayerPrepared(mediaPlayer);
        }
    }

    /**
     * Shows the colour and, with a video, prepares a player for it.
     */
    public void setup(Uri videoUri, int placeholderBackgroundColor) {
        setBackgroundColor(placeholderBackgroundColor);
        release();
        if (videoUri == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setDataSource(getContext(), videoUri);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    if (listener != null) {
                        listener.mediaPlayerPrepared(mp);
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) {
                listener.mediaPlayerPrepareFailed(player, e.getMessage());
            }
        }
    }

    public void onPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void onResume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public final void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
