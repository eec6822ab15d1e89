/*
 * Carries one body-composition record: ids and device, sex, height, weight, age and body age, an
 * error type and version number, idealWeightKg and ztwoLegs, and eight measured values that each
 * have a List<Double> of rating values beside them, plus a record date and isUpdate. Every field
 * has a plain getter and setter with no checks. writeToParcel writes all 30 fields in declaration
 * order and the protected Parcel constructor reads them back in the same order. CREATOR goes
 * through that constructor, and HealthMonitorDTO nests one record as its bodyfatRecordLogDto.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HealthBodyDataDto implements Parcelable{

    private String id;
    private String userId;
    // 体脂称设备号
    private String device;
    // 性别
    private String sex;
    // 身高（单位：cm）
    private int height;
    // 体重数据 （单位：kg)
    private double weight;
    // 年龄
    private int age;
    // 体年龄
    private int bodyAge;
    /**
     * Capitalised field name; setErrorType assigns it without this. because its parameter name
     * differs in case.
     */
    private String ErrorType;

    private double versionNumber;
    //标准体重
    private double idealWeightKg;

    private double ztwoLegs;

    // 理想范围为 18.5-23.9
    private double bmi;
    /**
     * Rating values that accompany bmi; this class only stores and parcels the list, so the number
     * and meaning of its entries come from whoever fills it.
     */
    private List<Double> bmiRatingList;

    // 代谢率 （单位：kj/天）
    private double bmr;
    /**
     * Like every rating list here it is null on a record from the public constructor, since only
     * the Parcel constructor assigns lists.
     */
    private List<Double> bmrRatingList;
    // 体脂百分比
    private double bodyfatPercentage;
    // 是多少范围算正常
    private List<Double> bodyfatRatingList;
    // 骨骼（单位：kg）
    private double boneKg;
    private List<Double> boneRatingList;
    // 体肌肉比
    private double muscle;
    private List<Double> muscleRatingList;
    // 内脏分别脂肪（范围为1-9）
    private double vfal;
    private List<Double> vfalRatingList;
    // 体水分百分比 （范围45%-65%）
    private double waterPercentage;
    private List<Double> waterRatingList;
    // 体蛋白百分比 （范围16%-20%）
    private double proteinPercentage;
    private List<Double> proteinRatingList;
    //时间
    private String realRecordDate;

    /**
     * Plain int with no range check in its setter; any value is stored and parcelled as given.
     */
    private int isUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public double getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(double versionNumber) {
        this.versionNumber = versionNumber;
    }

    public double getIdealWeightKg() {
        return idealWeightKg;
    }

    public void setIdealWeightKg(double idealWeightKg) {
        this.idealWeightKg = idealWeightKg;
    }

    public double getZtwoLegs() {
        return ztwoLegs;
    }

    public void setZtwoLegs(double ztwoLegs) {
        this.ztwoLegs = ztwoLegs;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this record.
     */
    public List<Double> getBmiRatingList() {
        return bmiRatingList;
    }

    public void setBmiRatingList(List<Double> bmiRatingList) {
        this.bmiRatingList = bmiRatingList;
    }

    public double getBmr() {
        return bmr;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public List<Double> getBmrRatingList() {
        return bmrRatingList;
    }

    public void setBmrRatingList(List<Double> bmrRatingList) {
        this.bmrRatingList = bmrRatingList;
    }

    public double getBodyfatPercentage() {
        return bodyfatPercentage;
    }

    public void setBodyfatPercentage(double bodyfatPercentage) {
        this.bodyfatPercentage = bodyfatPercentage;
    }

    public List<Double> getBodyfatRatingList() {
        return bodyfatRatingList;
    }

    public void setBodyfatRatingList(List<Double> bodyfatRatingList) {
        this.bodyfatRatingList = bodyfatRatingList;
    }

    public double getBoneKg() {
        return boneKg;
    }

    public void setBoneKg(double boneKg) {
        this.boneKg = boneKg;
    }

    public List<Double> getBoneRatingList() {
        return boneRatingList;
    }

    public void setBoneRatingList(List<Double> boneRatingList) {
        this.boneRatingList = boneRatingList;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public List<Double> getMuscleRatingList() {
        return muscleRatingList;
    }

    public void setMuscleRatingList(List<Double> muscleRatingList) {
        this.muscleRatingList = muscleRatingList;
    }

    public double getVfal() {
        return vfal;
    }

    public void setVfal(double vfal) {
        this.vfal = vfal;
    }

    public List<Double> getVfalRatingList() {
        return vfalRatingList;
    }

    public void setVfalRatingList(List<Double> vfalRatingList) {
        this.vfalRatingList = vfalRatingList;
    }

    public double getWaterPercentage() {
        return waterPercentage;
    }

    public void setWaterPercentage(double waterPercentage) {
        this.waterPercentage = waterPercentage;
    }

    public List<Double> getWaterRatingList() {
        return waterRatingList;
    }

    public void setWaterRatingList(List<Double> waterRatingList) {
        this.waterRatingList = waterRatingList;
    }

    public double getProteinPercentage() {
        return proteinPercentage;
    }

    public void setProteinPercentage(double proteinPercentage) {
        this.proteinPercentage = proteinPercentage;
    }

    public List<Double> getProteinRatingList() {
        return proteinRatingList;
    }

    public void setProteinRatingList(List<Double> proteinRatingList) {
        this.proteinRatingList = proteinRatingList;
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
     * Leaves strings and lists null and numbers at 0 until setters fill them; super() only runs
     * Object's constructor.
     */
    public HealthBodyDataDto(){
        super();
    }
    @Override
    public int describeContents() {
        // Zero: nothing in the parcelled data is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: strings, ints and doubles follow the declaration
        // order, e.g. height 170 goes out as an int right after sex and weight 65.5 as a double
        // right after that, and the constructor must read an int then a double at those same
        // points.
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.device);
        dest.writeString(this.sex);
        dest.writeInt(this.height);
        dest.writeDouble(this.weight);
        dest.writeInt(this.age);
        dest.writeInt(this.bodyAge);
        // ErrorType sits between bodyAge and versionNumber; moving it on one side only would shift
        // every later read.
        dest.writeString(this.ErrorType);
        dest.writeDouble(this.versionNumber);
        dest.writeDouble(this.idealWeightKg);
        dest.writeDouble(this.ztwoLegs);
        dest.writeDouble(this.bmi);
        // writeList writes each Double as a tagged value and also accepts a null list; readList in
        // the constructor reads those tagged values back.
        dest.writeList(this.bmiRatingList);
        dest.writeDouble(this.bmr);
        dest.writeList(this.bmrRatingList);
        dest.writeDouble(this.bodyfatPercentage);
        dest.writeList(this.bodyfatRatingList);
        dest.writeDouble(this.boneKg);
        dest.writeList(this.boneRatingList);
        dest.writeDouble(this.muscle);
        dest.writeList(this.muscleRatingList);
        dest.writeDouble(this.vfal);
        dest.writeList(this.vfalRatingList);
        dest.writeDouble(this.waterPercentage);
        dest.writeList(this.waterRatingList);
        dest.writeDouble(this.proteinPercentage);
        dest.writeList(this.proteinRatingList);
        dest.writeString(this.realRecordDate);
        // isUpdate is the last value written, so any field appended after it must also be read
        // after isUpdate in the constructor.
        dest.writeInt(this.isUpdate);
    }

    /**
     * Rebuilds a record in the exact order writeToParcel used; reading one value of the wrong type
     * shifts every value after it.
     */
    protected HealthBodyDataDto(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.device = in.readString();
        this.sex = in.readString();
        this.height = in.readInt();
        this.weight = in.readDouble();
        this.age = in.readInt();
        this.bodyAge = in.readInt();
        this.ErrorType = in.readString();
        this.versionNumber = in.readDouble();
        this.idealWeightKg = in.readDouble();
        this.ztwoLegs = in.readDouble();
        this.bmi = in.readDouble();
        // readList fills an existing list instead of returning one, so each list is allocated just
        // before its read; as a result every rating list is non-null after unparcelling, even if
        // null was written.
        this.bmiRatingList = new ArrayList<Double>();
        // Double's class loader is passed so readList can resolve the element type.
        in.readList(this.bmiRatingList, Double.class.getClassLoader());
        this.bmr = in.readDouble();
        this.bmrRatingList = new ArrayList<Double>();
        in.readList(this.bmrRatingList, Double.class.getClassLoader());
        this.bodyfatPercentage = in.readDouble();
        this.bodyfatRatingList = new ArrayList<Double>();
        in.readList(this.bodyfatRatingList, Double.class.getClassLoader());
        this.boneKg = in.readDouble();
        this.boneRatingList = new ArrayList<Double>();
        in.readList(this.boneRatingList, Double.class.getClassLoader());
        this.muscle = in.readDouble();
        this.muscleRatingList = new ArrayList<Double>();
        in.readList(this.muscleRatingList, Double.class.getClassLoader());
        this.vfal = in.readDouble();
        this.vfalRatingList = new ArrayList<Double>();
        in.readList(this.vfalRatingList, Double.class.getClassLoader());
        this.waterPercentage = in.readDouble();
        this.waterRatingList = new ArrayList<Double>();
        in.readList(this.waterRatingList, Double.class.getClassLoader());
        this.proteinPercentage = in.readDouble();
        this.proteinRatingList = new ArrayList<Double>();
        in.readList(this.proteinRatingList, Double.class.getClassLoader());
        this.realRecordDate = in.readString();
        this.isUpdate = in.readInt();
    }

    /**
     * createFromParcel rebuilds records, for example when HealthMonitorDTO reads its nested
     * bodyfatRecordLogDto using this class's loader.
     */
    public static final Parcelable.Creator<HealthBodyDataDto> CREATOR = new Parcelable.Creator<HealthBodyDataDto>() {
        @Override
        public HealthBodyDataDto createFromParcel(Parcel source) {
            return new HealthBodyDataDto(source);
        }

        @Override
        public HealthBodyDataDto[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new HealthBodyDataDto[size];
        }
    };
}
