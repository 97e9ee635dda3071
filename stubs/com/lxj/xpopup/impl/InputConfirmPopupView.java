// Stand-in for XPopup's InputConfirmPopupView (obfuscated static a, called from
// app.loadmore.TaskDispatcher): the app shows no XPopup, so a does nothing.
package com.lxj.xpopup.impl;

public class InputConfirmPopupView {

    public static void a(InputConfirmPopupView view) {
    }
}
