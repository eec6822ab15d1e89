/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

public interface GpsMainView{
}
