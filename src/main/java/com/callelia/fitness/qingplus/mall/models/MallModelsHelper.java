/*
 * Declares an empty class with no fields or methods.
 */
package com.callelia.fitness.qingplus.mall.models;

public class MallModelsHelper {
}
