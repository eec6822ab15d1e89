package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * The host's part, not the app's: a phone's media player reads the length of the video or sound it is given (a local
 * file, a resource, or a URL it downloads) from the media itself. Robolectric's player knows no media until told, so
 * before each test it is told what a phone would read: an MP4 (by its movie header), an MP3 (by its frames' bit rate)
 * or a WAV file plays to its end over its own length, after a short preparation; a source that can't be read or is
 * none of these is refused, as a phone's setDataSource refuses it; a source handed as an open file is read through a
 * copy of the part it names (a raw resource's descriptor: from its offset, its length). The storage the media is kept
 * on has the room of this machine's disk, as a phone's StatFs reads it (a download that knows its size checks it). Registered in
 * META-INF/services. Its {@link Player} plays a loop on with one event pending, and its {@link Metadata} reads a
 * media file's length and tracks, and a video's frames, as a phone's MediaMetadataRetriever does (both registered in
 * robolectric.properties).
 */
public class PhoneMedia implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ByteBuffer media = load(source);
            long millis = media == null ? -1 : millis(media);
            return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 100);
        });
        DataSource.setFileDescriptorTransform((fd, offset) -> copy(fd, offset, Long.MAX_VALUE));
        File disk = new File("/"); // the phone's storage has the room this machine's disk has (Robolectric's StatFs: none)
        int free = (int) Math.min(Integer.MAX_VALUE, disk.getUsableSpace() / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(disk, (int) Math.min(Integer.MAX_VALUE, disk.getTotalSpace() / ShadowStatFs.BLOCK_SIZE), free, free);
    }

    /**
     * A phone's player: a source handed as an open file with its length plays just that part, and a loop or a start
     * while playing leaves one playback event pending (Robolectric's posts one more on each loop, doubling them, and
     * on each start).
     */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
            setDataSource(DataSource.toDataSource(copy(fd, offset, length)));
        }

        @Override
        public void doStart() {
            Object next = ReflectionHelpers.getField(this, "nextPlaybackEvent");
            if (next != null) getHandler().removeMessages(MEDIA_EVENT, next);
            super.doStart();
        }
    }

    /**
     * A phone's MediaMetadataRetriever: the length of an MP4, MP3 or WAV source, whether it holds sound and video, and
     * a video's frame at any time asked: the opaque black frame of the video's size that a blank video decodes to
     * stands for the decoded picture, as Robolectric decodes none.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class Metadata extends ShadowMediaMetadataRetriever {
        private DataSource video;
        private Bitmap frame;

        @Override
        public void setDataSource(DataSource source) {
            super.setDataSource(source);
            ByteBuffer media = load(source);
            long millis = media == null ? -1 : millis(media);
            if (millis < 0) return;
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
            boolean mp4 = mp4Millis(media) >= 0;
            if (!mp4 || mp4Track(media, 0x736f756e)) addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes"); // "soun"
            if (!mp4 || !mp4Track(media, 0x76696465)) return; // "vide"
            addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            int[] size = mp4Size(media);
            video = source;
            frame = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK); // a blank video decodes to opaque black
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            if (frame != null) addFrame(video, timeUs, frame);
            return super.getFrameAtTime(timeUs, option);
        }
    }

    /** The part of an open file from the offset on, at most length bytes, as a file the player reads. */
    private static String copy(FileDescriptor fd, long offset, long length) {
        try {
            FileChannel in = new FileInputStream(fd).getChannel(); // not closed: the descriptor stays the caller's
            File copy = File.createTempFile("media", ".bin");
            copy.deleteOnExit();
            try (FileChannel out = new FileOutputStream(copy).getChannel()) {
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                long end = length < 0 || offset + length < 0 ? Long.MAX_VALUE : offset + length;
                long at = offset;
                for (int n; at < end && (n = in.read(buffer, at)) > 0; at += n) {
                    buffer.flip();
                    if (at + n > end) buffer.limit((int) (end - at));
                    out.write(buffer);
                    buffer.clear();
                }
            }
            return copy.getPath();
        } catch (IOException e) {
            return "fd:" + fd + offset;
        }
    }

    /** The media of a source (a file, a content or resource URI, a served URL), read whole, or null. */
    private static ByteBuffer load(DataSource source) {
        String name = ReflectionHelpers.getField(source, "dataSource");
        Uri uri = Uri.parse(name);
        try (InputStream in = uri.getScheme() == null ? new FileInputStream(name) : uri.getScheme().startsWith("http")
                ? new URL(name).openStream() : RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) all.write(buffer, 0, n);
            return ByteBuffer.wrap(all.toByteArray());
        } catch (Exception e) {
            return null;
        }
    }

    /** The length of an MP4, MP3 or WAV file, or -1 for none of these. */
    private static long millis(ByteBuffer media) {
        long millis = mp4Millis(media);
        if (millis < 0) millis = mp3Millis(media);
        if (millis < 0) millis = wavMillis(media.order(ByteOrder.LITTLE_ENDIAN));
        media.order(ByteOrder.BIG_ENDIAN);
        return millis;
    }

    /** Whether an MP4 holds a track of this handler type (a "hdlr" box: version, flags, pre-defined, type). */
    private static boolean mp4Track(ByteBuffer mp4, int type) {
        for (int i = 4; i + 16 <= mp4.limit(); i++) {
            if (mp4.getInt(i) == 0x68646c72 && mp4.getInt(i + 12) == type) return true;
        }
        return false;
    }

    /** The width and height a track header ("tkhd", 16.16 fixed after the matrix) of an MP4 gives, or 16 by 16. */
    private static int[] mp4Size(ByteBuffer mp4) {
        for (int i = 4; i + 100 <= mp4.limit(); i++) {
            if (mp4.getInt(i) != 0x746b6864) continue;
            int at = i + (mp4.get(i + 4) == 1 ? 92 : 80);
            int width = mp4.getInt(at) >>> 16, height = mp4.getInt(at + 4) >>> 16;
            if (width > 0 && height > 0) return new int[] {width, height}; // a sound track's are 0
        }
        return new int[] {16, 16};
    }

    /** The length an MP4's movie header ("mvhd": version, flags, times, timescale, duration) gives, or -1. */
    private static long mp4Millis(ByteBuffer mp4) {
        for (int i = 4; i + 36 <= mp4.limit(); i++) {
            if (mp4.getInt(i) != 0x6d766864) continue;
            boolean wide = mp4.get(i + 4) == 1;
            long scale = mp4.getInt(i + (wide ? 24 : 16)) & 0xffffffffL;
            long length = wide ? mp4.getLong(i + 28) : mp4.getInt(i + 20) & 0xffffffffL;
            return scale == 0 ? -1 : length * 1000 / scale;
        }
        return -1;
    }

    /** The length of a WAV file: its "data" chunk's size over the byte rate of its "fmt " chunk, or -1. */
    private static long wavMillis(ByteBuffer wav) {
        if (wav.limit() < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) return -1; // "RIFF", "WAVE"
        long byteRate = 0;
        for (int at = 12; at + 8 <= wav.limit(); at += 8 + (wav.getInt(at + 4) + 1 & ~1)) {
            if (wav.getInt(at) == 0x20746d66 && at + 20 <= wav.limit()) byteRate = wav.getInt(at + 16) & 0xffffffffL; // "fmt "
            if (wav.getInt(at) == 0x61746164 && byteRate > 0) return (wav.getInt(at + 4) & 0xffffffffL) * 1000 / byteRate; // "data"
        }
        return -1;
    }

    /** The length of an MPEG-1 layer III (MP3) stream at the bit rate of its first frame, after any ID3v2 tag, or -1. */
    private static long mp3Millis(ByteBuffer mp3) {
        int at = 0;
        if (mp3.limit() > 10 && mp3.get(0) == 'I' && mp3.get(1) == 'D' && mp3.get(2) == '3') {
            at = 10 + ((mp3.get(6) & 0x7f) << 21 | (mp3.get(7) & 0x7f) << 14 | (mp3.get(8) & 0x7f) << 7 | mp3.get(9) & 0x7f);
        }
        if (at + 4 > mp3.limit() || (mp3.getInt(at) & 0xfffe0000) != 0xfffa0000) return -1; // sync, MPEG-1, layer III
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0};
        int rate = kbps[mp3.getInt(at) >>> 12 & 0xf];
        return rate == 0 ? -1 : (mp3.limit() - at) * 8L / rate;
    }
}
