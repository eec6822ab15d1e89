package host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's Bluetooth and a body-fat scale beside it (the device's stand-in, the outside world's part; the app's
 * own code scans, connects and parses). Bluetooth is on, as the person turned it on. The scale advertises its name
 * to the phone's LE scans, takes a connection, offers its GATT profile (the body composition service 181b with its
 * measurement 2a9c, indicated; the service fff0 with the command fff1, written, and the measurement fff4, notified)
 * and sends its measurement frames, a few seconds apart, on the measurement the app switched on.
 */
public final class PhoneScale {
    private static final UUID CLIENT_CONFIG = uuid("2902");
    private static final int RSSI = -60;

    private PhoneScale() {
    }

    /** Bluetooth on, as on a phone where the person turned it on. */
    public static void bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * A scale named NAME wakes up by the phone: found by the next LE scan, it takes the connection and sends each
     * frame (hex bytes) once the app has switched its measurement on.
     */
    public static void play(String name, String[] frames) throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice scale = adapter.getRemoteDevice("C8:0F:10:5C:A1:E0");
        shadowOf(scale).setName(name);
        List<BluetoothGattCharacteristic> measurements = new ArrayList<>();
        BluetoothGatt[] link = new BluetoothGatt[1];
        shadowOf(scale).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt g = shadowOf(gatt);
            measurements.clear();
            BluetoothGattService composition = new BluetoothGattService(uuid("181b"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            composition.addCharacteristic(measurement("2a9c", BluetoothGattCharacteristic.PROPERTY_INDICATE, measurements));
            BluetoothGattService vendor = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            vendor.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff1"), BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            vendor.addCharacteristic(measurement("fff4", BluetoothGattCharacteristic.PROPERTY_NOTIFY, measurements));
            g.addDiscoverableService(composition);
            g.addDiscoverableService(vendor);
            for (BluetoothGattCharacteristic c : measurements) g.allowCharacteristicNotification(c);
            link[0] = gatt;
            new Handler(Looper.getMainLooper()).post(() -> g.notifyConnection(scale.getAddress()));
        });

        byte[] name8 = name.getBytes(StandardCharsets.UTF_8);
        byte[] advertised = new byte[name8.length + 2];
        advertised[0] = (byte) (name8.length + 1);
        advertised[1] = 0x09; // the complete local name
        System.arraycopy(name8, 0, advertised, 2, name8.length);
        for (int s = 0; s < 30 && !scanning(adapter); s++) pause(1000);
        if (!scanning(adapter)) {
            System.out.println("== scale " + name + ": no scan on the phone saw it");
            return;
        }
        System.out.println("== scale " + name + " advertising");
        ScanResult result = new ScanResult(scale, ScanRecord.parseFromBytes(advertised), RSSI, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback c : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            c.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        for (BluetoothAdapter.LeScanCallback c : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            c.onLeScan(scale, RSSI, advertised);
        }
        BluetoothGattCharacteristic on = null;
        for (int s = 0; s < 20 && on == null; s++) {
            pause(500);
            for (BluetoothGattCharacteristic c : measurements) {
                byte[] config = c.getDescriptor(CLIENT_CONFIG).getValue();
                if (config != null && !Arrays.equals(config, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) on = c;
            }
        }
        if (on == null) {
            System.out.println("== scale " + name + ": the app switched no measurement on");
            return;
        }
        for (String frame : frames) {
            System.out.println("== scale " + name + " sends " + frame + " on " + on.getUuid().toString().substring(4, 8));
            on.setValue(hex(frame.trim()));
            shadowOf(link[0]).getGattCallback().onCharacteristicChanged(link[0], on);
            pause(3000);
        }
    }

    private static BluetoothGattCharacteristic measurement(String id, int property, List<BluetoothGattCharacteristic> out) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid(id), property, BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        out.add(c);
        return c;
    }

    private static boolean scanning(BluetoothAdapter adapter) {
        return !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty() || !shadowOf(adapter).getLeScanCallbacks().isEmpty();
    }

    /** Time passing at the scale's pace: the phone's clock and the real one (the app times frames by both). */
    private static void pause(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
