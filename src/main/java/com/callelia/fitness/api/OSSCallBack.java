package com.callelia.fitness.api;

/**
 * Des:OSS回调通知
 */
public interface OSSCallBack<T> {

    /**
     * 请求响应结果
     *
     * @param entity
     */
    public void onResult(T entity);

    /**
     * 网络连接错误
     */
    public void onError(Exception e);

}
