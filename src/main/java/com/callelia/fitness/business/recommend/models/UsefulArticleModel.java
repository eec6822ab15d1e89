/*
 * Shows one article card in an Epoxy list and toggles its favourite state through a remote
 * service. bind fills the holder's views from the attributes and injects mineService through the
 * hosting activity. It also wires the card click to open the detail screen and the label click to
 * collectFeed. collectFeed flips the item's favourite flag at once and sends it, then updates the
 * icon only on success, or flips the flag back on error.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

import butterknife.BindView;

public class UsefulArticleModel extends EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder> {

	@Inject
	MineService mineService;
	/**
	 * Collects the subscription of each favourite request; every click on the label adds one more.
	 */
	public RxManager mRxManager = new RxManager();
	@EpoxyAttribute
	String imageUrl;
	@EpoxyAttribute
	String title;
	@EpoxyAttribute
	String content;
	@EpoxyAttribute
	int readCount;
	@EpoxyAttribute
	boolean isCollect;
	@EpoxyAttribute
	NoteVO item;

	@Override
	protected UsefulArticleHolder createNewHolder() {
		return new UsefulArticleHolder();
	}

	@Override
	public void bind (UsefulArticleHolder holder) {
		super.bind(holder);
		// The holder's context must be a BaseActivity or this cast throws; injection repeats on
		// every bind and fills mineService before any click can reach collectFeed.
		BaseActivity activity = (BaseActivity) holder.getContext();
		activity.getActivityComponent().inject(this);
		StImageUtils.loadCommonImage(holder.getContext(), this.imageUrl, R.mipmap.empty_small_logo_bg, holder.imageView);
		holder.titleText.setText(title);
		holder.contentText.setText(content);
		// Shows the count followed by two spaces and a fixed label, so 12 becomes "12  阅读".
		holder.readCountText.setText(readCount + "  阅读");
		// In collection mode the top line and the label replace the read count, and item must be
		// non-null because its flag picks the icon: 0 gives me_ic_col_sel and any other value
		// gives me_ic_col.
		if(isCollect) {
			holder.mTopLine.setVisibility(View.VISIBLE);
			holder.removeCollectText.setVisibility(View.VISIBLE);
			holder.readCountText.setVisibility(View.GONE);
			if(item.getFavorited() == 0) {
				holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
			} else {
				holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
			}
		} else {
			holder.mTopLine.setVisibility(View.GONE);
			holder.removeCollectText.setVisibility(View.GONE);
			holder.readCountText.setVisibility(View.VISIBLE);
		}

		holder.itemLayout.setOnClickListener(v -> FeedDetailActivity.launchActivity(holder.getContext(), item.getId(), item));

		// The tag records which item this holder shows now; the success callback compares it by
		// identity and skips the icon change if the holder has since been bound to another item.
		holder.removeCollectText.setTag(item);
		holder.removeCollectText.setOnClickListener(v -> {
			collectFeed(holder);
		});

	}

	public void collectFeed(UsefulArticleHolder holder) {
		// Flips the flag before the request so that the request carries the new state: 0 becomes 1
		// and any non-zero value becomes 0.
		if(item.getFavorited() == 0) {
			item.setFavorited(1);
		} else {
			item.setFavorited(0);
		}
		// Sends the item's id, its new flag, its type and the application's server id.
		mRxManager.add(mineService.createFavorites(item.getId(), item.getFavorited(), item.getType(), ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
			@Override
			public void responseOnNext (String response) {
				// Joining with an empty string turns a null response into the text "null" instead
				// of failing.
				ToastUtil.show("" + response);
				if(holder.removeCollectText.getTag() != item) {
					return;
				}
				if(item.getFavorited() == 0) {
					holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
				} else {
					holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
				}
			}

			@Override
			public void responseOnError (int status, String message) {
				// Restores the flag that was flipped before the request; the icon changes only on
				// success, so only the flag needs undoing here.
				item.setFavorited(item.getFavorited() == 0 ? 1 : 0);
				ToastUtil.show("" + message);
			}
		}));
	}

	/**
	 * Its annotated fields are filled by the matching ViewBinding class, using the id given in
	 * each annotation.
	 */
	static class UsefulArticleHolder extends BaseEpoxyHolder {

		@BindView(R.id.item_layout)
		RelativeLayout itemLayout;
		@BindView(R.id.useful_model_image)
		ImageView imageView;
		@BindView(R.id.useful_model_title)
		TextView titleText;
		@BindView(R.id.useful_model_content)
		TextView contentText;
		@BindView(R.id.useful_model_read_count)
		TextView readCountText;
		@BindView(R.id.remove_collect_textview)
		TextView removeCollectText;
		@BindView(R.id.top_line)
		View mTopLine;

	}

	@Override
	protected int getDefaultLayout () {
		// This layout is inflated for the card unless a different layout is set on the model.
		return R.layout.model_useful_article;
	}
}
