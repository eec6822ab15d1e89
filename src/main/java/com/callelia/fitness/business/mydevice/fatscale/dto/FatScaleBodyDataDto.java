/*
 * Holds one fat-scale measurement: identity fields, user attributes, and body metrics, most paired
 * with a list of Double rating values. The class reaches Parcelable form in two ways.
 * covertByHealthBodyData builds it field by field from a HealthBodyDataDto, and the Parcel
 * constructor rebuilds it from the stream that writeToParcel produced. Those last two methods are
 * a strict pair: they handle the same 30 fields in the same order with the same primitive types.
 * Any field added or moved must change both at the same position.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;

import java.util.ArrayList;
import java.util.List;

public class FatScaleBodyDataDto implements Parcelable {

    /**
     * id
     */
    private String id;
    /**
     * 用户ID
     */
    private String userid;
    /**
     * 设备类型
     */
    private String device;
    /**
     * 性别
     */
    private String sex;
    /**
     * 身高
     */
    private int height;
    /**
     * 体重
     */
    private double weight;
    /**
     * 年龄
     */
    private int age;
    /**
     * 身体年龄
     */
    private int BodyAge;
    /**
     * 错误类型
     */
    private String ErrorType;
    /**
     * 版本号
     */
    private double VersionNumber;
    /**
     * 标准体重，单位kg
     */
    private double IdealWeightKg;
    /**
     * Filled from HealthBodyDataDto.getZtwoLegs() in covertByHealthBodyData and parceled as a
     * double, between IdealWeightKg and BMI.
     */
    private double ZTwoLegs;
    /**
     * BMI
     */
    private double BMI;
    /**
     * BMI评分
     */
    private List<Double> BMIRatingList;
    /**
     * 基础代谢率
     */
    private double BMR;
    /**
     * 基础代谢评分
     */
    private List<Double> BMRRatingList;
    /**
     * 脂肪率，单位%
     */
    private double BodyfatPercentage;
    /**
     * 体脂率评分
     */
    private List<Double> BodyfatRatingList;
    /**
     * 骨骼量 单位kg
     */
    private double BoneKg;
    /**
     * 骨骼量评分
     */
    private List<Double> BoneRatingList;
    /**
     * 肌肉量
     */
    private double Muscle;
    /**
     * 肌肉量评分
     */
    private List<Double> MuscleRatingList;
    /**
     * 内脏脂肪等级
     */
    private double VFAL;
    /**
     * 内脏脂肪评分
     */
    private List<Double> VFALRatingList;
    /**
     * 水分，单位%
     */
    private double WaterPercentage;
    /**
     * 水分评分
     */
    private List<Double> WaterRatingList;
    /**
     * 蛋白质，单位%
     */
    private double ProteinPercentage;
    /**
     * 蛋白质评分
     */
    private List<Double> ProteinRatingList;
    /**
     * 日期
     */
    private String realRecordDate;

    /**
     * 更新标记
     */
    private int isUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getBodyAge() {
        return BodyAge;
    }

    /**
     * The parameter is lower-case bodyAge and the field is BodyAge, so the bare assignment reaches
     * the field. If the parameter were renamed to BodyAge, this line would assign the parameter to
     * itself and leave the field unchanged. The same holds for the other capitalised setters that
     * omit this.
     */
    public void setBodyAge(int bodyAge) {
        BodyAge = bodyAge;
    }

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public double getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(double versionNumber) {
        VersionNumber = versionNumber;
    }

    public double getIdealWeightKg() {
        return IdealWeightKg;
    }

    public void setIdealWeightKg(double idealWeightKg) {
        IdealWeightKg = idealWeightKg;
    }

    public double getZTwoLegs() {
        return ZTwoLegs;
    }

    public void setZTwoLegs(double zTwoLegs) {
        ZTwoLegs = zTwoLegs;
    }

    public double getBMI() {
        return BMI;
    }

    /**
     * The parameter has exactly the field's name here, so the this qualifier is required to write
     * the field rather than the parameter.
     */
    public void setBMI(double BMI) {
        this.BMI = BMI;
    }

    /**
     * Returns the stored list object itself, not a copy, so a caller that edits the returned list
     * changes this DTO's rating data. The other rating-list getters behave the same way.
     */
    public List<Double> getBMIRatingList() {
        return BMIRatingList;
    }

    public void setBMIRatingList(List<Double> BMIRatingList) {
        this.BMIRatingList = BMIRatingList;
    }

    public double getBMR() {
        return BMR;
    }

    public void setBMR(double BMR) {
        this.BMR = BMR;
    }

    public List<Double> getBMRRatingList() {
        return BMRRatingList;
    }

    public void setBMRRatingList(List<Double> BMRRatingList) {
        this.BMRRatingList = BMRRatingList;
    }

    public double getBodyfatPercentage() {
        return BodyfatPercentage;
    }

    public void setBodyfatPercentage(double bodyfatPercentage) {
        BodyfatPercentage = bodyfatPercentage;
    }

    public List<Double> getBodyfatRatingList() {
        return BodyfatRatingList;
    }

    public void setBodyfatRatingList(List<Double> bodyfatRatingList) {
        BodyfatRatingList = bodyfatRatingList;
    }

    public double getBoneKg() {
        return BoneKg;
    }

    public void setBoneKg(double boneKg) {
        BoneKg = boneKg;
    }

    public List<Double> getBoneRatingList() {
        return BoneRatingList;
    }

    public void setBoneRatingList(List<Double> boneRatingList) {
        BoneRatingList = boneRatingList;
    }

    public double getMuscle() {
        return Muscle;
    }

    public void setMuscle(double muscle) {
        Muscle = muscle;
    }

    public List<Double> getMuscleRatingList() {
        return MuscleRatingList;
    }

    public void setMuscleRatingList(List<Double> muscleRatingList) {
        MuscleRatingList = muscleRatingList;
    }

    public double getVFAL() {
        return VFAL;
    }

    public void setVFAL(double VFAL) {
        this.VFAL = VFAL;
    }

    public List<Double> getVFALRatingList() {
        return VFALRatingList;
    }

    public void setVFALRatingList(List<Double> VFALRatingList) {
        this.VFALRatingList = VFALRatingList;
    }

    public double getWaterPercentage() {
        return WaterPercentage;
    }

    public void setWaterPercentage(double waterPercentage) {
        WaterPercentage = waterPercentage;
    }

    public List<Double> getWaterRatingList() {
        return WaterRatingList;
    }

    public void setWaterRatingList(List<Double> waterRatingList) {
        WaterRatingList = waterRatingList;
    }

    public double getProteinPercentage() {
        return ProteinPercentage;
    }

    public void setProteinPercentage(double proteinPercentage) {
        ProteinPercentage = proteinPercentage;
    }

    public List<Double> getProteinRatingList() {
        return ProteinRatingList;
    }

    public void setProteinRatingList(List<Double> proteinRatingList) {
        ProteinRatingList = proteinRatingList;
    }

    public String getRealRecordDate() {
        return realRecordDate;
    }

    public void setRealRecordDate(String realRecordDate) {
        this.realRecordDate = realRecordDate;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Leaves every String and List field null and every numeric field zero. covertByHealthBodyData
     * starts from this state before filling the fields.
     */
    public FatScaleBodyDataDto() {

    }

    /**
     * Builds a new instance by copying each field from a HealthBodyDataDto through its getter, one
     * setter per field, and returns it without any validation or unit conversion. A null argument
     * throws NullPointerException at the first getter call. The rating lists are stored exactly as
     * the getters return them, so whether they are shared with the source depends on those
     * getters.
     */
    public static FatScaleBodyDataDto covertByHealthBodyData(HealthBodyDataDto healthBodyDataDto) {

        FatScaleBodyDataDto fatScaleBodyDataDto = new FatScaleBodyDataDto();

        fatScaleBodyDataDto.setId(healthBodyDataDto.getId());
        fatScaleBodyDataDto.setUserid(healthBodyDataDto.getUserId());
        fatScaleBodyDataDto.setDevice(healthBodyDataDto.getDevice());
        fatScaleBodyDataDto.setSex(healthBodyDataDto.getSex());
        fatScaleBodyDataDto.setHeight(healthBodyDataDto.getHeight());
        fatScaleBodyDataDto.setWeight(healthBodyDataDto.getWeight());
        fatScaleBodyDataDto.setAge(healthBodyDataDto.getAge());
        fatScaleBodyDataDto.setBodyAge(healthBodyDataDto.getBodyAge());
        fatScaleBodyDataDto.setErrorType(healthBodyDataDto.getErrorType());
        fatScaleBodyDataDto.setVersionNumber(healthBodyDataDto.getVersionNumber());
        fatScaleBodyDataDto.setIdealWeightKg(healthBodyDataDto.getIdealWeightKg());
        // The source getter is spelled getZtwoLegs while this class uses setZTwoLegs; the two
        // names refer to the same value.
        fatScaleBodyDataDto.setZTwoLegs(healthBodyDataDto.getZtwoLegs());
        fatScaleBodyDataDto.setBMI(healthBodyDataDto.getBmi());
        fatScaleBodyDataDto.setBMIRatingList(healthBodyDataDto.getBmiRatingList());
        fatScaleBodyDataDto.setBMR(healthBodyDataDto.getBmr());
        fatScaleBodyDataDto.setBMRRatingList(healthBodyDataDto.getBmrRatingList());
        fatScaleBodyDataDto.setBodyfatPercentage(healthBodyDataDto.getBodyfatPercentage());
        fatScaleBodyDataDto.setBodyfatRatingList(healthBodyDataDto.getBodyfatRatingList());
        fatScaleBodyDataDto.setBoneKg(healthBodyDataDto.getBoneKg());
        fatScaleBodyDataDto.setBoneRatingList(healthBodyDataDto.getBoneRatingList());
        fatScaleBodyDataDto.setMuscle(healthBodyDataDto.getMuscle());
        fatScaleBodyDataDto.setMuscleRatingList(healthBodyDataDto.getMuscleRatingList());
        fatScaleBodyDataDto.setVFAL(healthBodyDataDto.getVfal());
        fatScaleBodyDataDto.setVFALRatingList(healthBodyDataDto.getVfalRatingList());
        fatScaleBodyDataDto.setWaterPercentage(healthBodyDataDto.getWaterPercentage());
        fatScaleBodyDataDto.setWaterRatingList(healthBodyDataDto.getWaterRatingList());
        fatScaleBodyDataDto.setProteinPercentage(healthBodyDataDto.getProteinPercentage());
        fatScaleBodyDataDto.setProteinRatingList(healthBodyDataDto.getProteinRatingList());
        fatScaleBodyDataDto.setRealRecordDate(healthBodyDataDto.getRealRecordDate());

        // isUpdate is copied last, after the date, matching its position at the end of the parcel
        // layout.
        fatScaleBodyDataDto.setIsUpdate(healthBodyDataDto.getIsUpdate());

        return fatScaleBodyDataDto;

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes all 30 fields in declaration order. Strings go through writeString, int fields
     * through writeInt, double fields through writeDouble, and rating lists through writeList. The
     * Parcel constructor reads them back purely by position. For example, the fifth value written
     * is height, as an int, so the fifth read must be readInt. Putting a readDouble there would
     * shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userid);
        dest.writeString(this.device);
        dest.writeString(this.sex);
        dest.writeInt(this.height);
        dest.writeDouble(this.weight);
        dest.writeInt(this.age);
        dest.writeInt(this.BodyAge);
        dest.writeString(this.ErrorType);
        dest.writeDouble(this.VersionNumber);
        dest.writeDouble(this.IdealWeightKg);
        dest.writeDouble(this.ZTwoLegs);
        dest.writeDouble(this.BMI);
        // writeList sends each element through Parcel.writeValue, which tags each Double with its
        // type, so a list may hold any number of values, including zero.
        dest.writeList(this.BMIRatingList);
        dest.writeDouble(this.BMR);
        dest.writeList(this.BMRRatingList);
        dest.writeDouble(this.BodyfatPercentage);
        dest.writeList(this.BodyfatRatingList);
        dest.writeDouble(this.BoneKg);
        dest.writeList(this.BoneRatingList);
        dest.writeDouble(this.Muscle);
        dest.writeList(this.MuscleRatingList);
        dest.writeDouble(this.VFAL);
        dest.writeList(this.VFALRatingList);
        dest.writeDouble(this.WaterPercentage);
        dest.writeList(this.WaterRatingList);
        dest.writeDouble(this.ProteinPercentage);
        dest.writeList(this.ProteinRatingList);
        dest.writeString(this.realRecordDate);
        dest.writeInt(this.isUpdate);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. No field names are
     * stored in the parcel, so order and primitive type are the only link between writer and
     * reader.
     */
    protected FatScaleBodyDataDto(Parcel in) {
        this.id = in.readString();
        this.userid = in.readString();
        this.device = in.readString();
        this.sex = in.readString();
        this.height = in.readInt();
        this.weight = in.readDouble();
        this.age = in.readInt();
        this.BodyAge = in.readInt();
        this.ErrorType = in.readString();
        this.VersionNumber = in.readDouble();
        this.IdealWeightKg = in.readDouble();
        this.ZTwoLegs = in.readDouble();
        this.BMI = in.readDouble();
        // A fresh ArrayList is assigned before readList fills it, so every rating-list field is
        // non-null after unparceling, even if the sender's list was null.
        this.BMIRatingList = new ArrayList<Double>();
        // The boxed Double type is resolvable by its own class loader, which readList uses to
        // decode each tagged element.
        in.readList(this.BMIRatingList, Double.class.getClassLoader());
        this.BMR = in.readDouble();
        this.BMRRatingList = new ArrayList<Double>();
        in.readList(this.BMRRatingList, Double.class.getClassLoader());
        this.BodyfatPercentage = in.readDouble();
        this.BodyfatRatingList = new ArrayList<Double>();
        in.readList(this.BodyfatRatingList, Double.class.getClassLoader());
        this.BoneKg = in.readDouble();
        this.BoneRatingList = new ArrayList<Double>();
        in.readList(this.BoneRatingList, Double.class.getClassLoader());
        this.Muscle = in.readDouble();
        this.MuscleRatingList = new ArrayList<Double>();
        in.readList(this.MuscleRatingList, Double.class.getClassLoader());
        this.VFAL = in.readDouble();
        this.VFALRatingList = new ArrayList<Double>();
        in.readList(this.VFALRatingList, Double.class.getClassLoader());
        this.WaterPercentage = in.readDouble();
        this.WaterRatingList = new ArrayList<Double>();
        in.readList(this.WaterRatingList, Double.class.getClassLoader());
        this.ProteinPercentage = in.readDouble();
        this.ProteinRatingList = new ArrayList<Double>();
        in.readList(this.ProteinRatingList, Double.class.getClassLoader());
        this.realRecordDate = in.readString();
        // isUpdate is the final int in the stream; reading it last keeps the reader in step with
        // the writer's final writeInt.
        this.isUpdate = in.readInt();
    }

    /**
     * Android finds this public static final field by the name CREATOR when it unparcels the
     * class. FatScaleHistoryDto also passes it to createTypedArrayList to rebuild its item list.
     */
    public static final Creator<FatScaleBodyDataDto> CREATOR = new Creator<FatScaleBodyDataDto>() {
        @Override
        public FatScaleBodyDataDto createFromParcel(Parcel source) {
            return new FatScaleBodyDataDto(source);
        }

        @Override
        public FatScaleBodyDataDto[] newArray(int size) {
            return new FatScaleBodyDataDto[size];
        }
    };
}
