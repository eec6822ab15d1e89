/*
 * Renders one entry of a two-partner sport log as a timeline, with the date on top. The entry text
 * goes on the left when the entry's user id equals partner A's id, and on the right otherwise. The
 * other side is made INVISIBLE, so it keeps its space. The text comes from a template chosen by
 * sport type and filled with String.format; in the calorie case it is also converted to half-width
 * characters. It is then rendered as HTML so the sport name can be colored.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.vo.PartnerSportLogVO;
import com.callelia.fitness.util.StringUtils;

public class PartnerSportLogHolder extends BaseRecyclerViewHolder<PartnerSportLogVO> {

    @BindView(R.id.time_text)
    TextView timeText;

    @BindView(R.id.record_left_layout)
    LinearLayout recordLeftLayout;

    @BindView(R.id.left_text)
    TextView leftText;

    @BindView(R.id.right_text)
    TextView rightText;

    @BindView(R.id.record_right_layout)
    LinearLayout recordRightLayout;

    private String partnerAId;
    private String partnerBId;

    public PartnerSportLogHolder(View convertView, String partnerAId, String partnerBId) {
        super(convertView);
        this.partnerAId = partnerAId;
        this.partnerBId = partnerBId;
    }

    @Override
    public void initData() {
        timeText.setText(item.getDate());

        // An empty or null partner A id puts every entry on the right side.
        boolean isLeftFlag = false;
        if (!StringUtils.isEmpty(partnerAId) && partnerAId.equals(item.getUserid())) {
            isLeftFlag = true;
        }
        String text = getContentByType(item.getSportType());
        if (isLeftFlag) {
            //内容显示在左侧
            recordLeftLayout.setVisibility(View.VISIBLE);
            recordRightLayout.setVisibility(View.INVISIBLE);
            // Only the calorie template ends with 千卡, so this branch covers every type except 5
            // and 6. The sport name goes on one line, and the formatted calorie goes on the next;
            // for example, 200 gives 消耗200千卡.
            if (text.endsWith("千卡")) {
                text = "<font color='#202020'>" + item.getSportname() + "</font>  \n"
                        + toDBC(String.format(text, item.getCalorie()));
                // Html.fromHtml ignores plain newlines, so each \n is turned into a <br /> tag to
                // keep the line break.
                Spanned spanned = Html.fromHtml(text.replace("\n", "<br />"));
                leftText.setText(spanned);
            } else {
                // For types 5 and 6 the sport name fills the template, so type 5 with name X gives
                // 获得勋章X, all in the dark color.
                text = String.format(text, item.getSportname());
                Spanned spanned = Html.fromHtml("<font color='#202020'>" + text + "</font>");
                leftText.setText(spanned);
            }
        } else {
            //内容显示在右侧
            recordLeftLayout.setVisibility(View.INVISIBLE);
            recordRightLayout.setVisibility(View.VISIBLE);
            // The right side repeats the left side's formatting exactly; only the TextView that
            // receives the result differs.
            if (text.endsWith("千卡")) {
                text = "<font color='#202020'>" + item.getSportname() + "</font>  \n"
                        + toDBC(String.format(text, item.getCalorie()));
                Spanned spanned = Html.fromHtml(text.replace("\n", "<br />"));
                rightText.setText(spanned);
            } else {
                text = String.format(text, item.getSportname());
                Spanned spanned = Html.fromHtml("<font color='#202020'>" + text + "</font>");
                rightText.setText(spanned);
            }
        }
    }

    /**
     * Converts full-width characters to their ASCII forms. The ideographic space U+3000 becomes a
     * plain space, and code points U+FF01 to U+FF5E are shifted down by 65248 (0xFEE0), so
     * full-width 'Ａ' (65313) becomes 'A' (65). Other characters, Chinese text included, pass
     * through unchanged.
     */
    public String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    /**
     * Types 5 and 6 pick the name templates; every other type, zero and negatives included, falls
     * back to the calorie template.
     */
    private static String getContentByType(int type) {
        //5 勋章  6 徽章升级
        return 5 == type ? "获得勋章%s" : (6 == type ? "升级为%s" : "消耗%s千卡");
    }
}
