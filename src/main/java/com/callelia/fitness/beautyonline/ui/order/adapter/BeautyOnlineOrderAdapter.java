/*
 * Builds each order row by inflating a row view or reusing one, filling four text views from the
 * order at that position, and wiring two taps. A tap on the row opens the detail screen for its
 * order number, and a tap on the report link opens a web page for the stored reportId. reportId is
 * shared by all rows, and setReportId refreshes the list so every row shows or hides the link.
 */
package com.callelia.fitness.beautyonline.ui.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.webview.BeautyOnlineWebViewActivity;
import com.callelia.fitness.beautyonline.ui.order.BeautyOnlineOrdersDetailActivity;
import com.callelia.fitness.beautyonline.ui.order.vo.BeautyOnlineOrderVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 美体学院2.0 order rows: package, state, price and order number; a tap opens the order's detail.
 * Once the list reply names a course report (setReportId), each row offers it too.
 */
public class BeautyOnlineOrderAdapter extends SytBaseAdapter<BeautyOnlineOrderVO> {

    /**
     * When this is null or empty, the report link is hidden on every row.
     */
    private String reportId;

    public BeautyOnlineOrderAdapter(Context context, List<BeautyOnlineOrderVO> data) {
        super(context, data);
    }

    /** The report of the user's course (none when empty); the rows don't show soldOut. */
    public void setReportId(String reportId, boolean soldOut) {
        this.reportId = reportId;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is not inflated again. Every view below is set on each call, so no text
        // carries over from the row's previous order.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_beauty_online_order_item, parent, false);
        }
        BeautyOnlineOrderVO vo = getItem(position);
        ((TextView) convertView.findViewById(R.id.beauty_order_name_text)).setText(vo.getServicePackageName());
        ((TextView) convertView.findViewById(R.id.beauty_order_status_text))
                .setText(BeautyOnlineOrderVO.BeautyOnlineOrderStatus.getOrderStatusName(vo.getStatus()));
        ((TextView) convertView.findViewById(R.id.beauty_order_price_text)).setText("￥" + vo.getPrice());
        ((TextView) convertView.findViewById(R.id.beauty_order_no_text)).setText("订单号: " + vo.getOrderNo());
        // A new listener replaces the old one on each bind, so a recycled row opens the order it
        // now shows.
        convertView.setOnClickListener(v -> BeautyOnlineOrdersDetailActivity.launcherActivity(activity, vo.getOrderNo()));
        View reportView = convertView.findViewById(R.id.beauty_order_report_text);
        reportView.setVisibility(TextUtils.isEmpty(reportId) ? View.GONE : View.VISIBLE);
        // The lambda reads the reportId field when tapped, not when bound, so it always uses the
        // latest value set.
        reportView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService()
                    .getReportInfoH5(reportId, "1", "1"));
            bundle.putString("title", "课程报告");
            bundle.putString("disBottom", "true");
            Utils.jumpUI(activity, BeautyOnlineWebViewActivity.class, bundle);
        });
        return convertView;
    }
}
