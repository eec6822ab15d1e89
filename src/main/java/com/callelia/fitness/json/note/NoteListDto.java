/*
 * Turns a JSON array of notes into NoteDto entries, passing each element to NoteDto.parse.
 */
package com.callelia.fitness.json.note;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记列表
 * @className NoteListDto
 */
public class NoteListDto implements Serializable{
	
	private static final long serialVersionUID = -3493195701605127208L;
	private ArrayList<NoteDto> noteDtos;

	public ArrayList<NoteDto> getNoteDtos() {
		return noteDtos;
	}

	public void setNoteDtos(ArrayList<NoteDto> noteDtos) {
		this.noteDtos = noteDtos;
	}

	/**
	 * NoteDto.parse catches its own JSON errors, so a JSONException here comes only from an
	 * element that is not an object. The list is then never set, and getNoteDtos returns null on
	 * the non-null wrapper.
	 */
	public static NoteListDto parse(JSONArray jsonArray){
		
		NoteListDto noteListDto = null;
		try {
			noteListDto = new NoteListDto();
			ArrayList<NoteDto> noteDtos = new ArrayList<NoteDto>();
			
			JSONObject dataObject = null;
			for(int i=0;i<jsonArray.length();i++){
				 //取出每一条笔记
				 dataObject = jsonArray.getJSONObject(i);
				 noteDtos.add(NoteDto.parse(dataObject));
			 }
			noteListDto.setNoteDtos(noteDtos);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return noteListDto;
	}
	
}
