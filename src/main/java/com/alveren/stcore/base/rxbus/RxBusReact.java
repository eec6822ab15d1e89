/*
 * Runtime-retained method annotation holding a tag, a required class, and subscribeOn/observeOn
 * names, so its values can be read by reflection while the app runs.
 */
package com.alveren.stcore.base.rxbus;

import android.support.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RxBusReact {

    String tag() default "default";

    @NonNull
    Class clazz();

    String subscribeOn() default "immediate";

    String observeOn() default "immediate";
}
