/*
 * Holds the user's profile fields, with one getter and one setter for each and no other logic. The
 * numeric fields are primitives, so any that are never set read as 0, and the String fields read
 * as null.
 */
package com.callelia.fitness.business.auth.remote.dto;

/**
 * The user's profile in SyncDataDto, as the sign-in sync returns it.
 */
public class FitUserDataDto {

    /**
     * The rest of the profile carries no own checks; any value set here is stored as given,
     * including null or an empty string.
     */
    private String userid;
    private String codeid;
    private String nickname;
    private String partnerid;
    /**
     * This is an int, so a never-set coin count reads 0, the same as a real balance of zero.
     */
    private int coin;
    private String city;
    private String cityname;
    private String pic;
    private String bigpic;
    private String birthday;
    private String sex;
    private String declaration;
    /**
     * Height is a whole number, while weight and targetWeight are doubles and can hold fractions,
     * for example 62.5.
     */
    private int height;
    private double weight;
    /**
     * Like weight, this reads 0.0 when it was never set, so the code cannot tell "no target" apart
     * from a target of zero.
     */
    private double targetWeight;
    private String mobilephone;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
