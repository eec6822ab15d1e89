/*
 * Maps a row that pairs a user id string with a long timestamp in ORMLite, with public column-name
 * constants for building queries.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** The last private-message time with one user. */
@DatabaseTable(tableName = "SCRIPSESSION")
public class ScripSessionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * These lower-case column names are the ones queries on this table must use.
     */
    public static final String FIELD_USERID = "userid";
    public static final String FIELD_TIMESTAMP = "timestamp";

    /**
     * The key is generated, and nothing in this mapping keeps userid unique, so callers that want
     * one row per user must update the existing row instead of creating another.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_USERID)
    private String userid;
    @DatabaseField(columnName = FIELD_TIMESTAMP)
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
