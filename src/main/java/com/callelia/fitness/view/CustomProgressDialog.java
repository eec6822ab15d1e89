package com.callelia.fitness.view;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's plain progress dialog: a spinner with the message, shown as it is made (its callers only dismiss it), not cancelled by outside touches. */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
        show();
    }
}
