/*
 * Maps one APPSEARCHRECORD row through ORMLite, so DAO code can create and query these rows as
 * plain objects. The public constants let queries name the TYPE, CONTENT and DATE columns without
 * retyping the strings.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A search text the user entered, by search type. */
@DatabaseTable(tableName = "APPSEARCHRECORD")
public class AppSearchRecordModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant is also the column name in its annotation below, so changing a value renames
     * the column, and queries would then miss the columns of tables created earlier.
     */
    public static final String FIELD_TYPE = "TYPE";
    public static final String FIELD_CONTENT = "CONTENT";
    public static final String FIELD_DATE = "DATE";

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_TYPE)
    private int type;
    @DatabaseField(columnName = FIELD_CONTENT)
    private String content;
    @DatabaseField(columnName = FIELD_DATE)
    private long date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
