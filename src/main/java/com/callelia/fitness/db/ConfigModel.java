/*
 * Maps each CONFIG row through ORMLite as a pair of strings looked up by CONFIGKEY; the constants
 * give query code the column names.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** One key/value setting of the app. */
@DatabaseTable(tableName = "CONFIG")
public class ConfigModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String FIELD_CONFIGKEY = "CONFIGKEY";
    public static final String FIELD_CONFIGVALUE = "CONFIGVALUE";

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Nothing here makes the key unique, so the table can hold several rows with the same key. The
     * generated id, not the key, identifies a row for update or delete.
     */
    @DatabaseField(columnName = FIELD_CONFIGKEY)
    private String configKey;
    @DatabaseField(columnName = FIELD_CONFIGVALUE)
    private String configValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
