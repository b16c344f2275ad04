/*
 * Draws a horizontal window of SPANS[zoom] seconds centred on the time given to setTime. Recorded
 * spans appear as green bars in the lower half, hour ticks with HH:mm labels above them, and a red
 * line marks the centre. setTime, setRecords and the zoom calls only store state and invalidate,
 * and onDraw turns that state into pixels.
 */
package com.CalriLorLibs.play;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Playback's time bar: a window of time centred on the play time, with the recorded spans
 * marked and a mark each hour; zoomIn and zoomOut narrow and widen the window.
 */
public class Cls0723SeekTimeBar extends View {
    /** The window's widths in seconds, widest first. */
    public static final int[] SPANS = {24 * 3600, 12 * 3600, 6 * 3600, 2 * 3600, 3600};

    /**
     * Index into SPANS; it starts at 0, the 24-hour window, and stays within the array's bounds.
     */
    private int zoom;
    /**
     * Milliseconds since the epoch; 0 until setTime runs.
     */
    private long time;
    private final List<long[]> records = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Cls0723SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        // 11 scaled pixels, so the labels follow the user's font size.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public void zoomIn() {
        if (zoom < SPANS.length - 1) {
            zoom++;
            invalidate();
        }
    }

    public void zoomOut() {
        if (zoom > 0) {
            zoom--;
            invalidate();
        }
    }

    /** The seconds the window shows now. */
    public int getVisibleSeconds() {
        return SPANS[zoom];
    }

    /** The recorded spans to mark, each {start, end} in milliseconds. */
    public void setRecords(List<long[]> spans) {
        records.clear();
        // The list is copied but the arrays are not, so changing a span later shows at the next
        // redraw.
        records.addAll(spans);
        invalidate();
    }

    /** Moves the window's centre to the play time (milliseconds). */
    public void setTime(long time) {
        this.time = time;
        invalidate();
    }

    public long getTime() {
        return time;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Pixels per millisecond: a 1000 px bar over one hour gives 1000 / 3,600,000.
        float perMs = width / (SPANS[zoom] * 1000f);
        // The left edge is half the window before the centre; 500 is 1000 ms divided by 2.
        long left = time - SPANS[zoom] * 500L;
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        for (long[] span : records) {
            // Spans outside the window are drawn off the canvas, where they are clipped.
            canvas.drawRect((span[0] - left) * perMs, height / 2, (span[1] - left) * perMs, height, paint);
        }
        paint.setColor(Color.WHITE);
        long hour = 3600 * 1000L;
        long offset = java.util.TimeZone.getDefault().getOffset(left);
        // Finds the first whole local hour after left by flooring in local time, shifting back and
        // adding an hour. With offset 0 and left at 10:20, the first tick is 11:00; if left lies
        // on an hour, the tick is drawn an hour later.
        for (long mark = (left + offset) / hour * hour - offset + hour; mark < left + SPANS[zoom] * 1000L; mark += hour) {
            float x = (mark - left) * perMs;
            canvas.drawLine(x, height * 0.3f, x, height / 2, paint);
            // Windows of 6 hours or less label every tick; wider ones label only local hours
            // divisible by 3, so a 24-hour window shows 00, 03, 06 and so on.
            if (SPANS[zoom] <= 6 * 3600 || (mark + offset) / hour % 3 == 0) {
                canvas.drawText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(mark)), x + 2, height * 0.25f, paint);
            }
        }
        paint.setColor(Color.RED);
        canvas.drawLine(width / 2, 0, width / 2, height, paint);
    }
}
