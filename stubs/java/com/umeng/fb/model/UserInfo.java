/*
 * Stand-in for Umeng feedback's UserInfo (not served; the feedback service is not rebuilt): the remark and
 * contact details sent with feedback.
 */
package com.umeng.fb.model;

import java.util.Map;

public class UserInfo {

    private Map<String, String> mRemark;
    private Map<String, String> mContact;

    public void setRemark(Map<String, String> remark) {
        mRemark = remark;
    }

    public void setContact(Map<String, String> contact) {
        mContact = contact;
    }
}
