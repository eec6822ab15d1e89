/*
 * Maps one photo record to the PHOTO table. It ties an entity id and name to a local path, a URL
 * and a flag string, and points to the owning UserModel through a foreign column. The class has
 * only accessors and no logic of its own.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 相片表
 */
@DatabaseTable(tableName = "PHOTO")
public class PhotoModel {

    /**
     * The generated key starts at -1 until ORMLite assigns one on insert.
     */
    @DatabaseField(generatedId = true)
    private long id = -1;

    public static final String FIELD_ENTITYID = "ENTITYID";
    @DatabaseField(columnName = FIELD_ENTITYID)
    private String entityid;

    public static final String FIELD_ENTITYNAME = "ENTITYNAME";
    @DatabaseField(columnName = FIELD_ENTITYNAME)
    private String entityname;

    public static final String FIELD_PATH = "PATH";
    @DatabaseField(columnName = FIELD_PATH)
    private String path;

    public static final String FIELD_USERID = "USERID";

    public static final String FIELD_OWNER = "OWNER";
    /**
     * The OWNER column stores only the user's id. foreignAutoRefresh makes ORMLite load the full
     * UserModel whenever a photo is read, which costs one extra query per photo.
     */
    @DatabaseField(columnName = FIELD_OWNER, foreign = true, foreignAutoRefresh = true)
    private UserModel owner;

    public static final String FIELD_URL = "URL";
    @DatabaseField(columnName = FIELD_URL)
    private String url;

    public static final String FIELD_FLAG = "FLAG";
    @DatabaseField(columnName = FIELD_FLAG)
    private String flag;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public UserModel getOwner() {
        return owner;
    }

    public void setOwner(UserModel owner) {
        this.owner = owner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEntityname() {
        return entityname;
    }

    public void setEntityname(String entityname) {
        this.entityname = entityname;
    }

    public String getEntityid() {
        return entityid;
    }

    public void setEntityid(String entityid) {
        this.entityid = entityid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


}
