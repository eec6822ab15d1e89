/*
 * Wraps the list of MallAdvertDto shown in the mall pop-up, as one Serializable object.
 */
package com.callelia.fitness.qingplus.mall.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts of the mall pop-up.
 */
public class MallViewType12Dto implements Serializable {

    private List<MallAdvertDto> qMallProductDtoList;

    public List<MallAdvertDto> getqMallProductDtoList() {
        return qMallProductDtoList;
    }

    public void setqMallProductDtoList(List<MallAdvertDto> qMallProductDtoList) {
        this.qMallProductDtoList = qMallProductDtoList;
    }

}
