/*
 * Made through create, with no arguments, and styled in onCreate. ButterKnife binds the inflated
 * view to this fragment, and the bound click handler dismisses, then posts true on RxBus under the
 * partner fragment's refresh tag, which its subscribers receive.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.fragment.MyPartnerFragment;

/** Tells the user that the partner invitation was accepted; the button closes it and has my partner show the pair. */
public class PartnerAcceptDialog extends DialogFragment {

    public static PartnerAcceptDialog create() {
        return new PartnerAcceptDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_partner_accept, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Wired by the generated binding. */
    public void onClick(View view) {
        dismiss();
        // The payload is only true; the tag alone picks the receivers.
        RxBus.getDefault().post(true, MyPartnerFragment.TAG_EVENT_REFRESH_MYPARTNER_FRAGMENT);
    }
}
