package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.callelia.fitness.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks the user, after a diet record, to switch on notifications for the local diet reminders.
 * It is offered at most once a day; "confirm" opens the app's notification settings.
 */
public class OpenLocalPushDialog extends DialogFragment {

    private static final String KEY_SHOWN_DAY = "open_local_push_dialog_day";

    public static OpenLocalPushDialog create() {
        return new OpenLocalPushDialog();
    }

    /** True unless the dialog was already offered today; a true answer counts as offered. */
    public static boolean shouldShowDialog() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(SPUtils.getInstance().getString(KEY_SHOWN_DAY))) {
            return false;
        }
        SPUtils.getInstance().put(KEY_SHOWN_DAY, today);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_open_local_push, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /** Wired by the generated binding: confirm opens the notification settings, all three close. */
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_push_confirm_button) {
            SecretaryOpenPushDialog.openNotificationSettings(getActivity());
        }
        dismiss();
    }
}
