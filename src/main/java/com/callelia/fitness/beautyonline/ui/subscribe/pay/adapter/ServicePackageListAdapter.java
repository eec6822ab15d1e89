/*
 * Shows a list of service packages, one row per package, with its name, validity in days, price
 * and up to three item thumbnails, and it swaps the buy button for a sold-out image when needed.
 * getView reuses or inflates a row, and the ViewHolder fills it from packageList at that position.
 * Tapping a row opens a web page whose URL comes from the beauty service. Tapping buy opens the
 * pay screen with the package id. The screen width is measured once in the constructor and used to
 * size every thumbnail.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackageListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackagePayActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.ServicePackageVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ServicePackageListAdapter extends BaseAdapter {
    private ServicePackageListActivity activity;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's own list, so later changes to
     * that list appear once the adapter is refreshed.
     */
    private ArrayList<ServicePackageVO> packageList = new ArrayList<>();
    /**
     * Width of the default display in pixels, read once; createItemLayout divides it by three for
     * each thumbnail.
     */
    private int width;
    /**
     * One touch listener instance is shared by the buy buttons of all rows.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    IBeautyOnLineService beautyService;


    public ServicePackageListAdapter(ServicePackageListActivity activity, ArrayList<ServicePackageVO> packageList) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.packageList = packageList;
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;

        beautyService = ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService();
    }

    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is nothing to recycle, so the row is inflated and its holder is
        // stored as a tag. Otherwise the earlier holder is read back from the tag, and initData
        // must overwrite everything a previous package set.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_beauty_package_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.initData(position);

        return view;

    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.package_item_layout)
        LinearLayout packageItemLayout;
        @BindView(R.id.package_name_tv)
        TextView packageNameTv;
        @BindView(R.id.package_useful_time_tv)
        TextView validityPeriodTv;
        @BindView(R.id.package_price)
        TextView packagePriceTv;
        @BindView(R.id.package_buy_btn)
        TextView buyBtn;
        @BindView(R.id.package_sold_out_iv)
        ImageView soldOutIv;
        @BindView(R.id.package_item_all_layout)
        RelativeLayout itemLayout;

        /**
         * Reassigned on every bind; the click listeners read it only when tapped, so they act on
         * the package the row currently shows.
         */
        ServicePackageVO vo;

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {

        }

        @Override
        public void initData(int position) {
            vo = packageList.get(position);
            createItemLayout(packageItemLayout, vo.getServiceItemDto());
            packageNameTv.setText("" + vo.getName());
            // For example, a validity period of 30 gives "（有效期30天）".
            validityPeriodTv.setText("（有效期" + vo.getValidityPeriod() + "天）");
            packagePriceTv.setText("￥" + vo.getPrice());
            // Both views are set in each branch because a recycled row may still carry the other
            // state.
            if (vo.isSoldOut()) {//已售完
                buyBtn.setVisibility(View.GONE);
                soldOutIv.setVisibility(View.VISIBLE);
            } else {
                buyBtn.setVisibility(View.VISIBLE);
                soldOutIv.setVisibility(View.GONE);
            }
        }

        @Override
        public void setListener() {
            buyBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is built from the bound package, and "disBottom" set to "true" goes
                    // along with it to the web view screen.
                    String url = beautyService.getservicepackageinfo(vo);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("disBottom", "true");
                    Utils.jumpUI(activity, BeautyOnlineWebViewActivity.class, false, false, bundle);
                }
            });
            buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records a custom event before opening the pay screen; only the package id is
                    // passed on.
                    CustomEventUtil.onEvent(view.getContext(),"购买套餐包");
                    Bundle bundle = new Bundle();
                    bundle.putString("servicePackageId", vo.getServicePackageId());
                    Utils.jumpUI(activity, ServicePackagePayActivity.class, false, false, bundle);
                }
            });
        }
    }

    @SuppressLint("InflateParams")
    private void createItemLayout(LinearLayout packageItemLayout, List<ServicePackageItemVO> voList) {
        packageItemLayout.removeAllViews();
        int index = 0;
        // One params object serves every child; its width is set to the same value on each pass.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (ServicePackageItemVO vo : voList) {
            index++;
            // index is raised before the check, so the fourth item breaks the loop; a package with
            // five items shows three.
            if (index > 3) {
                break;
            }
            View mItemView = inflater.inflate(R.layout.view_beauty_package_item, null);
            ImageView mPicIv = (ImageView) mItemView.findViewById(R.id.package_item_img);
            TextView mNameTv = (TextView) mItemView.findViewById(R.id.package_item_name);
            GlideUtil.loadDefault(activity, vo.getItemPic(), mPicIv);
            // The item name is followed by " x count" in a colored font. For example, name
            // "Facial" with count 2 reads "Facial x 2".
            mNameTv.setText(Html.fromHtml(vo.getItemName() + "<font color='#FE5A7D'> x " + vo.getCount() + "</font>"));
            // On a 1080 px screen each thumbnail gets 360 px minus the pixel size of 15 dp.
            mParams.width = width / 3 - UIUtils.dip2px(activity, 15.0F);
            packageItemLayout.addView(mItemView, mParams);
        }
    }
}
