package com.callelia.fitness.qingplus.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Activity 范围的注解标识。
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
