/*
 * Builds a province to city to district map and checks AddressListManageActivity.isDeliverable on
 * comma-separated addresses of province, city and district.
 */
package com.callelia.fitness.qingplus.mine.personal;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Choosing the delivery address of an order: only addresses inside the delivery areas count. */
public class AddressListManageActivityTest {

    @Test
    public void anAddressIsDeliverableOnlyInsideTheOrdersAreas() {
        Map<String, List<String>> cities = new HashMap<>();
        cities.put("上海市", Arrays.asList("徐汇区", "静安区"));
        cities.put("杭州市", Collections.<String>emptyList());
        Map<String, Map<String, List<String>>> areas = new HashMap<>();
        areas.put("浙江省", cities);

        // With a null area map, any address is accepted.
        assertTrue(AddressListManageActivity.isDeliverable(null, "北京市,北京市,朝阳区"));
        assertTrue(AddressListManageActivity.isDeliverable(areas, "浙江省,上海市,静安区"));
        // A city listed with an empty district list accepts every district in it.
        assertTrue(AddressListManageActivity.isDeliverable(areas, "浙江省,杭州市,西湖区"));
        // A district missing from a non-empty list is refused, and so are an unlisted city and an
        // unlisted province.
        assertFalse(AddressListManageActivity.isDeliverable(areas, "浙江省,上海市,浦东新区"));
        assertFalse(AddressListManageActivity.isDeliverable(areas, "浙江省,宁波市,海曙区"));
        assertFalse(AddressListManageActivity.isDeliverable(areas, "江苏省,南京市,鼓楼区"));
        // A null address is refused even when areas are given.
        assertFalse(AddressListManageActivity.isDeliverable(areas, null));
    }
}
