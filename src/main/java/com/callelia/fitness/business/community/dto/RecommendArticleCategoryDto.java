/*
 * Carries one recommend-page article category: id, name, picture, type and update flag, as a
 * Serializable bean with plain accessors.
 */
package com.callelia.fitness.business.community.dto;

import java.io.Serializable;

/**
 * An article category of the recommend page. isUpdate 0 marks a category with news not yet seen.
 */
public class RecommendArticleCategoryDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    /**
     * Passed on as an int. Nothing in this class limits its range or gives its values a meaning.
     */
    private int type;
    /**
     * Defaults to 0, which the class comment reads as "news not yet seen". A category whose flag
     * was never set therefore counts as updated.
     */
    private int isUpdate;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
