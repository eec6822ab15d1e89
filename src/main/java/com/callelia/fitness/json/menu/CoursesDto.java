package com.callelia.fitness.json.menu;

import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.json.CookPractice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One course (or food) of the old course answers. It is the older form of FitNutrientV4VO, so its
 * id, name, picture and calories are that food's, and the food screen shows it as one.
 */
public class CoursesDto extends FitNutrientV4VO {

	private String totalcooktime;
	private String precooktime;
	private List<String> effectivity;
	private String coursecond;
	private List<CookPractice> cookpractice;
	private List<String> incompatible;
	private String taste;
	private List<String> cookmethod;
	private List<ItemDto> items;
	private String coursetype;
	private String flag;

	public CoursesDto() {
		// the old answers give calories per 100 g, as a caloric intake counts them
		setUnit("100克");
	}

	/**
	 * Parses an answer whose data is one course; null when it holds none.
	 */
	public static CoursesDto parse(String json) {
		try {
			JSONObject answer = new JSONObject(json);
			answer.put("data", new JSONArray().put(answer.getJSONObject("data")));
			List<CoursesDto> courses = CourseListDto.parse(answer.toString()).getmCoursesDtos();
			return courses.isEmpty() ? null : courses.get(0);
		} catch (JSONException e) {
			return null;
		}
	}

	public String getId() {
		return getFoodId();
	}

	public void setId(String id) {
		setFoodId(id);
	}

	public void setName(String name) {
		setFoodname(name);
	}

	public void setPicurl(String picurl) {
		setPic(picurl);
	}

	public void setTotalcooktime(String totalcooktime) {
		this.totalcooktime = totalcooktime;
	}

	public void setPrecooktime(String precooktime) {
		this.precooktime = precooktime;
	}

	public void setEffectivity(List<String> effectivity) {
		this.effectivity = effectivity;
	}

	public void setCoursecond(String coursecond) {
		this.coursecond = coursecond;
	}

	public void setCookpractice(List<CookPractice> cookpractice) {
		this.cookpractice = cookpractice;
	}

	public void setIncompatible(List<String> incompatible) {
		this.incompatible = incompatible;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	public void setCookmethod(List<String> cookmethod) {
		this.cookmethod = cookmethod;
	}

	public void setItems(List<ItemDto> items) {
		this.items = items;
	}

	public void setCoursetype(String coursetype) {
		this.coursetype = coursetype;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
