package com.callelia.fitness.business.mydevice.weightingscale.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class WeightScaleGuideDto implements Serializable {

    private List<String> pics;

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
