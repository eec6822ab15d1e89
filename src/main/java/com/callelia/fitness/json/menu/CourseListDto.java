/*
 * Parses a recipe-list response into a result status and a list of courses. Each course carries
 * its effects, incompatibilities, food items with nutrient data, cooking methods and cooking
 * steps. The result is parsed from the raw text, and courses are read from the data array only
 * when it reports OK. Missing optional arrays fall back to empty ones, while any thrown exception
 * stops the whole parse and keeps only the courses already built.
 */
package com.callelia.fitness.json.menu;

import com.callelia.fitness.json.CookPractice;
import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseListDto implements Serializable {

	private static final long serialVersionUID = 6429522413390972765L;
	
	/**
	 * After parse this is never null; it holds only the courses fully built before any failure.
	 */
	private ArrayList<CoursesDto> mCoursesDtos;
	
	private Result result;

	public ArrayList<CoursesDto> getmCoursesDtos() {
		return mCoursesDtos;
	}

	public void setmCoursesDtos(ArrayList<CoursesDto> mCoursesDtos) {
		this.mCoursesDtos = mCoursesDtos;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	
	
	/**
     * 解析JSON
     * @param json
     * @return
     */
    public static CourseListDto parse(String json) {
    	CourseListDto mCourseListDto = new CourseListDto();
    	ArrayList<CoursesDto> mCoursesDtos = new ArrayList<CoursesDto>();
    	
        JSONObject jsonObject;
        JSONObject dataObjects;
        JSONObject mCookpracticeModelJsonObject;
        JSONObject mNutrient;
        
        JSONArray dataObject;
        
        JSONArray effectivity;
        JSONArray incompatible;
        JSONArray items;
        JSONArray cookmethod;
        JSONArray cookpractice;
        
        JSONObject mCourseFoodJsonObject;
        JSONObject mFoodObject;
        
        try {
        	// A malformed string throws here, before the result is set, so the returned object
        	// then has a null result and an empty course list.
        	jsonObject = new JSONObject(json);
        	Result result = Result.parse(json);
        	mCourseListDto.setResult(result);
			if (result.OK() && jsonObject.has("data")) {
				// If data is missing, null or not an array, the empty default stays, so an OK
				// reply can still give zero courses.
				dataObject = new JSONArray();
				if (jsonObject.optJSONArray("data")!=null) {
					dataObject = jsonObject.optJSONArray("data");
				}
				
				for (int i = 0; i < dataObject.length(); i++) {
					// optJSONObject returns null for an element that is not an object; the
					// optJSONArray call on it below then throws, which ends the whole parse.
					dataObjects = dataObject.optJSONObject(i);
					
					// 每道菜单独的列表
					List<String> mEffectivity = new ArrayList<String>();
					List<String> mIncompatible = new ArrayList<String>();
					List<ItemDto> mItems = new ArrayList<ItemDto>();
					List<String> mCookmethod = new ArrayList<String>();
					List<CookPractice> mCookpractice = new ArrayList<CookPractice>();
					
					// Each array defaults to an empty one, so the matching loop below runs zero
					// times when its key is missing.
					effectivity = new JSONArray();
					incompatible = new JSONArray();
					items = new JSONArray();
					cookmethod = new JSONArray();
					cookpractice = new JSONArray();
					
					if (dataObjects.optJSONArray("effectivity")!=null) {
						effectivity = dataObjects.optJSONArray("effectivity");
					}
					if (dataObjects.optJSONArray("incompatible")!=null) {
						incompatible = dataObjects.optJSONArray("incompatible");
					}
					if (dataObjects.optJSONArray("items")!=null) {
						items = dataObjects.optJSONArray("items");
					}
					if (dataObjects.optJSONArray("cookmethod")!=null) {
						cookmethod = dataObjects.optJSONArray("cookmethod");
					}
					if (dataObjects.optJSONArray("cookpractice")!=null) {
						cookpractice = dataObjects.optJSONArray("cookpractice");
					}
					
					for (int j = 0; j < effectivity.length(); j++) {
						mEffectivity.add(effectivity.optString(j));
					}
					
					for (int j = 0; j < incompatible.length(); j++) {
						mIncompatible.add(incompatible.optString(j));
					}
					
					for (int j = 0; j < items.length(); j++) {
						// getJSONObject throws if an item is not an object, and the next line
						// gives null when food is missing; in either case the item cannot be built
						// and the outer catch ends the parse.
						mCourseFoodJsonObject = items.getJSONObject(j);
						mFoodObject = mCourseFoodJsonObject.optJSONObject("food");
						// An empty nutrient object stands in when food has none, so content
						// becomes NaN and name and unit become empty strings.
						mNutrient = new JSONObject();
						
						if (mFoodObject.optJSONObject("nutrient")!=null) {
							mNutrient = mFoodObject.optJSONObject("nutrient");
						}
						
						ItemDto mItemDto = new ItemDto();
						FoodDto mFoodModel = new FoodDto();
						NutrientDto mNutrientModel = new NutrientDto();
					
						mNutrientModel.setContent(mNutrient.optDouble("content"));
						mNutrientModel.setName(mNutrient.optString("name"));
						mNutrientModel.setUnit(mNutrient.optString("unit"));
					
						mFoodModel.setId(mFoodObject.optString("id"));
						// Missing calories give NaN here, not 0, and the course-level calories
						// below behave the same way.
						mFoodModel.setCalories(mFoodObject.optDouble("calories"));
						mFoodModel.setHasbible(mFoodObject.optString("hasbible"));
						mFoodModel.setName(mFoodObject.optString("name"));
						mFoodModel.setNutrient(mNutrientModel);
						mFoodModel.setPicurl(mFoodObject.optString("picurl"));
					
						mItemDto.setFood(mFoodModel);
						mItemDto.setFoodtype(mCourseFoodJsonObject.optString("foodtype"));
						mItemDto.setFoodunit(mCourseFoodJsonObject.optString("foodunit"));
						// quantity defaults to 0 when it is missing.
						mItemDto.setQuantity(mCourseFoodJsonObject.optInt("quantity"));
						
						mItems.add(mItemDto);
					}
					
					for (int j = 0; j < cookmethod.length(); j++) {
						mCookmethod.add(cookmethod.optString(j));
					}
					
					for (int j = 0; j < cookpractice.length(); j++) {
						// A cooking step that is not an object throws here; a missing step or
						// usetime gives 0.
						mCookpracticeModelJsonObject = cookpractice.getJSONObject(j);
						
						CookPractice mCookPractices = new CookPractice();
						mCookPractices.setDesc(mCookpracticeModelJsonObject.optString("desc"));
						mCookPractices.setStep(mCookpracticeModelJsonObject.optInt("step"));
						mCookPractices.setUsetime(mCookpracticeModelJsonObject.optInt("usetime"));
						
						mCookpractice.add(mCookPractices);
					}
					
					// The course is added only after all its parts are built, so a failure inside
					// one course never adds a half-filled entry.
					CoursesDto mCoursesDto = new CoursesDto();
					mCoursesDto.setTotalcooktime(dataObjects.optString("totalcooktime"));
					mCoursesDto.setPrecooktime(dataObjects.optString("precooktime"));
					mCoursesDto.setEffectivity(mEffectivity);
					mCoursesDto.setCoursecond(dataObjects.optString("coursecond"));
					mCoursesDto.setCookpractice(mCookpractice);
					mCoursesDto.setIncompatible(mIncompatible);
					mCoursesDto.setPicurl(dataObjects.optString("picurl"));
					mCoursesDto.setTaste(dataObjects.optString("taste"));
					mCoursesDto.setId(dataObjects.optString("id"));
					mCoursesDto.setCookmethod(mCookmethod);
					mCoursesDto.setItems(mItems);
					mCoursesDto.setName(dataObjects.optString("name"));
					mCoursesDto.setCalories(dataObjects.optDouble("calories"));
					mCoursesDto.setCoursetype(dataObjects.optString("coursetype"));
					mCoursesDto.setFlag(dataObjects.optString("flag"));
					
					mCoursesDtos.add(mCoursesDto);
				}
			}
		} catch (Exception e) {
		}
    	
    	// This is set after the try, so callers always get a non-null list; because every
    	// exception is silently dropped, a failed parse shows up as a short or empty list.
    	mCourseListDto.setmCoursesDtos(mCoursesDtos);
    	return mCourseListDto;
    	
    }
	
}
