/*
 * Checks that the download manager counts, for each album, the videos whose files are not yet on
 * disk, and that a tap on an album row starts DownloadTaskActivity. One album gets two tasks, and
 * only the first task's file is created, so one of the two is counted as still downloading. The
 * DAO is closed and the database helper set to null after the test.
 */
package com.callelia.fitness.business.download;

import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.DownloadDBOpenHelper;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download manager lists each album with its videos still downloading, and opens the album's videos. */
@RunWith(RobolectricTestRunner.class)
public class DownloadAlbumActivityTest {

    @After
    public void close() {
        // The DAO is fetched through getInstance on the application, so it is closed here rather
        // than left open for the next test.
        DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        DownloadDBOpenHelper.setHelper(null);
    }

    @Test
    public void anAlbumCountsItsMissingVideosAndOpensThem() throws Exception {
        DownloadDaoHelper dao = DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication());
        DownloadAlbumModel album = new DownloadAlbumModel();
        album.setAlbumId("plan2_1");
        album.setName("居家燃脂");
        dao.saveDownloadAlbum(album);
        // An empty file at the first task's path counts as that video being on disk.
        File done = new File("target/videos/plan2/1.mp4");
        done.getParentFile().mkdirs();
        done.createNewFile();
        // Days 1 and 2 get download ids 1 and 2 in the same album; only day 1's file exists, which
        // gives 1个视频下载中.
        for (int day = 1; day <= 2; day++) {
            DownloadTaskModel task = new DownloadTaskModel();
            task.setAlbumId("plan2_1");
            task.setDownloadId(day);
            task.setPath("target/videos/plan2/" + day + ".mp4");
            dao.saveDownloadTask(task);
        }
        ActivityController<DownloadAlbumActivity> c = Robolectric.buildActivity(DownloadAlbumActivity.class).setup();
        String shown = waitFor(c.get(), "居家燃脂");
        assertTrue(shown, shown.contains("下载管理") && shown.contains("1个视频下载中"));
        // Row 0 is the only album, and the click goes to the item's root layout.
        c.get().mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_album_item_rootlayout).performClick();
        Intent videos = shadowOf(c.get()).getNextStartedActivity();
        // Destroyed before the assertion, so a failing check still ends the activity.
        c.destroy();
        assertEquals(DownloadTaskActivity.class.getName(), videos.getComponent().getClassName());
    }
}
