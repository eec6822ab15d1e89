/*
 * Pairs a review count with the reviews parsed with fastjson from a JSON array text; the count
 * comes from the caller, not from the text.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * FUNC:评价列表数据传输对象
 */
public class EvaluateListVO implements Serializable{

	private static final long serialVersionUID = 5399436412707713814L;
	
	private int count;//用户评论数量
	
	/**
	 * Starts as an empty list, but parse replaces it with whatever parseArray returns.
	 */
	private List<EvaluateVO> evaluateVOList = new ArrayList<EvaluateVO>();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<EvaluateVO> getEvaluateVOList() {
		return evaluateVOList;
	}

	public void setEvaluateVOList(List<EvaluateVO> evaluateVOList) {
		this.evaluateVOList = evaluateVOList;
	}
	
	public static EvaluateListVO parse(String obj,int count){
		EvaluateListVO evaluateListVO = new EvaluateListVO();
		// The count is stored unchecked against the list, e.g. count 12 with a 3-element array
		// gives a list of 3.
		evaluateListVO.setCount(count);
		
		//将data值JSONArray转化为List<EvaluateVO>
		List<EvaluateVO> data = JSONArray.parseArray(obj, EvaluateVO.class);
		evaluateListVO.setEvaluateVOList(data);
		
		return evaluateListVO;
		
	}
}
