package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Asks the user on the secretary screen to switch on notifications, so the dietitian's messages
 * arrive; "confirm" opens the app's notification settings.
 */
public class SecretaryOpenPushDialog extends DialogFragment {

    public static SecretaryOpenPushDialog create() {
        return new SecretaryOpenPushDialog();
    }

    /** Opens this app's notification settings (the app's details page before Android 8). */
    static void openNotificationSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_secretary_open_push, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Wired by the generated binding: confirm opens the notification settings, all three close. */
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_push_confirm_button) {
            openNotificationSettings(getActivity());
        }
        dismiss();
    }
}
