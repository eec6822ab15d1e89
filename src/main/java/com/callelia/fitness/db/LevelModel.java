/*
 * Maps one row of the LEVEL table through ORMLite: a level's index, name, experience and gold
 * amounts, image and informed flag, under a generated id.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A member level of level_v3.json: the experience it takes, its gold, name and icon, and whether the user was told of it.
 */
@DatabaseTable(tableName = "LEVEL")
public class LevelModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The generated id and index are separate columns. The caller sets index, and no unique rule
     * stops two rows from sharing one.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "INDEX")
    private int index;
    @DatabaseField(columnName = "NAME")
    private String name;
    /**
     * exp and gold are plain ints with no range check here.
     */
    @DatabaseField(columnName = "EXP")
    private int exp;
    @DatabaseField(columnName = "GOLD")
    private int gold;
    @DatabaseField(columnName = "LEVELIMAGE")
    private String levelImage;
    /**
     * A boolean column that starts false on a new object; the annotation sets no other default.
     */
    @DatabaseField(columnName = "ISINFORMED")
    private boolean informed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public boolean isInformed() {
        return informed;
    }

    public void setInformed(boolean informed) {
        this.informed = informed;
    }
}
