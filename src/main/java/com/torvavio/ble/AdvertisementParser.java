package com.torvavio.ble;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a BLE advertisement record into its AD structures: each is one length byte (type plus
 * data), one type byte and the data; a zero length ends the record.
 */
class AdvertisementParser {
    static final byte TYPE_SHORT_NAME = 0x08;
    static final byte TYPE_COMPLETE_NAME = 0x09;

    final List<AdvertisementData> items = new ArrayList<>();

    AdvertisementParser(byte[] record) {
        int i = 0;
        while (record != null && i < record.length) {
            int len = record[i] & 0xFF;
            // A structure that runs past the end of the record is dropped with the rest.
            if (len == 0 || i + len >= record.length) {
                break;
            }
            items.add(new AdvertisementData(record[i + 1], Arrays.copyOfRange(record, i + 2, i + 1 + len)));
            i += len + 1;
        }
    }

    /**
     * The first structure of the given type, or null.
     */
    AdvertisementData findData(byte type) {
        for (AdvertisementData item : items) {
            if (item.type == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * The complete local name, else the shortened one, else null.
     */
    String parseName() {
        AdvertisementData name = findData(TYPE_COMPLETE_NAME);
        if (name == null) {
            name = findData(TYPE_SHORT_NAME);
        }
        return name == null ? null : new String(name.data, Charset.forName("UTF-8")).trim();
    }
}
