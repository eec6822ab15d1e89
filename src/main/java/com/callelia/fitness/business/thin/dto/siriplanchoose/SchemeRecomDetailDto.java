/*
 * Pairs a list of RecomTitleDto with a list of SchemeRecomDto through plain getters and setters;
 * neither list is created or copied here, so both start as null.
 */
package com.callelia.fitness.business.thin.dto.siriplanchoose;

import java.util.List;

public class SchemeRecomDetailDto {


    private List<RecomTitleDto> recomTitleDto;

    private List<SchemeRecomDto> schemeRecomDto;

    public List<RecomTitleDto> getRecomTitleDto() {
        return recomTitleDto;
    }

    public void setRecomTitleDto(List<RecomTitleDto> recomTitleDto) {
        this.recomTitleDto = recomTitleDto;
    }

    public List<SchemeRecomDto> getSchemeRecomDto() {
        return schemeRecomDto;
    }

    public void setSchemeRecomDto(List<SchemeRecomDto> schemeRecomDto) {
        this.schemeRecomDto = schemeRecomDto;
    }
}
