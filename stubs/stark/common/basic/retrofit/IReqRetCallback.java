// Stand-in for the stark framework's IReqRetCallback: the result of a resource API request.
package stark.common.basic.retrofit;

import androidx.annotation.Nullable;

public interface IReqRetCallback<T> {
    void onResult(boolean isSucceed, String msg, @Nullable T data);
}
