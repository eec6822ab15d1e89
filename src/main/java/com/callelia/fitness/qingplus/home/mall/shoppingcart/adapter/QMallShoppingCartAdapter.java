/*
 * Renders shopping cart rows with a selection check box, quantity stepper, spec text, current and
 * struck-through original price, and a status that can dim and lock the row. It shares state with
 * QMallShoppingCartFragment both ways: selection lives in each item's isCheck flag and in
 * chooseMap, every quantity or selection change calls the fragment's updateChooseShoppingPrice,
 * and selection changes also set the fragment's isChooseAll flag and select-all check box. isEdit
 * is read while binding, so rows already on screen keep their old state until they are bound
 * again.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.fragment.QMallShoppingCartFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: Q萌商城的购物车Adapter
 */
public class QMallShoppingCartAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private QMallShoppingCartFragment fragment;

    /**
     * Edit mode lets unavailable items be checked and makes row taps do nothing; it is read in
     * getView and in the row click listener.
     */
    public boolean isEdit = false;

    List<QMallShoppingCartListVO> shoppingCartList = new ArrayList<>();
    /**
     * Keyed by itemId and filled with every cart item in the constructor, so it holds all items
     * and their isCheck flag marks the selection; items sharing an itemId keep only the last one.
     */
    public Map<String, QMallShoppingCartListVO> chooseMap = new HashMap<>();

    public QMallShoppingCartAdapter(QMallShoppingCartFragment fragment, List<QMallShoppingCartListVO> shoppingCartList){

        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.fragment=fragment;
        this.shoppingCartList = shoppingCartList;

        // Every item starts unchecked, whatever flag it arrived with.
        for (QMallShoppingCartListVO qm : shoppingCartList) {
            qm.setIsCheck(false);
            chooseMap.put(qm.getItemId(), qm);
        }
    }

    @Override
    public int getCount() {
        return shoppingCartList.size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Inflates only when no recycled row is passed; otherwise reuses the holder from the tag,
        // though the lookups below run on every bind anyway.
        if (view == null) {
            view = inflater.inflate(R.layout.qm_adapter_shoppingcart, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemLayout=(RelativeLayout)view.findViewById(R.id.item_layout);
        holder.mCheckBox=(CheckBox)view.findViewById(R.id.choose_checkbox);
        holder.itemImageview=(ImageView) view.findViewById(R.id.item_imageview);
        holder.itemNameTextView=(TextView)view.findViewById(R.id.item_name_textview);
        holder.itemTypeTextView=(TextView)view.findViewById(R.id.item_type_textview);
        holder.itemSpecificationsTextView=(TextView)view.findViewById(R.id.item_specifications_textview);
        holder.itemMinusTextView=(TextView)view.findViewById(R.id.edit_minus_textview);
        holder.itemEditCountTextView=(TextView)view.findViewById(R.id.edit_count_textview);
        holder.itemEditPlusTextView=(TextView)view.findViewById(R.id.edit_plus_textview);
        holder.itemPrice01TextView=(TextView)view.findViewById(R.id.item_price01_textview);
        // The original-price view then gets setFlags, which replaces its paint flags with
        // strike-through and anti-aliasing only.
        holder.itemPrice02TextView=(TextView)view.findViewById(R.id.item_price02_textview);

        //中划线
        holder.itemPrice02TextView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        final QMallShoppingCartListVO qMallShoppingCartListVO=shoppingCartList.get(position);
        StImageUtils.loadDefault(fragment.getActivity(), qMallShoppingCartListVO.getIconUrl(), holder.itemImageview);

        if (qMallShoppingCartListVO.getItemType() == 0) {
            holder.itemTypeTextView.setVisibility(View.GONE);
        } else {
            holder.itemTypeTextView.setVisibility(View.VISIBLE);
        }
        holder.itemNameTextView.setText(qMallShoppingCartListVO.getItemName() + "");

        double price01 = qMallShoppingCartListVO.getPrice();
        double price02 = qMallShoppingCartListVO.getOriginalPrice();

        // The original price shows only when nonzero and different from the current price: price
        // 79 and original 99 shows ¥99.0 struck through, while original 0 or 79 hides it.
        if(price02==0){
            holder.itemPrice02TextView.setVisibility(View.GONE);
        }else {
            if (price01 == price02){
                holder.itemPrice02TextView.setVisibility(View.GONE);
            }else {
                holder.itemPrice02TextView.setVisibility(View.VISIBLE);
                holder.itemPrice02TextView.setText("\u00a5" + price02);
            }
        }

        // Status 0 is a normal row at full opacity with both stepper buttons enabled.
        if (qMallShoppingCartListVO.getStatus() == 0) {
            holder.mCheckBox.setEnabled(true);
            holder.itemLayout.setAlpha(1);  //透明度为1.0是不透明，0.0是透明
            holder.itemLayout.setEnabled(true);
            holder.itemMinusTextView.setEnabled(true);
            holder.itemEditPlusTextView.setEnabled(true);
            holder.itemPrice01TextView.setText("￥" + qMallShoppingCartListVO.getPrice());

        } else if (qMallShoppingCartListVO.getStatus() == 1) {
            // Status 1 and 2 differ only in the price suffix: both halve the opacity and lock the
            // stepper, and outside edit mode they also disable the check box and the row.
            if (!isEdit) {
                holder.mCheckBox.setEnabled(false);
                holder.itemLayout.setEnabled(false);
            } else {
                holder.mCheckBox.setEnabled(true);
                holder.itemLayout.setEnabled(true);
            }
            holder.itemMinusTextView.setEnabled(false);
            holder.itemEditPlusTextView.setEnabled(false);
            holder.itemLayout.setAlpha(0.5f);   //透明度为1.0是不透明，0.0是透明
            holder.itemPrice01TextView.setText("￥" + qMallShoppingCartListVO.getPrice() + " (已下架)");

        } else if (qMallShoppingCartListVO.getStatus() == 2) {
            if (!isEdit) {
                holder.mCheckBox.setEnabled(false);
                holder.itemLayout.setEnabled(false);
            } else {
                holder.mCheckBox.setEnabled(true);
                holder.itemLayout.setEnabled(true);
            }
            holder.itemLayout.setAlpha(0.5f);   //透明度为1.0是不透明，0.0是透明
            holder.itemMinusTextView.setEnabled(false);
            holder.itemEditPlusTextView.setEnabled(false);
            holder.itemPrice01TextView.setText("￥" + qMallShoppingCartListVO.getPrice() + " (无货)");
        }


        // Attributes are joined with a full-width comma and the trailing one cut off: a and b
        // become a，b， and then a，b.
        if (qMallShoppingCartListVO.getAttributes() != null && !qMallShoppingCartListVO.getAttributes().isEmpty()) {
            String text = "";
            for (int j = 0; j < qMallShoppingCartListVO.getAttributes().size(); j++) {
                text = text + qMallShoppingCartListVO.getAttributes().get(j) + "，";
            }
            holder.itemSpecificationsTextView.setText(text.substring(0, text.length() - 1) + "");
        } else {
            holder.itemSpecificationsTextView.setText(null);
        }

        // A one-element array lets the lambdas below change the count while capturing a final
        // variable; each bind starts it from the item's stored count.
        int[] buyCount = {qMallShoppingCartListVO.getCount()};
        holder.itemEditCountTextView.setText(buyCount[0] + "");

        //减法监听事件
            holder.itemMinusTextView.setOnClickListener(v -> {
                // The count never goes below 1 through this button.
                if (buyCount[0] <= 1) {
                    ToastUtil.showWarningToast("真的不能再少啦！");
                } else {
                    buyCount[0]--;
                    qMallShoppingCartListVO.setCount(buyCount[0]);
                    holder.itemEditCountTextView.setText(buyCount[0] + "");
                    fragment.updateChooseShoppingPrice();
                }
            });

        //加法监听事件
            holder.itemEditPlusTextView.setOnClickListener(v -> {
                // The upper limit is the item's maxCount; at 5 of 5 a tap only shows a toast.
                if (buyCount[0] >= qMallShoppingCartListVO.getMaxCount()) {
                    ToastUtil.showWarningToast("最多只能选" + qMallShoppingCartListVO.getMaxCount() + "件哦！");
                } else {
                    buyCount[0]++;
                    qMallShoppingCartListVO.setCount(buyCount[0]);
                    holder.itemEditCountTextView.setText(buyCount[0] + "");
                    fragment.updateChooseShoppingPrice();
                }
            });

            // Set before the check state is restored below, so a restore that changes the box also
            // runs this listener, updating the price and the select-all state.
            holder.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {
                    qMallShoppingCartListVO.setIsCheck(true);
                    chooseMap.put(qMallShoppingCartListVO.getItemId(), qMallShoppingCartListVO);
                    //刷新底部价格
                    fragment.updateChooseShoppingPrice();
                    // Select-all turns on only when every non-null entry in chooseMap is checked;
                    // since chooseMap holds every item from the constructor, one unchecked row
                    // anywhere keeps it off.
                    boolean isAll = true;
                    for (Map.Entry<String, QMallShoppingCartListVO> qmc : chooseMap.entrySet()) {
                        if (qmc.getValue() != null) {
                            if (!qmc.getValue().isCheck()){
                                isAll = false;
                            }
                        }
                    }

                    if (isAll) {
                        //全选
                        fragment.isChooseAll = true;
                        fragment.allChooseCheckBox.setChecked(true);
                    }
                } else {

                    // Unchecking any row always clears the fragment's select-all flag and box.
                    qMallShoppingCartListVO.setIsCheck(false);
                    chooseMap.put(qMallShoppingCartListVO.getItemId(), qMallShoppingCartListVO);
                    fragment.updateChooseShoppingPrice();
                    //刷新全选状态
                    fragment.isChooseAll = false;
                    fragment.allChooseCheckBox.setChecked(false);

                }

            });

            // Each bind scans the whole map for the one matching entry, so the cost grows with the
            // cart size.
            for (Map.Entry<String, QMallShoppingCartListVO> qmc : chooseMap.entrySet()) {
                if (qmc.getValue() != null) {

                    //hashmap不能保证顺序相同，所以这里通过比对id值比较（itemId），根据不同id值的存在状态来判断是否被选中
                    if (qmc.getValue().getItemId().equals(qMallShoppingCartListVO.getItemId())) {
                        // Outside edit mode an unavailable item shows unchecked even if its stored
                        // flag is true; the flag itself is left as it is.
                        if (!isEdit) {  //非编辑状态
                            if (qMallShoppingCartListVO.getStatus() == 0) {
                                holder.mCheckBox.setChecked(qmc.getValue().isCheck());
                            } else {
                                holder.mCheckBox.setChecked(false);
                            }
                        } else {   //编辑状态
                            holder.mCheckBox.setChecked(qmc.getValue().isCheck());
                        }

                    }
                }
            }

        // A tap opens the item page only outside edit mode and only with a non-empty itemUrl; rows
        // disabled above for status 1 or 2 outside edit mode get no tap at all.
        holder.itemLayout.setOnClickListener(v -> {
            if (!isEdit) {  //非编辑状态
                if (!StringUtils.isEmpty(qMallShoppingCartListVO.getItemUrl())) {
                    WebViewActivity.launchActivity(fragment.getActivity(), qMallShoppingCartListVO.getItemUrl());
                }
            }
        });

        return view;

    }


    /**
     * Holds a row's child views in the row's tag.
     */
    private static class ViewHolder {
        private RelativeLayout itemLayout;
        private CheckBox mCheckBox;
        private ImageView itemImageview;
        private TextView itemNameTextView;
        private TextView itemTypeTextView;
        private TextView itemSpecificationsTextView;
        private TextView itemMinusTextView;
        private TextView itemEditCountTextView;
        private TextView itemEditPlusTextView;
        private TextView itemPrice01TextView;
        private TextView itemPrice02TextView;
    }
}
