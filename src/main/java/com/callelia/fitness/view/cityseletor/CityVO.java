package com.callelia.fitness.view.cityseletor;

/** One city of assets/area_v4.json: its name, its province (pname), its pinyin and the pinyin's first letter (fpy). */
public class CityVO {

    private String name;
    private String pname;
    private String py;
    private String fpy;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getFpy() {
        return fpy;
    }

    public void setFpy(String fpy) {
        this.fpy = fpy;
    }
}
