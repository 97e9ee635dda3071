// Stand-in for SmartRefreshLayout's ClassicsHeader: the text shown above the list
// while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        // Fixed text here; the library's header changes with state.
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
