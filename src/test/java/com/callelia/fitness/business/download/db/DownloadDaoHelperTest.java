/*
 * Checks DownloadDaoHelper against the Robolectric application's database. Tasks are saved and
 * read back by album, and a task keyed by album and download id is stored only once. A second save
 * of an album or task replaces its values. Closing the helper closes the shared database, and a
 * new instance reopens it with the saved rows. Each test works through the helper made with the
 * test instance, and the @After step closes it and clears the open helper that
 * DownloadDBOpenHelper holds.
 */
package com.callelia.fitness.business.download.db;

import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Offline videos: tasks are kept per album and keyed by album and download id. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDaoHelperTest {

    /**
     * JUnit builds a new test instance for each test method, so each test fetches the helper
     * again, with the Robolectric application as its context.
     */
    private final DownloadDaoHelper dao = DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        dao.close();
        // This runs after close, so the next test's getInstance does not start from a held helper.
        DownloadDBOpenHelper.setHelper(null);
    }

    /**
     * The path comes from the album and the id, so task("plan1", 7, ...) gets
     * "/videos/plan1/7.mp4", which the first test asserts.
     */
    private static DownloadTaskModel task(String albumId, int downloadId, String name) {
        DownloadTaskModel task = new DownloadTaskModel();
        task.setAlbumId(albumId);
        task.setDownloadId(downloadId);
        task.setName(name);
        task.setPath("/videos/" + albumId + "/" + downloadId + ".mp4");
        return task;
    }

    @Test
    public void downloadedVideosAreListedByTheirAlbum() {
        dao.saveDownloadTask(task("plan1", 7, "第1天"));
        dao.saveDownloadTask(task("plan1", 8, "第2天"));
        // This has the same download id as the first task but a different album, so only plan1's
        // two rows come back.
        dao.saveDownloadTask(task("plan2", 7, "other plan"));

        List<DownloadTaskModel> videos = dao.getVideosByAlbum("plan1");
        assertEquals(2, videos.size());
        // The asserts rely on rows returning in save order: id 7 first, then 8.
        assertEquals("/videos/plan1/7.mp4", videos.get(0).getPath());
        assertEquals(8, videos.get(1).getDownloadId());
    }

    @Test
    public void aTaskIsKnownByAlbumAndDownloadIdAndSavedOnce() {
        dao.saveDownloadTask(task("plan1", 7, "第1天"));
        dao.saveDownloadTask(task("plan1", 7, "第1天"));

        // getDownloadTasksByAlbum returns a count, which stays 1 after the duplicate save.
        assertEquals(1, dao.getDownloadTasksByAlbum("plan1"));
        // The name is null here, so the match rests on album and download id alone.
        assertTrue(dao.isExistTask(task("plan1", 7, null)));
        assertFalse(dao.isExistTask(task("plan2", 7, null)));
    }

    /** close shuts the download database, and the next helper opens it again with what was saved. */
    @Test
    public void closeShutsTheDatabaseAndTheNextHelperReopensIt() {
        dao.saveDownloadTask(task("plan1", 7, "第1天"));
        // This fetches, with null arguments, the open helper that dao.close is expected to shut,
        // so the next assert can see it closed.
        DownloadDBOpenHelper open = DownloadDBOpenHelper.getHelper(null, null);
        dao.close();
        assertFalse(open.isOpen());

        // A fresh helper still counts the saved task, so the row outlived the closed connection.
        DownloadDaoHelper again = DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, again.getDownloadTasksByAlbum("plan1"));
        again.close();
    }

    @Test
    public void aPlanDownloadedAgainKeepsOneAlbumAndTaskWithTheNewValues() {
        for (String name : new String[] {"21天燃脂", "21天燃脂 第二版"}) {
            // Each pass builds a new model that carries no stored id, so the second save has to
            // replace the first by album id.
            DownloadAlbumModel album = new DownloadAlbumModel(); // built anew, as the download sheet does
            album.setAlbumId("plan1");
            album.setName(name);
            dao.saveDownloadAlbum(album);
            dao.saveDownloadTask(task("plan1", 7, name));
        }

        List<DownloadAlbumModel> albums = dao.getVideoAlbums();
        assertEquals(1, albums.size());
        assertEquals("21天燃脂 第二版", albums.get(0).getName());
        List<DownloadTaskModel> videos = dao.getVideosByAlbum("plan1");
        assertEquals(1, videos.size());
        assertEquals("21天燃脂 第二版", videos.get(0).getName());
    }
}
