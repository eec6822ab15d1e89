/*
 * A second runtime-retained qualifier, distinct from ActivityContext, for separating same-typed
 * bindings.
 */
package com.callelia.fitness.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
