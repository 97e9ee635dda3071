// Stand-in for SmartRefreshLayout (v1): a frame around the list that shows the header while
// refreshing and the footer while loading more. A pull down past the threshold at the list's top
// refreshes, a pull up at its end loads more (as autoRefresh / autoLoadMore do); finishRefresh /
// finishLoadMore close them after a delay.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Pull distance (px) that starts a refresh or load. */
    private static final float PULL_THRESHOLD = 150;

    private View header;
    private View footer;
    private OnRefreshLoadMoreListener listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader view) {
        header = add(view, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(ClassicsFooter view) {
        footer = add(view, Gravity.BOTTOM);
        return this;
    }

    private View add(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the header and calls onRefresh; false while a refresh or load is running. */
    public boolean autoRefresh() {
        // onRefresh runs at once and the header simply appears over the list, whereas
        // SmartRefreshLayout first animates the header open.
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Shows the footer and calls onLoadMore; false while a refresh or load is running. */
    public boolean autoLoadMore() {
        if (refreshing || loading) {
            return false;
        }
        loading = true;
        show(footer);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    /** Closes the refresh header after delayed ms. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            refreshing = false;
            hide(header);
        }, delayed);
        return this;
    }

    /** Closes the load-more footer after delayed ms. */
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            loading = false;
            hide(footer);
        }, delayed);
        return this;
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
            view.bringToFront();
        }
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /** The list: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A refresh or load starts as soon as the pull passes 150 px, with the finger
                // still down; SmartRefreshLayout starts one on release.
                if (content != null && dy > PULL_THRESHOLD && !content.canScrollVertically(-1)) {
                    autoRefresh();
                    return true;
                }
                if (content != null && dy < -PULL_THRESHOLD && !content.canScrollVertically(1)) {
                    autoLoadMore();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch without moving anything, while SmartRefreshLayout drags the content
        // and header with the finger.
        return true;
    }
}
