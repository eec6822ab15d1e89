package com.callelia.fitness.json.menu;

import android.os.Parcel;

import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.json.CookPractice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * One course (or food) of the old course answers. It is the older form of FitNutrientV4VO, so its
 * id, name, picture and calories are that food's, and the food screen shows it as one. It is
 * handed to the old course screens as a Serializable, and those four (with the unit) go with it;
 * its parcel holds that serialized form, so it arrives as a CoursesDto.
 */
public class CoursesDto extends FitNutrientV4VO implements Serializable {

	private static final long serialVersionUID = 1L;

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

	public String getName() {
		return getFoodname();
	}

	public void setName(String name) {
		setFoodname(name);
	}

	public String getPicurl() {
		return getPic();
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

	public List<String> getEffectivity() {
		return effectivity;
	}

	public void setEffectivity(List<String> effectivity) {
		this.effectivity = effectivity;
	}

	public void setCoursecond(String coursecond) {
		this.coursecond = coursecond;
	}

	public List<CookPractice> getCookpractice() {
		return cookpractice;
	}

	public void setCookpractice(List<CookPractice> cookpractice) {
		this.cookpractice = cookpractice;
	}

	public List<String> getIncompatible() {
		return incompatible;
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

	public List<ItemDto> getItems() {
		return items;
	}

	public void setItems(List<ItemDto> items) {
		this.items = items;
	}

	public void setCoursetype(String coursetype) {
		this.coursetype = coursetype;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(new Object[]{getFoodId(), getFoodname(), getPic(), getCalories(), getUnit()});
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		Object[] food = (Object[]) in.readObject();
		setFoodId((String) food[0]);
		setFoodname((String) food[1]);
		setPic((String) food[2]);
		setCalories((Double) food[3]);
		setUnit((String) food[4]);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(this);
	}

	public static final Creator<CoursesDto> CREATOR = new Creator<CoursesDto>() {
		@Override
		public CoursesDto createFromParcel(Parcel in) {
			return (CoursesDto) in.readSerializable();
		}

		@Override
		public CoursesDto[] newArray(int size) {
			return new CoursesDto[size];
		}
	};

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
