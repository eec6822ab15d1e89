/*
 * Holds a server reply as a status code, message and data text, parsed from JSON; the reply counts
 * as OK only when the code is 0.
 */
package com.callelia.fitness.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Result implements Serializable {
	
	public static final int CACHE_RET = -1001;
	
	private static final long serialVersionUID = -4944244436234548938L;
	/**
	 * Starts at -1, so a reply without a usable head is never OK.
	 */
	private int ret = -1;
	private String msg;
	private String data;

	//0表示OK
	public boolean OK(){
		return ret == 0;
	}

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	/**
	 * Expects {"head":{"ret":..,"msg":..},"data":..}. A head without ret throws, leaving ret at
	 * -1, and the catch keeps any fields already set.
	 */
	public static Result parse(String json) {
		Result result=new Result();
		try {
			JSONObject obj=new JSONObject(json);
			if (obj.has("head")) {
				JSONObject head=obj.getJSONObject("head");
				int ret = head.getInt("ret");
				if (head.has("msg")){
					result.setMsg(head.getString("msg"));
				}
				result.setRet(ret);
				
			}
			if (obj.has("data")) {
				result.setData(obj.getString("data"));
				
			}
		} catch (JSONException e) {
			// 解析错误表示为空解析结果
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Reads ret and msg from the top level instead of under head; if msg is missing, ret is
	 * already set.
	 */
	public static Result parseQQHealthResponseInfo(String str) {
		Result result=new Result();
		try {
			JSONObject json=new JSONObject(str);

			result.setRet(json.getInt("ret"));
			result.setMsg(json.getString("msg"));

		} catch (JSONException e) {
			e.printStackTrace();

		}
		return result;

	}

	@Override
	public String toString() {
		return "Result{" +
				"ret=" + ret +
				", msg='" + msg + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
