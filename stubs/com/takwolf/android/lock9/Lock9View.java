package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Lock9View: a 3 x 3 grid of nodes numbered 1 to 9 row by row. A finger drawn across
 * the grid connects each node it passes over once; the callback hears each connection and, when
 * the finger lifts, the whole pattern as node numbers in drawing order.
 */
public class Lock9View extends View {

    public interface GestureCallback {
        void onNodeConnected(int[] numbers);

        void onGestureFinished(int[] numbers);
    }

    private final List<Integer> nodes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureCallback callback;
    private float touchX, touchY;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setGestureCallback(GestureCallback callback) {
        this.callback = callback;
    }

    private float cx(int n) {
        return getWidth() * ((n - 1) % 3 * 2 + 1) / 6f;
    }

    private float cy(int n) {
        return getHeight() * ((n - 1) / 3 * 2 + 1) / 6f;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    private int[] numbers() {
        int[] result = new int[nodes.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = nodes.get(i);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                nodes.clear();
            case MotionEvent.ACTION_MOVE:
                for (int n = 1; n <= 9; n++) {
                    if (!nodes.contains(n) && Math.hypot(touchX - cx(n), touchY - cy(n)) <= radius()) {
                        nodes.add(n);
                        if (callback != null) {
                            callback.onNodeConnected(numbers());
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!nodes.isEmpty() && callback != null) {
                    callback.onGestureFinished(numbers());
                }
                nodes.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                nodes.clear();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int n = 1; n <= 9; n++) {
            paint.setStyle(nodes.contains(n) ? Paint.Style.FILL : Paint.Style.STROKE);
            // Colours and sizes are fixed here; the library's node images and line colour from
            // layout attributes are not read.
            paint.setColor(nodes.contains(n) ? Color.parseColor("#3F9AF7") : Color.GRAY);
            canvas.drawCircle(cx(n), cy(n), radius(), paint);
        }
        paint.setColor(Color.parseColor("#3F9AF7"));
        for (int i = 1; i < nodes.size(); i++) {
            canvas.drawLine(cx(nodes.get(i - 1)), cy(nodes.get(i - 1)), cx(nodes.get(i)), cy(nodes.get(i)), paint);
        }
        if (!nodes.isEmpty()) {
            int last = nodes.get(nodes.size() - 1);
            canvas.drawLine(cx(last), cy(last), touchX, touchY, paint);
        }
    }
}
