/*
 * Turns a JSON response string into a Result plus a list of prize entries. parse reads the Result
 * from the whole object. Only when that result is OK does it read the "data" array, handing each
 * element to MyGrantPrizeVO.parse. When OK is false or "data" is absent, the list is set but
 * empty.
 */
package com.callelia.fitness.ui.my.prize.vo;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGrantPrizeListVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private Result result;
	private ArrayList<MyGrantPrizeVO> myGrantPrizeDtos;
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}
	public ArrayList<MyGrantPrizeVO> getMyGrantPrizeDtos() {
		return myGrantPrizeDtos;
	}
	public void setMyGrantPrizeDtos(
			ArrayList<MyGrantPrizeVO> myGrantPrizeDtos) {
		this.myGrantPrizeDtos = myGrantPrizeDtos;
	}
	
	
	public static MyGrantPrizeListVO parse(String obj) {
		 MyGrantPrizeListVO myGrantPrizeListDto=new MyGrantPrizeListVO();
		 ArrayList<MyGrantPrizeVO> myGrantPrizeList=new ArrayList<MyGrantPrizeVO>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(obj);
			 Result result=Result.parse(jsonObject.toString());
			 myGrantPrizeListDto.setResult(result);
			// A not-OK result skips the array completely, so error responses never reach
			// MyGrantPrizeVO.parse.
			if(result.OK()){
				if (jsonObject.has("data")){
					JSONArray dataArray = jsonObject.getJSONArray("data");
					for (int i=0;i< dataArray.length();i++)	{
					    MyGrantPrizeVO  myGrantPrizeDto = MyGrantPrizeVO.parse(dataArray.getJSONObject(i));
					    myGrantPrizeList.add(myGrantPrizeDto);
					}
				}
		    }
			// This is reached only if no JSONException came first. A failure while building the
			// object or reading the array leaves getMyGrantPrizeDtos returning null rather than an
			// empty list.
			myGrantPrizeListDto.setMyGrantPrizeDtos(myGrantPrizeList);
		} catch (JSONException e) {
			e.printStackTrace();
		};
		
		return myGrantPrizeListDto;
	}
}
