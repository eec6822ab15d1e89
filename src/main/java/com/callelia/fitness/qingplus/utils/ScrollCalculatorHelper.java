/*
 * Plays list videos in response to a RecyclerView's scroll callbacks. While scrolling, onScroll
 * only stops the current video once it leaves the band. When scrolling comes to rest,
 * onScrollStateChanged scans the laid-out children for the first player inside the band and starts
 * it. The player remembered in playing is the state the two share.
 */
package com.callelia.fitness.qingplus.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Plays the list's videos as the user scrolls: when the list comes to rest, the first video
 * player (the view with playId) that lies fully inside the band from rangeTop to rangeBottom (in
 * screen coordinates) starts; a playing one that leaves the band is stopped.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible;
    private int lastVisible;
    private GSYBaseVideoPlayer playing;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        this.firstVisible = firstVisibleItem;
        this.lastVisible = lastVisibleItem;
        if (playing != null && !inRange(playing)) {
            // releaseAllVideos stops every player through the shared manager, not only this one.
            // Clearing playing lets the next idle scan start a new video.
            GSYVideoManager.releaseAllVideos();
            playing = null;
        }
    }

    private boolean inRange(View player) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the player is on screen, so a player
        // scrolled away counts as outside the band.
        if (!player.getGlobalVisibleRect(rect)) {
            return false;
        }
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        int top = location[1];
        int bottom = top + player.getHeight();
        // Both edges must fit. Example: with a band of 200 to 1000, a 600-tall player with its top
        // at 300 ends at 900 and is in; with its top at 150 it is out.
        return top >= rangeTop && bottom <= rangeBottom;
    }

    private void playVideo(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            View found = child == null ? null : child.findViewById(playId);
            if (found instanceof GSYBaseVideoPlayer && inRange(found)) {
                GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) found;
                // The same player is restarted only if it has stopped, so each idle scan does not
                // restart a running video.
                if (player != playing || !player.isInPlayingState()) {
                    playing = player;
                    player.startPlayLogic();
                }
                // The scan stops at the first match in child order, so at most one player is
                // started per idle.
                return;
            }
        }
    }
}
