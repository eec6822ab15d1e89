package com.callelia.fitness.qingplus.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** List helpers. */
public class QJListUtils {

    private QJListUtils() {
    }

    /**
     * Groups the items by the value of a bean property (read through its getter), in the order the
     * values first appear. Items whose value is null are grouped under "".
     */
    public static <T> Map<String, List<T>> groupBy(List<T> items, String property) {
        Map<String, List<T>> groups = new LinkedHashMap<>();
        if (items == null) {
            return groups;
        }
        String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (T item : items) {
            String key = "";
            try {
                Method method = item.getClass().getMethod(getter);
                Object value = method.invoke(item);
                key = value == null ? "" : String.valueOf(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no property " + property + " on " + item.getClass(), e);
            }
            List<T> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(item);
        }
        return groups;
    }
}
