// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (renamed).
package refreshlistener;

import androidx.annotation.NonNull;

import refreshapi.RefreshLayout;

public interface RefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
