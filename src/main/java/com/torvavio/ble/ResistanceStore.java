/*
 * Keeps a per-device history of two resistance readings, each with a timestamp in seconds, as a
 * JSON array in a file named from the device id. adjustResistance loads recent records and treats
 * the newest as a reference. It may replace the incoming values with that reference or with an
 * average over records from the same half of the day, then saves the reading on a background
 * thread. save reads the file, drops records outside a 20-day window, adds the new record, sorts
 * by time and rewrites the file. One lock object serializes the file access in both paths.
 */
package com.torvavio.ble;

import android.content.Context;

import com.torvavio.ble.utils.EncryptUtils;
import com.torvavio.ble.utils.FileUtils2;
import com.torvavio.ble.utils.QNLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResistanceStore {

    final Context context;
    /**
     * Guards the read-sort-write of the record file, so two saveAsync threads cannot overwrite
     * each other's records.
     */
    final Object lock = new Object();

    public ResistanceStore(Context context) {
        this.context = context;
    }

    /**
     * Non-static inner class; createTime is in seconds since the epoch.
     */
    public class ResistanceRecord {

        int resistance;
        int resistance500;
        long createTime;

        /**
         * Turns the reading's millisecond timestamp into seconds.
         */
        ResistanceRecord(QNData data) {
            this.resistance = data.resistance;
            this.resistance500 = data.resistance500;
            this.createTime = data.getCreateTime().getTime() / 1000L;
        }

        /**
         * Keys that are missing read as 0.
         */
        ResistanceRecord(JSONObject json) {
            this.resistance = json.optInt("resistance");
            this.resistance500 = json.optInt("resistance500");
            this.createTime = json.optInt("createTime");
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("createTime", this.createTime);
                json.put("resistance500", this.resistance500);
                json.put("resistance", this.resistance);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        public String toString() {
            // Turns seconds back into milliseconds and formats the time in the default time zone.
            return "阻抗：" + this.resistance + " " + this.resistance500 + " 时间：" + new SimpleDateFormat("MM-dd HH:mm").format(new Date(this.createTime * 1000L));
        }
    }

    // Averages the current value together with the stored records
    int averageResistance(List<ResistanceRecord> records, int resistance) {
        // The current value counts as one more sample, so the divisor is size + 1 and the division
        // truncates. For example, records 500 and 520 with current 540 give 1560 / 3 = 520. An
        // empty list returns the current value.
        for (ResistanceRecord record : records) {
            resistance += record.resistance;
        }
        return resistance / (records.size() + 1);
    }

    int averageResistance500(List<ResistanceRecord> records, int resistance500) {
        for (ResistanceRecord record : records) {
            resistance500 += record.resistance500;
        }
        return resistance500 / (records.size() + 1);
    }

    /**
     * One file per device: data directory, then the encrypted device id, then ".qnd".
     */
    String getFilePath(String deviceId) {
        return FileUtils2.getDataPath(context) + EncryptUtils.encrypt(deviceId) + ".qnd";
    }

    /**
     * A createTime of 0 turns off the date filter. Any exception, such as a non-object entry,
     * stops the scan and returns the records gathered so far.
     */
    public List<ResistanceRecord> loadRecords(String deviceId, long createTime, int dayCount) {
        String filePath = getFilePath(deviceId);
        List<ResistanceRecord> resistanceRecords = new ArrayList<>();
        String str = FileUtils2.readFile(filePath);
        if (str != null && !str.isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ResistanceRecord resistanceRecord = new ResistanceRecord(jsonArray.optJSONObject(i));
                    // File order is kept. save writes records sorted ascending, so the last
                    // element is the newest.
                    if (createTime == 0 || isWithinDays(resistanceRecord.createTime, createTime, dayCount)) {
                        resistanceRecords.add(resistanceRecord);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resistanceRecords;
    }

    /**
     * Morning here means the local hour, as computed by isMorning, is below 12.
     */
    List<ResistanceRecord> filterMorning(List<ResistanceRecord> records) {
        List<ResistanceRecord> morningRecords = new ArrayList();
        for (ResistanceRecord record : records) {
            if (isMorning(record.createTime)) {
                morningRecords.add(record);
            }
        }
        return morningRecords;
    }

    /**
     * Every record not counted as morning, so the two filters split the list with no overlap.
     */
    List<ResistanceRecord> filterEvening(List<ResistanceRecord> records) {
        List<ResistanceRecord> eveningRecords = new ArrayList<>();
        for (ResistanceRecord record : records) {
            if (!isMorning(record.createTime)) {
                eveningRecords.add(record);
            }
        }
        return eveningRecords;
    }

    /**
     * Starts a new thread per call and does not wait for it. The caller's data object is read
     * later on that thread.
     */
    public void saveAsync(final QNData bodyData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                save(bodyData);
            }
        }).start();
    }

    /**
     * If either value is 0, nothing is adjusted or saved. If bip131Enabled is false, or
     * BleConfig.stableAlgorithm is false, the values are logged and saved unchanged. Only when
     * both are true can the reading be adjusted before it is saved.
     */
    public void adjustResistance(final QNData data, boolean bip131Enabled) {
        if (data.resistance == 0 || data.resistance500 == 0) {
            return;
        }
        if (bip131Enabled) {
            if (BleConfig.stableAlgorithm) {
                QNLog.log("开启稳定算法", "调整前---data.resistance：" + data.resistance + "，data.resistance500：" + data.resistance500);
                long currentTimeMillis = data.createTime.getTime() / 1000L;
                List<ResistanceRecord> loadRecords;
                synchronized (this.lock) {
                    // The 10-day window is measured from the reading's own timestamp, not from the
                    // clock.
                    loadRecords = loadRecords(data.deviceId, currentTimeMillis, 10);
                }
                // The newest stored record is the reference for the comparisons below.
                ResistanceRecord resistanceRecord = loadRecords.isEmpty() ? null : loadRecords.get(loadRecords.size() - 1);
                boolean isMorning = isMorning(currentTimeMillis);
                List<ResistanceRecord> morningRecords = filterMorning(loadRecords);
                List<ResistanceRecord> list2 = filterEvening(loadRecords);
                List<ResistanceRecord> examRecords = null;
                List<ResistanceRecord> normalRecords = null;
                // examRecords are from the same half of the day as the reading; normalRecords are
                // from the other half.
                if (isMorning) {
                    examRecords = morningRecords;
                    normalRecords = list2;
                } else {
                    examRecords = list2;
                    normalRecords = morningRecords;
                }
                int i = data.resistance;
                int i2 = data.resistance500;
                int normalResistance = resistanceRecord == null ? 0 : resistanceRecord.resistance;
                int normalResistance500 = resistanceRecord == null ? 0 : resistanceRecord.resistance500;
                // With no history, both values stay as measured but are still saved.
                if (resistanceRecord != null) {
                    int abs = Math.abs(normalResistance - i);
                    int abs2 = Math.abs(normalResistance500 - i2);
                    // Within 1800 seconds of the reference, each value that differs from it by
                    // less than 30 snaps to it; otherwise it is averaged with same-half records.
                    // For example, reference 500 and reading 520 give 500; reading 540 with
                    // same-half records 500 and 520 gives 520.
                    if (Math.abs(currentTimeMillis - resistanceRecord.createTime) <= 1800) {
                        if (abs < 30) {
                            data.resistance = normalResistance;
                        } else {
                            data.resistance = averageResistance(examRecords, i);
                        }
                        if (abs2 < 30) {
                            data.resistance500 = normalResistance500;
                        } else {
                            data.resistance500 = averageResistance500(examRecords, i2);
                        }
                    } else if (examRecords.isEmpty()) {
                        if (abs >= 30) {
                            data.resistance = averageResistance(normalRecords, i);
                        }
                        if (abs2 >= 30) {
                            data.resistance500 = averageResistance500(normalRecords, i2);
                        }
                    } else {
                        if (abs >= 30) {
                            data.resistance = averageResistance(examRecords, i);
                        }
                        if (abs2 >= 30) {
                            data.resistance500 = averageResistance500(examRecords, i2);
                        }
                    }
                    QNLog.log("开启稳定算法", "调整结果---data.resistance：" + data.resistance + "，data.resistance500：" + data.resistance500);
                }
            } else {
                QNLog.log("关闭稳定算法", "data.resistance：" + data.resistance + "，data.resistance500：" + data.resistance500);
            }
        } else {
            QNLog.log("两电极算法不需要调整", "data.resistance：" + data.resistance + "，data.resistance500：" + data.resistance500);
            saveAsync(data);
            return;
        }
        // The adjusted values are stored, so later readings compare against adjusted, not raw,
        // history.
        saveAsync(data);
    }

    public void save(QNData data) {
        synchronized (this.lock) {
            // The 20-day window is counted from the clock, so older records are dropped from the
            // file on each save.
            List<ResistanceRecord> resistanceRecords = loadRecords(data.deviceId, System.currentTimeMillis() / 1000L, 20);
            resistanceRecords.add(new ResistanceRecord(data));
            // Collections.sort is stable, so records with equal createTime keep their file order.
            Collections.sort(resistanceRecords, new Comparator<ResistanceRecord>() {
                @Override
                public int compare(ResistanceRecord resistanceRecord, ResistanceRecord resistanceRecord2) {
                    if (resistanceRecord.createTime < resistanceRecord2.createTime) {
                        return -1;
                    }
                    return (resistanceRecord.createTime == resistanceRecord2.createTime) ? 0 : 1;
                }
            });

            JSONArray jsonArray = new JSONArray();
            for (ResistanceRecord resistanceRecord : resistanceRecords) {
                jsonArray.put(resistanceRecord.toJson());
            }

            // The read, the sort and this write all happen under the lock, making the whole update
            // one step.
            FileUtils2.writeFile(jsonArray.toString(), getFilePath(data.deviceId));
        }
    }

    boolean isWithinDays(long oldTime, long currentTime, int days) {
        // Compares day indices counted from UTC midnight, not elapsed time. For example, days 100
        // and 110 pass with days = 10. The absolute value also lets later timestamps pass.
        return Math.abs((oldTime / 86400) - (currentTime / 86400)) <= days;
    }


    // Local hour of day before noon
    public boolean isMorning(long currentTime) {
        // Adds the zone's raw offset, which leaves out daylight saving, then takes the hour of the
        // day. For example, an offset of +8 h at 1,000,000,000 s gives a remainder of 35,200 s,
        // which is hour 9, so the result is morning.
        return ((int) ((((long) TimeZone.getDefault().getRawOffset()) / 1000L + currentTime) % 86400)) / 3600 < 12;
    }
}
