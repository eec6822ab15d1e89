/*
 * Stand-in for Umeng update's UpdateResponse (not served; the update service is not rebuilt): the details
 * of an offered update; this stand-in never offers one.
 */
package com.umeng.update;

public class UpdateResponse {
}
