package com.callelia.fitness.view.scaleruler;

public class TextUtil {
}
