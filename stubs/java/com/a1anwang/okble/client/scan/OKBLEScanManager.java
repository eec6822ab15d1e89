/*
 * Stand-in for OKBLE's OKBLEScanManager (not served): scans for BLE advertisements with android.bluetooth
 * until stopped, handing each to the DeviceScanCallBack on the main thread.
 */
package com.a1anwang.okble.client.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

public class OKBLEScanManager {

    public static final int SCAN_FAILED_BLUETOOTH_OFF = 1;
    public static final int SCAN_FAILED_BLE_NOT_SUPPORTED = 2;
    public static final int SCAN_FAILED_NO_LOCATION_PERMISSION = 3;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private DeviceScanCallBack mCallBack;
    private ScanCallback mScanCallback;
    private BluetoothLeScanner mScanner;

    public OKBLEScanManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setScanCallBack(DeviceScanCallBack callBack) {
        mCallBack = callBack;
    }

    public void startScan() {
        stopScan();
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            fail(SCAN_FAILED_BLE_NOT_SUPPORTED);
            return;
        }
        if (!adapter.isEnabled()) {
            fail(SCAN_FAILED_BLUETOOTH_OFF);
            return;
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(SCAN_FAILED_NO_LOCATION_PERMISSION);
            return;
        }
        mScanner = adapter.getBluetoothLeScanner();
        if (mScanner == null) {
            fail(SCAN_FAILED_BLUETOOTH_OFF);
            return;
        }
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                final ScanCallback scan = this;
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        ScanRecord record = result.getScanRecord();
                        if (mScanCallback == scan && mCallBack != null) {
                            mCallBack.onBLEDeviceScan(new BLEScanResult(result.getDevice(),
                                    record == null ? null : record.getBytes(),
                                    record == null ? null : record.getManufacturerSpecificData()), result.getRssi());
                        }
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                fail(SCAN_FAILED_BLE_NOT_SUPPORTED);
            }
        };
        mScanner.startScan(mScanCallback);
        if (mCallBack != null) {
            mCallBack.onStartSuccess();
        }
    }

    public void stopScan() {
        if (mScanCallback != null && mScanner != null) {
            try {
                mScanner.stopScan(mScanCallback);
            } catch (IllegalStateException e) {
                // Bluetooth was switched off meanwhile: the scan is gone already.
            }
        }
        mScanCallback = null;
    }

    private void fail(final int code) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onFailed(code);
                }
            }
        });
    }
}
