/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.callelia.fitness.business.setting;

public class QQSportActivity {
}
