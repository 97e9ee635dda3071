/*
 * A Runnable that does one of four jobs, chosen by the kind that its constructor fixes and applied
 * to the stored target. LoadMoreModule.loadMore posts kind 0, which calls the module's listener.
 * The remaining kinds hand their target to popup and RxJava code.
 */
package app.loadmore;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class TaskDispatcher implements Runnable {

    public final Object target;
    /**
     * Kinds 0 to 3 match the constructor order, and the default branch handles kind 3.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // The listener is read when the task runs, not when it was posted, so a
                    // listener cleared in between is skipped.
                    OnLoadMoreListener listener = ((LoadMoreModule) target).loadMoreListener;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                    break;
                }
            case 1:
                InputConfirmPopupView.a((InputConfirmPopupView) target);
                break;
            case 2:
                XPopupUtils.b((Runnable) target);
                break;
            default:
                ((MainThreadDisposable) target).onDispose();
                break;
        }
    }

    public TaskDispatcher(LoadMoreModule module) {
        this.kind = 0;
        this.target = module;
    }

    public TaskDispatcher(InputConfirmPopupView view) {
        this.kind = 1;
        this.target = view;
    }

    public TaskDispatcher(Runnable runnable) {
        this.kind = 2;
        this.target = runnable;
    }

    public TaskDispatcher(MainThreadDisposable disposable) {
        this.kind = 3;
        this.target = disposable;
    }
}
