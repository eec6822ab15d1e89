package com.callelia.fitness.business.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.download.db.DownloadDBOpenHelper;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An album's offline videos are listed; the bar's 全部开始 starts them (each row with the video's size) and 全部暂停 pauses
 * the running ones, and 全部开始 again resumes them where they stopped; in edit
 * mode "select all" then "delete" removes them and the album.
 * Each row shows its download state and the action its button offers (0 start, 1 pause, 2 done).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskActivityTest {

    @After
    public void close() {
        DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        DownloadDBOpenHelper.setHelper(null);
    }

    @Test
    public void editModeDeletesTheSelectedVideosAndTheEmptyAlbum() {
        DownloadDaoHelper dao = DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication());
        DownloadAlbumModel album = new DownloadAlbumModel();
        album.setAlbumId("plan1");
        album.setName("21天燃脂");
        dao.saveDownloadAlbum(album);
        for (int day = 1; day <= 2; day++) {
            DownloadTaskModel task = new DownloadTaskModel();
            task.setAlbumId("plan1");
            task.setDownloadId(day);
            task.setName("第" + day + "天");
            task.setPath("target/videos/plan1/" + day + ".mp4");
            dao.saveDownloadTask(task);
        }
        // No download service runs under the test: the rows wait for it ("loading") as on a device before it binds.
        for (Class<?> service : FileDownloadService.class.getDeclaredClasses()) {
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                    new ComponentName(RuntimeEnvironment.getApplication(), service));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadTaskActivity.class);
        intent.putExtra("videoAlbum", album);
        ActivityController<DownloadTaskActivity> controller = Robolectric.buildActivity(DownloadTaskActivity.class, intent).setup();
        DownloadTaskActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.download_task_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21天燃脂", ((TextView) activity.findViewById(R.id.title_page_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.title_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全部选择", ((TextView) activity.findViewById(R.id.download_task_select_text)).getText().toString());
        activity.findViewById(R.id.download_task_select_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.download_task_delete_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, dao.getDownloadTasksByAlbum("plan1"));
        assertEquals(0, dao.getVideoAlbums().size());
        controller.destroy();
    }

    @Test
    public void leavingEditModeWithAVideoChosenGivesTheBarBackItsPauseAndStart() {
        DownloadAlbumModel album = new DownloadAlbumModel();
        album.setAlbumId("plan3");
        album.setName("腹肌撕裂者");
        DownloadDaoHelper dao = DownloadDaoHelper.getInstance(RuntimeEnvironment.getApplication());
        dao.saveDownloadAlbum(album);
        DownloadTaskModel task = new DownloadTaskModel();
        task.setAlbumId("plan3");
        task.setDownloadId(31);
        task.setName("第1天");
        task.setPath("target/videos/plan3/1.mp4");
        dao.saveDownloadTask(task);
        for (Class<?> service : FileDownloadService.class.getDeclaredClasses()) { // no download service, as above
            shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                    new ComponentName(RuntimeEnvironment.getApplication(), service));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadTaskActivity.class);
        intent.putExtra("videoAlbum", album);
        ActivityController<DownloadTaskActivity> controller = Robolectric.buildActivity(DownloadTaskActivity.class, intent).setup();
        DownloadTaskActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.download_task_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.title_right_text).performClick(); // 编辑
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.download_task_item_rootlayout).performClick(); // the video chosen
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.title_right_text).performClick(); // 完成
        shadowOf(Looper.getMainLooper()).idle();

        TextView delete = activity.findViewById(R.id.download_task_delete_text);
        assertEquals("全部暂停", ((TextView) activity.findViewById(R.id.download_task_select_text)).getText().toString());
        assertTrue("全部开始".contentEquals(delete.getText()) && delete.isEnabled());
        controller.destroy();
    }

    @Test
    public void theBarStartsAllTheVideosPausesTheRunningOnesAndResumesThemWhereTheyStopped() throws Exception {
        // videos of 1 GB on the stand-in's file host (sparse files), so the downloads are still running when 全部暂停 is tapped
        File data = Shown.data();
        for (int day = 1; day <= 2; day++) {
            new File(data, "videos").mkdirs();
            try (RandomAccessFile video = new RandomAccessFile(new File(data, "videos/plan2_" + day + ".mp4"), "rw")) {
                video.setLength(1L << 30);
            }
        }
        StubServer server = StubServer.start(data);
        Context app = RuntimeEnvironment.getApplication();
        DownloadDaoHelper dao = DownloadDaoHelper.getInstance(app);
        DownloadAlbumModel album = new DownloadAlbumModel();
        album.setAlbumId("plan2");
        album.setName("七天瘦腿");
        dao.saveDownloadAlbum(album);
        int[] ids = new int[2];
        String[] paths = new String[2];
        for (int day = 1; day <= 2; day++) {
            DownloadTaskModel task = new DownloadTaskModel();
            task.setAlbumId("plan2");
            task.setName("第" + day + "天");
            task.setDownLoadUrl("http://file.example/videos/plan2_" + day + ".mp4");
            task.setPath(paths[day - 1] = new File(app.getExternalFilesDir(null), "plan2/" + day + ".mp4").getAbsolutePath());
            task.setDownloadId(ids[day - 1] = FileDownloadUtils.generateId(task.getDownLoadUrl(), task.getPath()));
            dao.saveDownloadTask(task);
        }
        Intent intent = new Intent(app, DownloadTaskActivity.class);
        intent.putExtra("videoAlbum", album);
        ActivityController<DownloadTaskActivity> controller = Robolectric.buildActivity(DownloadTaskActivity.class, intent).setup();
        try {
            Shown.waitFor(controller.get(), "全部开始");
            Shown.until(DownloadTaskActivity.TasksManager.getImpl()::isReady);
            controller.get().findViewById(R.id.download_task_delete_layout).performClick(); // 全部开始
            // paused once the downloader has kept a part of each (its own count), so that there is a place to go on from
            Shown.until(() -> FileDownloadServiceProxy.getImpl().getSofar(ids[0]) > 0 && FileDownloadServiceProxy.getImpl().getSofar(ids[1]) > 0);
            controller.get().findViewById(R.id.download_task_select_layout).performClick(); // 全部暂停
            // a video reads paused, and no longer downloading, at once, but its download thread ends a little later
            // and then marks the video paused again; a start before then is stopped by it (failed, or never going on)
            // and nothing resumes, so the second tap waits until no download thread runs
            Shown.until(() -> FileDownloader.getImpl().getStatus(ids[0], null) == FileDownloadStatus.paused
                    && FileDownloader.getImpl().getStatus(ids[1], null) == FileDownloadStatus.paused
                    && Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                            .anyMatch(frame -> frame.getClassName().equals(DownloadLaunchRunnable.class.getName()))));
            assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(ids[0], null));
            assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(ids[1], null));
            // each row knows the whole video's size, as the file host tells it
            String rows = Shown.waitFor(controller.get(), "/1.00GB");
            assertEquals(rows, 2, rows.split("/1\\.00GB", -1).length - 1);

            // 全部开始 again goes on from where each stopped, not from the start: the downloader says on reconnecting
            // whether it resumes (the counts alone can't tell: they read 0 for a moment while the downloader writes them)
            long[] stopped = {FileDownloader.getImpl().getSoFar(ids[0]), FileDownloader.getImpl().getSoFar(ids[1])};
            controller.get().findViewById(R.id.download_task_delete_layout).performClick(); // 全部开始
            BaseDownloadTask[] started = new BaseDownloadTask[2]; // each new task, as soon as the downloader lists it
            Shown.until(() -> {
                for (int i = 0; i < 2; i++) {
                    BaseDownloadTask.IRunningTask listed = started[i] == null ? FileDownloadList.getImpl().get(ids[i]) : null;
                    started[i] = listed != null ? listed.getOrigin() : started[i];
                }
                return started[0] != null && started[1] != null
                        && started[0].getLargeFileSoFarBytes() > stopped[0] && started[1].getLargeFileSoFarBytes() > stopped[1];
            });
            assertTrue(started[0].isResuming() && started[1].isResuming());
            controller.get().findViewById(R.id.download_task_select_layout).performClick(); // 全部暂停
            Shown.until(() -> FileDownloader.getImpl().getStatus(ids[0], paths[0]) < 0 // paused or finished
                    && FileDownloader.getImpl().getStatus(ids[1], paths[1]) < 0);
        } finally {
            controller.destroy();
            server.stop();
        }
    }

    @Test
    public void aRowShowsItsDownloadStateAndTheActionItOffers() {
        Context app = RuntimeEnvironment.getApplication();
        DownloadTaskActivity.TaskItemViewHolder row = new DownloadTaskActivity.TaskItemViewHolder(
                LayoutInflater.from(app).inflate(R.layout.adapter_download_task_item, null));
        ProgressBar bar = row.itemView.findViewById(R.id.download_task_item_progress);
        View action = row.itemView.findViewById(R.id.download_task_item_action_button);
        TextView status = row.itemView.findViewById(R.id.download_task_item_status_text);

        row.updateNotDownloaded(FileDownloadStatus.paused, 512, 2048);
        assertEquals(25, bar.getProgress());
        assertEquals(app.getString(R.string.download_task_manager_paused), status.getText().toString());
        assertEquals(0, action.getTag(R.id.tag_download_task_status));

        row.updateDownloading(FileDownloadStatus.progress, 300, 1200, 64);
        assertEquals(25, bar.getProgress());
        assertEquals(app.getString(R.string.download_task_manager_progress) + "64KB/s", status.getText().toString());
        assertEquals(1, action.getTag(R.id.tag_download_task_status));

        row.updateDownloaded("target/none.mp4");
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(app.getString(R.string.download_task_manager_completed), status.getText().toString());
        assertEquals(2, action.getTag(R.id.tag_download_task_status));
    }
}
