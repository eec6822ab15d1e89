package com.callelia.fitness.business.auth.remote.dto;

/**
 * An account bound to the user (the fields of LoginWayVO, which reads them back from AppConfig), in SyncDataDto.
 */
public class BindInfoDto {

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
