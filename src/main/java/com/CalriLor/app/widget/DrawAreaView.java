/*
 * Keeps an editable polygon as a list of points in view pixels. setVertex stores a baseline,
 * restoreVertices copies it into the working list, resetVertices replaces that list with a centred
 * rectangle, and touches move whichever corner is nearest. onDraw strokes the closed outline and a
 * dot on each corner, reading the same list the touch handler changes, so every edit is followed
 * by invalidate.
 */
package com.CalriLor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon over the picture whose corners the user drags. setVertex shows given corners and keeps
 * them for restoreVertices; resetVertices puts a default rectangle in the middle.
 */
public class DrawAreaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<PointF> vertices = new ArrayList<>();
    /**
     * Baseline for restoreVertices; it holds the caller's PointF objects themselves, not copies.
     */
    private final List<PointF> saved = new ArrayList<>();
    /**
     * The corner grabbed by the last ACTION_DOWN; it is null when the list was empty, and moves
     * are then ignored.
     */
    private PointF dragged;

    public DrawAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF3B30);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setVertex(List<PointF> points) {
        saved.clear();
        saved.addAll(points);
        restoreVertices();
    }

    public void restoreVertices() {
        vertices.clear();
        for (PointF p : saved) {
            // Fresh copies, so dragging edits the working list without moving the baseline points.
            vertices.add(new PointF(p.x, p.y));
        }
        invalidate();
    }

    public void resetVertices() {
        // Uses the current size: a 400 by 200 view gives corners (100,50), (300,50), (300,150),
        // (100,150). Before layout, width and height are 0 and all four corners sit at (0,0).
        float w = getWidth(), h = getHeight();
        vertices.clear();
        vertices.add(new PointF(w / 4, h / 4));
        vertices.add(new PointF(w * 3 / 4, h / 4));
        vertices.add(new PointF(w * 3 / 4, h * 3 / 4));
        vertices.add(new PointF(w / 4, h * 3 / 4));
        invalidate();
    }

    public List<PointF> getVertices() {
        // Returns the live list, so callers see later drags, and any change they make shows on the
        // next draw.
        return vertices;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // There is no distance limit, so a touch anywhere grabs the nearest corner. Distances
            // are compared squared, which skips the square root.
            dragged = null;
            float best = Float.MAX_VALUE;
            for (PointF p : vertices) {
                float d = (p.x - e.getX()) * (p.x - e.getX()) + (p.y - e.getY()) * (p.y - e.getY());
                if (d < best) {
                    best = d;
                    dragged = p;
                }
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
            // Clamped to the view's bounds, so a corner cannot be dragged outside the view.
            dragged.set(Math.max(0, Math.min(getWidth(), e.getX())), Math.max(0, Math.min(getHeight(), e.getY())));
            invalidate();
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the move
        // events that follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < vertices.size(); i++) {
            PointF p = vertices.get(i);
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.FILL);
            // Each corner gets a filled dot with a radius of three stroke widths; the style is
            // switched back to STROKE before the outline is drawn.
            canvas.drawCircle(p.x, p.y, paint.getStrokeWidth() * 3, paint);
        }
        path.close();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
