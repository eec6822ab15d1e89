package com.callelia.fitness.util.bluetooth;

import com.callelia.fitness.db.UserModel;

/**
 * Hex helpers for the scale frames: the callers (QJ/XS/GB scale helpers and connect fragments)
 * assemble and parse the frames as hex text; these turn it into bytes and add the check bytes.
 */
public class BlueStringUtils {

    /** Hex text to its value ("fd" gives 253); 0 for null or empty text. */
    public static int hexToTen(String hex) {
        if (hex == null || hex.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(hex, 16);
    }

    /** Hex text, two digits a byte, to the bytes. */
    public static byte[] hexStringToByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Sum of the bytes of the hex text, its low byte as two hex digits. */
    public static String makeChecksum(String hex) {
        int sum = 0;
        for (byte b : hexStringToByteArray(hex)) {
            sum += b & 0xff;
        }
        return String.format("%02x", sum & 0xff);
    }

    /** XOR of all bytes (block check character) as two hex digits. */
    public static String getBCC(byte[] data) {
        int bcc = 0;
        for (byte b : data) {
            bcc ^= b;
        }
        return String.format("%02x", bcc & 0xff);
    }

    /** The bytes as lower-case hex text, two digits a byte. */
    public static String bytes2HexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    /**
     * The user frame of the "Electronic Scale": "FE", then "01", gender ("00" for "女", else "01"),
     * "00", height and age as hex bytes, "01", then the BCC of the bytes after "FE".
     */
    public static String assembingData(UserModel user) {
        String payload = "01" + ("女".equals(user.getGender()) ? "00" : "01") + "00"
                + String.format("%02x", user.getHeight()) + String.format("%02x", user.getAge()) + "01";
        return "FE" + payload + getBCC(hexStringToByteArray(payload));
    }

    /** The command frame of the Ali scale: "fd37", function, unit, six zero bytes, then the XOR. */
    public static String assemblyAliData(String function, String isMetric) {
        int xor = 0xfd ^ 0x37 ^ hexToTen(function) ^ hexToTen(isMetric);
        return "fd37" + function + isMetric + "000000000000" + String.format("%02x", xor);
    }
}
