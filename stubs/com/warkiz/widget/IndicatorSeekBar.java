// Stand-in for IndicatorSeekBar (com.warkiz.widget): a seek bar with tick marks whose thumb snaps
// to the ticks, with the library's defaults (max 100, progress 0, 5 ticks); dragging or
// setProgress reports the tick index to the listener.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import seekbar.SeekChangeListener;
import seekbar.SeekEvent;

public class IndicatorSeekBar extends View {

    private static final float MAX = 100;
    private static final int TICK_COUNT = 5;

    private float progress;
    private SeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(60);
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getMax() {
        return MAX;
    }

    public int getTickCount() {
        return TICK_COUNT;
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the thumb to the tick nearest progress and reports it. */
    public synchronized void setProgress(float progress) {
        int index = tickIndex(progress);
        this.progress = index * MAX / (TICK_COUNT - 1);
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekEvent(index));
        }
    }

    private int tickIndex(float value) {
        float clamped = Math.max(0, Math.min(MAX, value));
        return Math.round(clamped / MAX * (TICK_COUNT - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        float value = (event.getX() - getPaddingLeft()) / width * MAX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTracking(this);
                }
                setProgress(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tickIndex(value) != tickIndex(progress)) {
                    setProgress(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTracking(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(6);
        canvas.drawLine(left, y, left + width, y, paint);
        for (int i = 0; i < TICK_COUNT; i++) {
            canvas.drawCircle(left + width * i / (TICK_COUNT - 1), y, 6, paint);
        }
        paint.setColor(0xFF3977FF);
        float x = left + width * progress / MAX;
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, 18, paint);
    }
}
