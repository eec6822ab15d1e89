package com.callelia.fitness.util.bluetooth;

/** The older name of the scale hex helpers. */
public class StringUtils extends BlueStringUtils {
}
