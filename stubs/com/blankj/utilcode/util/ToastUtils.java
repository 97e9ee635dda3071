// Stand-in for blankj utilcode's ToastUtils: showShort shows a short Toast on the main thread.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(int resId) {
        showShort(ActivityThread.currentApplication().getString(resId));
    }

    /**
     * Unlike utilcode, which cancels a toast still showing, this stub lets toasts queue.
     */
    public static void showShort(CharSequence text) {
        Application app = ActivityThread.currentApplication();
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
