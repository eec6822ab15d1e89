package com.callelia.fitness.util;

public class PhotoUtils {
}
