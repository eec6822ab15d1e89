package com.callelia.fitness.qingplus.widget.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Asks the user to switch on location, which the diet plan's takeout suggestions need; the button opens
 * the location settings. Shown through the activity's (framework) fragment manager.
 */
public class RemindUserOpenGpsDialog extends DialogFragment {

    public static RemindUserOpenGpsDialog create() {
        return new RemindUserOpenGpsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_remind_open_gps, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Wired by the generated binding. */
    public void onClick(View view) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        dismiss();
    }
}
