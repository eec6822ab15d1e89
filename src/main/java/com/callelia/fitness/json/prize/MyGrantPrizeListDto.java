/*
 * Parses a JSON response string into the shared Result and, when that result is OK, into a list of
 * MyGrantPrizeDto built from the "data" array.
 */
package com.callelia.fitness.json.prize;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGrantPrizeListDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private ArrayList<MyGrantPrizeDto> myGrantPrizeDtos;
	private Result result;
	
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}
	public ArrayList<MyGrantPrizeDto> getMyGrantPrizeDtos() {
		return myGrantPrizeDtos;
	}
	public void setMyGrantPrizeDtos(ArrayList<MyGrantPrizeDto> myGrantPrizeDtos) {
		this.myGrantPrizeDtos = myGrantPrizeDtos;
	}
	public static MyGrantPrizeListDto parse(String obj){
		MyGrantPrizeListDto mMyGrantPrizeListDto = new MyGrantPrizeListDto();
		ArrayList<MyGrantPrizeDto> mlMyGrantPrizeDtos = new ArrayList<MyGrantPrizeDto>();
		try{
			JSONObject mJsonObject = new JSONObject(obj);
			// Result.parse is given the re-serialized object, not the raw input string.
			Result mResult = Result.parse(mJsonObject.toString());
			mMyGrantPrizeListDto.setResult(mResult);
			if(mResult.OK()){
				if(mJsonObject.has("data")){
					JSONArray jsonArray = mJsonObject.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						// An element that is not a JSON object throws here and skips the setter
						// below, so the list stays null instead of holding the earlier entries;
						// missing keys inside an element are caught by MyGrantPrizeDto.parse and
						// do not stop the loop.
						MyGrantPrizeDto mMyGrantPrizeDto = MyGrantPrizeDto.parse(jsonArray.getJSONObject(i));
						mlMyGrantPrizeDtos.add(mMyGrantPrizeDto);
					}
				}
			}
			// A result that is not OK, or an absent "data" key, still yields an empty list here.
			mMyGrantPrizeListDto.setMyGrantPrizeDtos(mlMyGrantPrizeDtos);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return mMyGrantPrizeListDto;
	}
}
