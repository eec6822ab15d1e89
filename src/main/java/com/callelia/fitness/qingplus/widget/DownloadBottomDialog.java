/*
 * onCreateView reads the plan and the stage index from the arguments, then adds one CheckBox for
 * each video of that stage, in the order of videos. It keeps the boxes and the videos aligned by
 * index. download walks both lists together and builds a task for each checked video that has a
 * URL. It saves the album and the tasks through DownloadDaoHelper, starts each file with
 * FileDownloader, and then closes the sheet.
 */
package com.callelia.fitness.qingplus.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.download.DownloadTaskActivity;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the videos of one stage of a sport plan: the user checks the videos (or
 * all) and "download" keeps them as tasks of the plan's download album (album = plan, task day =
 * stage), starts them and opens the download list, which shows their progress.
 */
public class DownloadBottomDialog extends BottomSheetDialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_PLAN = "plan";
    private static final String KEY_POSITION = "position";

    private SportPlanDetailDto plan;
    private int position;
    /**
     * checkBoxes.get(i) belongs to videos.get(i), and download relies on this pairing.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Starts empty, so that no boxes are added when the plan or the position is invalid.
     */
    private List<SportVideoDto> videos = new ArrayList<>();

    /** @param position the stage as a 0-based index into the plan's items */
    public static DownloadBottomDialog newInstance(SportPlanDetailDto plan, int position) {
        DownloadBottomDialog dialog = new DownloadBottomDialog();
        Bundle args = new Bundle();
        // Passed as fragment arguments, which the system restores when it recreates the fragment,
        // instead of through fields set by a constructor.
        args.putParcelable(KEY_PLAN, plan);
        args.putInt(KEY_POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_bottom, container, false);
        plan = getArguments().getParcelable(KEY_PLAN);
        position = getArguments().getInt(KEY_POSITION);
        // Guards against a null plan, null items and an out-of-range position. For example,
        // position 3 with 3 items leaves videos empty and the sheet shows no boxes.
        if (plan != null && plan.getItems() != null && position >= 0 && position < plan.getItems().size()) {
            videos = plan.getItems().get(position);
        }
        LinearLayout list = (LinearLayout) view.findViewById(R.id.download_bottom_list);
        for (SportVideoDto video : videos) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(video.getName());
            list.addView(checkBox);
            checkBoxes.add(checkBox);
        }
        TextView selectAll = (TextView) view.findViewById(R.id.download_bottom_select_all);
        // Only checks the boxes; nothing here unchecks them all.
        selectAll.setOnClickListener(v -> {
            for (CheckBox checkBox : checkBoxes) {
                checkBox.setChecked(true);
            }
        });
        view.findViewById(R.id.download_bottom_confirm).setOnClickListener(v -> download());
        return view;
    }

    private void download() {
        List<DownloadTaskModel> tasks = new ArrayList<>();
        // All videos of a plan share one folder under the app's external files directory, named by
        // the plan id.
        File dir = new File(getContext().getExternalFilesDir(null), "download/video/" + plan.getId());
        // Also creates any missing parent folders; a folder that already exists is left as it is.
        dir.mkdirs();
        for (int i = 0; i < checkBoxes.size(); i++) {
            SportVideoDto video = videos.get(i);
            // Skips unchecked boxes, and also silently drops any checked video that has no
            // download URL.
            if (!checkBoxes.get(i).isChecked() || video.getDownloadUrl() == null) {
                continue;
            }
            DownloadTaskModel task = new DownloadTaskModel();
            task.setAlbumId(plan.getId());
            task.setName(video.getName());
            task.setImageUrl(video.getPic());
            task.setDownLoadUrl(video.getDownloadUrl());
            // The file name is the 1-based stage number plus the video's day; for example,
            // position 0 and day 2 give 1_2.mp4.
            task.setPath(new File(dir, (position + 1) + "_" + video.getDay() + ".mp4").getAbsolutePath());
            // generateId is derived from both the URL and the path, so the same URL saved to a
            // different file gets a different id.
            task.setDownloadId(FileDownloadUtils.generateId(task.getDownLoadUrl(), task.getPath()));
            // Stored 1-based, the same as the stage number in the file name.
            task.setDay(position + 1);
            tasks.add(task);
        }
        // When nothing qualifies, nothing is saved, a short toast is shown and the sheet stays
        // open.
        if (tasks.isEmpty()) {
            ToastUtils.showShort("请选择要下载的视频");
            return;
        }
        DownloadAlbumModel album = new DownloadAlbumModel();
        album.setAlbumId(plan.getId());
        album.setName(plan.getName());
        album.setImageUrl(plan.getPic());
        album.setDirPath(dir.getAbsolutePath());
        album.setStartTime(System.currentTimeMillis());
        DownloadDaoHelper helper = DownloadDaoHelper.getInstance(getContext());
        helper.saveDownloadAlbum(album);
        helper.saveDownloadTasks(tasks);
        for (DownloadTaskModel task : tasks) {
            // the list's rows take each running task over (its listener, their holder) as they bind
            FileDownloader.getImpl().create(task.getDownLoadUrl()).setPath(task.getPath())
                    .setCallbackProgressTimes(100).setListener(new FileDownloadSampleListener()).start();
        }
        dismiss();
        DownloadTaskActivity.launchActivity(getActivity(), album);
    }
}
