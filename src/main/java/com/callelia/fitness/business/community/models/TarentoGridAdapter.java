/*
 * Fills each grid cell from a TarentoVO and wires two taps: the cell opens the user's personal
 * page, and the follow button sends a follow or unfollow request through MineService, chosen by
 * isFollowed. On success the new relation is written back into the same TarentoVO held in the
 * list, and only then does showFollowState relabel the button. A later getView for that position
 * therefore reads the new state. Requests go into the adapter's own RxManager.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Grid of recommended users: avatar, name and description; a tap opens the user. With showFollow
 * each cell also has a follow button that follows or unfollows the user (relation 0/1 = not
 * followed; following moves 0 to 2 and 1 to 3, unfollowing back).
 */
public class TarentoGridAdapter extends BaseAdapter {

    private Context context;
    private List<TarentoVO> tarentoList;
    private int layoutId;
    private boolean showFollow;
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();

    public TarentoGridAdapter(Context context, List<TarentoVO> tarentoList, int layoutId, boolean showFollow) {
        this.context = context;
        this.tarentoList = tarentoList;
        this.layoutId = layoutId;
        this.showFollow = showFollow;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid asks for no items.
        return tarentoList == null ? 0 : tarentoList.size();
    }

    @Override
    public TarentoVO getItem(int position) {
        return tarentoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the user.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell is refilled below; a new one is inflated with attachToRoot false,
            // because the grid attaches returned views itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        final TarentoVO tarento = getItem(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.tarento_avadar_imageview);
        ((TextView) convertView.findViewById(R.id.tarento_name_textview)).setText(tarento.getNickname());
        ((TextView) convertView.findViewById(R.id.tarento_desc_textview)).setText(tarento.getTarentoDesc());
        StImageUtils.loadRoundUserAvatar(context, tarento.getSex(), tarento.getPic(), avatar);
        // Listeners are set again on every call so a recycled cell acts on the user it now shows,
        // not the one it held before.
        convertView.setOnClickListener(v -> PersonalInfoActivity.launchActivity(context, tarento.getUserid()));
        final TextView btnFollow = (TextView) convertView.findViewById(R.id.btn_follow);
        btnFollow.setVisibility(showFollow ? View.VISIBLE : View.GONE);
        showFollowState(btnFollow, tarento);
        btnFollow.setOnClickListener(v -> {
            if (isFollowed(tarento)) {
                mRxManager.add(mineService.removeFollow(tarento.getUserid()).subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        // Only 3 goes back to 1; 2 and any other followed value go to 0, e.g.
                        // relation 3 becomes 1 and relation 2 becomes 0.
                        tarento.setRelation(tarento.getRelation() == 3 ? 1 : 0);
                        showFollowState(btnFollow, tarento);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On failure only the server message is shown; the relation and the label
                        // stay unchanged.
                        ToastUtils.showLong(msg);
                    }
                }));
            } else {
                mRxManager.add(mineService.addFollow(tarento.getNickname(), tarento.getUserid()).subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                        // This branch runs only when isFollowed was false, so the relation here is
                        // 0 or 1.
                        tarento.setRelation(tarento.getRelation() == 0 ? 2 : 3);
                        showFollowState(btnFollow, tarento);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                }));
            }
        });
        return convertView;
    }

    private static boolean isFollowed(TarentoVO tarento) {
        // Any value other than 0 and 1 counts as followed, including values outside 0 to 3.
        return tarento.getRelation() != 0 && tarento.getRelation() != 1;
    }

    private static void showFollowState(TextView btnFollow, TarentoVO tarento) {
        // Must be called after each relation change, as the button does not watch the TarentoVO.
        btnFollow.setText(isFollowed(tarento) ? "已关注" : "关注");
    }
}
