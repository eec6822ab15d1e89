/*
 * Builds a list of PKRankDto entries from a JSON response string. The shared Result is checked
 * before the "data" array is read, and each element is parsed with PKRankDto.parse.
 */
package com.callelia.fitness.json.pk;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PKRankListDto implements Serializable {

	private static final long serialVersionUID = -7097425721920741278L;
	private ArrayList<PKRankDto> pkRankDtos;
	private Result result;
	public ArrayList<PKRankDto> getPkRankDtos() {
		return pkRankDtos;
	}
	public void setPkRankDtos(ArrayList<PKRankDto> pkRankDtos) {
		this.pkRankDtos = pkRankDtos;
	}
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}
	public static PKRankListDto parse(String obj){
		PKRankListDto mPkDto = new PKRankListDto();
		ArrayList<PKRankDto> mlRankDtos = new ArrayList<PKRankDto>();
		try {
			JSONObject mJsonObject = new JSONObject(obj);
			Result mResult = Result.parse(obj);
			mPkDto.setResult(mResult);
			if(mResult.OK()){
				// An OK result with ret 5 is skipped, so the list stays empty rather than null.
				if(mResult.getRet() == 5){
					//ret = 5 代表无数据
				}else{
					if(mJsonObject.has("data")){
						JSONArray jsonArray = mJsonObject.getJSONArray("data");
						for(int i = 0;i<jsonArray.length();i++){
							PKRankDto mPkRankDto = PKRankDto.parse(jsonArray.getJSONObject(i));
							mlRankDtos.add(mPkRankDto);
						}
					}
				}
			}
			// Set even when the result is not OK or "data" is absent, so callers get an empty
			// list; a JSONException from the array or any element skips this line, leaving the
			// list null.
			mPkDto.setPkRankDtos(mlRankDtos);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mPkDto;
	}
	
}
