/*
 * Plays an audio or video document inside the file viewer, using one BbMediaController that drives
 * either the layout's VideoView (video) or a MediaPlayer the fragment owns (audio). The choice is
 * made in onCreate from the FileModel, and the inner adapter matching it is given to the
 * controller in onViewCreated. onRenderDocument starts loading the local path or, for video
 * without a local copy, the remote URL. onPrepared then reports success and may autoplay, while
 * onError reports failure. onPause, onResume and audio-focus changes go through pausePlayback and
 * resumePlayback, which share savedPosition and wasPlaying. onDestroy abandons audio focus and
 * releases the audio player.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.view.BbMediaController;
import com.melnofen.android.bbfileview.data.DocumentType;

import java.util.HashMap;
import java.util.Map;

public class ContentMediaFragment extends ContentBaseDocumentFragment implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Argument keys read in onCreate; a missing key reads as false.
     */
    public static final String ARG_HIDE_HEADER_LAYOUT = "arg_hide_header_layout";
    public static final String ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON = "arg_force_enable_pause_play_button";
    public static final String ARG_PLAY_WHEN_PREPARED = "arg_play_when_prepared";

    public RelativeLayout mediaContainer;
    public BbMediaController mediaController;
    public VideoView videoView;
    public AudioManager audioManager;
    public boolean isAudio;
    /**
     * Playback position in milliseconds, used by resumePlayback to return to where playback left
     * off.
     */
    public int savedPosition;
    /**
     * Set when a pause interrupts active playback; resumePlayback restarts playback only when it
     * is true and then clears it.
     */
    public boolean wasPlaying;
    public MediaPlayer mediaPlayer;
    public boolean forceEnablePausePlay;
    /**
     * Used once in onPrepared and cleared there. For video, resumePlayback sets it again so the
     * resumed player restarts.
     */
    public boolean playWhenPrepared;
    /**
     * Set in onPrepared; until then, touching the video does not show the controller.
     */
    public boolean prepared;
    /**
     * A transient or permanent focus loss pauses playback and a focus gain resumes it; any other
     * focus change, such as a duckable loss, is ignored.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    pausePlayback();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    resumePlayback();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it fills mContentData, which decides isAudio
        // below.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean hideHeader = args.getBoolean(ARG_HIDE_HEADER_LAYOUT);
            forceEnablePausePlay = args.getBoolean(ARG_FORCE_ENABLE_PAUSE_PLAY_BUTTON);
            playWhenPrepared = args.getBoolean(ARG_PLAY_WHEN_PREPARED);
        }
        isAudio = DocumentType.getDocumentType(mContentData) == DocumentType.AUDIO;
        if (isAudio) {
            // Only audio gets its own MediaPlayer; video playback relies on the VideoView.
            mediaPlayer = createMediaPlayer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Audio and video share one layout; for audio the video view is hidden in onViewCreated.
        View view = inflater.inflate(R.layout.file_view_content_video_layout, container, false);
        if (!isAudio) {
            videoView = view.findViewById(R.id.content_document_video);
        }
        mediaContainer = view.findViewById(R.id.content_document_media_container);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
        mediaController = new BbMediaController(getActivity());
        // The adapter decides which player the controller's buttons and seek bar act on.
        mediaController.setMediaPlayer(isAudio ? new MediaPlayerAdapter() : new VideoViewAdapter());
        mediaController.setAnchorView(mediaContainer);
        if (forceEnablePausePlay) {
            mediaController.setForceEnablePausePlayBtn(true);
            mediaController.setEnabled(true);
        }
        if (!isAudio) {
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returns false so the touch is not consumed.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && prepared) {
                        mediaController.show();
                    }
                    return false;
                }
            });
            // With the forced play/pause button, the controller is shown before preparation and
            // stays visible.
            if (forceEnablePausePlay) {
                mediaController.show();
                mediaController.setAlwaysVisible(true);
            }
        } else {
            // Audio hides the video surface, shows the audio icon and keeps the controller on
            // screen.
            view.findViewById(R.id.content_document_video).setVisibility(View.GONE);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            view.findViewById(R.id.content_document_audio_icon).setVisibility(View.VISIBLE);
            mediaController.setAlwaysVisible(true);
        }
    }

    public final MediaPlayer createMediaPlayer() {
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        return player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The error code is reported as text, for example "what: 1" for MEDIA_ERROR_UNKNOWN as
        // passed by prepareMediaPlayer.
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoadFailed("what: " + what);
        }
        // Returning true marks the error as handled, so the player does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (mLoadingCallbackHandler != null) {
            mLoadingCallbackHandler.onDocumentLoaded();
        }
        // Starts through the controller's adapter, so the adapter's start requests focus too.
        // Clearing the flag keeps later prepares, such as the reload after completion, from
        // starting playback.
        if (playWhenPrepared) {
            mediaController.setAlwaysVisible(false);
            mediaController.show();
            mediaController.getMediaPlayer().start();
            mediaController.updatePausePlay();
            playWhenPrepared = false;
            requestAudioFocus();
        }
        showMediaController();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Video is suspended and rendered again, so it is reloaded and stops at the start without
        // autoplay. Audio is rewound and prepared again, which calls onPrepared once more.
        if (!isAudio) {
            videoView.suspend();
            onRenderDocument();
            playWhenPrepared = false;
        } else {
            mediaPlayer.seekTo(0);
            prepareMediaPlayer();
        }
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        // Skips loading when the fragment is detached or its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Audio always plays the local file; video streams from mUrl only when there is no
            // local path.
            if (isAudio) {
                prepareMediaPlayer();
            } else if (TextUtils.isEmpty(mDocumentLocalPath)) {
                loadVideoFromUrl();
            } else {
                videoView.setVideoPath(mDocumentLocalPath);
            }
        }
    }

    public final void prepareMediaPlayer() {
        try {
            // reset lets the same player be loaded again after an earlier prepare or completion.
            // Any exception while loading is reported through onError like a playback error.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(mDocumentLocalPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Saves the position when something is actually playing, or when a paused video has a place
     * to return to, so an idle player keeps the earlier saved state.
     */
    public final void pausePlayback() {
        if (isAudio) {
            // Audio only records its state when something is playing, so an idle audio player
            // keeps the position saved earlier.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                savedPosition = mediaPlayer.getCurrentPosition();
                wasPlaying = mediaPlayer.isPlaying();
                mediaPlayer.pause();
            }
        } else {
            if (videoView != null && videoView.isPlaying()) {
                wasPlaying = true;
                savedPosition = videoView.getCurrentPosition();
                videoView.pause();
            } else if (videoView != null && videoView.getCurrentPosition() > 0) {
                // resumePlayback seeks a paused video back to this place. A player already
                // released in the background reports 0, which must not replace the saved place.
                savedPosition = videoView.getCurrentPosition();
            }
        }
        // The controller is only shown when there is a local file path.
        if (mDocumentLocalPath != null) {
            showMediaController();
        }
    }

    public final void requestAudioFocus() {
        if (audioManager != null) {
            // Asks for permanent focus on the music stream; later focus changes reach
            // audioFocusListener.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and saves the position for onResume.
        pausePlayback();
    }

    public final void resumePlayback() {
        // Video always seeks to the saved place and then zeroes it. Example: paused at 42000 ms,
        // the video seeks to 42000 and savedPosition becomes 0. Audio keeps the value and seeks
        // only when wasPlaying is set.
        if (!isAudio) {
            videoView.seekTo(savedPosition);
            savedPosition = 0;
        }
        if (wasPlaying) {
            if (isAudio) {
                if (mediaPlayer == null) {
                    mediaPlayer = createMediaPlayer();
                }
                mediaPlayer.seekTo(savedPosition);
                mediaPlayer.start();
                requestAudioFocus();
            } else {
                // Resuming video reloads it, so playWhenPrepared makes onPrepared start playback
                // again.
                videoView.resume();
                playWhenPrepared = true;
            }
            // Cleared so a second resume or focus gain does not restart playback.
            wasPlaying = false;
            if (mDocumentLocalPath != null) {
                showMediaController();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    public final void loadVideoFromUrl() {
        Map<String, String> headers = new HashMap<>();
        // The result arrives through onPrepared or onError, which are registered in onViewCreated.
        videoView.setVideoURI(Uri.parse(mUrl));
    }

    @Override
    public void printDocument() {
        //not support print audio and video files
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives up audio focus so this fragment no longer receives focus changes.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        if (isAudio && mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the player makes the MediaPlayerAdapter null checks return defaults after
            // destruction.
            mediaPlayer = null;
        }
    }

    @Override
    public void displayDocumentOutline() {

    }

    public final void showMediaController() {
        if (mediaController != null) {
            // Uses show(0), unlike the no-argument show used when the video is touched.
            mediaController.show(0);
        }
    }

    /**
     * Forwards each control to the VideoView; start also requests audio focus.
     */
    public class VideoViewAdapter implements BbMediaController.MediaPlayerControl {

        @Override
        public boolean canPause() {
            return videoView.canPause();
        }

        @Override
        public boolean canSeekBackward() {
            return videoView.canSeekBackward();
        }

        @Override
        public boolean canSeekForward() {
            return videoView.canSeekForward();
        }

        @Override
        public int getBufferPercentage() {
            return videoView.getBufferPercentage();
        }

        @Override
        public int getCurrentPosition() {
            return videoView.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            return videoView.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return videoView.isPlaying();
        }

        @Override
        public void pause() {
            videoView.pause();
        }

        @Override
        public void seekTo(int pos) {
            videoView.seekTo(pos);
        }

        @Override
        public void start() {
            videoView.start();
            requestAudioFocus();
        }
    }

    /**
     * Controls the fragment's own audio player. It reports every capability as true and a buffer
     * of 0, and its null checks cover the player having been released in onDestroy.
     */
    public class MediaPlayerAdapter implements BbMediaController.MediaPlayerControl {

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public int getCurrentPosition() {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
            return 0;
        }

        @Override
        public int getDuration() {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration();
            }
            return 0;
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        @Override
        public void pause() {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }

        @Override
        public void seekTo(int pos) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(pos);
            }
        }

        @Override
        public void start() {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                // Each start through the controller requests audio focus again.
                requestAudioFocus();
            }
        }
    }
}
