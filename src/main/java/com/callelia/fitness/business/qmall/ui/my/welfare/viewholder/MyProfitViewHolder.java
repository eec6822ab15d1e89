/*
 * Shows one profit record, with its type label, price with an optional review note, source name
 * and time, and opens MyProfitDetailActivity for that record on tap.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyProfitDetailActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.util.Utils;

public class MyProfitViewHolder extends BaseRecyclerViewHolder<QMallProfitVO> {
    TextView typeText;
    TextView fromText;
    TextView timeText;
    TextView valueText;

    public MyProfitViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        if (item == null) return;

        // Only types 1 and 2 set a label; any other type leaves the text from the item bound
        // before.
        switch (item.getType()) {
            case 1:
                typeText.setText("分红");
                break;
            case 2:
                typeText.setText("支出");
                break;
        }
        String value = item.getPrice() + "元";

        // A giveStatus of 1 adds a second line: for example "12.5元<br>" followed by the colored
        // "审核中..." text, which Html.fromHtml renders as two lines.
        if (item.getGiveStatus() == 1) {

            value = String.format("%s<br>%s", value,
                    Utils.getTextWithColor("#52ce84", "审核中..."));
        }

        valueText.setText(Html.fromHtml(value));
        fromText.setText("来自" + item.getName());
        timeText.setText(item.getBuyTime());

        convertView.setOnClickListener(v -> MyProfitDetailActivity.launchActivity(getContext(), item));
    }
}
