/*
 * Serializable value object with three strings: a name, a login way and an account, each kept
 * exactly as set.
 */
package com.callelia.fitness.business.auth.vo;

import java.io.Serializable;

public class LoginWayVO implements Serializable{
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
