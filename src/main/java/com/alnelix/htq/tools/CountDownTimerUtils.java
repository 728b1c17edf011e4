/*
 * Locks a TextView while a countdown runs and restores it at the end. The constructor captures the
 * view's current text, each tick disables the view and shows the whole seconds left, and the
 * finish puts the captured text back and re-enables the view. Nothing happens until the caller
 * invokes CountDownTimer.start().
 */
package com.alnelix.htq.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button: disabled and showing the seconds left while running,
 * back to its first text and enabled when finished.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured here, before any tick overwrites it, so onFinish can put back exactly what the
        // view showed.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        // Rounds up. With 59001 ms left, (59001 + 999) / 1000 = 60, so the first tick of a 60 s
        // timer shows 60s rather than 59s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
