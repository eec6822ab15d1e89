/*
 * Stand-in for Umeng update's UmengUpdateListener (not served; the update service is not rebuilt): the
 * answer of an update check (0 update, 1 none, 2 no Wi-Fi, 3 timeout).
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
