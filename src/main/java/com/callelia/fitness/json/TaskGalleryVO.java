/*
 * Mutable holder pairing an int value with a text string, exposed through plain getters and
 * setters and carrying no logic of its own.
 */
package com.callelia.fitness.json;

public class TaskGalleryVO {

	private int mGalleryImages;

	private String mGalleryText;

	public int getmGalleryImages() {
		return mGalleryImages;
	}

	public void setmGalleryImages(int mGalleryImages) {
		this.mGalleryImages = mGalleryImages;
	}

	public String getmGalleryText() {
		return mGalleryText;
	}

	public void setmGalleryText(String mGalleryText) {
		this.mGalleryText = mGalleryText;
	}

}
