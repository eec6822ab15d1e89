/*
 * Wraps a list of NoteVO objects built from a JSON array of post objects.
 */
package com.callelia.fitness.business.personal.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NoteListVO implements Serializable {
	private static final long serialVersionUID = -3493195701605127208L;
	
	private ArrayList<NoteVO> noteDtos;

	public ArrayList<NoteVO> getNoteDtos() {
		return noteDtos;
	}

	public void setNoteDtos(ArrayList<NoteVO> noteDtos) {
		this.noteDtos = noteDtos;
	}
	
	
	/**
	 * Each element is turned into a NoteVO by NoteVO.parse, in order. noteDoc must not be null. If
	 * any element is not a JSON object, the exception skips setNoteDtos and the returned instance
	 * has null noteDtos instead of a partial list.
	 */
	public static NoteListVO parse(JSONArray noteDoc){
		
		NoteListVO noteListVO = null;
		
		try {
			noteListVO = new NoteListVO();
		
			ArrayList<NoteVO> list = new ArrayList<NoteVO>();
			for (int j = 0; j < noteDoc.length(); j++) {
				list.add(NoteVO.parse(noteDoc.getJSONObject(j)));
			}
			
			noteListVO.setNoteDtos(list);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return noteListVO;
		
	}
	
	
	
}
