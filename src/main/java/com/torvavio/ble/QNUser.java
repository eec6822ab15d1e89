/*
 * Holds the person's id, height, gender and birthday, set once by the constructor and only read
 * back through the getters afterwards.
 */
package com.torvavio.ble;

import java.util.Date;

/**
 * The person on the scale; gender 1 = male, 0 = female; height in cm.
 */
public class QNUser {
    private final String id;
    private final int height;
    private final int gender;
    private final Date birthday;

    public QNUser(String id, int height, int gender, Date birthday) {
        this.id = id;
        this.height = height;
        this.gender = gender;
        // The Date reference is kept as passed in, and no copy is made here.
        this.birthday = birthday;
    }

    public String getId() {
        return id;
    }

    public int getHeight() {
        return height;
    }

    public int getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }
}
