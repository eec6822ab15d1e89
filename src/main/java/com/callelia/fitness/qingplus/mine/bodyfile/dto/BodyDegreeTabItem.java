package com.callelia.fitness.qingplus.mine.bodyfile.dto;

/**
 * One tab of the body degree record screen: its title, the value entered on its ruler and its place.
 */
public class BodyDegreeTabItem {

    private String name;
    private int value;
    private int position;

    public BodyDegreeTabItem(String name, int value, int position) {
        this.name = name;
        this.value = value;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }
}
