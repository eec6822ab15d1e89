/*
 * Stand-in for youth Banner's OnBannerListener (not served): a tap on the image at position.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
