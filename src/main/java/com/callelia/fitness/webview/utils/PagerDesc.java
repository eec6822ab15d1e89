/*
 * Plain holder of four public, mutable int edges; note the constructor takes them in top, left,
 * right, bottom order.
 */
package com.callelia.fitness.webview.utils;

public class PagerDesc{
    public int top;
    public int left;
    public int right;
    public int bottom;

    public PagerDesc(int top, int left, int right, int bottom){
        this.top=top;
        this.left=left;
        this.right=right;
        this.bottom=bottom;
    }
}
