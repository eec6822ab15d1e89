/*
 * Mutable holder with no logic of its own for a height, a list of FitWeightDto entries, a top rank
 * with its date, a coin count, three weight values and a log string, all set and read through the
 * accessors. Java serialization of an instance also needs the list and its elements to be
 * serializable.
 */
package com.callelia.fitness.json.result;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FitFriendWardataDto implements Serializable {

	private int height;

	private List<FitWeightDto> weight;
	
	private int topRank;
	
	private int pkcoin;
	
	public int getPkcoin() {
		return pkcoin;
	}

	public void setPkcoin(int pkcoin) {
		this.pkcoin = pkcoin;
	}

	/**
	 * Kept as a String, unlike topweightdate, which is a java.util.Date, so callers handle the two
	 * dates differently.
	 */
	private String topRandDate;
	
	public int getTopRank() {
		return topRank;
	}

	public void setTopRank(int topRank) {
		this.topRank = topRank;
	}

	public String getTopRandDate() {
		return topRandDate;
	}

	public void setTopRandDate(String topRandDate) {
		this.topRandDate = topRandDate;
	}

	public Date getTopweightdate() {
		return topweightdate;
	}

	public void setTopweightdate(Date topweightdate) {
		this.topweightdate = topweightdate;
	}

	private Date topweightdate;
	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public List<FitWeightDto> getWeight() {
		return weight;
	}

	public void setWeight(List<FitWeightDto> weight) {
		this.weight = weight;
	}

	public double getTotalweight() {
		return totalweight;
	}

	public void setTotalweight(double totalweight) {
		this.totalweight = totalweight;
	}

	public double getCurrentweight() {
		return currentweight;
	}

	public void setCurrentweight(double currentweight) {
		this.currentweight = currentweight;
	}

	public double getCurrentplanweight() {
		return currentplanweight;
	}

	public void setCurrentplanweight(double currentplanweight) {
		this.currentplanweight = currentplanweight;
	}

	/**
	 * The three weights are doubles and stay 0.0 until set, which a reader cannot tell apart from
	 * a real zero.
	 */
	private double totalweight;
	
	private double currentweight;
	
	private double currentplanweight;

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	private String log;
}
