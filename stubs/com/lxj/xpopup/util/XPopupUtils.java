// Stand-in for XPopup's XPopupUtils (obfuscated static b, called from app.loadmore.TaskDispatcher):
// runs the given task.
package com.lxj.xpopup.util;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static void b(Runnable runnable) {
        runnable.run();
    }
}
