/*
 * Maps one ORMLite row for each recorded sport entry: a name, a date string, a count, a calorie
 * total and an integer flag. Each is exposed through a plain get and set pair with no checks.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A PK sport done on a date: its name, count, calories and flag.
 */
@DatabaseTable(tableName = "PKSPORT")
public class PKSport implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "NAME")
    private String name;
    /**
     * The date is kept as text in the SPORTDATE column, so any ordering or range query on it
     * compares strings, not dates.
     */
    @DatabaseField(columnName = "SPORTDATE")
    private String date;
    /**
     * The numeric columns hold 0 when never set, because int fields cannot be null.
     */
    @DatabaseField(columnName = "COUNT")
    private int count;
    @DatabaseField(columnName = "TOTALCAL")
    private int totalcal;
    @DatabaseField(columnName = "FLAG")
    private int flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalcal() {
        return totalcal;
    }

    public void setTotalcal(int totalcal) {
        this.totalcal = totalcal;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
