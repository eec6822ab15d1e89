package com.callelia.fitness.json.pk;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One entry of a PK ranking as PKRankListDto collects it; no screen reads its fields yet, so it
 * keeps the entry as the server sent it.
 * @className PKRankDto
 */
public class PKRankDto implements Serializable {

	private static final long serialVersionUID = 1L;
	private String json;

	public static PKRankDto parse(JSONObject jsonObject) {
		PKRankDto pkRankDto = new PKRankDto();
		pkRankDto.json = jsonObject.toString();
		return pkRankDto;
	}
}
