/*
 * Subclasses the support-library FileProvider without adding members; all behavior is inherited.
 */
package com.callelia.fitness.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {}
