/*
 * Pairs a WaimaiDto, held as elm, with an EatOutsideGuideDto, held as guide, through plain getters
 * and setters without any parcelling.
 */
package com.callelia.fitness.business.dietmanage.dietplan.dto;

public class WaimaiDtoAndEatOutsideDto {

    private WaimaiDto elm;

    private EatOutsideGuideDto guide;

    public WaimaiDto getElm() {
        return elm;
    }

    public void setElm(WaimaiDto elm) {
        this.elm = elm;
    }

    public EatOutsideGuideDto getGuide() {
        return guide;
    }

    public void setGuide(EatOutsideGuideDto guide) {
        this.guide = guide;
    }
}
