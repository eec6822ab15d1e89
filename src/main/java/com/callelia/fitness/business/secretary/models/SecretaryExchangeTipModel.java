/*
 * An Epoxy row that shows a title and the offer's progress text from SecretaryInfoDto. Tapping the
 * row opens a SecretaryExchangeDialog filled with the offer's title and description. The dialog's
 * confirm listener closes the dialog and, for two view ids, opens the redirect URI in
 * WebViewActivity. The fields are package-private so SecretaryExchangeTipModel_ can set them
 * through its chained builder methods.
 */
package com.callelia.fitness.business.secretary.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;
import com.callelia.fitness.qingplus.mine.widget.SecretaryExchangeDialog;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 女王秘书兑换
 */
public class SecretaryExchangeTipModel extends EpoxyModelWithHolder<SecretaryExchangeTipModel.ViewHolder> {

    /**
     * Row title shown in text_title. It is separate from the dto's freeGetTitle, which is only
     * used in the dialog.
     */
    String title;

    SecretaryInfoDto secretaryInfoDto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Without a dto, nothing on the holder is updated, including the title and the click
        // listener.
        if (secretaryInfoDto == null) {
            return;
        }
        holder.textTitle.setText(title);
        holder.textProgress.setText(secretaryInfoDto.getSchemeProgress());
        // The lambda captures this model's secretaryInfoDto, and each bind replaces the listener
        // on the reused item view.
        holder.itemView.setOnClickListener(v -> {
            SecretaryExchangeDialog dialog = SecretaryExchangeDialog.newInstance(v.getContext())
                                            .setTitleText(secretaryInfoDto.getFreeGetTitle())
                                            .setContentText(secretaryInfoDto.getFreeGetDesc())
                                            .setConfirmText("好的");
            dialog.setConfirmListener(confirm->{
                // The dialog is closed before the id check, so it closes whichever view triggered
                // confirm.
                dialog.dismiss();
                // Only views with id text_title or text_content open the redirect URI; any other
                // id just closes the dialog.
                switch (confirm.getId()) {
                    case R.id.text_title:
                    case R.id.text_content:
                        WebViewActivity.launchActivity(confirm.getContext(), secretaryInfoDto.getRedirectUri());
                        break;

                }
            });
            dialog.show();
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_exchange_tip;
    }

    /**
     * Its two TextView fields are filled by SecretaryExchangeTipModel$ViewHolder_ViewBinding,
     * matched by resource id.
     */
    class ViewHolder extends BaseEpoxyHolder {

        TextView textProgress;
        TextView textTitle;

    }
}
