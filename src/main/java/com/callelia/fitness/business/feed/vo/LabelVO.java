/*
 * Describes a label with an id, name, picture URL, type and child labels, and provides static
 * helpers that build labels from JSON. The meal-label JSON is an object whose keys are meal codes
 * and whose values are objects mapping label names to ids. getRecipesLabelMap turns that JSON into
 * nested maps, getLabelByMealCode picks one meal code from them, and getLabelNameAtMealCode joins
 * the chosen names into a single string.
 */
package com.callelia.fitness.business.feed.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelVO implements Serializable {
	/**
	 * id
	 */
	private String id;
	/**
	 * 图片地址
	 */
	private String picUrl;
	/**
	 * 标签名称
	 */
	private String name;
	/**
	 * 类型
	 */
	@JSONField
	private String type;
	
	
	private List<LabelVO> childList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	

	public List<LabelVO> getChildList() {
		return childList;
	}

	public void setChildList(List<LabelVO> childList) {
		this.childList = childList;
	}

	
	/**
	 * Uses fastjson to map each element of a JSON array onto a LabelVO.
	 */
	public static List<LabelVO> parseArray(String data){
		return JSON.parseArray(data, LabelVO.class);
	}

	//返回餐次对应饮食标签
	public static Map<String,Map<String,String>> getRecipesLabelMap(String dietLabelMap) {
		LogUtils.i("nieqi","getRecipesLabelMap ==>>> dietLabelMap = "+dietLabelMap);
		Map<String,Map<String,String>> parentMap=new HashMap<>();
		String key, value;
		// For the input {"1": {"a": "x"}}, the result maps "1" to a map from "a" to "x". Each
		// inner value is read as a string and parsed again as a JSON object. If a value is not an
		// object, the JSONException ends the loop, and the map keeps only the meal codes added
		// before it. Null or empty input gives an empty map.
		if (!StringUtils.isEmpty(dietLabelMap)) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(dietLabelMap);
				Iterator<String> keys = jsonObject.keys();
				while(keys.hasNext()){
					Map<String,String> childMap=new HashMap<>();
					key= keys.next();
					value= jsonObject.getString(key);
					JSONObject childJsonObject = new JSONObject(value);
					Iterator<String> cKeys = childJsonObject.keys();
					while(cKeys.hasNext()){
						String cKey = cKeys.next();
						String cValue = childJsonObject.getString(cKey);
						childMap.put(cKey,cValue);
					}
					parentMap.put(key,childMap);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return parentMap;
	}

	/**
	 * 根据餐次获得对应标签
	 * @param dietLabelMap 餐次标签json
	 * @param type	餐次 
	 * @return 标签列表
	 */
	public static List<LabelVO> getLabelByMealCode(String dietLabelMap, int type){
		List<LabelVO> mList=new ArrayList<>();
		if (StringUtils.isEmpty(dietLabelMap)) return mList;
		Map<String, Map<String, String>> recipesLabelMap = getRecipesLabelMap(dietLabelMap);
		// The meal code is matched as a string, so type 2 looks up the key "2". An absent code
		// yields an empty list.
		Map<String, String> mealcodeMap = recipesLabelMap.get(String.valueOf(type));
		if (mealcodeMap!=null) {
			Iterator<Map.Entry<String,String>> iterator = mealcodeMap.entrySet().iterator();
			while(iterator.hasNext()){
				// Each inner entry becomes one label, with the map key as its name and the map
				// value as its id. The list order follows HashMap iteration, not the order in the
				// JSON.
				LabelVO lv=new LabelVO();
				Map.Entry<String,String> entry = iterator.next();
				String labelName = entry.getKey();
				lv.setName(labelName);
				lv.setId(entry.getValue());
				mList.add(lv);
			}
		}
		return mList;
	}

	/**
	 * 拼接标签名称(去掉#)
	 * @param mealcodeMap 标签列表
	 * @return 拼接后的名称
	 */
	public static String getLabelNameAtMealCode(List<LabelVO> mealcodeMap) {
		StringBuilder labelWithMealCodeStr=new StringBuilder();
		if (mealcodeMap!=null&&mealcodeMap.size()>0) {
			Iterator<LabelVO> iterator = mealcodeMap.iterator();
			while(iterator.hasNext()){
				LabelVO next = iterator.next();
				String labelName = next.getName();
				// Every "#" is removed, and the names are joined with no separator, so the names
				// "#a#" and "b" give "ab". A null or empty list gives an empty string. A label
				// with a null name throws here.
				String labelNameReplace = labelName.replaceAll("#", "");
				labelWithMealCodeStr.append(labelNameReplace);
			}
		}
		return labelWithMealCodeStr.toString();
	}
}
