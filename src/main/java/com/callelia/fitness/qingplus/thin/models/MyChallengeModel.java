/*
 * Declares an empty public class with no fields or methods.
 */
package com.callelia.fitness.qingplus.thin.models;

public class MyChallengeModel {
}
