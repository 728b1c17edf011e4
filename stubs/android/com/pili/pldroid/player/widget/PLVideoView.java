// Stand-in for PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoView (video player view): no decoding,
// start() "plays" at once: the first frame is reported and the cover and buffering views are hidden.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    private static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private final PLMediaPlayer mediaPlayer = new PLMediaPlayer();
    private View coverView;
    private View bufferingIndicator;
    private boolean playing;
    private PLMediaPlayer.OnInfoListener onInfoListener;
    private PLMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    private final Runnable renderingStart = new Runnable() {
        @Override
        public void run() {
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            if (coverView != null) {
                coverView.setVisibility(View.GONE);
            }
            if (onInfoListener != null) {
                onInfoListener.onInfo(mediaPlayer, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    };

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setAVOptions(AVOptions options) {
        // options only tune decoding, which this stand-in does not do
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
        // the size never changes here
    }

    public void setOnBufferingUpdateListener(PLMediaPlayer.OnBufferingUpdateListener listener) {
        // nothing is buffered here
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        // a stream that plays successfully does not end by itself
    }

    public void setOnSeekCompleteListener(PLMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        // playback never fails here
    }

    public void setVideoPath(String path) {
        // nothing is fetched: any path plays
    }

    public void setDisplayAspectRatio(int ratio) {
        // the view keeps its layout size
    }

    public void setMediaController(IMediaController controller) {
        controller.setMediaPlayer(this);
        controller.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
        controller.setEnabled(true);
    }

    @Override
    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        // The first frame is reported on the next message-loop turn with no stream opened, unlike
        // the real view, which reports it once decoding yields a frame.
        post(renderingStart);
    }

    @Override
    public void pause() {
        playing = false;
        removeCallbacks(renderingStart);
    }

    public void stopPlayback() {
        pause();
    }

    @Override
    public long getDuration() {
        // This is always 0 here, as is the position below, where the real view gives the stream's
        // length and place in milliseconds.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        // No seek happens and the listener is told at once, while the real view calls it when the
        // player finishes seeking.
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(mediaPlayer);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }
}
