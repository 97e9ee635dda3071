package net.melsatia;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * 请求返回回调接口
 *
 */
public interface RetCallback<T> extends IReqRetCallback<T> {
}
