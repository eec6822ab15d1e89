package com.alveren.aliyun.sdk.kit;

import com.alveren.analytics.utils.ToolsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ToolsKit {

    /** Same emptiness rule as ToolsUtil: null, "", "null", empty map, collection or array. */
    public static boolean isEmpty(Object checkObj) {
        return ToolsUtil.isEmpty(checkObj);
    }

    public static boolean isNotEmpty(Object checkObj) {
        return ToolsUtil.isNotEmpty(checkObj);
    }

    /** Reads the stream to its end as UTF-8 and closes it; a null stream gives "". */
    public static String inputStream2String(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}
