// Stand-in for the stark framework's CutView: a crop box over a video. setMargin places the box
// inside the view, inset from its edges; a corner drag resizes it and a drag inside moves it,
// within the view.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CutView extends View {

    /** Touches this close (px) to a corner drag that corner. */
    private static final float TOUCH_SLOP = 60;
    /** Smallest box side (px). */
    private static final float MIN_SIZE = 50;

    private int marginLeft, marginTop, marginRight, marginBottom;
    /** The box in view coordinates (0..rectWidth, 0..rectHeight); empty until first laid out. */
    private final RectF box = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int dragCorner = -1;
    private float lastX, lastY;

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);
        shadePaint.setColor(0x80000000);
    }

    /** Insets of the crop box from the view's edges, in px; the box is placed there. */
    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        resetBox();
        invalidate();
    }

    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    /** The box as {left, top, right, bottom} in px, relative to the view. */
    public float[] getCutArr() {
        if (box.isEmpty()) {
            resetBox();
        }
        return new float[]{box.left, box.top, box.right, box.bottom};
    }

    private void resetBox() {
        box.set(marginLeft, marginTop, getWidth() - marginRight, getHeight() - marginBottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBox();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float l = box.left, t = box.top, r = box.right, b = box.bottom;
        canvas.drawRect(0, 0, getWidth(), t, shadePaint);
        canvas.drawRect(0, b, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, t, l, b, shadePaint);
        canvas.drawRect(r, t, getWidth(), b, shadePaint);
        canvas.drawRect(l, t, r, b, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = corner(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0 || box.contains(x, y);
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragCorner >= 0) {
                    moveCorner(dragCorner, x, y);
                } else {
                    dx = clamp(dx, -box.left, getRectWidth() - box.right);
                    dy = clamp(dy, -box.top, getRectHeight() - box.bottom);
                    box.offset(dx, dy);
                }
                invalidate();
                return true;
            default:
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int corner(float x, float y) {
        float[][] corners = {{box.left, box.top}, {box.right, box.top}, {box.right, box.bottom}, {box.left, box.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < TOUCH_SLOP && Math.abs(y - corners[i][1]) < TOUCH_SLOP) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(int corner, float x, float y) {
        if (corner == 0 || corner == 3) {
            box.left = clamp(x, 0, box.right - MIN_SIZE);
        } else {
            box.right = clamp(x, box.left + MIN_SIZE, getRectWidth());
        }
        if (corner == 0 || corner == 1) {
            box.top = clamp(y, 0, box.bottom - MIN_SIZE);
        } else {
            box.bottom = clamp(y, box.top + MIN_SIZE, getRectHeight());
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
