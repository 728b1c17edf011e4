// Stand-in for circleprogress's com.github.lzyzsd.circleprogress.DonutProgress: a ring filled clockwise
// from the top to the progress (0 to 100), with the percentage in its middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private int progress;

    /**
     * Unlike the library's DonutProgress, which reads its donut_ attributes (colors, widths, text
     * size, max) from attrs, this stub passes attrs only to View, so a layout's settings are
     * ignored and the sizes and colors set below are fixed.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setColor(Color.rgb(204, 204, 204));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDonut_progress(String percent) {
        if (!TextUtils.isEmpty(percent)) {
            progress = Math.max(0, Math.min(100, Integer.parseInt(percent.trim())));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (100 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2 + stroke / 2;
        float top = (getHeight() - side) / 2 + stroke / 2;
        box.set(left, top, left + side - stroke, top + side - stroke);
        canvas.drawArc(box, 0, 360, false, ringPaint);
        canvas.drawArc(box, -90, progress * 3.6f, false, progressPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, baseline, textPaint);
    }
}
