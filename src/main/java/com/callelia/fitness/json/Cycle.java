package com.callelia.fitness.json;

/**
 * One of the nine circles of the gesture lock: its number, its centre, its radius and whether the
 * finger has passed over it.
 */
public class Cycle {

	private float ox;
	private float oy;
	private float r;
	private Integer num;
	private boolean onTouch;

	public float getOx() {
		return ox;
	}

	public void setOx(float ox) {
		this.ox = ox;
	}

	public float getOy() {
		return oy;
	}

	public void setOy(float oy) {
		this.oy = oy;
	}

	public float getR() {
		return r;
	}

	public void setR(float r) {
		this.r = r;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public boolean isOnTouch() {
		return onTouch;
	}

	public void setOnTouch(boolean onTouch) {
		this.onTouch = onTouch;
	}

	/** True when the point lies within the circle. */
	public boolean isPointIn(int x, int y) {
		double distance = Math.sqrt((x - ox) * (x - ox) + (y - oy) * (y - oy));
		return distance < r;
	}
}
