package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part, not the app's: a phone's metadata retriever reads from the media itself whether a file holds a
 * video. Robolectric's knows no media until told, so a local file given to it is read as a phone would: an MP4 with a
 * video track (a handler box of type "vide") has video. Registered in robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class PhoneMediaRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        try {
            ByteBuffer media = ByteBuffer.wrap(Files.readAllBytes(Paths.get(path)));
            for (int i = 4; i + 16 <= media.limit(); i++) {
                if (media.getInt(i) == 0x68646c72 && media.getInt(i + 12) == 0x76696465) { // "hdlr" ... "vide"
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
                    break;
                }
            }
        } catch (Exception e) {
            // not a file this host can read: nothing known, as before
        }
        super.setDataSource(path);
    }
}
