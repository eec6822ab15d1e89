/*
 * Shows a reward notice in the app's own two-button dialog, with optional highlighting inside the
 * description. create puts the four strings into the fragment arguments. onCreateDialog reads them
 * back, fills an inflated content view and hands it to a QJBaseDialog. The confirm button opens
 * PropertyActivity and the cancel button only closes the dialog.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.util.Utils;

public class ShareAwardDialog extends DialogFragment {

    @BindView(R.id.dialog_share_award_desc)
    TextView mDescTextview;
    @BindView(R.id.dialog_share_award_employ)
    TextView mEmployTextview;

    /**
     * The strings travel as arguments, so they are still available if the system recreates the
     * fragment.
     */
    public static ShareAwardDialog create(String giftTitle, String giftDesc, String giftEmploy, String giftHighlightedDesc) {
        ShareAwardDialog dialog = new ShareAwardDialog();

        Bundle bundle = new Bundle();
        bundle.putString("giftTitle",giftTitle);
        bundle.putString("giftDesc",giftDesc);
        bundle.putString("giftEmploy",giftEmploy);
        bundle.putString("giftHighlightedDesc",giftHighlightedDesc);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_award, null);
        ButterKnife.bind(this, view);

        // A missing or null value becomes an empty string, so the later isEmpty and replace calls
        // never see null.
        String giftTitle = getArguments().getString("giftTitle","");
        String giftDesc = getArguments().getString("giftDesc","");
        String giftEmploy = getArguments().getString("giftEmploy","");
        String giftHighlightedDesc = getArguments().getString("giftHighlightedDesc","");

        // Every occurrence of the highlighted text is swapped for the markup from
        // Utils.getTextWithColor in #FF508A, and Html.fromHtml then renders it. For example, with
        // desc "get 5 coins" and highlight "5", only the "5" changes. An empty highlight skips the
        // replace.
        if (!giftHighlightedDesc.isEmpty()) {
            giftDesc = giftDesc.replace(giftHighlightedDesc, Utils.getTextWithColor("#FF508A",giftHighlightedDesc));
        }
        mDescTextview.setText(Html.fromHtml(giftDesc));
        mEmployTextview.setText(giftEmploy);

        // The returned QJBaseDialog is what the fragment shows. The content view built above
        // becomes its body, and the title and button labels come from here.
        final QJBaseDialog dialog = new QJBaseDialog(getActivity());
        dialog.setTitleMsg(giftTitle);
        dialog.setConfirmMsg("前往查看");
        dialog.setCancleMsg("我知道了");
        dialog.setContentLayout(view);

        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PropertyActivity at its INDEX_COUPON page, then closes the dialog.
                PropertyActivity.launchActivity(getActivity(),PropertyActivity.INDEX_COUPON);
                dialog.dismiss();
            }
        });

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

}
