/*
 * Maps one bookmarked goods row in ORMLite, keyed by the goods' own string id rather than a
 * generated number. It has type, title, pictures, price and link columns, plus public column-name
 * constants for queries. The class only carries values, and all its getters and setters are plain.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A collected (bookmarked) mall item. */
@DatabaseTable(tableName = "SHOPPINGMALLCOLLECT")
public class ShoppingMallCollectModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String FIELD_TYPEID = "TYPEID";
    public static final String FIELD_TYPENAME = "TYPENAME";
    public static final String FIELD_TITLE = "TITLE";
    public static final String FIELD_PICS = "PICS";
    public static final String FIELD_PRICE = "PRICE";
    public static final String FIELD_URL = "URL";

    /** The goods' own id, so an item is collected once. */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField(columnName = FIELD_TYPEID)
    private String typeid;
    @DatabaseField(columnName = FIELD_TYPENAME)
    private String typename;
    @DatabaseField(columnName = FIELD_TITLE)
    private String title;
    /**
     * All pictures are held in one string, and nothing here splits it.
     */
    @DatabaseField(columnName = FIELD_PICS)
    private String pics;
    /**
     * Price is a double, so sums of prices can show binary rounding, for example 0.1 + 0.2.
     */
    @DatabaseField(columnName = FIELD_PRICE)
    private double price;
    @DatabaseField(columnName = FIELD_URL)
    private String url;

    public String getId() {
        return id;
    }

    /**
     * ORMLite does not generate this key, so it must be set before create. Creating a second row
     * with an existing id fails on the primary key, while createOrUpdate overwrites that row.
     */
    public void setId(String id) {
        this.id = id;
    }


    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
