/*
 * Draws a progress ring. A light gray full circle is drawn first, then a blue arc on top whose
 * sweep is progress/max of 360 degrees, starting at twelve o'clock. Each setter stores its value
 * and calls invalidate so that onDraw repaints.
 */
package com.CalriLor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as progress goes from 0 to max. */
public class CircularProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 8 dp converted to pixels, so the ring keeps the same thickness on every
        // screen density.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Progress is clamped only against the max in force at the time of the call; a later
        // setMax does not clamp it again.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles the oval's edge, so the oval is inset by half the stroke on every
        // side; otherwise the outer half would be clipped.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF1E6FD9);
        // Angle 0 is three o'clock, so -90 starts the arc at the top. For example, progress 25 of
        // max 100 sweeps 90 degrees and ends at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
