/*
 * Holds a server reply as a status code, a message and a raw data string, filled by one of two
 * static parsers from JSON text. parse reads a nested "head" object plus a top-level "data" field,
 * while parseQQHealthResponseInfo reads ret and msg from the top level. Both print and swallow
 * JSON errors and return whatever was set before the failure, so OK() is the caller's test for
 * success.
 */
package com.callelia.fitness.json;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：返回结果
 */
public class Result  implements Serializable{
    private static final long serialVersionUID = -4944244436234548938L;

    public static final int CACHE_RET = -1001;

    /**
     * Starts at -1, so a reply that fails to parse or has no head reports OK() as false.
     */
    private int ret = -1;
    private String msg ;
    private String data ;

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
     * For {"head":{"ret":0,"msg":"ok"},"data":"x"} this yields ret 0, msg "ok" and data "x". If
     * head lacks ret, getInt throws before msg and data are read, and the defaults stay.
     */
    public static Result parse(String data) {
        Result result = new Result();
        try {
        	JSONObject obj = new JSONObject(data);
        	if(obj.has("head")){
	        	JSONObject head = obj.getJSONObject("head");
	        	int ret = head.getInt("ret");
	        	if(head.has("msg"))
	        	{
	        		String msg = head.getString("msg");
	        		result.setMsg(msg);
	        	}
	            result.setRet(ret);
        	}
        	// Data is kept as a string, so callers parse any nested content themselves.
        	if(obj.has("data"))
        		result.setData(obj.getString("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Ret is set before msg is read, so a reply with ret but no msg keeps that ret and a null msg.
     */
    public static Result parseQQHealthResponseInfo(String data) {
    	Result result = new Result();
		try {
			JSONObject jsona = new JSONObject(data);
			result.setRet(jsona.getInt("ret"));
			result.setMsg(jsona.getString("msg"));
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
