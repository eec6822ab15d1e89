/*
 * Maps one row of the FRIEND table through ORMLite: a friend's server id, user id, nickname and
 * partner flag, linked to the UserModel that owns it.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A friend or partner of the owner.
 */
@DatabaseTable(tableName = "FRIEND")
public class FriendModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "SERVERID")
    private String serverId;
    @DatabaseField(columnName = "USERID")
    private String userid;
    @DatabaseField(columnName = "NICKNAME")
    private String nickName;
    @DatabaseField(columnName = "ISPARTNER")
    private boolean partner;
    /**
     * Only the owner's id goes into the OWNER column. With foreignAutoRefresh, ORMLite loads the
     * rest of the owner each time a friend is read, at the cost of another query. Saving a friend
     * does not save the owner, which must already have its id.
     */
    @DatabaseField(columnName = "OWNER", foreign = true, foreignAutoRefresh = true)
    private UserModel owner;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public UserModel getOwner() {
        return owner;
    }

    public void setOwner(UserModel owner) {
        this.owner = owner;
    }
}
