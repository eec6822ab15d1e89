/*
 * Stand-in for Phoenix's VideoCompressor (not served): a video transcoder (decode, scale, encode and mux with
 * MediaCodec) is not rebuilt here; a transcode reports failure, on the main thread, so the caller keeps
 * the video as picked.
 */
package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.IOException;

public class VideoCompressor {

    private static final VideoCompressor INSTANCE = new VideoCompressor();

    private VideoCompressor() {
    }

    public static VideoCompressor with() {
        return INSTANCE;
    }

    public void asyncTranscodeVideo(String inPath, String outPath, MediaFormatStrategy strategy,
                                    final Listener listener) throws IOException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTranscodeFailed(new UnsupportedOperationException("video transcoding is not available in this build"));
            }
        });
    }

    public interface Listener {

        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
