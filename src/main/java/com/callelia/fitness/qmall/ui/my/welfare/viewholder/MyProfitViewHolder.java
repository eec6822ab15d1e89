/*
 * Binds one QMallProfitVO to a profit list row: a type label, the price with an optional coloured
 * second line rendered as HTML, the source name and the time. Tapping the row opens
 * MyProfitDetailActivity with the bound item.
 */
package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.welfare.MyProfitDetailActivity;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.util.Utils;

public class MyProfitViewHolder extends BaseRecyclerViewHolder<QMallProfitVO> {

    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.from_text)
    TextView fromText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.value_text)
    TextView valueText;

    public MyProfitViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        // When item is null, no views are written and no click listener is set.
        if (item != null) {
            // Only types 1 and 2 write a label. Any other value sets no text.
            switch (item.getType()) {
                case 1:
                    typeText.setText("分红");
                    break;
                case 2:
                    typeText.setText("支出");
                    break;
            }
            String valueAndStatus = item.getPrice() + "元";
            // Give status 1 adds a second line after a br tag, coloured through
            // Utils.getTextWithColor. For example, a price of 12.5 becomes "12.5元" followed by
            // that line, and Html.fromHtml then renders both.
            switch (item.getGiveStatus()) {
                case 1:
                    valueAndStatus = String.format("%s<br>%s", valueAndStatus,
                            Utils.getTextWithColor("#52ce84", "审核中..."));
                    break;
            }
            valueText.setText(Html.fromHtml(valueAndStatus));
            fromText.setText("来自" + item.getName());
            timeText.setText(item.getBuyTime());

            convertView.setOnClickListener(v ->
                    MyProfitDetailActivity.launchActivity(getContext(), item));
        }
    }
}
