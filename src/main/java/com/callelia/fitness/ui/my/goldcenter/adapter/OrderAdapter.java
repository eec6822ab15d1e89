/*
 * Renders an order history as list rows and opens a detail screen or a tips dialog from them.
 * getView inflates or recycles a row and hands the position to ViewHolder.setData, which binds
 * picture, name and date and then picks a state: expired, used, or unused with or without a
 * deadline. Neighbouring items decide whether the date header and the expired header are shown, so
 * runs of same-day or expired entries collapse under one header. The holder is also the click
 * listener for the row, the instructions link and the tips dialog, which is created once and
 * shared by every row.
 */
package com.callelia.fitness.ui.my.goldcenter.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.my.goldcenter.GoodsOrderDetailActivity;
import com.callelia.fitness.ui.my.goldcenter.vo.OrderVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class OrderAdapter extends BaseAdapter{

    private Context ctx;
    private List<OrderVO> data;
    /**
     * Created on the first instructions click and then reused by all rows of this adapter.
     */
    private CommonTipsDialog tipsDialog;
    /**
     * Year, month and day pattern used for both the row date and the deadline.
     */
    private static final String formatStr = "yyyy年MM月dd日";
    private LayoutInflater mInflater;

    public OrderAdapter(Context ctx,List<OrderVO> data) {
        this.ctx = ctx;
        this.data = data;
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return data == null ? 0:data.size();
    }

    @Override
    public OrderVO getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null){
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_goods_order_item,null);
            mHolder.date_text = (TextView) convertView.findViewById(R.id.date_text);
            mHolder.name_text = (TextView) convertView.findViewById(R.id.name_text);
            mHolder.instructions_text = (TextView) convertView.findViewById(R.id.instructions_text);
            mHolder.validity_text = (TextView) convertView.findViewById(R.id.validity_text);
            mHolder.img = (ImageView) convertView.findViewById(R.id.img);
            mHolder.exchange_btn = (TextView) convertView.findViewById(R.id.exchange_btn);
            mHolder.expired_layout = (FrameLayout) convertView.findViewById(R.id.expired_layout);
            mHolder.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
            convertView.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Binding lives in the holder so that its onClick can reach the order of the row it is
        // bound to.
        mHolder.setData(position);
        return convertView;
    }

    private class ViewHolder implements View.OnClickListener{

        private TextView date_text;             // 时间
        private TextView name_text;             // 名称
        private TextView instructions_text;     // 说明
        private TextView validity_text;         // 有效期信息
        private ImageView img;        // 商品图片
        private TextView exchange_btn;          // 兑换按钮
        private FrameLayout expired_layout;     // 已过期布局
        private LinearLayout content_layout;

        /**
         * Order currently bound to this row; it is replaced on every setData, so clicks act on the
         * latest bound order.
         */
        private OrderVO item;


        public void setData(int position){
            item = getItem(position);
            GlideUtil.loadDefault(ctx,item.getPic(),img);
            name_text.setText(item.getGoodsname());
            // The instructions link appears only for goods whose type is "tickey".
            instructions_text.setVisibility("tickey".equals(item.getGoodstype())?View.VISIBLE:View.GONE);
            // Only the first ten characters of time, the same day part that isHideDateText
            // compares, are converted to formatStr; a shorter string throws
            // StringIndexOutOfBoundsException.
            date_text.setText(DateUtils.convertStr2Str(item.getTime().substring(0,10), formatStr));

            // Default for position 0, so the first row always shows its header, whether expired or
            // date.
            int flag = View.VISIBLE;
            // 是否过期
            if (item.getIsExpires() == 0){
                content_layout.setEnabled(false);
                instructions_text.setEnabled(false);
                validity_text.setText("");
                exchange_btn.setText("已过期");
                exchange_btn.setEnabled(false);
                // 是否隐藏已过期布局
                if (position-1 >= 0){
                    // Passes the previous index. The header shows only when that row is not
                    // expired, e.g. with item 2 valid and items 3 to 5 expired, only item 3 shows
                    // it.
                    flag =isHideExpiredLayout(position-1);
                }
                expired_layout.setVisibility(flag);
                date_text.setVisibility(View.GONE);
            }else{
                content_layout.setEnabled(true);
                instructions_text.setEnabled(true);
                //是否隐藏时间布局
                if (position - 1 >= 0) flag = isHideDateText(position);
                date_text.setVisibility(flag);
                expired_layout.setVisibility(View.GONE);
                //是否已经使用
                if(item.getIsUse() == 0){
                    exchange_btn.setEnabled(false);
                    if(item.getGoodstype().equals("tickey")){
                        exchange_btn.setText("已使用");
                    }else{
                        exchange_btn.setText("已兑换");
                    }
                    if(item.getType().equals("buy")){
                        validity_text.setText("购买奖品");
                    }else{
                        validity_text.setText("兑换奖品");
                    }
                }else if(item.getIsUse() == 1){//未使用
                    validity_text.setText("");
                    exchange_btn.setText(item.getGoodstype().equals("tickey") ? "去使用" : "兑换");
                    exchange_btn.setEnabled(false);
                    if (!TextUtils.isEmpty(item.getDeadline())){
                        validity_text.setText("有效期:\t" + DateUtils.convertStr2Str(item.getDeadline(),formatStr));
                        exchange_btn.setEnabled(true);
                    }
                }
            }
            // Listeners are reset on each bind; the holder itself listens, so it always sees its
            // current item.
            instructions_text.setOnClickListener(this);
            content_layout.setOnClickListener(this);

        }

        /**
         * Receives the previous row's index, not the current one, and returns VISIBLE when that
         * row is not expired.
         */
        private int isHideExpiredLayout(int position){
            int flag = View.GONE;
            OrderVO vo = getItem(position);
            if (vo.getIsExpires() != 0) flag = View.VISIBLE;
            return flag;
        }

        /**
         * Receives the current index and reads position - 1, so callers must pass at least 1.
         */
        private int isHideDateText(int position){
            int flag = View.GONE;
            OrderVO lastDto = getItem(position - 1);
            if(!item.getTime().substring(0,10).equals(lastDto.getTime().substring(0,10))) {
                flag = View.VISIBLE;
            }
            return flag;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.content_layout:
                    Bundle bundle = new Bundle();
                    // The bound order travels as a Serializable extra under the key "vo".
                    bundle.putSerializable("vo",item);
                    Utils.jumpUI(v.getContext(),GoodsOrderDetailActivity.class,bundle);
                    break;
                case R.id.instructions_text:
                    if (tipsDialog == null){
                        // Built with the first clicking holder as listener; later rows reuse it,
                        // and its dismiss and confirm clicks reach that holder.
                        tipsDialog = AlertDialogUtil.getCommonTipsDialog(
                                v.getContext()
                                ,""
                                ,v.getContext().getResources().getString(R.string.myprize_detail_instructions_info)
                                ,"我知道了"
                                ,null
                                ,this);
                    }
                    tipsDialog.show();
                    break;
                // These ids are handled only to close the shared dialog.
                case R.id.dismiss_btn:
                case R.id.confirm_btn:
                    tipsDialog.dismiss();
                    break;
            }
        }
    }
}
