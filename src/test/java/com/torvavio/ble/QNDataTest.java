/*
 * Feeds AdvertisementParser a raw BLE advertising record and checks the name and data it finds.
 * Builds QNData readings for one fixed user and checks which body items come out, in what order
 * and with which values. The values match those HTBodyfatGeneralTest expects for the same 70 kg,
 * 175 cm, 30-year-old inputs. Also checks ResistanceStore's morning test under a pinned time zone.
 */
package com.torvavio.ble;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's parsing of scale advertisements and readings, and the half of the local day a reading is smoothed in. */
public class QNDataTest {

    @Test
    public void advertisementGivesNameAndManufacturerData() {
        // Each structure is a length byte, counting the type byte and the data, followed by the
        // type. The types here are flags (0x01), complete local name (0x09), manufacturer-specific
        // data (0xFF), and a final 0x16.
        byte[] record = {0x02, 0x01, 0x06,
                0x09, 0x09, 'Q', 'N', '-', 'S', 'c', 'a', 'l', 'e',
                0x05, (byte) 0xFF, 0x12, (byte) 0xA8, 0x01, 0x00,
                0x07, 0x16, 0x01};
        AdvertisementParser parser = new AdvertisementParser(record);
        assertEquals("QN-Scale", parser.parseName());
        assertArrayEquals(new byte[]{0x12, (byte) 0xA8, 0x01, 0x00}, parser.findData((byte) 0xFF).data);
        // The last structure claims 7 bytes but only 2 are left.
        assertNull(parser.findData((byte) 0x16));
    }

    private static QNData reading(int resistance) {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // The extra day back makes the age 30 on any run date, never 29 on the day before the
        // birthday.
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        QNUser user = new QNUser("u1", 175, 1, birthday.getTime());
        return new QNData("AA:BB", user, 70, resistance, resistance, new Date());
    }

    private static List<Integer> types(List<QNItemData> items) {
        List<Integer> types = new ArrayList<>();
        for (QNItemData item : items) {
            types.add(item.type);
        }
        return types;
    }

    @Test
    public void steadyReadingGivesAllBodyValuesWeightFirst() {
        QNData data = reading(500);
        assertEquals(30, data.ageAt(data.getCreateTime()));
        List<QNItemData> items = data.getAll();
        assertEquals("[2, 3, 4, 6, 7, 9, 10, 11, 12]", types(items).toString());
        assertEquals(70.0, items.get(0).value, 0);
        // 22.9 is 70 / 1.75² rounded to one decimal, the same value the body-fat code keeps as 229
        // tenths.
        assertEquals(22.9, items.get(1).value, 0);
        assertEquals(31.4, items.get(2).value, 0);
        assertEquals(10, items.get(3).value, 0);
        // muscle is a share of the weight: 45.6 kg of 70 kg
        assertEquals(65.2, items.get(5).value, 0);
        assertEquals(1607, items.get(8).value, 0);
    }

    @Test
    public void readingWithoutUsableImpedanceGivesWeightAndBmiOnly() {
        assertEquals("[2, 3]", types(reading(0).getAll()).toString());
    }

    @Test
    public void readingsFallInTheMorningOrEveningOfTheLocalDay() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Pinning the default zone makes 9:00 and 14:00 local hours on any machine; the
            // finally block restores it for later tests.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
            ResistanceStore store = new ResistanceStore(null);
            Calendar at = Calendar.getInstance();
            at.set(2024, Calendar.MARCH, 4, 9, 0, 0);
            // isMorning takes epoch seconds, hence the division by 1000.
            assertTrue(store.isMorning(at.getTimeInMillis() / 1000L));
            at.set(Calendar.HOUR_OF_DAY, 14);
            assertFalse(store.isMorning(at.getTimeInMillis() / 1000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
