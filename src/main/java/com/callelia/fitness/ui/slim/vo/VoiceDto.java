package com.callelia.fitness.ui.slim.vo;

import java.io.Serializable;

/**
 * A coach's voice prompt of a training sport: the sound's url and the time (count) it is played at.
 */
public class VoiceDto implements Serializable {

	private String url;
	private int time;

	public VoiceDto(String url, int time) {
		this.url = url;
		this.time = time;
	}

	public String getUrl() {
		return url;
	}
}
