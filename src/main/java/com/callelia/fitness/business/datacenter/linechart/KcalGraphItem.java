/*
 * One chart entry: a date string, its kcal value and a display index, with public fields set
 * directly or through the constructor.
 */
package com.callelia.fitness.business.datacenter.linechart;

public class KcalGraphItem {
    public String date;
    public int kcal;
    public int index;

    public KcalGraphItem() { }

    public KcalGraphItem(String date, int kcal, int index) {
        this.date = date;
        this.kcal = kcal;
        this.index = index;
    }
}
