/*
 * Implements IMediaController on top of an inflated layout. setAnchorView attaches the controls to
 * the anchor and installs a tap toggle. show makes them visible and posts two main-thread
 * runnables: one hides them after the timeout, the other refreshes the progress every second while
 * they show and are not being dragged. hide and detach remove both runnables. The progress bar
 * works in thousandths of the duration, and buffering arrives as percent times ten.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * Player controls (play/pause, rewind / fast-forward when useFastForward, progress bar and times
 * unless disableProgressBar, as for live streams). It places itself at the bottom of the anchor
 * view, shows for a few seconds when the anchor is tapped and hides again.
 */
public class MediaController extends FrameLayout implements IMediaController {

    private static final int DEFAULT_TIMEOUT = 3000;
    private static final long SEEK_FORWARD_MS = 15000;
    private static final long SEEK_BACKWARD_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerControl player;
    private View anchor;
    private boolean showing;
    /**
     * Set while the user holds the seek thumb, so progressRunnable stops moving the thumb under
     * the finger; show restarts the refresh on release.
     */
    private boolean dragging;
    private final boolean useFastForward;
    private final boolean disableProgressBar;

    private ImageButton pauseButton;
    private ImageButton ffwdButton;
    private ImageButton rewButton;
    private SeekBar progress;
    private TextView endTime;
    private TextView currentTime;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops re-posting itself once hidden or dragging; show posts it again.
            if (showing && !dragging) {
                setProgress();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        useFastForward = true;
        disableProgressBar = false;
        initControllerView(context);
    }

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        this.useFastForward = useFastForward;
        this.disableProgressBar = disableProgressBar;
        initControllerView(context);
    }

    private void initControllerView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_media_controller, this, true);
        pauseButton = (ImageButton) findViewById(R.id.view_media_controller_pause);
        ffwdButton = (ImageButton) findViewById(R.id.view_media_controller_ffwd);
        rewButton = (ImageButton) findViewById(R.id.view_media_controller_rew);
        progress = (SeekBar) findViewById(R.id.view_media_controller_progress);
        endTime = (TextView) findViewById(R.id.view_media_controller_time);
        currentTime = (TextView) findViewById(R.id.view_media_controller_time_current);

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
            }
        });
        ffwdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(SEEK_FORWARD_MS);
            }
        });
        rewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(-SEEK_BACKWARD_MS);
            }
        });
        ffwdButton.setVisibility(useFastForward ? VISIBLE : GONE);
        rewButton.setVisibility(useFastForward ? VISIBLE : GONE);

        int progressVisibility = disableProgressBar ? GONE : VISIBLE;
        progress.setVisibility(progressVisibility);
        endTime.setVisibility(progressVisibility);
        currentTime.setVisibility(progressVisibility);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (fromUser && player != null) {
                    // The value is read as thousandths of the duration: 250 with a 200000 ms
                    // duration seeks to 50000 ms.
                    long position = player.getDuration() * value / 1000L;
                    player.seekTo(position);
                    currentTime.setText(formatTime(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // A timeout of 0 keeps the controls up, with no hide scheduled, while the thumb is
                // held.
                show(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show(DEFAULT_TIMEOUT);
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    @Override
    public void setAnchorView(View view) {
        anchor = view;
        // Added only when it has no parent yet; a controller inflated in a layout keeps its place.
        // FrameLayout and RelativeLayout anchors get it at the bottom; other groups just add it at
        // full width.
        if (getParent() == null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            ViewGroup.LayoutParams lp;
            if (group instanceof FrameLayout) {
                lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            } else if (group instanceof RelativeLayout) {
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp = rlp;
            } else {
                lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            group.addView(this, lp);
        }
        // An existing click listener on the anchor is kept, so the toggle is installed only when
        // none is set.
        if (!view.hasOnClickListeners()) {
            // tapping the picture toggles the controls
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowing()) {
                        hide();
                    } else {
                        show();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        // Nothing shows without an anchor, so setAnchorView has to come before show.
        if (anchor == null) {
            return;
        }
        showing = true;
        setVisibility(VISIBLE);
        updatePausePlay();
        // Removed before posting so repeated show calls never run several refresh loops at once.
        handler.removeCallbacks(progressRunnable);
        if (!disableProgressBar) {
            setProgress();
            handler.post(progressRunnable);
        }
        handler.removeCallbacks(hideRunnable);
        // A timeout of 0 or less leaves the controls visible until hide.
        if (timeout > 0) {
            handler.postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        showing = false;
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (pauseButton == null) {
            // called from the View constructor, before the controls exist
            return;
        }
        pauseButton.setEnabled(enabled);
        // With no player yet, the seek buttons follow enabled alone.
        ffwdButton.setEnabled(enabled && (player == null || player.canSeekForward()));
        rewButton.setEnabled(enabled && (player == null || player.canSeekBackward()));
        progress.setEnabled(enabled && !disableProgressBar);
    }

    private void doPauseResume() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            // A player that cannot pause keeps playing; the icon is refreshed either way.
            if (player.canPause()) {
                player.pause();
            }
        } else {
            player.start();
        }
        updatePausePlay();
    }

    private void seekBy(long delta) {
        if (player == null) {
            return;
        }
        // Rewinding near the start is clamped at 0: at 3000 ms a 5000 ms rewind gives max(0,
        // -2000) = 0. Forward seeks are passed on unclamped.
        long position = Math.max(0, player.getCurrentPosition() + delta);
        player.seekTo(position);
        setProgress();
        show(DEFAULT_TIMEOUT);
    }

    private void updatePausePlay() {
        if (player == null) {
            return;
        }
        pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }

    private void setProgress() {
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (duration > 0) {
            // Multiplying before dividing keeps precision in integer math: 30000 ms of 120000 ms
            // gives 250. With a duration of 0 or less, the bar keeps its last value.
            progress.setProgress((int) (1000L * position / duration));
        }
        // Percent times ten fits the same thousandths scale: 40 % buffered becomes 400.
        progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        endTime.setText(formatTime(duration));
        currentTime.setText(formatTime(position));
    }

    private static String formatTime(long ms) {
        // Negative times show as 00:00. 3725000 ms is 3725 s, which gives 1:02:05, while 65000 ms
        // gives 01:05.
        long totalSeconds = Math.max(0, ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, pending hide or refresh runnables would still run on the main looper after
        // the view is detached.
        handler.removeCallbacks(hideRunnable);
        handler.removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }
}
