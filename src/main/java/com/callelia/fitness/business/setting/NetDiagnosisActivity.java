/*
 * Runs a step-by-step network check and shows each step as one line of text. startDiagnosis
 * disables the button and clears the text, then produces lines on an io thread. The lines cover
 * the connection state, the network type, the host and port parsed from URLs.BASE_HOST, and
 * diagnose's result. They are appended on the main thread, and the button is enabled again when
 * the stream completes or fails.
 */
package com.callelia.fitness.business.setting;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network diagnosis from the settings: "start" checks, off the main thread, whether the phone is
 * online, resolves the API host and opens a connection to it, and lists each step's result.
 */
public class NetDiagnosisActivity extends BaseActivity {

    /**
     * Limits only the socket connect; name resolution runs on the system's own timing.
     */
    private static final int TIMEOUT_MS = 5000;

    TextView net_diagnosis_result_text;
    Button net_diagnosis_start_button;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_diagnosis;
    }

    /**
     * Dispatches by view id; any other id matches no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.net_diagnosis_start_button:
                startDiagnosis();
                break;
            case R.id.net_diagnosis_title_back:
                finish();
                break;
        }
    }

    private void startDiagnosis() {
        // Stays disabled until the stream completes or fails, so a second tap cannot start an
        // overlapping run.
        net_diagnosis_start_button.setEnabled(false);
        net_diagnosis_result_text.setText("");
        mRxManager.add(Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext("网络连接：" + (NetworkUtils.isConnected() ? "已连接" : "未连接"));
            subscriber.onNext("网络类型：" + NetworkUtils.getNetworkType());
            Uri uri = Uri.parse(URLs.BASE_HOST);
            String host = uri.getHost();
            int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            subscriber.onNext("服务器：" + host + ":" + port);
            subscriber.onNext(diagnose(host, port));
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(line -> net_diagnosis_result_text.append(line + "\n"),
                        e -> {
                            net_diagnosis_result_text.append("诊断出错：" + e.getMessage() + "\n");
                            net_diagnosis_start_button.setEnabled(true);
                        },
                        () -> net_diagnosis_start_button.setEnabled(true)));
    }

    /** Resolves the host and connects to it; says how long each took or why it failed. */
    static String diagnose(String host, int port) {
        StringBuilder result = new StringBuilder();
        // Each step is timed from its own start. For example, a lookup that takes 40 ms appends
        // the address followed by (40ms).
        long start = System.currentTimeMillis();
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
            result.append("域名解析：").append(address.getHostAddress())
                    .append(" (").append(System.currentTimeMillis() - start).append("ms)\n");
        } catch (Exception e) {
            // A failed lookup ends the check here, since there is no address to connect to.
            return result.append("域名解析：失败 ").append(e.getMessage()).toString();
        }
        start = System.currentTimeMillis();
        // try-with-resources closes the socket whether or not the connect succeeds.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), TIMEOUT_MS);
            result.append("连接服务器：成功 (").append(System.currentTimeMillis() - start).append("ms)");
        } catch (Exception e) {
            result.append("连接服务器：失败 ").append(e.getMessage());
        }
        return result.toString();
    }
}
