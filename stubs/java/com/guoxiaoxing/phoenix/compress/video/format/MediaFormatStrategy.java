/*
 * Stand-in for Phoenix's MediaFormatStrategy (not served): the target format of a video transcode.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
}
