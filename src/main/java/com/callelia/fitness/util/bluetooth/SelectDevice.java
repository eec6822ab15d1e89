/*
 * Looks for a Bluetooth device named "Electronic Scale" by polling on two timers and connects to
 * it once found. Construction registers a broadcast receiver and starts both timers. Every 25
 * seconds doDiscovery refills the candidate list with bonded devices and starts a new adapter
 * scan, and the receiver appends any unbonded devices that scan finds. Every 3 seconds the list is
 * checked for the scale's name; on a match, scanning and both timers stop and a connection is
 * opened through BluetoolUtil. Callers must call unRegistReceiver when done.
 */
package com.callelia.fitness.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SelectDevice {

    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter mBtAdapter;

    /**
     * Candidate devices, shared by doDiscovery, the receiver and the find handler. The list is
     * cleared at the start of each discovery round.
     */
    private ArrayList<BluetoothDevice> mBluetoothDeviceList;

    private Handler mDiscoveryHandler;
    private Timer mDiscoveryTimer;
    private TimerTask mDiscoveryTimerTask;

    private Timer mFindDeviceTimer;
    private TimerTask mFindDeviceTimerTask;
    private Handler mFindDeviceHandler;

    private Context mContext;

    private Handler mSearchDeviceHandler;

    private Runnable mSearchDeviceRunnable;

    // 接收搜索到的蓝牙设备
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // Bonded devices are skipped here because doDiscovery already adds every bonded
                // one, so they are not listed twice.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    mBluetoothDeviceList.add(device);
                }
            }
        }
    };

    // 构造函数中，调用注册和初始化函数
    public SelectDevice(Context context) {
        this.mContext = context;
        registReciver();
        init();
    }

    /**
     * 注册广播
     */
    private void registReciver() {

        // 注册要监听的广播
        // 搜索到了周边蓝牙设备
        IntentFilter foundFilter = new IntentFilter(
                BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(mReceiver, foundFilter);

        // 搜索完毕
        IntentFilter discoveryFilter = new IntentFilter(
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Both filters register the same receiver instance, so the single unregisterReceiver call
        // removes both. ACTION_DISCOVERY_FINISHED reaches onReceive but has no effect there.
        mContext.registerReceiver(mReceiver, discoveryFilter);
    }

    /**
     * 初始化函数
     */
    private void init() {
        mBluetoothDeviceList = new ArrayList<>();

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        initHandler();
    }

    public void doDiscovery() {
        mBluetoothDeviceList.clear();
        // 如果还处于正在查找的状态就先取消查找
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
        }
        Set<BluetoothDevice> pairedDevices = mBtAdapter
                .getBondedDevices();
        // 加载已配对的蓝牙设备
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {

                mBluetoothDeviceList.add(device);
            }
        }

        mBtAdapter.startDiscovery();
    }

    private void initHandler(){
        if (mFindDeviceTimer != null) {
            mFindDeviceTimer = null;
        }

        if(mDiscoveryTimer !=null){
            mDiscoveryTimer = null;
        }

        mDiscoveryTimer = new Timer();
        mFindDeviceTimer = new Timer();

        // Both handlers are bound to the looper of the thread that built this object, so each
        // timer tick runs its list scan or discovery on that thread rather than on a timer thread.
        mFindDeviceHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    // With no connection service, no connection can be made, so polling stops
                    // instead of retrying.
                    if(BluetoolUtil.mConnectionService!=null){
                        for (BluetoothDevice mBluetoothDevice : mBluetoothDeviceList) {
                            // Matching is by exact name. The first match in list order wins, and
                            // the loop breaks so only one connect is issued.
                            if (mBluetoothDevice.getName() != null && mBluetoothDevice.getName().equals("Electronic Scale")) {
                                mBtAdapter.cancelDiscovery();

                                cancelDiscovery();

                                LogUtils.d("扫描到的蓝牙设备-->",mBluetoothDevice.getName());

                                BluetoolUtil.lastDevice = mBluetoothDevice;
                                connectDevice(mBluetoothDevice.getAddress(), true);

                                break;
                            }
                        }
                    }
                    else {
                        cancelDiscovery();
                    }
                }

            }
        };

        mDiscoveryHandler = new Handler(Looper.myLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 0) {
                    doDiscovery();
                }
            }
        };

        mFindDeviceTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mFindDeviceHandler.sendMessage(message);
            }
        };

        mDiscoveryTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                mDiscoveryHandler.sendMessage(message);
            }
        };

        // The first name check runs 100 ms after construction and then every 3000 ms. The first
        // discovery runs only after 25000 ms unless doDiscovery is called directly, so earlier
        // checks see an empty list.
        mFindDeviceTimer.schedule(mFindDeviceTimerTask, 100, 3000);

        mDiscoveryTimer.schedule(mDiscoveryTimerTask, 25000, 25000);
    }

    private void connectDevice(String mAddress, boolean secure) {
        BluetoothDevice device = BluetoolUtil.mBluetoothAdapter.getRemoteDevice(mAddress);
        BluetoolUtil.mConnectionService.connect(device, secure);
    }

    /**
     * Stops only the two timers, not an adapter scan that is still running. A cancelled Timer
     * cannot schedule again and nothing here recreates them, so polling ends for good on this
     * instance.
     */
    public void cancelDiscovery() {
        mFindDeviceTimer.cancel();
        mDiscoveryTimer.cancel();
    }

    public void unRegistReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }
}
