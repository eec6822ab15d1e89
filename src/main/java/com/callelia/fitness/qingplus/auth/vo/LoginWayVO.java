/*
 * Serializable value holder for three strings (name, loginway, account), each read and written
 * through a plain getter and setter with no validation or defaults, so any of them may be null.
 */
package com.callelia.fitness.qingplus.auth.vo;

import java.io.Serializable;

public class LoginWayVO implements Serializable {

    private String name;
    private String loginway;
    private String account;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginway() {
        return loginway;
    }

    public void setLoginway(String loginway) {
        this.loginway = loginway;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
