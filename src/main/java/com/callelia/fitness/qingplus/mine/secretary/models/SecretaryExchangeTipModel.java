/*
 * Epoxy list row that shows a title and the offer's progress text. Tapping it opens a dialog
 * describing the free-get offer, and the dialog's confirm button can open the offer's redirect URI
 * in the in-app web view. Both attributes are set through SecretaryExchangeTipModel_ before the
 * model is added, and bind reads them into the holder.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.secretary.dto.SecretaryInfoDto;
import com.callelia.fitness.qingplus.mine.widget.SecretaryExchangeDialog;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class SecretaryExchangeTipModel extends EpoxyModelWithHolder<SecretaryExchangeTipModel.ViewHolder> {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    SecretaryInfoDto secretaryInfoDto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_secretary_exchange_tip;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Without an offer object nothing is set, so the title, progress text and click listener
        // stay as they already were on the holder.
        if (secretaryInfoDto != null) {
            holder.textTitle.setText(title);
            holder.textProgress.setText(secretaryInfoDto.getSchemeProgress());
            holder.itemView.setOnClickListener(v -> {
                AppAnalytics.sharedInstance().recordEvent("5972ab163ef8b03d48c58989");
                SecretaryExchangeDialog dialog = SecretaryExchangeDialog.newInstance(v.getContext())
                        .setTitleText(secretaryInfoDto.getFreeGetTitle())
                        .setContentText(secretaryInfoDto.getFreeGetDesc())
                        .setConfirmText("好的");

                // The dialog is dismissed before the id check, so every confirm click closes it,
                // whichever view it came from.
                dialog.setConfirmListener(view -> {
                    dialog.dismiss();
                    switch (view.getId()) {
                        // This case has no break, so a click with id text_title falls into the
                        // next case and also records the event and opens redirectUri; other ids
                        // only dismiss.
                        case R.id.text_title: {

                        }
                        case R.id.text_content: {
                            AppAnalytics.sharedInstance().recordEvent("5972ab1a3ef8b03d48c5898c");
                            X5WebViewActivity.launchActivity(view.getContext(), secretaryInfoDto.getRedirectUri());
                            break;
                        }
                    }
                });

                dialog.show();
            });
        }
    }

    /**
     * ButterKnife fills these fields from the views with matching ids in
     * model_secretary_exchange_tip.
     */
    class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_progress)
        TextView textProgress;


    }
}
