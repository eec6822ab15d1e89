/*
 * Renders one recommended-goods row in an Epoxy list and routes taps on it. bind copies price,
 * name, subtitle and picture from item into the ViewHolder views, shows the sold-out overlay when
 * isUse is not 0, and hands this model and the row view to Utils.setRxViewClicks. onClick logs an
 * analytics event picked by modelFrom and then opens the item's redirect URI in X5WebViewActivity.
 * unbind clears the row's click listener before the holder is reused.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class RecommendGoodsModel extends EpoxyModelWithHolder<RecommendGoodsModel.ViewHolder> implements View.OnClickListener{

	/**
	 * Selects which analytics call onClick makes; only 1, 2 and 6 log anything, and every value
	 * still leads to navigation.
	 */
	@EpoxyAttribute
	int modelFrom; //来源

	@EpoxyAttribute
	RecommendGoodsDto item;

	@Override
	protected ViewHolder createNewHolder() {
		return new ViewHolder();
	}

	@Override
	protected int getDefaultLayout() {
		return R.layout.model_recommend_goods;
	}

	@Override
	public void bind(ViewHolder holder) {
		// A null item leaves every view as it was.
		if (item != null) {
			// %s accepts whatever getPrice returns, and the escape puts one fixed currency sign in
			// front of it.
			holder.textPrice.setText(String.format("\uffe5%s", item.getPrice()));
			holder.textName.setText(item.getName());
			holder.textRemark.setText(item.getSubName());
			GlideUtil.loadCommonImage(holder.imgView.getContext(),item.getPic(),R.mipmap.empty_small_logo_bg,holder.imgView);

			Utils.setRxViewClicks(this, holder.itemView);

			//未下架
			if (item.getIsUse() == 0) {
				holder.soldOutLayout.setVisibility(View.GONE);
			} else {//已下架
				holder.soldOutLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void unbind(ViewHolder holder) {
		// Drops the row's click listener so a recycled view does not keep calling this model.
		holder.itemView.setOnClickListener(null);
		super.unbind(holder);
	}

	@Override
	public void onClick(View v) {
		if (modelFrom == 1) {
			AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cd");
		} else if (modelFrom == 2) {
			CustomEventUtil.onEvent(v.getContext(),"变瘦_热门商品6_0");
		} else if (modelFrom == 6) {
			AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e8");
		}

		X5WebViewActivity.launchActivity(v.getContext(),this.item.getRedirectUri());
	}

	static class ViewHolder extends BaseEpoxyHolder {
		@BindView(R.id.img_view)
        ImageView imgView;
		@BindView(R.id.text_name)
		TextView textName;
		@BindView(R.id.text_remark)
		TextView textRemark;
		@BindView(R.id.text_price)
		TextView textPrice;
		@BindView(R.id.sold_out_layout)
		RelativeLayout soldOutLayout;

	}
}
