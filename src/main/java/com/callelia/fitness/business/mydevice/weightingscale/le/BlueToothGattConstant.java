/*
 * Holds the scale's Bluetooth name, the characteristic UUIDs for reading measurements and writing
 * commands, and a close command. Every field is public, static and mutable.
 */
package com.callelia.fitness.business.mydevice.weightingscale.le;

/*
 * 脂肪秤的数据
 */
public class BlueToothGattConstant {

    // 连接脂肪秤的设备名称
    public static String esWeightName = "Electronic Scale";
    // 获取脂肪秤测量数据的uuid，用来监听测量的数据
    public static String esReadUuid = "0000fff4-0000-1000-8000-00805f9b34fb";
    // 用来给脂肪秤发送写数据命令的uuid
    public static String esWriteUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
    // 关闭脂肪秤的命令
    public static String closeWeightCommand = "fd35000000000035";
    // 另一种秤的设备名称与读写uuid：这里不知道它们的值，留空时只匹配 esWeightName 的秤
    public static String isWeightName;
    public static String isReadUuid;
    public static String isWriteUuid;
}
