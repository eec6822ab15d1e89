/*
 * Lists coupons to pick one for a payment, followed by one fixed remark footer row. The count is
 * one more than the coupon list, and getItemViewType marks that last position as type 1, so
 * getView inflates the remark layout with a FooterHolder there and a coupon ViewHolder everywhere
 * else. Each holder is filled through initData; a coupon row styles itself by status code and, on
 * tap, either returns the coupon to CouponsListActivity as "couponsVO" with RESULT_OK or shows a
 * toast. Per the inline comments, status A is unused, B used and C expired.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.CouponsListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.CouponsVO;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.util.CompatibleUtils;

import java.util.ArrayList;

public class CouponsListAdapter extends SytBaseAdapter<CouponsVO> {

    /**
     * The concrete activity is needed because coupon rows read its couponsVO and end it with a
     * result.
     */
    private CouponsListActivity activity;
    private LayoutInflater inflater;
    
    /**
     * Holds the same list reference passed to the superclass constructor.
     */
    private ArrayList<CouponsVO> couponList = new ArrayList<>();

    public CouponsListAdapter(CouponsListActivity activity, ArrayList<CouponsVO> couponList) {
        super(activity, couponList);

        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.couponList = couponList;
    }

    /**
     * With an empty coupon list this still returns 1, so only the footer is shown.
     */
    @Override
    public int getCount() {
        // one extra row for the footer remark
        return couponList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 coupons give a count of 4, so position 3 is type 1 (footer) and positions 0
        // to 2 are type 0.
        return getCount() - 1 == position ? 1 : 0;
    }

    /**
     * Must match the two values getItemViewType returns, so ListView keeps separate recycle pools
     * and never hands a footer view to a coupon row.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // True means a coupon row, false the footer.
        boolean flag = getItemViewType(position) == 0 ? true : false;

        BaseViewHolder holder = null;

        if (convertView == null) {
            // The layout is picked by row type; because recycled views come from the same type's
            // pool, the casts below match the holder stored on that view.
            convertView = inflater.inflate(flag ? R.layout.adapter_beauty_coupons_list_item : R.layout.activity_beautyonline_coupons_remark, parent, false);
            if (flag)
                holder = new ViewHolder(convertView);
            else
                holder = new FooterHolder(convertView);
        } else {
            if (flag)
                holder = (ViewHolder) convertView.getTag();
            else
                holder = (FooterHolder) convertView.getTag();
        }
        // Only the footer row is switched to software rendering; coupon rows keep their layer
        // type.
        if (!flag)
            convertView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Binding is left to the holder for both row types; the footer holder binds nothing.
        holder.initData(position);
        
        return convertView;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.coupon_value_tv)
        TextView couponValueTv;
        @BindView(R.id.coupon_time_tv)
        TextView couponTimeTv;
        @BindView(R.id.coupon_status_tv)
        TextView couponStatusTv;
        @BindView(R.id.coupon_choose_iv)
        ImageView couponChooseIv;
        @BindView(R.id.coupon_item_layout)
        RelativeLayout couponLayout;
        
        private CouponsVO vo;
        
        public ViewHolder(View convertView) {

            super(convertView);

            convertView.setId(R.layout.adapter_beauty_coupons_list_item);
        }

        @Override
        public void initData() {

            // Only coupon rows reach here, since the footer position gets a FooterHolder, so the
            // index stays within couponList.
            vo = couponList.get(position);
            
            // As in the coach picker, while a coupon is selected row 0 hides its status text and
            // shows the check image; when couponsVO is null both views keep their current
            // visibility.
            if (activity.couponsVO != null) {
                if (position == 0) {
                    couponStatusTv.setVisibility(View.GONE);
                    couponChooseIv.setVisibility(View.VISIBLE);
                } else {
                    couponStatusTv.setVisibility(View.VISIBLE);
                    couponChooseIv.setVisibility(View.GONE);
                }
            }
            
            couponNameTv.setText("" + vo.getName());
            // The int cast truncates toward zero, so a value of 9.9 would show as 9.
            couponValueTv.setText("" + (int)vo.getValue());
            couponTimeTv.setText("" + vo.getValidityPeriod());
            
            // Clearing first means a status other than A, B or C ends up with no background rather
            // than the one from a previously bound row.
            CompatibleUtils.setBackgroundNull(couponLayout);
            // Status must be non-null here, since equals is called on it.
            if (vo.getStatus().equals("A")) { // 未使用
                couponStatusTv.setText("使用");
                couponLayout.setBackgroundResource(R.drawable.icon_beautyonline_coupon_yellow_bg);
            } else if (vo.getStatus().equals("B")) { // 已使用
                couponStatusTv.setText("已使用");
                couponLayout.setBackgroundResource(R.drawable.icon_beautyonline_coupon_gray_bg);
            } else if (vo.getStatus().equals("C")) { // 已过期
                couponStatusTv.setText("已过期");
                couponLayout.setBackgroundResource(R.drawable.icon_beautyonline_coupon_gray_bg);
            }
            
            // Only status A returns the coupon and closes the screen; B and C show a toast and
            // leave it open, and any other status does nothing on tap.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {                    
                    if (vo.getStatus().equals("A")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("couponsVO", vo); // 得到选中记录，回传
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                        activity.finish();
                    } else if (vo.getStatus().equals("B")) {
                        Toast.makeText(activity, "该优惠券已使用", Toast.LENGTH_SHORT).show();
                    } else if (vo.getStatus().equals("C")) {
                        Toast.makeText(activity, "该优惠券已过期", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Carries the remark footer layout and binds no data.
     */
    public class FooterHolder extends BaseViewHolder {

        public FooterHolder(View convertView) {

            super(convertView);
        }

        @Override
        public void initData() {

        }
    }
}
