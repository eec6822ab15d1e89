/*
 * Stand-in for Umeng social's SocializeEntity (not served; the share and social sign-in service is not
 * rebuilt): the shared entity a follow belongs to; the stand-in never has one to give.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
