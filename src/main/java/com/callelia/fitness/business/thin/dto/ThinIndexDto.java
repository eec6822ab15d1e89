/*
 * Aggregates secretary info, two URLs, the bonus information, an int service value and a list of
 * CommonListDto sections into one Serializable object. Java serialization of it also writes the
 * nested BonusInformationDto and each CommonListDto, both of which are Serializable.
 */
package com.callelia.fitness.business.thin.dto;

import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;

import java.io.Serializable;
import java.util.List;

public class ThinIndexDto implements Serializable {

    /**
     * Pinned to 1; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private SecretaryInfoDto secretaryInfo;

    private String privilegeBuyUrl;

    private String schemeFirstUrl;

    private BonusInformationDto bonusInformation;

    /**
     * Starts at 1 for newly constructed objects; Java deserialization restores the stored value
     * instead.
     */
    private int qsInService = 1;

    private List<CommonListDto> thinList;

    public SecretaryInfoDto getSecretaryInfo() {
        return secretaryInfo;
    }

    public void setSecretaryInfo(SecretaryInfoDto secretaryInfo) {
        this.secretaryInfo = secretaryInfo;
    }

    public String getPrivilegeBuyUrl() {
        return privilegeBuyUrl;
    }

    public void setPrivilegeBuyUrl(String privilegeBuyUrl) {
        this.privilegeBuyUrl = privilegeBuyUrl;
    }

    public String getSchemeFirstUrl() {
        return schemeFirstUrl;
    }

    public void setSchemeFirstUrl(String schemeFirstUrl) {
        this.schemeFirstUrl = schemeFirstUrl;
    }

    public BonusInformationDto getBonusInformation() {
        return bonusInformation;
    }

    public void setBonusInformation(BonusInformationDto bonusInformation) {
        this.bonusInformation = bonusInformation;
    }

    public int getQsInService() {
        return qsInService;
    }

    public void setQsInService(int qsInService) {
        this.qsInService = qsInService;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }
}
