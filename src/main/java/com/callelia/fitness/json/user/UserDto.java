package com.callelia.fitness.json.user;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDto implements Serializable {

	private static final long serialVersionUID = -2267700185008591313L;
	/**
	 * Filled from the "userid" key, not "id".
	 */
	private String id;//用户编号
	private String codeid;
	private String partnerid;//合作编号
	private String nickname;//昵称
	private String sex;//性别
	private int age;//年龄
	private int exp;//经验
	private int coin;//金币
	private int pkcoin;
	private int gem;//宝石
	private int fanscount;//粉丝数
	private int followcount;//关注数
	private int followFlag;//是否关注
	/**
	 * height, weight, beginweight and targetweight are read with optDouble, which yields NaN
	 * rather than 0 for a missing key, so check for NaN before doing arithmetic with them.
	 */
	private double height;//身高
	private double weight;//体重
	private double beginweight;//初始体重
	private double targetweight;//目标体重
	private String level;//级别
	private String city;//城市
	private String cityname;
	private String declaration;//个性签名
	private String birthday;//生日，yyyy-MM-dd
	private int ispublicuser;//是否公开用户
	private int isopenresult;//是否公开体测结果
	/**
	 * After a normal parse this list is empty or filled, and it stays null only when parse throws
	 * before storing it.
	 */
	private ArrayList<String> albums;
	private String pic;
	private String bigpic;
	private String backgrouppic;
	/**
	 * Null only when the content is not valid JSON, because the JSONObject constructor throws
	 * before Result.parse runs.
	 */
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
	public int getCoin() {
		return coin;
	}
	public void setCoin(int coin) {
		this.coin = coin;
	}
	public int getPkcoin() {
		return pkcoin;
	}
	public void setPkcoin(int pkcoin) {
		this.pkcoin = pkcoin;
	}
	
	public int getGem() {
		return gem;
	}
	public void setGem(int gem) {
		this.gem = gem;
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
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public double getBeginweight() {
		return beginweight;
	}
	public void setBeginweight(double beginweight) {
		this.beginweight = beginweight;
	}
	public double getTargetweight() {
		return targetweight;
	}
	public void setTargetweight(double targetweight) {
		this.targetweight = targetweight;
	}
	
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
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
	public int getIspublicuser() {
		return ispublicuser;
	}
	public void setIspublicuser(int ispublicuser) {
		this.ispublicuser = ispublicuser;
	}
	public int getIsopenresult() {
		return isopenresult;
	}
	public void setIsopenresult(int isopenresult) {
		this.isopenresult = isopenresult;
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
	
	public String getBigpic() {
		return bigpic;
	}
	public void setBigpic(String bigpic) {
		this.bigpic = bigpic;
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
	 * Example: with an OK result and data {"userid":"5","height":170.5}, parse gives id "5",
	 * height 170.5, age 0, weight NaN, nickname "" and an empty albums list.
	 */
	public static UserDto parse(String content) {
		UserDto dto = new UserDto();
		try {
			// Invalid JSON throws here, so the returned dto has result and albums both null.
			JSONObject json = new JSONObject(content);
			Result result = Result.parse(content);
			dto.setResult(result);
			// Built before the OK check, so a failed result still ends with an empty, non-null
			// list.
			ArrayList<String> albums = new ArrayList<String>();
			if (result.OK() && json.has("data")) {
				// A data value that is not an object throws here, and the catch leaves every
				// profile field and albums unset.
				JSONObject data = json.getJSONObject("data");
				dto.setId(data.optString("userid"));
				dto.setCodeid(data.optString("codeid"));
				dto.setPartnerid(data.optString("partnerid"));
				dto.setNickname(data.optString("nickname"));
				dto.setSex(data.optString("sex"));
				dto.setAge(data.optInt("age"));
				dto.setExp(data.optInt("exp"));
				dto.setCoin(data.optInt("coin"));
				dto.setPkcoin(data.optInt("pkcoin"));
				dto.setGem(data.optInt("gem"));
				dto.setFanscount(data.optInt("fanscount"));
				dto.setFollowcount(data.optInt("followcount"));
				dto.setFollowFlag(data.optInt("followFlag"));
				dto.setHeight(data.optDouble("height"));
				dto.setWeight(data.optDouble("weight"));
				dto.setBeginweight(data.optDouble("beginweight"));
				dto.setTargetweight(data.optDouble("targetweight"));
				dto.setLevel(data.optString("level"));
				dto.setCity(data.optString("city"));
				dto.setCityname(data.optString("cityname"));
				dto.setDeclaration(data.optString("declaration"));
				// birthday is passed through DateUtils.convertDate with the pattern yyyy-MM-dd
				// instead of being stored raw. An absent birthday reaches that call as an empty
				// string.
				dto.setBirthday(DateUtils.convertDate(data.optString("birthday"),"yyyy-MM-dd"));
				dto.setIspublicuser(data.optInt("ispublicuser"));
				dto.setIsopenresult(data.optInt("isopenresult"));

				// albums is optional. A value that is not an array throws here, and the catch then
				// skips setAlbums, leaving albums null even though the earlier fields are already
				// filled.
				if (data.has("albums")) {
					JSONArray jsonP = data.getJSONArray("albums");
					for (int i = 0; i < jsonP.length(); i++) {
						String p = jsonP.getString(i);
						albums.add(p);
					}
				}
				// These three are read after albums, so an albums error leaves pic, bigpic and
				// backgrouppic unset.
				dto.setPic(data.optString("pic"));
				dto.setBigpic(data.optString("bigpic"));
				dto.setBackgrouppic(data.optString("backgrouppic"));
			}
			// Stored outside the OK branch, so it is set whenever no exception occurred.
			dto.setAlbums(albums);
		} catch (JSONException e) {
			// Exceptions are only printed, and the partially filled dto is still returned to the
			// caller.
			e.printStackTrace();
		}
		return dto;
	}	

}
