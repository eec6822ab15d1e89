/*
 * Serializable bean that carries a single tag name for sport courses, with a plain getter and
 * setter.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import java.io.Serializable;

/**
 * A tag of the sport courses.
 */
public class SportCourseTagDTO implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
