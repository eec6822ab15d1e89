/*
 * Declares a Dagger scope annotation, kept at runtime, for bindings that share one instance per
 * scope.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {
}
