/*
 * Describes one Bluetooth scale found in a scan and can be passed between Android components as a
 * Parcelable. The scan constructor takes the MAC, name, signal strength and advertisement record.
 * For the listed scale names it reads a model id from manufacturer-specific data or from a cache
 * file named from the encrypted MAC; then ModelInfo.lookup sets model, connection state and the
 * final id. Equality and hashing use only the MAC.
 */
package com.torvavio.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvavio.ble.utils.EncryptUtils;
import com.torvavio.ble.utils.FileUtils2;

import java.util.Arrays;
import java.util.List;

public class QNBleDevice implements Parcelable {
    public static final int DEVICE_STATE_OFF = 0;
    public static final int DEVICE_STATE_ON = 1;
    public static final Creator<QNBleDevice> CREATOR = new Parcelable.Creator<QNBleDevice>() {
        @Override
        public QNBleDevice createFromParcel(Parcel source) {
            return new QNBleDevice(source);
        }

        @Override
        public QNBleDevice[] newArray(int size) {
            return new QNBleDevice[size];
        }
    };
    /**
     * Starts as an empty string so getModel has a value before any lookup.
     */
    String model = "";
    String mac;
    String deviceName;
    int deviceState;
    int connectionState;
    int rssi;
    byte[] record;
    String modelId;
    BluetoothDevice bluetoothDevice;
    
    /**
     * Only these names get a model id from advertisement data or the cache; any other name gets
     * "0000".
     */
    private List<String> supportedDeviceNames = Arrays.asList(
    		"QN-Scale",
    		"BH-ScaleA",
    		"QN-Scale1"
    );
    
    public QNBleDevice() {
    }

    /**
     * bd must be non-null because its address is read at once.
     */
    public QNBleDevice(String name, BluetoothDevice bd) {
        this.mac = bd.getAddress();
        this.deviceName = name;
        this.bluetoothDevice = bd;
    }
    
    public QNBleDevice(BluetoothDevice bd) {
        this(bd.getName(), bd);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one list without the
     * other misaligns every later field.
     */
    protected QNBleDevice(Parcel in) {
        this.mac = in.readString();
        this.deviceName = in.readString();
        this.model = in.readString();
        this.deviceState = in.readInt();
        this.connectionState = in.readInt();
        this.rssi = in.readInt();
        this.record = in.createByteArray();
        this.modelId = in.readString();
        this.bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    public QNBleDevice(Context context, BluetoothDevice bd, int rssi, byte[] record) {
    	this(context, bd, rssi, record, new AdvertisementParser(record));
    }
    
    QNBleDevice(Context context, BluetoothDevice bd, int rssi, byte[] record, AdvertisementParser ad) {
        this.mac = bd.getAddress();
        this.deviceName = bd.getName();
        // Falls back to the name inside the advertisement record when the system reports none.
        if (this.deviceName == null) {
        	this.deviceName = ad.parseName();
        }
        
        this.bluetoothDevice = bd;
        // A provisional state that the lookup result below always replaces.
        this.connectionState = 3;
        this.record = record;
        this.rssi = rssi;
        this.deviceState = DEVICE_STATE_ON;
                
        String modelId;
        if(supportedDeviceNames.contains(deviceName)){
            // Model id is taken from the manufacturer-specific advertisement data, or the cached value
            AdvertisementData adData = ad.findData((byte) 0xFF);
            // First layout: at least 12 bytes, with bytes 0 and 1 both 0xFF; bytes 2 and 3 become
            // four uppercase hex digits, so 0x12 and 0x0A give "120A", and byte 5 equal to 1 marks
            // the scale off.
            if(adData != null && adData.length >= 0x0C && adData.data[0] == adData.data[1] && adData.data[0] == (byte) 0xFF) {
                modelId = String.format("%02X%02X", adData.data[2], adData.data[3]);
                if(adData.data[5] == 1) this.deviceState = DEVICE_STATE_OFF;
            } else if(adData != null && adData.data[1] == 1 && (adData.data[0] & 0xFF) == 0xA8) {
                modelId = String.format("%02X%02X", adData.data[3], adData.data[4]);
            } else {
                // With no usable advertisement data, the id last saved for this MAC is used.
                modelId = readModelCache(context);
            }
        } else {
            modelId = "0000";
        }
        
        ModelInfo modelInfo = ModelInfo.lookup(deviceName, modelId);
        this.model = modelInfo.model;
        this.connectionState = modelInfo.connectionState;
        this.modelId = modelInfo.modelId;
    }
    
    /**
     * Keyed by the encrypted MAC, so each device has its own cache file under the app's model
     * folder.
     */
    private String modelFilePath(Context context) {
    	return FileUtils2.getAppDir(context) + "model/" + EncryptUtils.encrypt(mac);
    }
    
    String readModelCache(Context context) {
    	return FileUtils2.readFile(modelFilePath(context));
    }
    
    boolean isConnected() {
    	// Connection state 2 is the only value treated as connected.
    	return connectionState == 2;
    }
    
    /**
     * Does nothing once a model id is known, so an id from advertisement data is never replaced by
     * the cached one.
     */
    void applyCachedModel(Context context) {
        if(modelId != null) return;
    	modelId = readModelCache(context);
    	ModelInfo modelInfo = ModelInfo.lookup(deviceName, modelId);
        this.model = modelInfo.model;
        this.connectionState = modelInfo.connectionState;
        this.modelId = modelInfo.modelId;
    }
    
    void saveModelCache(Context context) {
    	// Nothing is written while the id is unknown.
    	if(modelId == null) return;
        String modelPath = modelFilePath(context);
    	FileUtils2.writeFile(modelId, modelPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof QNBleDevice) {
            // Two devices are equal when their MACs match, whatever their name, model or state.
            return ((QNBleDevice) obj).mac.equals(this.mac);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same MAC as equals, so equal devices hash alike.
        return mac == null ? 0 : mac.hashCode();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public byte[] getRecord() {
        return record;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeString(this.mac);
        dest.writeString(this.deviceName);
        dest.writeString(this.model);
        dest.writeInt(this.deviceState);
        dest.writeInt(this.connectionState);
        dest.writeInt(this.rssi);
        dest.writeByteArray(this.record);
        dest.writeString(this.modelId);
        dest.writeParcelable(this.bluetoothDevice, flags);
    }
}
