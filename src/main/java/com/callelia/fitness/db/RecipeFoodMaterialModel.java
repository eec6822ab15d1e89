/*
 * Maps one ingredient row in ORMLite: a recipe code and name, the material's name and weight, and
 * a link to the RecipeDayMenuModel it belongs to. The class only carries values, with get and set
 * pairs and no logic.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An ingredient of a recipe day's dish (recipe_v1.json's foodMaterials).
 */
@DatabaseTable(tableName = "RECIPEFOODMATERIAL")
public class RecipeFoodMaterialModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "RECIPECODE")
    private String recipeCode;
    @DatabaseField(columnName = "RECIPENAME")
    private String recipeName;
    @DatabaseField(columnName = "MATERIALNAME")
    private String materialName;
    /**
     * Weight is stored as free text, and nothing here parses or checks it as a number.
     */
    @DatabaseField(columnName = "WEIGHT")
    private String weight;
    /**
     * As a foreign field, only the parent's id goes into the RECIPEDAYMENU column, so the parent
     * must already have an id when this row is saved. With foreignAutoRefresh, ORMLite loads the
     * whole parent on every read, which costs one extra query per row.
     */
    @DatabaseField(columnName = "RECIPEDAYMENU", foreign = true, foreignAutoRefresh = true)
    private RecipeDayMenuModel recipeDayMenu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipeCode() {
        return recipeCode;
    }

    public void setRecipeCode(String recipeCode) {
        this.recipeCode = recipeCode;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public RecipeDayMenuModel getRecipeDayMenu() {
        return recipeDayMenu;
    }

    public void setRecipeDayMenu(RecipeDayMenuModel recipeDayMenu) {
        this.recipeDayMenu = recipeDayMenu;
    }
}
