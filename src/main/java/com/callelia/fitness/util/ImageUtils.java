package com.callelia.fitness.util;

public class ImageUtils {
}
