package com.callelia.fitness.util.bluetooth;

public class StringUtils {
}
