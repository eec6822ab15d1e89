package com.callelia.fitness.util.qqhealth;

import android.content.Context;
import android.util.Log;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.ToastUtil;

/**
 * Plain stand-in for the upload to QQ Health, an outside service that is not available here:
 * nothing is sent; the calls log it, and those made for the user report it on screen.
 */
public class UpdateToQqHealthHelper {

    static final String NOT_AVAILABLE = "QQ健康不可用";

    public UpdateToQqHealthHelper() {
    }

    public UpdateToQqHealthHelper(Context context) {
    }

    /** The QQ binding check: there is no QQ Health to bind to. */
    public static void isBindQQWithoutRequestParams(Context context) {
        ToastUtil.show(NOT_AVAILABLE);
    }

    public void createPedDataToQQHeath(SportRecordModel record, ApplicationEx applicationEx) {
        Log.i("QQHealth", NOT_AVAILABLE + ": steps not sent");
    }

    public void createPedDataToQQHeathWithToast(SportRecordModel record, ApplicationEx applicationEx) {
        ToastUtil.show(NOT_AVAILABLE);
    }

    public void createWeightDataToQQHeath(BlueToothWeightingModel model, ApplicationEx applicationEx) {
        Log.i("QQHealth", NOT_AVAILABLE + ": weight not sent");
    }
}
