/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served): one tab of a CommonTabLayout, its title and
 * its selected/unselected icon (0 = none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
