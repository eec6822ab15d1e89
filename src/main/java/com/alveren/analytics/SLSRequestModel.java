/*
 * ORMLite row for a request kept for a later resend. The database assigns id on insert, and the
 * two maps are stored whole as serialized blobs.
 */
package com.alveren.analytics;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;

/**
 * An analytics request kept for a later resend (table of AnalyticsDatabaseHelper).
 */
@DatabaseTable(tableName = "sls_request")
public class SLSRequestModel {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String eventId;
    /**
     * DataType.SERIALIZABLE stores the map with Java serialization in one column.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HashMap<String, String> header;
    /**
     * Every body value must be Serializable, or writing the row fails.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private HashMap<String, Object> body;
    @DatabaseField
    private StoreType storeType;

    /**
     * There are no setters; ORMLite fills these fields through reflection when it reads a row.
     */
    public String getEventId() {
        return eventId;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public HashMap<String, Object> getBody() {
        return body;
    }

    public StoreType getStoreType() {
        return storeType;
    }
}
