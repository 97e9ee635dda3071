// Stand-in for SmartRefreshLayout's ClassicsFooter: the text shown below the list
// while more is loaded.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        // Fixed text here; the library's footer changes with state.
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
