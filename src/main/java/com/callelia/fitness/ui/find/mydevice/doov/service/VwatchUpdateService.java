/*
 * Runs the Nordic DFU library's firmware update service and points its notifications at
 * NotificationActivity.
 */
package com.callelia.fitness.ui.find.mydevice.doov.service;

import android.app.Activity;

import com.callelia.fitness.ui.find.mydevice.doov.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class VwatchUpdateService extends DfuBaseService
{
    @Override
    protected Class<? extends Activity> getNotificationTarget()
    {
        return NotificationActivity.class;
    }
}
