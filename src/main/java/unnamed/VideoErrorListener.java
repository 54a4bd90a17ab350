/*
 * On a media player error, notifies the video view's listener if one is set, then clears it, and
 * returns false so MediaPlayer treats the error as not handled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.melnofen.mobile.android.bbkit.view.BbKitVideoView;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final BbKitVideoView.PlayerCallback holder;

    public VideoErrorListener(BbKitVideoView.PlayerCallback holder) {
        this.holder = holder;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (BbKitVideoView.getListener(holder.videoView) != null) {
            BbKitVideoView.getListener(holder.videoView).onError();
            // Clearing the listener makes the notice one-shot: later errors reach nobody until a
            // new listener is set.
            BbKitVideoView.setListener2(holder.videoView, null);
        }
        return false;
    }
}
