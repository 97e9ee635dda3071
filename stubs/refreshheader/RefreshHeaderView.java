// Stand-in for SmartRefreshLayout's ClassicsHeader (renamed): the text shown above the list
// while it refreshes.
package refreshheader;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
