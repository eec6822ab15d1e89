/*
 * Stand-in for Phoenix's MediaFormatStrategyPresets (not served): the 480p target.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

public class MediaFormatStrategyPresets {

    private MediaFormatStrategyPresets() {
    }

    public static MediaFormatStrategy createAndroid480pFormatStrategy() {
        return new MediaFormatStrategy() {
        };
    }
}
