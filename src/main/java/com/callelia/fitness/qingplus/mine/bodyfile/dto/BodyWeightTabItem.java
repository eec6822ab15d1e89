package com.callelia.fitness.qingplus.mine.bodyfile.dto;

/**
 * One tab of the body weight record screen: its title, the value entered on its ruler and its place.
 */
public class BodyWeightTabItem {

    private String name;
    private double value;
    private int position;

    public BodyWeightTabItem(String name, double value, int position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }
}
