/*
 * Maps one row of the HTTPRECORD table through ORMLite. A row holds a request's url and params
 * text, an int species, a long time, type, desc and planId strings, a checkToken flag and a
 * createtime date. Each accessor only reads or writes its field.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.Date;

/** A request kept for sending later; species tells its kind. */
@DatabaseTable(tableName = "HTTPRECORD")
public class HttpRecordModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Column names shared with the annotations. Changing one renames its column in the schema.
     */
    public static final String FIELD_URL = "url";
    public static final String FIELD_PARAMS = "params";
    public static final String FIELD_SPECIES = "species";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_DESC = "desc";
    public static final String FIELD_PLANID = "planId";
    public static final String FIELD_CREATETIME = "createtime";
    public static final String FIELD_CHECKTOKEN = "checkToken";

    /**
     * Generated by the database on create. It is the only key, so the same url and params can be
     * stored many times.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_URL)
    private String url;
    /**
     * The parameters are kept as one string; the class neither encodes nor parses them.
     */
    @DatabaseField(columnName = FIELD_PARAMS)
    private String params;
    @DatabaseField(columnName = FIELD_SPECIES)
    private int species;
    /**
     * time is a plain long and createtime is a Date. They are set independently, and nothing ties
     * one to the other.
     */
    @DatabaseField(columnName = FIELD_TIME)
    private long time;
    @DatabaseField(columnName = FIELD_TYPE)
    private String type;
    @DatabaseField(columnName = FIELD_DESC)
    private String desc;
    @DatabaseField(columnName = FIELD_PLANID)
    private String planId;
    @DatabaseField(columnName = FIELD_CHECKTOKEN)
    private boolean checkToken;
    @DatabaseField(columnName = FIELD_CREATETIME)
    private Date createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public boolean isCheckToken() {
        return checkToken;
    }

    /**
     * By default ORMLite reads and writes the checkToken field directly, so the names of this
     * setter and of isCheckToken have no effect on the column.
     */
    public void setIsCheckToken(boolean checkToken) {
        this.checkToken = checkToken;
    }
}
