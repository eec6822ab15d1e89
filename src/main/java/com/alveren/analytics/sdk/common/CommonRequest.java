/*
 * Carries the device, hardware and client descriptors that go with an analytics request, all held
 * as strings. Each setter stores its argument unchanged. Each getter reports a null or
 * whitespace-only value as the placeholder "-", so readers never see null or blank text while the
 * raw value stays in the field. Because it implements IAnalyticsRequest, which extends
 * Serializable, every field here is part of the serialized form.
 */
package com.alveren.analytics.sdk.common;

import com.alveren.analytics.sdk.base.IAnalyticsRequest;

/**
 * 类描述：非系统属性对象
 */
public class CommonRequest implements IAnalyticsRequest {

    /**
     * 设备信息
     */
    //运营商
    private String operator;
    //操作系统
    private String platform;
    //品牌
    private String deviceBrand;
    //版本
    private String deviceVersion;
    //cli客户端版本号
    private String appCliVersion;

    //本机的MAC信息
    private String mac;
    //设备的Unique ID
    private String imei;
    //sdk版本
    private String sdkVersion;
    //操作系统软件（内部）版本号
    private String oSVersion;
    //处理器
    private String processor;
    //CPU版本
    private String cpuVersion;
    //CPU频率
    private String cpuRate;
    //CPU核心数
    private String cpuCores;
    //GPU版本
    private String gpuType;
    //GPU频率
    private String gpuRate;
    //GPU核心数
    private String gpuCores;
    //存储器，这单位是MB
    private String storager;
    //分辨率，按照屏幕宽度*高度来上传
    private String resolution;
    //基带版本
    private String baseBandVersion;
    //Linux Kernel的版本信息
    private String kernelVersion;
    //用户标示
    private String uid;
    //TotalDeviceMemory单位kb
    private String mem;


    public String getOperator() {
        // Null is tested before trim, so trim is never called on null. A value of "  " trims to
        // empty and yields "-", while " abc " is not blank and comes back with its spaces intact,
        // since only the test trims. Every getter below follows this rule.
        return operator == null || "".equals(operator.trim()) ? "-" : this.operator;
    }

    public void setOperator(String operator) {
        // Stores the argument with no checks; null or blank is kept as given and only masked on
        // read.
        this.operator = operator;
    }

    public String getPlatform() {
        return platform == null || "".equals(platform.trim()) ? "-" : this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceBrand() {
        return deviceBrand == null || "".equals(deviceBrand.trim()) ? "-" : this.deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceVersion() {
        return deviceVersion == null || "".equals(deviceVersion.trim()) ? "-" : this.deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getAppCliVersion() {
        return appCliVersion == null || "".equals(appCliVersion.trim()) ? "-" : this.appCliVersion;
    }

    public void setAppCliVersion(String appCliVersion) {
        this.appCliVersion = appCliVersion;
    }

    public String getImei() {
        return imei == null || "".equals(imei.trim()) ? "-" : this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        // The mac field is declared before imei, but its accessors follow imei's; this order has
        // no effect on behavior.
        return mac == null || "".equals(mac.trim()) ? "-" : this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSdkVersion() {
        return sdkVersion == null || "".equals(sdkVersion.trim()) ? "-" : this.sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The accessor names keep the field's lowercase o, so callers must use getoSVersion and
     * setoSVersion exactly as spelled.
     */
    public String getoSVersion() {
        return oSVersion == null || "".equals(oSVersion.trim()) ? "-" : this.oSVersion;
    }

    public void setoSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public String getProcessor() {
        return processor == null || "".equals(processor.trim()) ? "-" : this.processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public String getCpuVersion() {
        return cpuVersion == null || "".equals(cpuVersion.trim()) ? "-" : this.cpuVersion;
    }

    public void setCpuVersion(String cpuVersion) {
        this.cpuVersion = cpuVersion;
    }

    public String getCpuRate() {
        return cpuRate == null || "".equals(cpuRate.trim()) ? "-" : this.cpuRate;
    }

    public void setCpuRate(String cpuRate) {
        this.cpuRate = cpuRate;
    }

    public String getCpuCores() {
        return cpuCores == null || "".equals(cpuCores.trim()) ? "-" : this.cpuCores;
    }

    public void setCpuCores(String cpuCores) {
        this.cpuCores = cpuCores;
    }

    public String getGpuType() {
        return gpuType == null || "".equals(gpuType.trim()) ? "-" : this.gpuType;
    }

    public void setGpuType(String gpuType) {
        this.gpuType = gpuType;
    }

    public String getGpuRate() {
        return gpuRate == null || "".equals(gpuRate.trim()) ? "-" : this.gpuRate;
    }

    public void setGpuRate(String gpuRate) {
        this.gpuRate = gpuRate;
    }

    public String getGpuCores() {
        return gpuCores == null || "".equals(gpuCores.trim()) ? "-" : this.gpuCores;
    }

    public void setGpuCores(String gpuCores) {
        this.gpuCores = gpuCores;
    }

    /**
     * The MB unit is not enforced: the value is free text, and a missing value reads as "-" rather
     * than zero.
     */
    public String getStorager() {
        return storager == null || "".equals(storager.trim()) ? "-" : this.storager;
    }

    public void setStorager(String storager) {
        this.storager = storager;
    }

    /**
     * The width*height format is not checked here; any non-blank string is returned as stored.
     */
    public String getResolution() {
        return resolution == null || "".equals(resolution.trim()) ? "-" : this.resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getBaseBandVersion() {
        return baseBandVersion == null || "".equals(baseBandVersion.trim()) ? "-" : this.baseBandVersion;
    }

    public void setBaseBandVersion(String baseBandVersion) {
        this.baseBandVersion = baseBandVersion;
    }

    public String getKernelVersion() {
        return kernelVersion == null || "".equals(kernelVersion.trim()) ? "-" : this.kernelVersion;
    }

    public void setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    /**
     * A user id that is null or blank reads as "-", so every unset user gets that same value on
     * read.
     */
    public String getUid() {
        return uid == null || "".equals(uid.trim()) ? "-" : this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * As with storager, the kb unit exists only in the field comment; null or blank reads as "-",
     * so code that parses this number must handle that placeholder.
     */
    public String getMem() {
        return mem == null || "".equals(mem.trim()) ? "-" : this.mem;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }
}
