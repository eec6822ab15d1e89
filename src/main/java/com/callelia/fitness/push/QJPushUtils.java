package com.callelia.fitness.push;

public class QJPushUtils {
}
