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
import com.callelia.fitness.business.download.db.DownloadDBOpenHelper;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An album's offline videos are listed; in edit mode "select all" then "delete" removes them and the album.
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
