/*
 * Holds one beauty course package as the app gets it from a server, with plain getters and setters
 * for each field. The static parse method is the only place that fills the fields from JSON. It
 * reads the flat keys first and then, only for packages whose isFree is 0, reads the nested
 * packagesType array and freeStatus. The class is Serializable, so its instances can be passed
 * along as serialized objects.
 */
package com.callelia.fitness.beautyonline.ui.main.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeautyPackageVO implements Serializable {

    /**
     * Fixed so that serialized instances stay compatible as long as this value is unchanged.
     */
    private static final long serialVersionUID = 7011438709821358245L;
    private String coursePackagesId;//套餐Id
    private String name;      //套餐名称
    private int buyCount;     //套餐销量
    private String pic;             //图片地址
    private String remark;          //描述
    private double price;
    /**
     * Any value other than 0 makes parse skip packagesTypeVOs and freeStatus.
     */
    private int isFree;//是否免费 0不免费，1免费
    /**
     * Set by parse only when isFree is 0; otherwise it stays null.
     */
    private String freeStatus;//免费套餐状态
    private boolean soldOut;
    /**
     * Null unless parse took the isFree == 0 branch and reached the end of it without an
     * exception.
     */
    private List<PackagesTypeVO> packagesTypeVOs;

    private String reportId;//检测报告Id

    private int isClick;//是否可点击 0.不可点击  1.可点击
    private String url;//跳转链接地址

    public String getCoursePackagesId() {
        return coursePackagesId;
    }

    public void setCoursePackagesId(String coursePackagesId) {
        this.coursePackagesId = coursePackagesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public List<PackagesTypeVO> getPackagesTypeVOs() {
        return packagesTypeVOs;
    }

    public void setPackagesTypeVOs(List<PackagesTypeVO> packagesTypeVOs) {
        this.packagesTypeVOs = packagesTypeVOs;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a package from one JSON object and always returns an instance, never null. The opt
     * readers fill missing keys with defaults: "" for strings, 0 for ints, false for booleans and
     * NaN for price. So an object without isFree counts as not free and gets an empty package-type
     * list.
     */
    public static BeautyPackageVO parse(JSONObject jsonObject) {
        BeautyPackageVO beautyCourseVO = new BeautyPackageVO();
        try {

            beautyCourseVO.setCoursePackagesId(jsonObject.optString("coursePackagesId"));
            beautyCourseVO.setName(jsonObject.optString("name"));
            beautyCourseVO.setBuyCount(jsonObject.optInt("buyCount"));
            beautyCourseVO.setPic(jsonObject.optString("pic"));
            beautyCourseVO.setRemark(jsonObject.optString("remark"));
            beautyCourseVO.setPrice(jsonObject.optDouble("price"));
            beautyCourseVO.setIsFree(jsonObject.optInt("isFree"));
            beautyCourseVO.setSoldOut(jsonObject.optBoolean("soldOut"));
            beautyCourseVO.setIsClick(jsonObject.optInt("isClick"));
            beautyCourseVO.setReportId(jsonObject.optString("reportId"));
            beautyCourseVO.setUrl(jsonObject.optString("url"));

            // Example: {"isFree":1} skips this block and leaves packagesTypeVOs and freeStatus
            // null, while {"isFree":0} with no packagesType key gets an empty list and freeStatus
            // "".
            if (beautyCourseVO.getIsFree() == 0) {
                List<PackagesTypeVO> packagesTypes = new ArrayList<PackagesTypeVO>();
                if (jsonObject.has("packagesType")) {
                    // getJSONArray throws if the value is not an array, which jumps straight to
                    // the catch block.
                    JSONArray jsonArray = jsonObject.getJSONArray("packagesType");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PackagesTypeVO packagesTypeVO = PackagesTypeVO.parse(jsonArray.getJSONObject(i));
                        packagesTypes.add(packagesTypeVO);
                    }
                }
                // The list is stored only after the whole loop finishes, so a bad element leaves
                // packagesTypeVOs null rather than half filled.
                beautyCourseVO.setPackagesTypeVOs(packagesTypes);
                beautyCourseVO.setFreeStatus(jsonObject.optString("freeStatus"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return beautyCourseVO;
    }
}
