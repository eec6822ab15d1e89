package com.callelia.fitness.json.user;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures of one post and the one tapped, kept as a view's tag for the big-picture pager.
 */
public class PhotoDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<String> photoList;
	private int position;

	public PhotoDto(List<String> photoList, int position) {
		this.photoList = photoList;
		this.position = position;
	}

	public List<String> getPhotoList() {
		return photoList;
	}

	public int getPosition() {
		return position;
	}
}
