/*
 * Reads one ranking row from a JSON object and exposes it read-only: parse is the only place the
 * fields get set, since there are no setters. All four values stay strings, calorie included, and
 * a missing key gives an empty string through optString.
 */
package com.callelia.fitness.business.personal.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of the friends' ranking: the friend and the calories spent.
 */
public class FriendRandingVO implements Serializable {

    private String userid;
    private String nickname;
    private String pic;
    private String calorie;

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public String getCalorie() {
        return calorie;
    }

    public static FriendRandingVO parse(JSONObject object) {
        FriendRandingVO vo = new FriendRandingVO();
        vo.userid = object.optString("userid");
        vo.nickname = object.optString("nickname");
        vo.pic = object.optString("pic");
        vo.calorie = object.optString("calorie");
        return vo;
    }
}
