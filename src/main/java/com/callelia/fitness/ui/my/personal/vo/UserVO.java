package com.callelia.fitness.ui.my.personal.vo;

import android.text.TextUtils;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile data of one user, filled from a server JSON reply by one of the two parse methods.
 * Fields not found in the JSON keep the org.json defaults: "" for strings, 0 for ints and NaN for
 * height.
 */
public class UserVO implements Serializable {

    /**
     * Kept fixed so instances serialized before a field change can still be read back.
     */
    private static final long serialVersionUID = -2267700185008591313L;

    private String id;
    private String codeid;
    private String partnerid;
    private String nickname;
    private String sex;
    private int age;
    private int exp;
    private int fanscount;
    private int followcount;
    private int followFlag;

    private double height;
    private String level;
    private String cityname;
    private String declaration;
    private String birthday;

    private ArrayList<String> albums;

    /**
     * Starts as an empty list, so objects that never pass through a medals assignment return an
     * empty list, not null. The string parse method never reads "medals". albums has no default
     * and stays null until setAlbums is called.
     */
    private List<String> medals = new ArrayList<String>();

    public List<String> getMedals() {
        return medals;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    private String pic;

    private String backgrouppic;

    private Result result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getFollowcount() {
        return followcount;
    }

    public void setFollowcount(int followcount) {
        this.followcount = followcount;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public ArrayList<String> getAlbums() {
        return albums;
    }

    public void setAlbums(ArrayList<String> albums) {
        this.albums = albums;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBackgrouppic() {
        return backgrouppic;
    }

    public void setBackgrouppic(String backgrouppic) {
        this.backgrouppic = backgrouppic;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Parses a whole reply string. The result envelope is read first, and the "data" object only
     * when result.OK(). If the string is not a JSON object, the exception is caught before result
     * or albums are set, so both stay null.
     */
    public static UserVO parse(String data) {
        UserVO userDto = new UserVO();
        try {
            JSONObject jsonObject = new JSONObject(data);

            Result result = Result.parse(data);
            userDto.setResult(result);

            // 用户基本信息
            ArrayList<String> albumsList = new ArrayList<String>();
            // When the result is not OK or there is no "data", only result and an empty albums
            // list are set.
            if (result.OK() && jsonObject.has("data")) {
                JSONObject json = jsonObject.getJSONObject("data");

                userDto.setId(json.optString("userid"));// userid
                userDto.setCodeid(json.optString("codeid"));// codeid
                userDto.setPartnerid(json.optString("partnerid"));// E友号
                userDto.setNickname(json.optString("nickname"));// 昵称
                userDto.setSex(json.optString("sex"));// 性别
                userDto.setAge(json.optInt("age"));// 年龄
                userDto.setExp(json.optInt("exp"));// 经验值
                userDto.setFanscount(json.optInt("fanscount"));// 粉丝数
                userDto.setFollowcount(json.optInt("followcount"));// 关注数
                userDto.setFollowFlag(json.optInt("followFlag"));// 关注状态
                // optDouble gives NaN, not 0, when height is missing or not numeric.
                userDto.setHeight(json.optDouble("height"));// 身高
                userDto.setLevel(json.optString("level"));// 等级
                userDto.setCityname(json.optString("cityname"));// 城市
                userDto.setDeclaration(json.optString("declaration")); // 您的宣言
                // Birthday is stored after DateUtils.convertDate with the "yyyy-MM-dd" pattern. A
                // missing or empty value gives "", so birthday is never null after this branch.
                if (!TextUtils.isEmpty(json.optString("birthday"))) {
                    userDto.setBirthday(DateUtils.convertDate(json.optString("birthday"), "yyyy-MM-dd")); // 生日
                } else {
                    userDto.setBirthday("");
                }
                // 相册
                if (json.has("albums")) {
                    // A JSONException here skips the rest of the try block: pic, backgrouppic and
                    // setAlbums are not set.
                    JSONArray array = json.getJSONArray("albums");
                    for (int i = 0; i < array.length(); i++) {
                        albumsList.add(array.getString(i));
                    }
                }
                userDto.setPic(json.optString("pic"));// 头像
                userDto.setBackgrouppic(json.optString("backgrouppic"));// 背景
            }
            userDto.setAlbums(albumsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userDto;
    }

    /**
     * Parses an already extracted user object without an envelope, so a Result with ret 0 is
     * attached in its place. JSONException never escapes: each array has its own catch, so a bad
     * medals array still leaves albums and images parsed.
     */
    public static UserVO parse(JSONObject json) {
        UserVO userDto = new UserVO();
        ArrayList<String> albumsList = new ArrayList<String>();

        List<String> medalslist = new ArrayList<String>();

        Result result = new Result();
        result.setRet(0);
        userDto.setResult(result);

        userDto.setId(json.optString("userid"));// userid
        userDto.setCodeid(json.optString("codeid"));// codeid
        userDto.setPartnerid(json.optString("partnerid"));// E友号
        userDto.setNickname(json.optString("nickname"));// 昵称
        userDto.setSex(json.optString("sex"));// 性别
        userDto.setAge(json.optInt("age"));// 年龄
        userDto.setExp(json.optInt("exp"));// 经验值
        userDto.setFanscount(json.optInt("fanscount"));// 粉丝数
        userDto.setFollowcount(json.optInt("followcount"));// 关注数
        userDto.setFollowFlag(json.optInt("followFlag"));// 关注状态
        userDto.setHeight(json.optDouble("height"));// 身高
        userDto.setLevel(json.optString("level"));// 等级
        userDto.setCityname(json.optString("cityname"));// 城市
        userDto.setDeclaration(json.optString("declaration")); // 您的宣言
        if (!TextUtils.isEmpty(json.optString("birthday"))) {
            userDto.setBirthday(DateUtils.convertDate(json.optString("birthday"), "yyyy-MM-dd")); // 生日
        } else {
            userDto.setBirthday("");
        }

        if (json.has("medals")) {
            try {
                JSONArray array = json.getJSONArray("medals");
                // If an element fails partway through, the medals read before it stay in the list.
                for (int i = 0; i < array.length(); i++) {
                    medalslist.add(array.getString(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        userDto.setMedals(medalslist);

        // 相册
        if (json.has("albums")) {
            try {
                JSONArray array = json.getJSONArray("albums");
                for (int i = 0; i < array.length(); i++) {
                    albumsList.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        userDto.setPic(json.optString("pic"));// 头像
        userDto.setBackgrouppic(json.optString("backgrouppic"));// 背景

        userDto.setAlbums(albumsList);
        return userDto;
    }

}
