/*
 * Stand-in for Umeng social's MultiStatus (not served; the share and social sign-in service is not
 * rebuilt): the per-platform result of a follow; the stand-in never has one to give.
 */
package com.umeng.socialize.bean;

public class MultiStatus {
}
