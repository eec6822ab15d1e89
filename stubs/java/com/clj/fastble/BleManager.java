/*
 * Stand-in for FastBle's BleManager (not served): scans for BLE devices by the scan rule and connects to
 * them with android.bluetooth (see BleConnection), writes, and switches on notifications or indications;
 * all answers come on the main thread. Without a Bluetooth adapter, or with it off, a scan reports that it
 * did not start.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One shared instance keeps the context from init, the scan rule, the limits and the synchronized
 * list of open connections. init must come first: without a context scanner() gives null and no
 * scan starts. scan and scanAndConnect both go through startScan, which stops any earlier scan,
 * keeps only names the rule accepts, passes each device on the main thread at most once per MAC,
 * and ends on a scan failure or after the rule's timeout. write, notify, indicate and disconnect
 * look up the open connection by MAC and hand off to BleConnection; when there is none, the first
 * three post a failure to the main thread.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<BleConnection> mConnections = new ArrayList<>();
    private Context mContext;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    private int mMaxConnectCount = 7;
    private long mOperateTimeout = 5000;
    private ScanCallback mScanCallback;
    private Runnable mScanTimeout;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    /** This stand-in writes no log of its own. */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        mMaxConnectCount = count;
        return this;
    }

    public BleManager setOperateTimeout(long timeoutMs) {
        mOperateTimeout = timeoutMs;
        return this;
    }

    long operateTimeout() {
        return mOperateTimeout;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    private BluetoothLeScanner scanner() {
        if (mContext == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private interface ScanListener {
        void onFound(BleDevice device);

        void onEnd();
    }

    /** Starts a scan that hands each new accepted device to listener (on the main thread). */
    private boolean startScan(final ScanListener listener) {
        stopScan();
        final BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            return false;
        }
        final Set<String> seen = new HashSet<>();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                        ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
                if (!mScanRule.accepts(name)) {
                    return;
                }
                final BleDevice device = new BleDevice(result.getDevice(), name,
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                final ScanCallback scan = this;
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results still queued after the scan stopped are dropped.
                        if (mScanCallback == scan && seen.add(device.getMac())) {
                            listener.onFound(device);
                        }
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        stopScan();
                        listener.onEnd();
                    }
                });
            }
        };
        scanner.startScan(mScanCallback);
        if (mScanRule.getScanTimeOut() > 0) {
            mScanTimeout = new Runnable() {
                @Override
                public void run() {
                    stopScan();
                    listener.onEnd();
                }
            };
            mMain.postDelayed(mScanTimeout, mScanRule.getScanTimeOut());
        }
        return true;
    }

    private void stopScan() {
        if (mScanTimeout != null) {
            mMain.removeCallbacks(mScanTimeout);
            mScanTimeout = null;
        }
        if (mScanCallback != null) {
            BluetoothLeScanner scanner = scanner();
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
            mScanCallback = null;
        }
    }

    public void scan(final BleScanCallback callback) {
        final List<BleDevice> found = new ArrayList<>();
        boolean started = startScan(new ScanListener() {
            @Override
            public void onFound(BleDevice device) {
                found.add(device);
                callback.onScanning(device);
            }

            @Override
            public void onEnd() {
                callback.onScanFinished(found);
            }
        });
        callback.onScanStarted(started);
        if (!started) {
            callback.onScanFinished(found);
        }
    }

    /** Scans for the first accepted device and connects to it. */
    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        boolean started = startScan(new ScanListener() {
            @Override
            public void onFound(BleDevice device) {
                stopScan();
                callback.onScanning(device);
                callback.onScanFinished(device);
                connect(device, callback);
            }

            @Override
            public void onEnd() {
                callback.onScanFinished(null);
            }
        });
        callback.onScanStarted(started);
        if (!started) {
            callback.onScanFinished(null);
        }
    }

    private void connect(BleDevice device, BleScanAndConnectCallback callback) {
        callback.onStartConnect();
        synchronized (mConnections) {
            if (mConnections.size() >= mMaxConnectCount) {
                callback.onConnectFail(device, new BleException("too many connections"));
                return;
            }
        }
        BleConnection connection = new BleConnection(this, mMain, device, callback);
        synchronized (mConnections) {
            mConnections.add(connection);
        }
        connection.connect(mContext);
    }

    void removeConnection(BleConnection connection) {
        synchronized (mConnections) {
            mConnections.remove(connection);
        }
    }

    private BleConnection connectionOf(BleDevice device) {
        synchronized (mConnections) {
            for (BleConnection connection : mConnections) {
                if (connection.device().getMac().equals(device.getMac())) {
                    return connection;
                }
            }
        }
        return null;
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      final BleWriteCallback callback) {
        BleConnection connection = device == null ? null : connectionOf(device);
        if (connection == null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteFailure(new BleException("device not connected"));
                }
            });
            return;
        }
        connection.write(serviceUuid, characteristicUuid, data, callback);
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid,
                       final BleNotifyCallback callback) {
        BleConnection connection = device == null ? null : connectionOf(device);
        if (connection == null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(new BleException("device not connected"));
                }
            });
            return;
        }
        connection.enableValues(serviceUuid, characteristicUuid, callback, false);
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid,
                         final BleIndicateCallback callback) {
        BleConnection connection = device == null ? null : connectionOf(device);
        if (connection == null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onIndicateFailure(new BleException("device not connected"));
                }
            });
            return;
        }
        connection.enableValues(serviceUuid, characteristicUuid, callback, true);
    }

    public void disconnect(BleDevice device) {
        BleConnection connection = device == null ? null : connectionOf(device);
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void disconnectAllDevice() {
        List<BleConnection> connections;
        synchronized (mConnections) {
            connections = new ArrayList<>(mConnections);
        }
        for (BleConnection connection : connections) {
            connection.disconnect();
        }
    }

    /** Stops the scan and disconnects everything. */
    public void destroy() {
        stopScan();
        disconnectAllDevice();
    }
}
