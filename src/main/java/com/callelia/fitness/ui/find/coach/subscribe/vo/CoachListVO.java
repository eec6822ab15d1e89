/*
 * Builds the coach list data from one JSON object. The text of its coachListDto and indexInfoDto
 * values is handed to CoachVO.parse and CoachActivityVO.parse, and the two lists they return are
 * stored as they are.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * FUNC:教练列表数据传输对象
 */
public class CoachListVO implements Serializable {
	private static final long serialVersionUID = -660569068816156718L;
	
	/** 教练 **/
	private List<CoachVO> coachVO;
	
	/** 教练活动轮播图信息  **/
	private List<CoachActivityVO> coachActivityVO;

	public List<CoachVO> getCoachVO() {
		return coachVO;
	}

	public void setCoachVO(List<CoachVO> coachVO) {
		this.coachVO = coachVO;
	}

	public List<CoachActivityVO> getCoachActivityVO() {
		return coachActivityVO;
	}

	public void setCoachActivityVO(List<CoachActivityVO> coachActivityVO) {
		this.coachActivityVO = coachActivityVO;
	}

	public static CoachListVO parse(JSONObject resultObject) {
		CoachListVO coachListVO = new CoachListVO();
		
		// optString turns a nested JSON value into its JSON text and a missing key into an empty
		// string, which is still passed on to the parser.
		String coachListDto = resultObject.optString("coachListDto");//教练列表
		String indexInfoDto = resultObject.optString("indexInfoDto");//首页跑马灯
		
		coachListVO.setCoachVO(CoachVO.parse(coachListDto));//教练列表
		coachListVO.setCoachActivityVO(CoachActivityVO.parse(indexInfoDto));//首页跑马灯
				
		return coachListVO;
	}
	
}
