/*
 * Turns a JSON response string into a rank holder: the shared Result is parsed first, and the rank
 * is read from the "data" object only when that result reports OK.
 */
package com.callelia.fitness.json.pk;

import com.callelia.fitness.json.Result;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPKRank implements Serializable {
	private static final long serialVersionUID = 7591078697185090009L;
	private int rank;
	private Result result;
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}

	public static MyPKRank parse(String obj){
		MyPKRank mMyRank = new MyPKRank();
		try {
			JSONObject mJsonObjects = new JSONObject(obj);
			Result mResult = Result.parse(obj);
			mMyRank.setResult(mResult);
			// Without an OK result the rank stays 0; if the string is not valid JSON, the
			// exception is thrown before Result.parse runs, so the result also stays null.
			if(mResult.OK()){
				JSONObject dataObj = mJsonObjects.getJSONObject("data");
				mMyRank.setRank(dataObj.optInt("rank"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mMyRank;
	}
}
