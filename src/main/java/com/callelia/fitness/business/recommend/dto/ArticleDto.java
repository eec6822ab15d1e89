/*
 * Holds one article as plain serializable fields: an id, a display name, a picture reference and
 * the address to open. Each getter returns exactly what its setter stored, and every field is null
 * until it is set.
 */
package com.callelia.fitness.business.recommend.dto;

import java.io.Serializable;

/**
 * An article that opens in the web view at redirectUri.
 */
public class ArticleDto implements Serializable {

    private String id;
    private String name;
    private String pic;
    private String redirectUri;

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

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
