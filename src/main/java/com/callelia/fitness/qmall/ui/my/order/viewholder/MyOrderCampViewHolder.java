/*
 * Binds one camp order to a list row. It fills in the order number, the status text and its color,
 * the image, name, price, recruit cycle and a payment summary. Flags on the item decide whether
 * the comment, share and logistics buttons are shown. Tapping the image opens the item's redirect
 * page in a web view, tapping the row opens the order detail screen, and the three buttons share
 * one click handler that opens the logistics, share or comment screen.
 */
package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.order.MyOrderLogisticsInfoListActivity;
import com.callelia.fitness.qmall.ui.my.order.OrderCommentActivity;
import com.callelia.fitness.qmall.ui.my.order.OrderDetailActivity;
import com.callelia.fitness.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

/**
 * 陪练训练营订单viewholder
 */
public class MyOrderCampViewHolder extends BaseRecyclerViewHolder<QMallOrderCampVO> {

    /**
     * These views stay null until ButterKnife binds them, so initData relies on that binding
     * having already run.
     */
    @BindView(R.id.order_no_text)
    TextView orderNoText;
    @BindView(R.id.order_status_text)
    TextView orderStatusText;
    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.goods_price_text)
    TextView goodsPriceText;
    @BindView(R.id.goods_num_text)
    TextView goodsNumText;
    @BindView(R.id.createtime_text)
    TextView createtimeText;
    @BindView(R.id.pay_info_text)
    TextView payInfoText;
    @BindView(R.id.share_text)
    TextView shareText;
    @BindView(R.id.express_text)
    TextView expressText;
    @BindView(R.id.comment_text)
    TextView commentText;


    public MyOrderCampViewHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initData() {

        orderNoText.setText(String.format("订单号：%s", item.getOrderNo()));
        orderStatusText.setText(item.getStatusInfo());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // status color must be a valid color string such as "#RRGGBB".
        orderStatusText.setTextColor(Color.parseColor(item.getStatusColor()));

        GlideUtil.loadCropSquare(getContext(), item.getItemPic(), viewImg);
        viewImg.setOnClickListener(view -> {
            // With an empty redirect uri, the image tap does nothing.
            if (StringUtils.isEmpty(item.getRedirectUri())) {
                return;
            }
            X5WebViewActivity.launchActivity(view.getContext(), item.getRedirectUri());
        });
        goodsNameText.setText(item.getItemName());
        goodsPriceText.setText(String.format("￥%s", item.getItemPrice()));
        createtimeText.setText(item.getRecruitCycle());

        // 将小数点前面的数字变成大字体
        String amonutprice = String.valueOf("" + item.getAmonutPrice());
        if (amonutprice.contains(".")) {
            String[] array = amonutprice.split("\\.");
            if (array.length == 2) {
                amonutprice = "<big>" + array[0] + "</big>." + array[1];
            }
        }
        // Html.fromHtml renders the big tag added above. %d requires getItemNum to return an
        // integer type, or String.format throws.
        payInfoText.setText(Html.fromHtml(String.format("共%d件商品 合计：￥%s（已优惠%s元）", item.getItemNum(), amonutprice, item.getRebate())));

        // Being able to evaluate takes precedence over an existing evaluation id. Both labels lead
        // to the same comment screen through onClick.
        if (item.isCanEvaluate()) {
            commentText.setText("去评论");
            commentText.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(item.getCampEvaluateId())) {
            commentText.setText("查看评论");
            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
        }

        if (item.isShare()) {
            shareText.setVisibility(View.VISIBLE);
        } else {
            shareText.setVisibility(View.GONE);
        }

        // The logistics button appears only for a non-null, non-empty express list, which is the
        // list its click handler passes on.
        if (((QMallOrderCampVO)item).getExpressList() != null && ((QMallOrderCampVO)item).getExpressList().size() >0) {
            expressText.setVisibility(View.VISIBLE);
        } else {
            expressText.setVisibility(View.GONE);
        }

        //订单详情
        itemView.setOnClickListener(view -> {
            OrderDetailActivity.launchActivity(getContext(), item.getOrderNo(), 1);
        });
    }

    /**
     * The three buttons are told apart by view id. The comment case opens the same screen with the
     * item whichever label the button shows.
     */
    @OnClick({R.id.comment_text, R.id.share_text, R.id.express_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.express_text:
                MyOrderLogisticsInfoListActivity.launchActivity(v.getContext(), ((QMallOrderCampVO)item).getExpressList());
                break;
            case R.id.share_text:
                QMallShareActivity.launchActivity(getContext());
                break;
            case R.id.comment_text:
                OrderCommentActivity.launchActivity(getContext(), item);
                break;
        }
    }
}
