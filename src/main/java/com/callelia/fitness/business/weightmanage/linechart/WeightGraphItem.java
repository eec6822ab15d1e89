/*
 * One chart point: a date string that WeightGraphView parses for its axis labels, a weight that
 * sets its height, and an int hasRecord.
 */
package com.callelia.fitness.business.weightmanage.linechart;

/**
 * 功能：折线图数据bean
 */

public class WeightGraphItem {

  public String date;
  public double weight;
  public int hasRecord;

  public WeightGraphItem() {
  }

  public WeightGraphItem(String date, double weight, int hasRecord) {
    this.date = date;
    this.weight = weight;
    this.hasRecord = hasRecord;
  }
}
