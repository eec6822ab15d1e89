/*
 * Holds four strings for a free-get offer: a title, a description, a redirect URI and a progress
 * text. It is Serializable and has value-based equality. equals and hashCode compare all four
 * fields null-safely, so two instances with the same strings, both null included, are equal and
 * hash alike. SecretaryExchangeTipModel_ relies on this equality when it compares rows.
 */
package com.callelia.fitness.business.secretary.dto;

import java.io.Serializable;

public class SecretaryInfoDto implements Serializable {

    /**
     * The version is fixed at 1L, so a field change that breaks compatibility needs this value
     * bumped before older serialized forms are read.
     */
    private static final long serialVersionUID = 1L;

    private String freeGetDesc;

    private String freeGetTitle;

    private String redirectUri;

    private String schemeProgress;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        SecretaryInfoDto that = (SecretaryInfoDto) o;

        if (freeGetDesc != null ? !freeGetDesc.equals(that.freeGetDesc) : that.freeGetDesc != null)
            return false;
        if (freeGetTitle != null ? !freeGetTitle.equals(that.freeGetTitle) : that.freeGetTitle != null)
            return false;
        if (redirectUri != null ? !redirectUri.equals(that.redirectUri) : that.redirectUri != null)
            return false;
        return schemeProgress != null ? schemeProgress.equals(that.schemeProgress) : that.schemeProgress == null;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, so an instance with all four fields null hashes to 0.
        // Changing a field after using the object as a hash key changes its hash.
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
