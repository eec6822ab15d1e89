/*
 * Holds the two lists for the plaza header, editor recommendations and index themes, and builds
 * itself from a JSON string in parse. fastjson fills both lists through the setters by matching
 * the JSON keys to the property names.
 */
package com.callelia.fitness.ui.community.plaza.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;

import java.io.Serializable;
import java.util.List;

public class PlazaHeaderVO implements Serializable{

	private static final long serialVersionUID = 1L;

	private List<EditorRecommendVO> recommendDtoList;//编辑推荐列表
	private List<AllThemeVO> indexThemeDtoList;//主题列表

	public List<EditorRecommendVO> getRecommendDtoList() {
		return recommendDtoList;
	}

	public void setRecommendDtoList(List<EditorRecommendVO> recommendDtoList) {
		this.recommendDtoList = recommendDtoList;
	}

	public List<AllThemeVO> getIndexThemeDtoList() {
		return indexThemeDtoList;
	}

	public void setIndexThemeDtoList(List<AllThemeVO> indexThemeDtoList) {
		this.indexThemeDtoList = indexThemeDtoList;
	}
	
	public static PlazaHeaderVO parse(String result){
		return JSON.parseObject(result, PlazaHeaderVO.class);
	}
	
}
