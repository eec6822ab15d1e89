/*
 * Builds request frames for a watch and decodes its replies. Each request is a byte array made of
 * an opcode byte, a payload-length byte and that many payload bytes. The array is wrapped in a
 * VwatchCommandVO together with a readable label and the CommandCode it came from. sendCommand
 * picks the builder from a CommandCode value. Replies are identified by getCommandResult, which
 * turns their first byte into a hex string to compare with ResultCode; getPower, getPartData,
 * getSN and getVersion skip a two-byte header before reading the payload. No state is kept, so the
 * methods can be called in any order.
 */
package com.callelia.fitness.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.callelia.fitness.ui.find.mydevice.doov.vo.VwatchCommandVO;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class VwatchCommandUtil {


    /**
     * Local request identifiers, not wire bytes: sendCommand switches on them, and each builder
     * stores its own value in the VO so callers can tell which request a frame is.
     */
    public static class CommandCode {
        public static final int GETWORKMODE = 0;
        public static final int SETWORKMODE = 1;
        public static final int GETPEDOMETERHISTROYDATA = 2;
        public static final int GETWATCHTIME = 3;
        public static final int SETWATCHTIME = 4;
        public static final int GETROMVERSION = 5;
        public static final int SETLED = 6;
        public static final int CLEARPARTDATA = 7;
        public static final int SETPARTTIME = 8; // 设置局部运动推送时间间隔
        public static final int GETPEDOMETERTODAYDATA = 9;// 获取当天计步数据
        public static final int OPENPEDOMETER = 10;//开启计步模式
        public static final int GETSN = 11;//获取SN号
        public static final int GETPOWER = 12; //获取当前电量
        public static final int SENDMSG = 13;

        public static final int CLEARPEDOMETERDATA = 14;
    }

    /**
     * Every value has two hex digits, so a reply whose first byte is below 0x10 matches none of
     * them.
     */
    public static class ResultCode {
        public static final String GETSN = "a9";
        public static final String GETTIME = "a0";
        public static final String SETTIME = "a1";
        public static final String GETROMVERSION = "a2";
        public static final String UPGRADE = "a3"; //更新
        public static final String GETPARTDATA = "a4"; //拉取局部的运动数据
        public static final String SETLED = "a5";//设置led灯
        public static final String CLEARPARTDATA = "a6";//清除局部运动的数据
        public static final String SETPARTTIME = "a7";//设置局部运动推送时间间隔
        public static final String OPENPEMODETER = "a8";//开启计步模式

        public static final String GETPOWER = "ab"; // 获得电量
        public static final String CLEARPEDOMETERDATA = "aa";//清除当天计步数据
        public static final String GETWORKMODE = "91";
        public static final String SETWORKMODE = "92";
        public static final String GETPEDOMETER_EXSIT_DATA = "93";
        public static final String GETPEDOMETER_NO_DATA = "94";
        public static final String GETPEDOMETER_TODAY = "95";
        public static final String CURRENTPOWER = "90";
    }


    public static final boolean isSwitch = true;

    /**
     * The set-style cases call obj.toString(), so obj must be non-null for SETWORKMODE, SETLED,
     * SETPARTTIME, OPENPEDOMETER and SENDMSG; the other cases ignore it.
     */
    public static VwatchCommandVO sendCommand(int command, Object obj) {
        VwatchCommandVO data = null;
        switch (command) {
            case CommandCode.GETWORKMODE:
                data = getWorkingMode();
                break;
            case CommandCode.SETWORKMODE:
                data = setWorkingMode(obj.toString());
                break;
            case CommandCode.GETPEDOMETERHISTROYDATA:
                data = getPedometerHistroyData();
                break;
            case CommandCode.GETWATCHTIME:
                data = getWatchTime();
                break;
            case CommandCode.SETWATCHTIME:
                data = setWatchTime();
                break;
            case CommandCode.GETROMVERSION:
                data = getRomVersion();
                break;
            case CommandCode.SETLED:
                data = setLed(obj.toString());
                break;
            case CommandCode.CLEARPARTDATA:
                data = clearPartData();
                break;
            case CommandCode.SETPARTTIME:
                data = setPartTime(obj.toString());
                break;
            case CommandCode.GETPEDOMETERTODAYDATA:
                data = getPedometerTodayData();
                break;
            case CommandCode.OPENPEDOMETER:
                data = openPedometerMode(obj.toString());
                break;
            case CommandCode.GETSN:
                data = getSN();
                break;
            case CommandCode.GETPOWER:
                data = getPower();
                break;
            case CommandCode.SENDMSG:
                data = sendMsg(obj.toString());
                break;
            case CommandCode.CLEARPEDOMETERDATA:
                data = getClearPedometerData();
                break;
        }
        // An int outside the CommandCode values leaves data null, so the caller gets null back.
        return data;
    }


    /**
     * Sends the text as raw UTF-8 bytes with no opcode or length header, unlike every other
     * builder here.
     */
    public static VwatchCommandVO sendMsg(String arg){
        byte[] data = null;
        try {
            data = arg.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new VwatchCommandVO(data, "发送" + arg, CommandCode.SENDMSG);
    }


    // 查看当前电量
    public static VwatchCommandVO getPower() {
        // Query frames carry the opcode and a zero length, here {0x31, 0x00}.
        byte[] data = {strToByte("0x31"),
                strToByte("0")};
        return new VwatchCommandVO(data, "获取当前电量", CommandCode.GETPOWER);
    }


    // 查看工作模式
    public static VwatchCommandVO getWorkingMode() {
        byte[] data = {strToByte("0x11"),
                strToByte("0")};
        return new VwatchCommandVO(data, "获取工作模式", CommandCode.GETWORKMODE);
    }

    // 设置工作模式
    public static VwatchCommandVO setWorkingMode(String type) {
        // Setter frames carry length 1 and one payload byte; type goes through strToByte, so it is
        // read as hex: "1" gives 0x01 but "10" gives 0x10, i.e. 16.
        byte[] data = {strToByte("0x12"),
                strToByte("1"),
                strToByte(type)};
        return new VwatchCommandVO(data, "设置工作模式", CommandCode.SETWORKMODE);
    }


    // 获取历史计步数据
    public static VwatchCommandVO getPedometerHistroyData() {
        byte[] data = {strToByte("0x13"),
                strToByte("0")};
        return new VwatchCommandVO(data, "获取历史计步数据", CommandCode.GETPEDOMETERHISTROYDATA);
    }


    // 获取当天计步数据
    public static VwatchCommandVO getPedometerTodayData() {
        byte[] data = {strToByte("0x15"),
                strToByte("0")};
        return new VwatchCommandVO(data, "获取当天计步数据", CommandCode.GETPEDOMETERTODAYDATA);
    }


    // 查看手表时间
    public static VwatchCommandVO getWatchTime() {
        byte[] data = {strToByte("0x20"),
                strToByte("0")};
        return new VwatchCommandVO(data, "查看手表时间", CommandCode.GETWATCHTIME);
    }

    // 设置手表时间
    public static VwatchCommandVO setWatchTime() {
        // Two header bytes plus six fields: opcode 0x21, length 6, then the last two digits of the
        // year, month, day, hour, minute and second, all taken from the device's current local
        // time.
        byte[] data = new byte[8];
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = formatter.format(new Date());
        String year = time.substring(2, 4);
        String month = time.substring(4, 6);
        String day = time.substring(6, 8);
        String hour = time.substring(8, 10);
        String min = time.substring(10, 12);
        String second = time.substring(12, 14);
        LogUtil.e("time", year + month + day + hour + min + second);

        data[0] = strToByte("0x21");
        data[1] = strToByte("6");
        // Each two-digit field is parsed as decimal and stored as its plain binary value, not BCD:
        // minute "07" becomes 0x07 and second "45" becomes 0x2D.
        data[2] = (byte) Integer.parseInt(year, 10);
        data[3] = (byte) Integer.parseInt(month, 10);
        data[4] = (byte) Integer.parseInt(day, 10);
        data[5] = (byte) Integer.parseInt(hour, 10);
        data[6] = (byte) Integer.parseInt(min, 10);
        data[7] = (byte) Integer.parseInt(second, 10);
        return new VwatchCommandVO(data, "设置手表时间", CommandCode.SETWATCHTIME);
    }

    // 查看rom版本
    public static VwatchCommandVO getRomVersion() {
        byte[] data = {strToByte("0x22"),
                strToByte("0")};
        return new VwatchCommandVO(data, "查看rom版本", CommandCode.GETROMVERSION);
    }

    // 设置led灯
    public static VwatchCommandVO setLed(String type) {
        byte[] data = {strToByte("0x25"),
                strToByte("1"),
                strToByte(type)};
        return new VwatchCommandVO(data, "设置led灯 ", CommandCode.SETLED);
    }

    // 开启计步模式
    public static VwatchCommandVO openPedometerMode(String type) {
        byte[] data = {strToByte("0x28"),
                strToByte("1"),
                strToByte(type)};
        return new VwatchCommandVO(data, "开启计步模式", CommandCode.OPENPEDOMETER);
    }

    // 清零局部运动数据
    public static VwatchCommandVO clearPartData() {
        byte[] data = {strToByte("0x26"),
                strToByte("0")};
        return new VwatchCommandVO(data, "清零局部运动数据", CommandCode.CLEARPARTDATA);
    }


    // 获取SN号
    public static VwatchCommandVO getSN() {
        byte[] data = {strToByte("0x29"),
                strToByte("0")};
        return new VwatchCommandVO(data, "获取SN号", CommandCode.GETSN);
    }


    // 清零当天计步数据
    public static VwatchCommandVO getClearPedometerData() {
        byte[] data = {strToByte("0x30"),
                strToByte("0")};
        return new VwatchCommandVO(data, "清零当天计步数据", CommandCode.CLEARPEDOMETERDATA);
    }

    // 获取发送命令返回的结果码
    public static String getCommandResult(byte[] array) {
        // Masking makes the byte unsigned before formatting, so 0xA9 gives "a9" rather than a
        // negative number; values below 0x10 come out unpadded, e.g. 0x05 gives "5".
        return Integer.toHexString((array[0] & 0xff));
    }


    // 获取当前电量返回结果
    public static int getPower(byte[] array) {
        // Reads every byte from index 2 to the end as one unsigned big-endian number; for {0xab,
        // 0x01, 0x55} the result is 0x55 = 85.
        return bytesToHexInt(array, 2);
    }

    // 获取局部运动数据返回结果
    public static int getPartData(byte[] array) {
        return bytesToHexInt(array, 2);
    }

    // 获取计步数据返回结果
    public static int getPedometerHistroy(byte[] array) {
        // Same decoding, but it starts at index 5, so the first five bytes of this reply are
        // skipped.
        return bytesToHexInt(array, 5);
    }

    /**
     * Concatenates the bytes from index onward as hex and parses the string in base 16, which
     * yields a big-endian value: {0x01, 0x2C} gives "012c" = 300. Integer.parseInt throws
     * NumberFormatException when the string is empty (index at or past the end) or when the value
     * exceeds 0x7FFFFFFF.
     */
    public static int bytesToHexInt(byte[] src, int index) {
        int value = 0;
        String result = bytesToHexString(src, index);
        value = Integer.parseInt(result, 16);
        return value;
    }

    /**
     * Returns "0" for a null or empty array, but an empty string when index is at or beyond the
     * end of a non-empty one. Each byte adds exactly two lowercase hex digits, so 0x05 becomes
     * "05".
     */
    public static String bytesToHexString(byte[] src, int index) {
        StringBuilder stringBuilder = new StringBuilder("");
        String result = "0";
        if (src == null || src.length <= 0) {
            return result;
        }
        for (int i = index; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }

        return stringBuilder.toString();
    }

    // 获取SN返回结果
    public static String getSN(byte[] array) {
        // Drops the two-byte header and reads the rest as an unsigned big-endian integer (signum
        // 1), so a leading 0xFF does not make it negative. The array needs at least two bytes, or
        // the new array size is negative and allocation throws.
        byte[] newByte = new byte[array.length - 2];
        System.arraycopy(array, 2, newByte, 0, array.length - 2);
        BigInteger bigIntger = new BigInteger(1, newByte);
        return bigIntger.toString(64);
    }

    /**
     * Logs each byte as a signed decimal, so 0xAB shows as -85.
     */
    public static void printResult(byte[] array) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            str.append(array[i]).append(" ");
        }
        LogUtil.e("printResult", str.toString());
    }

    /**
     * Drops the two-byte header and decodes the rest with the platform default charset; like getSN
     * it needs at least two bytes.
     */
    public static String getVersion(byte[] array) {
        byte[] newByte = new byte[array.length - 2];
        System.arraycopy(array, 2, newByte, 0, array.length - 2);
        return new String(newByte);
    }


    // 设置局部运动推送时间间隔
    public static VwatchCommandVO setPartTime(String timeInterval) {
        // timeInterval goes through strToByte like the other setters, so it is taken as hex and
        // kept to one byte.
        byte[] data = {strToByte("0x27"),
                strToByte("1"),
                strToByte(timeInterval)};
        return new VwatchCommandVO(data, "设置局部运动推送时间间隔", CommandCode.SETPARTTIME);
    }


    /**
     * Converts a hex literal to a byte. A null or empty string gives 0. Any string longer than two
     * characters loses its first two, which strips "0x" from "0x21". Shorter strings are parsed
     * whole as hex. Non-hex text throws NumberFormatException, and values above 0xFF keep only
     * their low eight bits, so "0x1FF" becomes 0xFF.
     */
    private static byte strToByte(String str) {

        byte result = 0;

        if (TextUtils.isEmpty(str)) {
            result = 0;
        } else {

            if (str.length() > 2) {
                String str1 = str.substring(2);
                result = (byte) Integer.parseInt(str1, 16);
            } else
                result = (byte) Integer.parseInt(str, 16);

        }

        return result;
    }

}
