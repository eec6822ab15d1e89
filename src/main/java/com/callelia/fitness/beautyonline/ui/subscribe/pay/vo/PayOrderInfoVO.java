/*
 * Holds one order awaiting payment: the service package with its items, the coach, a coupon and
 * the user's contact fields. parse converts an org.json JSONObject to text and hands it to
 * fastjson. fastjson then fills the properties through the setters, including the nested coupon
 * object and the item list. Everything else is plain get and set with no checks.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import java.io.Serializable;
import java.util.List;
import org.json.JSONObject;

/**
 * 服务包 order to pay: package, coach, the user's contact and the preselected coupon.
 */
public class PayOrderInfoVO implements Serializable {

    private String servicePackageId;
    private String servicePackageName;
    private String coursePackagesId;
    /**
     * price is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String price;
    /**
     * validityPeriod is an int here and in ServicePackageVO, but a String in CouponsVO.
     */
    private int validityPeriod;
    /**
     * Filled from a JSON array under the key serviceItemDto; a missing key leaves it null, not
     * empty.
     */
    private List<ServicePackageItemVO> serviceItemDto;
    private String coachId;
    private String coachName;
    private String coachPic;
    private String coachProfile;
    /**
     * Parsed from a nested object under the key couponsVO into a CouponsVO; when the key is absent
     * or null in the JSON, this field stays null.
     */
    private CouponsVO couponsVO;
    private String userName;
    private String userTel;
    private String userQq;
    /**
     * The contact address is named address here, while BuyServicePackageVO calls it userAddress.
     */
    private String address;
    private String district;

    public String getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getCoursePackagesId() {
        return coursePackagesId;
    }

    public void setCoursePackagesId(String coursePackagesId) {
        this.coursePackagesId = coursePackagesId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPic() {
        return coachPic;
    }

    public void setCoachPic(String coachPic) {
        this.coachPic = coachPic;
    }

    public String getCoachProfile() {
        return coachProfile;
    }

    public void setCoachProfile(String coachProfile) {
        this.coachProfile = coachProfile;
    }

    public CouponsVO getCouponsVO() {
        return couponsVO;
    }

    public void setCouponsVO(CouponsVO couponsVO) {
        this.couponsVO = couponsVO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserQq() {
        return userQq;
    }

    public void setUserQq(String userQq) {
        this.userQq = userQq;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * A null object fails at object.toString() with NullPointerException. For example,
     * {"price":"99.00","validityPeriod":30,"couponsVO":{"id":"c1","value":10}} yields price
     * "99.00", validityPeriod 30 and a coupon with value 10.0 and condition 0.0; keys not named
     * after a property are ignored.
     */
    public static PayOrderInfoVO parse(JSONObject object) {
        return JSON.parseObject(object.toString(), PayOrderInfoVO.class);
    }
}
