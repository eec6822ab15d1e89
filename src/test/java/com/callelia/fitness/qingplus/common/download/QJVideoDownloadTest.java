package com.callelia.fitness.qingplus.common.download;

import android.os.Environment;

import com.callelia.fitness.business.feed.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** A lesson's files download through FileDownloader's own-process service, each reported once it is complete. */
@RunWith(RobolectricTestRunner.class)
public class QJVideoDownloadTest {

    @Test
    public void aLessonsVideoAndMusicDownloadAndEachIsReported() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File data = Shown.data();
        byte[] video = new byte[20000];
        Arrays.fill(video, (byte) 7);
        Files.createDirectories(new File(data, "kept/files/video").toPath());
        Files.write(new File(data, "kept/files/video/a.mp4").toPath(), video);
        Files.write(new File(data, "kept/files/video/b.mp3").toPath(), new byte[]{1, 2, 3});
        StubServer server = StubServer.start(data);
        try {
            DownloadFileWrapper wrapper = new DownloadFileWrapper(new ArrayList<>(Arrays.asList(
                    new DownloadFile("a.mp4", QJVideoDownload.VIDEO_REPEAT_BASE_PATH + "a.mp4", "video", "http://file.example/video/a.mp4", 1),
                    new DownloadFile("b.mp3", QJVideoDownload.MUSIC_BASE_PATH + "b.mp3", "music", "http://file.example/video/b.mp3"))), 1);
            List<Integer> percents = new ArrayList<>();
            QJVideoDownload.downloadVideoAndMusic(wrapper).subscribe(w -> percents.add(w.getPercent()), e -> percents.add(-1));
            Shown.until(() -> percents.size() == 2);
            assertEquals(Arrays.asList(50, 100), percents);
            assertArrayEquals(video, Files.readAllBytes(new File(QJVideoDownload.VIDEO_REPEAT_BASE_PATH + "a.mp4").toPath()));
        } finally {
            server.stop();
        }
    }
}
