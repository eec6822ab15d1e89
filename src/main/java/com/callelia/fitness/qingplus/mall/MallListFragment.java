/*
 * Shows one mall tab's content as an Epoxy list, loaded from QMallService with the tab's item id
 * and type, along with a fixed guide image and an optional popup image. newInstance stores the tab
 * DTO. init then injects the service, registers with RxBus, attaches the controller's adapter and
 * starts the first load. It uses the view fields, so they must be bound before init runs.
 * refreshData reloads the list and scrolls back to the top, and clicks on the guide and kefu
 * images arrive through onClick.
 */
package com.callelia.fitness.qingplus.mall;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mall.controller.MallListController;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mine.GuideYanXuanActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class MallListFragment extends BaseFragment {

	/**
	 * Set only by newInstance; while it is null, neither init nor refreshData loads any data.
	 */
	private MallTabDto mallTabDto;
    private MallListController mEpoxyController;

    EpoxyRecyclerView mEpoxyRecyclerView;
    ImageView mall_list_popup_iv;
    ImageView mall_guide_yanxuan_iv;

	/**
	 * Package-private so the members injector can assign it; it is filled in init, before loadData
	 * needs it.
	 */
	@Inject
    QMallService qMallService;

    public static MallListFragment newInstance(MallTabDto mallTabDto) {
        MallListFragment fragment = new MallListFragment();
        fragment.mallTabDto = mallTabDto;
        return fragment;
    }

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mall_list;
	}

	@Override
	public void init() {
		// Must come before initRecyclerView, because loadData calls qMallService and would
		// otherwise find it unset.
		getActivityComponent().inject(this);
		// Paired with the unregister in onDestroyView, so the registration lasts only as long as
		// the view.
		RxBus.getDefault().register(this);
		initRecyclerView();
		initGuideYanxuan();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
	}

	@Override
	public void onDestroyView() {
		RxBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * The adapter is attached before loading, so the controller already backs the list when the
	 * response arrives.
	 */
	private void initRecyclerView() {
		mEpoxyController = new MallListController(getActivity());
		mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());

		if(mallTabDto != null) {
			loadData();
		}
	}

	private void initGuideYanxuan() {

		// Center-crops the image, shows the system error icon on failure, and requests high
		// priority with automatic disk caching.
		RequestOptions options = new RequestOptions()
				//施行中心切图
				.centerCrop()
				.error(android.R.drawable.stat_notify_error)
				.priority(Priority.HIGH)
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

		Glide.with(this)
				.load(R.mipmap.guide_yanxuan_210)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

						return false;
					}
				})
				.apply(options)
				.into(mall_guide_yanxuan_iv);

	}

	/**
	 * Adds the subscription to mRxManager. On success, the whole list is passed to the controller.
	 * Errors are ignored, so the list keeps whatever it last showed.
	 */
	private void loadData() {
		mRxManager.add(qMallService.getMallTabInfos(mallTabDto.getItemId(), mallTabDto.getType()).subscribe(new ResponseSubscriber<List<MallViewTypeDto>>() {
			@Override
			protected void responseOnNext(List<MallViewTypeDto> response) {
				mEpoxyController.setControllerData(response);
			}

			@Override
			protected void responseOnError(int code, String message) {
			}
		}));
	}

	/**
	 * The list reloads at once, but the scroll waits 200 ms. It scrolls only if the first fully
	 * visible item is past the top: position 3 scrolls to 0, while position 0 leaves the list in
	 * place.
	 */
	public void refreshData() {
		if (mallTabDto != null) {
			loadData();
		}

		// 延迟200毫秒
		new Handler().postDelayed(() -> {
			if (MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mEpoxyRecyclerView) > 0) {
				MugenLoadUtil.smoothScrollToPosition(mEpoxyRecyclerView, 0);
			}
		}, 200);
	}

	/**
	 * Each call shows the popup, loads its image and replaces the click listener. Tapping opens a
	 * web view with the DTO's link url and link type. Nothing here hides the popup again.
	 */
	public void showPopupImage(final MallViewType16Dto mallViewType16Dto) {
		mall_list_popup_iv.setVisibility(View.VISIBLE);
		StImageUtils.loadCommonImage(getActivity(), mallViewType16Dto.getPopupImg(), 0, mall_list_popup_iv);
		mall_list_popup_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebViewActivity.launchQMallActivity(getActivity(), mallViewType16Dto.getLinkUrl(), mallViewType16Dto.getLinkType());
			}
		});
	}

	/**
	 * Receives clicks from both bound views. The guide image records event "1013" and then opens
	 * GuideYanXuanActivity; the kefu image opens CshCenterMainActivity.
	 */
	public void onClick(View view){
		switch (view.getId()){
			case R.id.mall_guide_yanxuan_iv:
				QJAnalyticsUtils.recordEvent(getActivity(),"1013");
				ActivityUtils.startActivity(GuideYanXuanActivity.class);
				break;
			case R.id.mall_list_kefu_iv:
				CshCenterMainActivity.launchActivity(getActivity());
				break;

		}
	}
}
