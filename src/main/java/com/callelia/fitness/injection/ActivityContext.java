/*
 * Member-less, runtime-retained qualifier that tells apart otherwise identical bindings of one
 * type.
 */
package com.callelia.fitness.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {
}
