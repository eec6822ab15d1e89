package com.callelia.fitness.business.recommend.remote;

import java.io.Serializable;

/**
 * An item of the hot articles list (IndexApi.getWXHot); no field of it is read.
 */
public class WXItemBean implements Serializable {
}
