// Stand-in for SmartRefreshLayout's ClassicsFooter (renamed): the text shown below the list
// while more is loaded.
package refreshfooter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshFooterView extends TextView {

    public RefreshFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
