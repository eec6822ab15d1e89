package com.callelia.fitness.base;

/**
 * Set-up steps of a window or screen: its views, its listeners, then its data.
 */
public interface BaseGUIInterface {

    void initView();

    void setListener();

    void initData();
}
