/*
 * Stand-in for XG push's XGIOperateCallback (not served; the push service is not rebuilt): the answer to a
 * push registration.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
