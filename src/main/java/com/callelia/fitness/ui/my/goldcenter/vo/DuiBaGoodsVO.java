/*
 * Serializable value object with four string fields (name, pic, buyUrl, scoin), read and written
 * through plain getters and setters, plus a static parse that turns a JSON array string into a
 * list of these objects.
 */
package com.callelia.fitness.ui.my.goldcenter.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * pic                       图片
 * name                      商品名称
 * buyUrl                    商品购买链接
 * scoin                     商品价格
 * 
 */
/**
 * Model：兑吧商品
 */
public class DuiBaGoodsVO implements Serializable {
	private String name;
	private String pic;
	private String buyUrl;
	private String scoin;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getBuyUrl() {
		return buyUrl;
	}

	public void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}

	public String getScoin() {
		return scoin;
	}

	public void setScoin(String scoin) {
		this.scoin = scoin;
	}
	
	/**
	 * Uses fastjson's JSONArray.parseArray, which binds each JSON object in the array to a new
	 * DuiBaGoodsVO through its setters, matching keys to the property names above.
	 */
	public static List<DuiBaGoodsVO> parse(String obj) {
		return JSONArray.parseArray(obj, DuiBaGoodsVO.class);
	}
}
