/*
 * Serializable holder for the secretary free-get offer (title, description, redirect URI and a
 * progress text), with value equality over all four fields.
 */
package com.callelia.fitness.qingplus.mine.secretary.dto;

import java.io.Serializable;

/**
 * 营养秘书兑换信息
 */
public class SecretaryInfoDto implements Serializable {
	/**
	 * Fixed version id, so serialized forms stay readable as long as the field set stays
	 * compatible.
	 */
	private static final long	serialVersionUID	= 1L;

	private String	freeGetDesc;

	private String	freeGetTitle;

	private String	redirectUri;
	
	private String	schemeProgress;

	/**
	 * Two instances are equal only when all four fields match, with two nulls counting as equal;
	 * the exchange tip model relies on this when it compares itself.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SecretaryInfoDto that = (SecretaryInfoDto) o;

		if (freeGetDesc != null ? !freeGetDesc.equals(that.freeGetDesc) : that.freeGetDesc != null) return false;
		if (freeGetTitle != null ? !freeGetTitle.equals(that.freeGetTitle) : that.freeGetTitle != null) return false;
		if (redirectUri != null ? !redirectUri.equals(that.redirectUri) : that.redirectUri != null) return false;
		return schemeProgress != null ? schemeProgress.equals(that.schemeProgress) : that.schemeProgress == null;

	}

	/**
	 * Combines the same four fields as equals with factor 31, nulls counting as 0, so an instance
	 * with every field null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = freeGetDesc != null ? freeGetDesc.hashCode() : 0;
		result = 31 * result + (freeGetTitle != null ? freeGetTitle.hashCode() : 0);
		result = 31 * result + (redirectUri != null ? redirectUri.hashCode() : 0);
		result = 31 * result + (schemeProgress != null ? schemeProgress.hashCode() : 0);
		return result;
	}

	public String getFreeGetDesc() {
		return freeGetDesc;
	}

	public void setFreeGetDesc(String freeGetDesc) {
		this.freeGetDesc = freeGetDesc;
	}

	public String getFreeGetTitle() {
		return freeGetTitle;
	}

	public void setFreeGetTitle(String freeGetTitle) {
		this.freeGetTitle = freeGetTitle;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public String getSchemeProgress() {
		return schemeProgress;
	}

	public void setSchemeProgress(String schemeProgress) {
		this.schemeProgress = schemeProgress;
	}
}
