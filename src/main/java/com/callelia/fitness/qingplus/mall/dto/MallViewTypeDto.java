package com.callelia.fitness.qingplus.mall.dto;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import java.util.ArrayList;

/**
 * A section of a mall page: its type (MallViewTypeEnums) and its data, read by getData in the class the type needs.
 */
public class MallViewTypeDto {

    private int type;
    private JsonElement data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * The data as a list of clazz: an array gives one element each, a single object a list of one,
     * no data an empty list.
     */
    public <T> List<T> getData(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (data == null || data.isJsonNull()) {
            return list;
        }
        Gson gson = new Gson();
        if (data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
        } else {
            list.add(gson.fromJson(data, clazz));
        }
        return list;
    }

}
