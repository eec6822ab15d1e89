/*
 * Wraps a response object carrying invitations. The Result comes from the whole object
 * re-serialised to text. The "data" array is turned into InvitationDto entries through
 * InvitationDto.parse only when that result reports OK and the key is present.
 */
package com.callelia.fitness.json.partner;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationListDto implements Serializable{
	
	private static final long serialVersionUID = 8151048132636143830L;
	private ArrayList<InvitationDto>  invitationDtos;//邀请
	private Result result;
	
	
	public ArrayList<InvitationDto> getInvitationDtos() {
		return invitationDtos;
	}

	public void setInvitationDtos(ArrayList<InvitationDto> invitationDtos) {
		this.invitationDtos = invitationDtos;
	}
	
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * 解析返回结果
	 * @param jsonObject
	 * @return InvitationListDto
	 */
	public static InvitationListDto parse(JSONObject jsonObject){
			
		InvitationListDto invitationListDto  = new InvitationListDto();
		ArrayList<InvitationDto> invitationDtoList  = new ArrayList<InvitationDto>();
		Result result = Result.parse(jsonObject.toString());
		invitationListDto.setResult(result);
		// A result that is not OK, or a missing "data" key, leaves the list empty rather than
		// null.
		if(result.OK() && jsonObject.has("data")){
			try {
				 JSONArray jsonArray = jsonObject.getJSONArray("data");
				 InvitationDto invitationDto = null;
				 JSONObject dataObject = null;
				 for(int i=0;i<jsonArray.length();i++){
					 //取出每一条动态
					 dataObject = jsonArray.getJSONObject(i);
					 invitationDto = InvitationDto.parse(dataObject);
					 invitationDtoList.add(invitationDto);
				 }
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 }
		 // Set outside the try, so even after a JSONException from getJSONArray or getJSONObject
		 // the caller gets a non-null list holding the entries read before the failure.
		 invitationListDto.setInvitationDtos(invitationDtoList);
		 return invitationListDto;
	}


}
