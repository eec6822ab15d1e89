/*
 * Maps one weight reading and its creation time as an ORMLite row. UserModel also keeps lists of
 * these inside its own row through Java serialization.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/** A recorded weight. */
@DatabaseTable(tableName = "WEIGHT")
public class WeightModel implements Serializable {

    /**
     * Lists in UserModel's WEIGHTLIST column are read back through Java serialization, so changing
     * this value makes the stored lists fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static final String FIELD_WEIGHT = "WEIGHT";
    public static final String FIELD_CREATEDAT = "CREATEDAT";

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_WEIGHT)
    private double weight;
    @DatabaseField(columnName = FIELD_CREATEDAT)
    private long createdAt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
