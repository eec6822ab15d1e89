/*
 * Runtime-retained scope annotation; a component carrying it caches each binding marked with it.
 */
package com.callelia.fitness.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
