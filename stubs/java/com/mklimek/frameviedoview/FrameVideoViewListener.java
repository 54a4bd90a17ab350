// Stand-in for frame-video-view's FrameVideoViewListener (com.mklimek:frame-video-view, not served
// here): told when the view's media player is ready or could not be prepared.
package com.mklimek.frameviedoview;

import android.media.MediaPlayer;

public interface FrameVideoViewListener {
    void mediaPlayerPrepared(MediaPlayer mediaPlayer);

    void mediaPlayerPrepareFailed(MediaPlayer mediaPlayer, String error);
}
