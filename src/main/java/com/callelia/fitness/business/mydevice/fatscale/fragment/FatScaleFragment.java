/*
 * Shows the smart-scale home screen as one refreshable list: three fixed models (weight,
 * measurement, PK banner) followed by service entries from the server response. init takes the
 * device type from saved config, builds the list through ListPageHelper and opens the device
 * picker when no device is saved. loadData requests the index for the current deviceType. On
 * success it updates the fixed models and rebuilds everything after the banner. RxBus events
 * refresh the list or switch the device type.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.ScaleDeviceSelectActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleCommonItemDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleMeasureModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKBannerModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleWeightModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscription;

/**
 * The fragment is its own load listener, so ListPageHelper's refreshes are served by loadData.
 */
public class FatScaleFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener{

	@Inject
	MyDeviceService myDeviceService;

	@BindView(R.id.fatscale_title_back)
	ImageView mTitleBack;
	@BindView(R.id.fatscale_refreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.fatscale_recycler)
	RecyclerView mRecyclerView;

	private ListPageHelper mListPageHelper;
	/**
	 * Shared by ListPageHelper and loadData. The three fixed models stay at the head, and loadData
	 * appends its models after the banner.
	 */
	private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
	private FatScaleWeightModel_ fatScaleWeightModel;
	private FatScaleMeasureModel_ fatScaleMeasureModel;
	private FatScalePKBannerModel_ fatScalePKBannerModel;

	public static final String TAG_EVENT_ONREFRESHFATSCALEDATA = "TAG_EVENT_ONREFRESHFATSCALEDATA";

	@Override
	public void init() {
		getActivityComponent().inject(this);
		RxBus.getDefault().register(this);

		// deviceType must be set before initRecyclerView, because the weight model takes it at
		// construction and the first refresh runs inside initRecyclerView.
		if(!StringUtils.isEmpty(appConfig.get("scale_device_select"))){
			deviceType = appConfig.get("scale_device_select");
		}
		initRecyclerView();

		// When no device is saved, the picker opens after the first load has already used the
		// default deviceType, and a later selection event reloads the list.
		if(StringUtils.isEmpty(appConfig.get("scale_device_select"))){
			ScaleDeviceSelectActivity.launchActivity(getActivity());
		}

	}

	@OnClick({R.id.fatscale_title_back, R.id.fatscale_title_select})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.fatscale_title_back:
				getActivity().finish();
				break;
			case R.id.fatscale_title_select:
				ScaleDeviceSelectActivity.launchActivity(getActivity());
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroyView() {
		RxBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
	}

	@Override
	public void onSupportInvisible() {
		super.onSupportInvisible();
	}

	private void initRecyclerView(){

		mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
		mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
		// Paging is switched off, so the whole screen comes from a single index request.
		mListPageHelper.setIsLoadMoreEnabled(false);

		fatScaleWeightModel = new FatScaleWeightModel_().context(getActivity()).deviceType(deviceType);
		fatScaleMeasureModel = new FatScaleMeasureModel_().context(getActivity()).user(applicationEx.getCurrentUser());
		fatScalePKBannerModel = new FatScalePKBannerModel_().context(getActivity());

		// Added in this order, the banner is the last fixed model, which the removeAllAfterModel
		// call in loadData relies on.
		mListPageHelper.addModel(fatScaleWeightModel);
		mListPageHelper.addModel(fatScaleMeasureModel);
		mListPageHelper.addModel(fatScalePKBannerModel);

		mListPageHelper.onRefresh();

	}

	/**
	 * Used for the request. It holds this default until init or a selection event replaces it with
	 * the saved value.
	 */
	private String deviceType = "scale_device_qingjia";
	@Override
	public void loadData(boolean isLoadMore) {

		Subscription subscribe = myDeviceService.getFatScaleMainIndex(deviceType)
				.subscribe(new ResponseSubscriber<FatScaleMainIndexDto>() {
					@Override
					protected void responseOnError(int errorCode, String message) {
						mListPageHelper.setSwipeRefreshLoadedState();
					}

					@Override
					protected void responseOnNext(FatScaleMainIndexDto fatScaleMainIndexDto) {

						// 体重数据
						MetricalDataDto metricalDataDto = fatScaleMainIndexDto.getMetricalData();
						// The device type here is re-read from config when the response arrives,
						// not taken from the field.
						fatScaleWeightModel.metricalDataDto(metricalDataDto).deviceType(appConfig.get("scale_device_select"));
						adapter.notifyModelChanged(fatScaleWeightModel);

						fatScaleMeasureModel.metricalDataDto(metricalDataDto);
						adapter.notifyModelChanged(fatScaleMeasureModel);

						// 清除 Banner 之后的模型
						adapter.removeAllAfterModel(fatScalePKBannerModel);

						// 会员服务
						List<CommonListDto> indexCloums = fatScaleMainIndexDto.getIndexCloums();
						// Everything after the banner was removed just above, so each successful
						// load rebuilds the list without repeating earlier entries. For example,
						// one titled column with three items plus one untitled column with one
						// item appends a title and four service models, five in all.
						if(null != indexCloums){
							for (CommonListDto data: indexCloums){

								data.getType();
								String viewName = data.getViewName();
								List<FatScaleCommonItemDto> itemList = data.getData(FatScaleCommonItemDto.class);

								// An empty view name adds no title row, but the column's items are
								// still added.
								if(!StringUtils.isEmpty(viewName)){
									adapter.addModel(new CommonLeftTitleModel_().title(viewName));
								}

								if(null != itemList && itemList.size() > 0){

									for (FatScaleCommonItemDto itemDto : itemList) {
										// Each service model's click captures its own itemDto, so
										// it jumps with that item's jump type and params.
										adapter.addModel(new VipServiceModel_().context(getActivity()).bgUrl(itemDto.getPic())
												.clickListener(view -> QJPushUtils.jumpUi(getActivity(), itemDto.getJumpType(), itemDto.getParams(),false)));
									}
								}

							}
						}

						mListPageHelper.setSwipeRefreshLoadedState();
					}
				});

		mRxManager.add(subscribe);

	}

	@RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHFATSCALEDATA)
	public void onRefreshFatScaleData(boolean b, String str){
		// Only a true payload refreshes, and the string argument is not used.
		if(b){
			mListPageHelper.onRefresh();
		}
	}

	@RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_ONSELECTSCALEDEVICE")
	public void onSelectScaleDevice(boolean b, String str){
		if(b){
			// The new device is read from config, so the selector must save it before posting this
			// event.
			deviceType = appConfig.get("scale_device_select");
			mListPageHelper.onRefresh();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fatscale;
	}

	public static FatScaleFragment newInstance() {
		return new FatScaleFragment();
	}

}
