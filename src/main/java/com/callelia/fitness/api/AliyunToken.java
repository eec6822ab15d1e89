package com.callelia.fitness.api;

/**
 * Item type of SLSClientHelper.getAliyunToken, whose request reads nothing into it.
 */
public class AliyunToken {
}
