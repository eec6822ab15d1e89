/*
 * Binds a header row of work time, one avatar entry per customer category and a duty button to its
 * holder. The three attributes are set through the builder methods of CshCenterTitleModel_.
 * Tapping an avatar entry opens CshCenterWechatDialog for that category's first wechat entry. The
 * duty button opens CshDutyActivity with the same work time.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.CshDutyActivity;
import com.callelia.fitness.business.cshcenter.dto.CshWechatDTO;
import com.callelia.fitness.business.cshcenter.dto.CustomerCategoryDTO;
import com.callelia.fitness.qingplus.widget.dialog.CshCenterWechatDialog;

import java.util.List;

import butterknife.BindView;
import me.yokeyword.fragmentation.SupportActivity;

@EpoxyModelClass(layout = R.layout.model_csh_center_title)
public abstract class CshCenterTitleModel extends EpoxyModelWithHolder<CshCenterTitleModel.ModelHolder> {

    /**
     * Used for inflating entries, loading avatars, showing the dialog and launching the duty
     * screen, so it must be set before bind.
     */
    @EpoxyAttribute
    SupportActivity context;
    @EpoxyAttribute
    String workTime;
    @EpoxyAttribute
    List<CustomerCategoryDTO> customerCategoryDTOS;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        holder.csh_center_title_worktime_tv.setText(workTime);

        if(customerCategoryDTOS != null && customerCategoryDTOS.size() > 0) {
            // Holders are reused across binds, so old entries are removed before new ones are
            // added. Without this, each bind would append another full set. When the list is null
            // or empty, the row is not touched.
            holder.csh_center_title_avatar_layout.removeAllViews();

            // final lets the click listener below capture the category for its own entry.
            for (final CustomerCategoryDTO customerCategoryDTO : customerCategoryDTOS) {

                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, attachToRoot has no effect and the view gets no layout params
                // from a parent. That is why they are set explicitly before addView.
                View mFragment = mInflater.inflate(R.layout.view_csh_center_avatar_layout, null, true);

                LinearLayout csh_center_avatar_layout = (LinearLayout) mFragment.findViewById(R.id.csh_center_avatar_layout);
                ImageView csh_center_avatar_iv = (ImageView) mFragment.findViewById(R.id.csh_center_avatar_iv);
                TextView csh_center_avatar_name_tv = (TextView) mFragment.findViewById(R.id.csh_center_avatar_name_tv);
                TextView csh_center_avatar_desc_tv = (TextView) mFragment.findViewById(R.id.csh_center_avatar_desc_tv);

                StImageUtils.loadRoundUserAvatar(context, "", customerCategoryDTO.getPic(), csh_center_avatar_iv);
                csh_center_avatar_name_tv.setText(customerCategoryDTO.getName());
                csh_center_avatar_desc_tv.setText(customerCategoryDTO.getExplain());

                csh_center_avatar_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is read when the entry is tapped, not at bind time. Only the
                        // first entry is shown, and a null or empty list makes the tap do nothing.
                        List<CshWechatDTO> list = customerCategoryDTO.getWechatList();
                        if(!ObjectUtils.isEmpty(list)) {
                            CshCenterWechatDialog.create(list.get(0)).show(context.getSupportFragmentManager(), "CshCenterWechatDialog");
                        }
                    }
                });

                // Every entry gets weight 1, so all entries take equal shares of the avatar
                // layout's spare space.
                mFragment.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                holder.csh_center_title_avatar_layout.addView(mFragment);
            }
        }

        // Set on every bind, whether or not there are categories. workTime is read from the field
        // when the button is tapped.
        holder.csh_center_title_duty_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CshDutyActivity.launchActivity(context, workTime);
            }
        });


    }

    /**
     * The three fields are assigned by CshCenterTitleModel$ModelHolder_ViewBinding and are null
     * after it unbinds.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.csh_center_title_worktime_tv)
        TextView csh_center_title_worktime_tv;
        @BindView(R.id.csh_center_title_duty_btn)
        Button csh_center_title_duty_btn;
        @BindView(R.id.csh_center_title_avatar_layout)
        LinearLayout csh_center_title_avatar_layout;
    }

}
