/*
 * Carries an article's id, name, picture, read count and theme name as Java-serializable fields
 * with plain getters and setters; the strings stay null until set.
 */
package com.callelia.fitness.business.recommend.dto;

import java.io.Serializable;

/**
 * A useful article in its short form.
 */
public class SimpleUsefulArticleDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    /**
     * A primitive int, so it reads 0 rather than null when the value was never set.
     */
    private int readCount;
    private String themeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
