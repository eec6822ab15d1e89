/*
 * Holds a friend ranking list and the request's Result, both parsed from one response JSON string.
 */
package com.callelia.fitness.business.personal.vo;

import com.callelia.fitness.api.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendRandingListVO implements Serializable {

  private static final long serialVersionUID = 8891443725911595002L;
  //排行榜列表
  private ArrayList<FriendRandingVO> friendRandingDtos;
  private Result result;


  public FriendRandingListVO() {
  }

  public ArrayList<FriendRandingVO> getFriendRandingDtos() {
    return friendRandingDtos;
  }


  public void setFriendRandingDtos(ArrayList<FriendRandingVO> friendRandingDtos) {
    this.friendRandingDtos = friendRandingDtos;
  }

  public Result getResult() {
    return result;
  }

  public void setResult(Result result) {
    this.result = result;
  }

  /**
   * Result is parsed from the whole string. Entries are read from the "data" array only when
   * result.OK() and that key is present, and otherwise the list is set empty. If the JSON is
   * invalid, or any entry fails partway through, the exception skips the set call below. The vo is
   * then returned with a null list, and possibly a null result.
   */
  public static FriendRandingListVO parse(String content) {
    FriendRandingListVO vo = new FriendRandingListVO();

    ArrayList<FriendRandingVO> list = new ArrayList<FriendRandingVO>();

    try {
      JSONObject jsonObject = new JSONObject(content);
      Result result = Result.parse(content);
      vo.setResult(result);
      if (result.OK() && jsonObject.has("data")) {
        JSONArray dataObj = jsonObject.getJSONArray("data");

        for (int i = 0; i < dataObj.length(); i++) {
          JSONObject object = dataObj.getJSONObject(i);
          list.add(FriendRandingVO.parse(object));
        }
      }
      // The list is stored only after every entry has parsed, so a partly filled list is never
      // exposed.
      vo.setFriendRandingDtos(list);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return vo;
  }
}
