/*
 * Maps the user row in ORMLite: profile, plan, game counters and partner fields, plus a serialized
 * list of weight readings. Most accessors are plain, with three exceptions. setHeight and
 * setCurrentWeight recompute bmi through refresh. The today getters return 0 unless todayDate
 * falls on the current date. The weight-band methods build a throwaway UserSlimSchemaModel from
 * height, gender and current weight on every call. Age, gender factor, body type and the standard
 * weights are worked out on read and never stored.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/** The signed-in user, one row a user who signed in on this device; current is 1 for the signed-in one. */
@DatabaseTable(tableName = "USER")
public class UserModel implements Serializable {

    /**
     * Kept fixed so that Java serialization of a user object still matches this class while its
     * fields change in compatible ways.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These constants must stay in step with the columnName attributes below. The columns from
     * TODAYDATE onward have their names written inline and have no constant.
     */
    public static final String FIELD_SERVERID = "SERVERID";
    public static final String FIELD_SERVERCODE = "SERVERCODE";
    public static final String FIELD_ENTITYID = "ENTITYID";
    public static final String FIELD_NICKNAME = "NICKNAME";
    public static final String FIELD_AVATAR = "AVATAR";
    public static final String FIELD_AVATARURL = "AVATARURL";
    public static final String FIELD_BIGPIC = "BIGPIC";
    public static final String FIELD_BIGPICURL = "BIGPICURL";
    public static final String FIELD_EMAIL = "EMAIL";
    public static final String FIELD_MOBILE = "MOBILE";
    public static final String FIELD_GENDER = "GENDER";
    public static final String FIELD_BIRTHDAY = "BIRTHDAY";
    public static final String FIELD_HEIGHT = "HEIGHT";
    public static final String FIELD_CURRENTWEIGHT = "CURRENTWEIGHT";
    public static final String FIELD_PLANBEGINWEIGHT = "PLANBEGINWEIGHT";
    public static final String FIELD_PLANENDWEIGHT = "PLANENDWEIGHT";
    public static final String FIELD_PLANBEGINDATE = "PLANBEGINDATE";
    public static final String FIELD_PLANENDDATE = "PLANENDDATE";
    public static final String FIELD_CITY = "CITY";
    public static final String FIELD_CITYID = "CITYID";
    public static final String FIELD_DECLARATION = "DECLARATION";
    public static final String FIELD_GOLD = "GOLD";
    public static final String FIELD_GEM = "GEM";
    public static final String FIELD_EXPERIENCE = "EXPERIENCE";
    public static final String FIELD_LEVEL = "LEVEL";
    public static final String FIELD_CURRENT = "CURRENT";
    public static final String FIELD_PARTNERID = "PARTNERID";
    public static final String FIELD_PARTNERNAME = "PARTNERNAME";
    public static final String FIELD_PARTNERAVATAR = "PARTNERAVATAR";
    public static final String FIELD_PARTNERINVITATIONID = "PARTNERINVITATIONID";
    public static final String FIELD_TARENTOTYPE = "TARENTOTYPE";
    public static final String FIELD_DAILYOUTCALS = "DAILYOUTCALS";
    public static final String FIELD_BMI = "BMI";

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = FIELD_SERVERID)
    private String serverId;
    @DatabaseField(columnName = FIELD_SERVERCODE)
    private String serverCode;
    @DatabaseField(columnName = FIELD_ENTITYID)
    private String entityId;
    @DatabaseField(columnName = FIELD_NICKNAME)
    private String nickName;
    @DatabaseField(columnName = FIELD_AVATAR)
    private String avatar;
    @DatabaseField(columnName = FIELD_AVATARURL)
    private String avatarUrl;
    @DatabaseField(columnName = FIELD_BIGPIC)
    private String bigpic;
    @DatabaseField(columnName = FIELD_BIGPICURL)
    private String bigpicUrl;
    @DatabaseField(columnName = FIELD_EMAIL)
    private String email;
    @DatabaseField(columnName = FIELD_MOBILE)
    private String mobile;
    @DatabaseField(columnName = FIELD_GENDER)
    private String gender;
    @DatabaseField(columnName = FIELD_BIRTHDAY)
    private Date birthday;
    /**
     * An int, so any fraction is dropped before refresh computes the BMI from it.
     */
    @DatabaseField(columnName = FIELD_HEIGHT)
    private int height;
    @DatabaseField(columnName = FIELD_CURRENTWEIGHT)
    private double currentWeight;
    @DatabaseField(columnName = FIELD_PLANBEGINWEIGHT)
    private double planBeginWeight;
    @DatabaseField(columnName = FIELD_PLANENDWEIGHT)
    private double planEndWeight;
    @DatabaseField(columnName = FIELD_PLANBEGINDATE)
    private Date planBeginDate;
    @DatabaseField(columnName = FIELD_PLANENDDATE)
    private Date planEndDate;
    @DatabaseField(columnName = FIELD_CITY)
    private String city;
    @DatabaseField(columnName = FIELD_CITYID)
    private String cityId;
    @DatabaseField(columnName = FIELD_DECLARATION)
    private String declaration;
    @DatabaseField(columnName = FIELD_GOLD)
    private int gold;
    @DatabaseField(columnName = FIELD_GEM)
    private int gem;
    @DatabaseField(columnName = FIELD_EXPERIENCE)
    private int experience;
    @DatabaseField(columnName = FIELD_LEVEL)
    private int level;
    /**
     * Stored as a plain int, and nothing here keeps it unique across rows.
     */
    @DatabaseField(columnName = FIELD_CURRENT)
    private int current;
    @DatabaseField(columnName = FIELD_PARTNERID)
    private String partnerId;
    @DatabaseField(columnName = FIELD_PARTNERNAME)
    private String partnerName;
    @DatabaseField(columnName = FIELD_PARTNERAVATAR)
    private String partnerAvatar;
    @DatabaseField(columnName = FIELD_PARTNERINVITATIONID)
    private String partnerInvitationid;
    @DatabaseField(columnName = FIELD_TARENTOTYPE)
    private int tarentoType;
    @DatabaseField(columnName = FIELD_DAILYOUTCALS)
    private int dailyOutCals;
    /**
     * Persisted like the other columns, so a loaded row shows the BMI as last saved. ORMLite fills
     * fields directly by default, so it does not recompute the BMI from the loaded height and
     * weight.
     */
    @DatabaseField(columnName = FIELD_BMI)
    private double bmi;
    /** Today's counters; they count only while todayDate is today. */
    @DatabaseField(columnName = "TODAYDATE")
    private Date todayDate;
    /**
     * The stored counters keep their values after the day passes, and only the getters hide them.
     * A counter setter must therefore be paired with setTodayDate for the new value to show.
     */
    @DatabaseField(columnName = "TODAYEXPERIENCE")
    private int todayExperience;
    @DatabaseField(columnName = "TODAYGOLD")
    private int todayGold;
    @DatabaseField(columnName = "TODAYLOSSFAT")
    private int todayLossFat;
    @DatabaseField(columnName = "DAILYINCALS")
    private int dailyInCals;
    @DatabaseField(columnName = "PKTOTALFITNESS")
    private double pkTotalFitness;
    @DatabaseField(columnName = "PKTOTALGOLD")
    private int pkTotalGold;
    /**
     * Stored as one serialized blob through DataType.SERIALIZABLE, which needs a concrete
     * Serializable type, so the field is an ArrayList rather than a Collection. Reading the row
     * deserializes the whole list.
     */
    @DatabaseField(columnName = "WEIGHTLIST", dataType = DataType.SERIALIZABLE)
    private ArrayList<WeightModel> weightList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBigpic() {
        return bigpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public String getBigpicUrl() {
        return bigpicUrl;
    }

    public void setBigpicUrl(String bigpicUrl) {
        this.bigpicUrl = bigpicUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Calls refresh, so bmi at once reflects the new height with the current weight. If height is
     * set before weight, the interim BMI computed here is replaced by the later setCurrentWeight.
     */
    public void setHeight(int height) {
        this.height = height;
        refresh();
    }

    public double getCurrentWeight() {
        return currentWeight;
    }

    /**
     * Also refreshes bmi, here with the new weight and the stored height. weightList is not
     * touched, so recording a reading there is a separate step.
     */
    public void setCurrentWeight(double currentWeight) {
        this.currentWeight = currentWeight;
        refresh();
    }

    public double getPlanBeginWeight() {
        return planBeginWeight;
    }

    public void setPlanBeginWeight(double planBeginWeight) {
        this.planBeginWeight = planBeginWeight;
    }

    public double getPlanEndWeight() {
        return planEndWeight;
    }

    public void setPlanEndWeight(double planEndWeight) {
        this.planEndWeight = planEndWeight;
    }

    public Date getPlanBeginDate() {
        return planBeginDate;
    }

    public void setPlanBeginDate(Date planBeginDate) {
        this.planBeginDate = planBeginDate;
    }

    public Date getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Date planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGem() {
        return gem;
    }

    public void setGem(int gem) {
        this.gem = gem;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public void setPartnerAvatar(String partnerAvatar) {
        this.partnerAvatar = partnerAvatar;
    }

    public String getPartnerInvitationid() {
        return partnerInvitationid;
    }

    public void setPartnerInvitationid(String partnerInvitationid) {
        this.partnerInvitationid = partnerInvitationid;
    }

    public int getTarentoType() {
        return tarentoType;
    }

    public void setTarentoType(int tarentoType) {
        this.tarentoType = tarentoType;
    }

    public int getDailyOutCals() {
        return dailyOutCals;
    }

    public void setDailyOutCals(int dailyOutCals) {
        this.dailyOutCals = dailyOutCals;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        // Stored as given, but a later setHeight or setCurrentWeight replaces it.
        this.bmi = bmi;
    }

    /** Body shape from the BMI; null while no BMI is known. */
    public com.callelia.fitness.db.enumetype.BodyType getBodyType() {
        // Depends only on the bmi field, so it is only as fresh as the last refresh or setBmi.
        return com.callelia.fitness.util.Utils.decideBodyType(bmi);
    }

    /** Calorie factor of the gender: 1.1 for "男", 0.8 otherwise. */
    public double getGenderCoefficient() {
        // The gender is compared by equals against the literal, so a null or any other gender
        // string gives 0.8.
        return "男".equals(gender) ? 1.1 : 0.8;
    }

    /** Whole years since the birthday, 0 without one. */
    public int getAge() {
        // subtractDateByYear gets the birthday and a current time taken afresh on each call, so
        // the age moves with the clock and is never stored.
        return birthday == null ? 0 : com.callelia.fitness.util.DateUtils.subtractDateByYear(birthday, new Date());
    }

    public Date getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(Date todayDate) {
        this.todayDate = todayDate;
    }

    private boolean isToday() {
        // A null todayDate counts as not today. Otherwise DateUtils' conversion of todayDate is
        // compared by equals against DateUtils.getCurrentDate(), so both must produce the same
        // form for a match.
        return todayDate != null && com.callelia.fitness.util.DateUtils.convertDate(todayDate).equals(com.callelia.fitness.util.DateUtils.getCurrentDate());
    }

    public int getTodayExperience() {
        // For example, with todayDate set to yesterday and todayExperience at 50, this returns 0
        // while the field still holds 50.
        return isToday() ? todayExperience : 0;
    }

    public void setTodayExperience(int todayExperience) {
        this.todayExperience = todayExperience;
    }

    public int getTodayGold() {
        // Follows the same rule as getTodayExperience: it returns 0 when todayDate is null or not
        // the current date.
        return isToday() ? todayGold : 0;
    }

    public void setTodayGold(int todayGold) {
        this.todayGold = todayGold;
    }

    /** Calories burnt today. */
    public int getTodayLossFat() {
        // Hides the stored value on any day other than todayDate, like the other today counters.
        return isToday() ? todayLossFat : 0;
    }

    public void setTodayLossFat(int todayLossFat) {
        this.todayLossFat = todayLossFat;
    }

    public int getDailyInCals() {
        // Unlike the today counters, dailyInCals is returned whatever todayDate holds.
        return dailyInCals;
    }

    public void setDailyInCals(int dailyInCals) {
        this.dailyInCals = dailyInCals;
    }

    public double getPkTotalFitness() {
        return pkTotalFitness;
    }

    public void setPkTotalFitness(double pkTotalFitness) {
        this.pkTotalFitness = pkTotalFitness;
    }

    public int getPkTotalGold() {
        return pkTotalGold;
    }

    public void setPkTotalGold(int pkTotalGold) {
        this.pkTotalGold = pkTotalGold;
    }

    public Collection<WeightModel> getWeightList() {
        // Returns the held list itself, not a copy, so changes made through it alter this object's
        // list and are saved with the next update of the row.
        return weightList;
    }

    public void setWeightList(Collection<WeightModel> weightList) {
        // Copies into a new ArrayList, which fits the serialized column's type and keeps later
        // changes to the caller's collection from reaching this object. A null argument clears the
        // list.
        this.weightList = weightList == null ? null : new ArrayList<WeightModel>(weightList);
    }

    /** The weight bands of the user's height and gender, as the slim plan computes them. */
    private UserSlimSchemaModel getWeightBands() {
        // A new band object is built on every call from the current fields, so the results follow
        // the latest height, gender and weight, and nothing is cached.
        UserSlimSchemaModel bands = new UserSlimSchemaModel();
        bands.setHeight(height);
        bands.setGender(gender);
        bands.setCurrentWeight(currentWeight);
        return bands;
    }

    /** Midway between the low (BMI 20) and high (BMI 22.6) standard weights, e.g. "54.6" at 160 cm. */
    public String getStandardWeight() {
        // String.valueOf on a double gives its full decimal form, so the text is not rounded here.
        return String.valueOf(getWeightBands().getMidStandardWeight());
    }

    public double getLowStandardWeight() {
        // The low band from getWeightBands. getBeautyWeight returns this same value, and so does
        // getLowestWeightByGender for any gender other than the female literal.
        return getWeightBands().getLowStandardWeight();
    }

    /** 最美体重: the low standard weight (BMI 20). */
    public double getBeautyWeight() {
        return getLowStandardWeight();
    }

    /** The lowest healthy weight: the female lowest weight for "女", the low standard weight otherwise. */
    public double getLowestWeightByGender() {
        // The gender is matched by equals against the literal, so a null gender falls through to
        // the low standard weight.
        return "女".equals(gender) ? getWeightBands().getFemaleLowestWeight() : getLowStandardWeight();
    }

    /** Recomputes the BMI from the current weight and height. */
    public void refresh() {
        // Both setHeight and setCurrentWeight call this. Its result replaces any bmi set by setBmi
        // or loaded from the row.
        bmi = UserSlimSchemaModel.getBmi(currentWeight, height);
    }
}
