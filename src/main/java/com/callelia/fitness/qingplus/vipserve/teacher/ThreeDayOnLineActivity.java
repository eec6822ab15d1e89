/*
 * Shows the three-day guidance pictures as a vertical list and opens a WeChat QR dialog on
 * request. init wires the RecyclerView to one Epoxy adapter, then takes the guidance from the
 * intent extra or, when that is absent, requests the VIP index and uses its guidance item. Either
 * path stores the item in guidanceItem and calls bind, which turns each picture URL into an image
 * model. onClick reads the same field, so it does nothing until one of those paths has set it.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.models.CommonImageModel_;
import com.callelia.fitness.qingplus.vipserve.dto.GuidanceItemDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.widget.dialog.ThreeDayWechatDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The three-day online guidance: its pictures one under the other; "sign up" shows the teacher's
 * WeChat QR code. The guidance comes as the extra "GuidanceItemDTO", else from the VIP index.
 */
public class ThreeDayOnLineActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    private final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Null until init finds the intent extra or the index response carries a guidance item;
     * onClick's null check ignores taps made before then.
     */
    private GuidanceItemDTO guidanceItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_day_online;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("三天在线指导");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The key must match the one the sender used; a missing or differently keyed extra yields
        // null and falls through to the network request.
        guidanceItem = getIntent().getParcelableExtra("GuidanceItemDTO");
        if (guidanceItem != null) {
            bind(guidanceItem);
            return;
        }
        mRxManager.add(new VipServeService().getVipServeIndex().subscribe(new Subscriber<VipServeIndexDTO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears: the list stays empty and guidanceItem stays
                // null, so the sign-up tap has no effect.
                Toast.makeText(ThreeDayOnLineActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(VipServeIndexDTO index) {
                // An index without a guidance item leaves the screen empty with no message.
                if (index.getGuidanceItem() != null) {
                    guidanceItem = index.getGuidanceItem();
                    bind(guidanceItem);
                }
            }
        }));
    }

    private void bind(GuidanceItemDTO item) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // A null picture list produces no models; each URL becomes one image model whose Epoxy id
        // is the URL itself.
        if (item.getThreeDayPics() != null) {
            for (String pic : item.getThreeDayPics()) {
                models.add(new CommonImageModel_().context(this).imageUrl(pic).id(pic));
            }
        }
        adapter.addModels(models);
    }

    public void onClick(View view) {
        if (guidanceItem != null) {
            ThreeDayWechatDialog.create(guidanceItem.getWeChatPic()).show(getSupportFragmentManager(), "ThreeDayWechatDialog");
        }
    }
}
