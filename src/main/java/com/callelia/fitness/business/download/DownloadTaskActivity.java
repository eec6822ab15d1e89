/*
 * Shows the download tasks of one album in a list and lets the user pause, start, select and
 * delete them, while FileDownloader progress is mirrored into each row. init loads the album's
 * task models from the database and hands that same list to the TasksManager singleton; the
 * adapter then reads rows, counts and positions from it, so removals through the manager change
 * the activity's list too. Rows are linked to live downloads through each task's tag: TasksManager
 * keeps a map from download id to task, binding a row stores its holder in the matching task's
 * tag, and the shared listener reads it back. Selection lives in the adapter's position-keyed
 * checkMap, and its summary reaches the bottom bar through an RxBus event. onDestroy undoes the
 * manager's listener, the task tags and the bus registration.
 */
package com.callelia.fitness.business.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * isEdit switches between a plain mode, where the bottom bar offers pause all and start all, and
 * an edit mode with checkboxes, select all and delete. The bar's button labels double as the mode
 * state that onClick reads.
 */
public class DownloadTaskActivity extends BaseActivity {

    private boolean isEdit = false;

    private DownloadAlbumModel videoAlbum;

    private List<DownloadTaskModel> mTaskModelList;
    private DownloadDaoHelper downloadDaoHelper;

    private TaskItemAdapter adapter;

    /**
     * Payload 1 means no row is checked, 2 means every row is checked and 3 means some rows are
     * checked. The adapter posts it and refreshDownloadSelect handles it.
     */
    public static final String TAG_EVENT_REFREDOWNLOADSELECT = "EVENT_REFREDOWNLOADSELECT";

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_right_text)
    TextView mRightText;
    @BindView(R.id.download_task_recyclerview)
    RecyclerView mTaskRecyclerView;
    @BindView(R.id.download_task_bottom_layout)
    LinearLayout mTaskBottomLayout;
    @BindView(R.id.download_task_select_text)
    TextView mTaskSelectText;
    @BindView(R.id.download_task_delete_text)
    TextView mTaskDeleteText;

    /**
     * init reads the album back under the same "videoAlbum" key, so the two keys must match.
     */
    public static void launchActivity(Activity activity, DownloadAlbumModel downloadAlbumModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoAlbum", downloadAlbumModel);
        intent.putExtras(bundle);
        intent.setClass(activity, DownloadTaskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Registering here lets refreshDownloadSelect receive the selection event; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);

        videoAlbum = getIntent().getExtras().getParcelable("videoAlbum");

        mTitleText.setText(videoAlbum.getName());
        mRightText.setText("编辑");

        downloadDaoHelper = DownloadDaoHelper.getInstance(ApplicationEx.getAppContext());
        // TasksManager.onCreate keeps this very list object as its model list, so the adapter, the
        // deletes and this field all work on one instance.
        mTaskModelList = downloadDaoHelper.getVideosByAlbum(videoAlbum.getAlbumId());

        // The manager must receive the list before the adapter is built, because the adapter
        // constructor sizes checkMap from getTaskCounts.
        TasksManager.getImpl().onCreate(new WeakReference<>(this), mTaskModelList);
        adapter = new TaskItemAdapter(this);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTaskRecyclerView.setAdapter(adapter);
    }

    /**
     * The two bottom buttons pick their action from their current label: "全部开始" (start all) and
     * "全部暂停" (pause all) appear outside edit mode, and any other label means delete or select all.
     */
    @OnClick({R.id.title_left, R.id.title_right_text, R.id.download_task_delete_layout, R.id.download_task_select_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_text:
                editDownloadTask();
                break;
            case R.id.download_task_delete_layout:
                if ("全部开始".equals(mTaskDeleteText.getText().toString())) {
                    startAllTask();
                } else {
                    deleteDownloadTask();
                }
                break;
            case R.id.download_task_select_layout:
                if ("全部暂停".equals(mTaskSelectText.getText().toString())) {
                    pauseAllTask();
                } else {
                    selectAllTask();
                }
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {

        super.onBackPressedSupport();
        // Inside edit mode, back hides the checkboxes and unchecks every slot; outside it, the
        // screen finishes.
        if (isEdit) {
            isEdit = false;
            mRightText.setText("编辑");
            adapter.setShowCheckbox(false);
            // setValueAt works by index, which equals the position only because checkMap keeps its
            // keys 0..n-1 in order.
            for (int i = 0; i < adapter.getMap().size(); i++) {
                adapter.getMap().setValueAt(i, false);
            }
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }

    }

    /**
     * Either mode leaves the bottom bar visible. Each switch clears every check, so a new edit
     * session always starts with nothing selected.
     */
    private void editDownloadTask() {
        if (isEdit) {
            isEdit = false;
            mRightText.setText("编辑");
            adapter.setShowCheckbox(false);
            mTaskBottomLayout.setVisibility(View.VISIBLE);
            mTaskSelectText.setText("全部暂停");
            mTaskDeleteText.setText("全部开始");
        } else {
            isEdit = true;
            mRightText.setText("完成");
            adapter.setShowCheckbox(true);
            mTaskBottomLayout.setVisibility(View.VISIBLE);
            mTaskSelectText.setText("全部选择");
            mTaskDeleteText.setText("删除");
        }
        for (int i = 0; i < adapter.getMap().size(); i++) {
            adapter.getMap().setValueAt(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    private void pauseAllTask() {
        adapter.pauseAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * startAll registers new tasks without tagging them with a holder. The rebind that follows
     * runs updateViewHolder for each row, and that is what lets the listener find the row for
     * progress callbacks.
     */
    private void startAllTask() {
        adapter.startAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * The current label decides the direction: "全部选择" checks every slot and relabels the button to
     * "取消全选", while any other label unchecks every slot.
     */
    private void selectAllTask() {
        if ("全部选择".equals(mTaskSelectText.getText().toString())) {
            mTaskSelectText.setText("取消全选");
            for (int i = 0; i < adapter.getMap().size(); i++) {
                adapter.getMap().setValueAt(i, true);
            }
        } else {
            mTaskSelectText.setText("全部选择");
            for (int i = 0; i < adapter.getMap().size(); i++) {
                adapter.getMap().setValueAt(i, false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checked models are collected first and changed afterwards, because removeTask shrinks the
     * shared list and would shift the positions that the checkMap keys still refer to.
     */
    private void deleteDownloadTask() {

        List<DownloadTaskModel> deleteTaskList = new ArrayList<>();
        for (int i = 0; i < adapter.getMap().size(); i++) {
            // After initMap every key 0..n-1 holds a non-null Boolean, so the unboxing here has a
            // value.
            if (adapter.getMap().get(i)) {
                deleteTaskList.add(TasksManager.getImpl().get(i));
            }
        }

        if (deleteTaskList.size() > 0) {
            //删除本地文件
            for (DownloadTaskModel downloadTaskModel : deleteTaskList) {
                // A completed download only needs its file deleted, and one in progress is passed
                // to FileDownloader.clear with its id and path. Other states skip file work, but
                // the database row and the list entry are removed in every case.
                final int taskStatus = TasksManager.getImpl().getStatus(downloadTaskModel.getDownloadId(), downloadTaskModel.getPath());
                if (TasksManager.getImpl().isDownloaded(taskStatus)) {
                    //已下载，删除下载文件
                    FileUtils.delete(downloadTaskModel.getPath());
                } else if (taskStatus == FileDownloadStatus.progress) {
                    FileDownloader.getImpl().clear(downloadTaskModel.getDownloadId(), downloadTaskModel.getPath());
                }
                downloadDaoHelper.deleteDownloadTask(downloadTaskModel);
                TasksManager.getImpl().removeTask(downloadTaskModel);
            }

            //如果该专辑下没有资源，删除专辑
            if (downloadDaoHelper.getDownloadTasksByAlbum(videoAlbum.getAlbumId()) == 0) {
                downloadDaoHelper.deleteDownloadAlbum(videoAlbum);
            }
            RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");
            RxBus.getDefault().post(true, "EVENT_REFRESHDIALOGVIDEODATA");

            // checkMap is rebuilt to the reduced count, so its keys again run 0..n-1 with nothing
            // checked.
            adapter.initMap();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With nothing checked, delete is disabled and greyed out. With every row checked, the select
     * button offers "取消全选"; with only some checked, it offers "全部选择". Any other value changes
     * nothing.
     */
    @RxBusReact(clazz = Integer.class, tag = DownloadTaskActivity.TAG_EVENT_REFREDOWNLOADSELECT)
    public void refreshDownloadSelect(final Integer selectStatus, String tag) {
        switch (selectStatus) {
            case 1: //全未选，删除不可点击
                mTaskSelectText.setText("全部选择");
                mTaskDeleteText.setEnabled(false);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.text_prompt));
                break;
            case 2: //取消全选
                mTaskSelectText.setText("取消全选");
                mTaskDeleteText.setEnabled(true);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.icon_primary));
                break;
            case 3:  //全选
                mTaskSelectText.setText("全部选择");
                mTaskDeleteText.setEnabled(true);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.icon_primary));
                break;
            default:
                break;
        }
    }

    /**
     * The connection listener calls this, and the refresh is posted with runOnUiThread so it
     * always runs on the UI thread. adapter is checked again inside because onDestroy may null it
     * before the runnable runs.
     */
    public void postNotifyDataChanged() {
        if (adapter != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The manager is detached first so running downloads stop writing into this activity's
        // rows. Dropping the adapter then makes a queued postNotifyDataChanged do nothing.
        TasksManager.getImpl().onDestroy();
        adapter = null;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rows come straight from the TasksManager list by position. The adapter itself keeps only the
     * display mode and the per-position check flags.
     */
    private static class TaskItemAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {

        private Context mContext;
        private boolean showCheckbox;// 是否显示CheckBox
        /**
         * Keyed by adapter position and kept with keys 0..n-1 in order, so setValueAt(index) and
         * get(key) address the same row. The activity and the checkbox listener both rely on this.
         */
        private SparseArray<Boolean> checkMap = new SparseArray<>();

        public TaskItemAdapter(Context context) {
            this.mContext = context;
            initMap();
        }

        /**
         * Runs at construction and after deletes, so its size follows getTaskCounts at that
         * moment.
         */
        public void initMap() {
            checkMap.clear();
            for (int i = 0; i < TasksManager.getImpl().getTaskCounts(); i++) {
                checkMap.put(i, false);
            }
        }

        public SparseArray<Boolean> getMap() {
            return checkMap;
        }

        public void setShowCheckbox(boolean showCheckbox) {
            this.showCheckbox = showCheckbox;
        }

        /**
         * Flips one slot and rebinds that row. The rebind sets the checkbox, and its change
         * listener then posts the selection event.
         */
        public void setSelectItem(int position) {
            if (checkMap.get(position)) {
                checkMap.put(position, false);
            } else {
                checkMap.put(position, true);
            }
            notifyItemChanged(position);
        }

        /**
         * Returns true for an empty map and stops at the first unchecked slot. For slots {false,
         * true}, both this and noSelect return false, so the checkbox listener posts 3.
         */
        public boolean isSelectAll(SparseArray<Boolean> checkMap) {
            boolean isSelectAll = true;
            for (int i = 0; i < checkMap.size(); i++) {
                if (!checkMap.get(i)) {
                    return false;
                }
            }
            return isSelectAll;
        }

        /**
         * Also true for an empty map, so when no rows exist, noSelect wins and payload 1 is posted
         * first.
         */
        public boolean noSelect(SparseArray<Boolean> checkMap) {
            boolean noSelect = true;
            for (int i = 0; i < checkMap.size(); i++) {
                if (checkMap.get(i)) {
                    return false;
                }
            }
            return noSelect;
        }

        /**
         * Every model in the manager's list is paused by download id, whether it is running or
         * not.
         */
        public void pauseAll() {
            for (DownloadTaskModel downloadTaskModel : TasksManager.getImpl().getTaskList()) {
                FileDownloader.getImpl().pause(downloadTaskModel.getDownloadId());
            }
        }

        /**
         * For a download that FileDownloadList already tracks, only the shared listener is
         * reattached. Otherwise a new task is built from the model's URL and path with up to 100
         * progress callbacks, stored in the manager's map so a later bind can tag it, and started.
         */
        public void startAll() {
            for (DownloadTaskModel downloadTaskModel : TasksManager.getImpl().getTaskList()) {
                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(downloadTaskModel.getDownloadId());
                if (task != null) {
                    task.getOrigin().setListener(taskDownloadListener);
                } else {
                    final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(downloadTaskModel.getDownLoadUrl())
                            .setPath(downloadTaskModel.getPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    TasksManager.getImpl().addTaskForViewHolder(baseDownloadTask);

                    baseDownloadTask.start();
                }
            }
        }

        /**
         * One listener is shared by every task; it reaches the row through the holder stored in
         * the task's tag.
         */
        private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

            // A recycled holder may now show a different download, so the tag is trusted only
            // while its id still equals the task's id. Otherwise events for that task update no
            // row.
            private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
                final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
                if (tag == null || tag.id != task.getId()) {
                    return null;
                }

                return tag;
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                holder.updateDownloading(FileDownloadStatus.pending, soFarBytes
                        , totalBytes, 0);
                holder.mTaskStatusText.setText(R.string.download_task_manager_pending);
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                holder.mTaskStatusText.setText(R.string.download_task_manager_started);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                holder.updateDownloading(FileDownloadStatus.connected, soFarBytes
                        , totalBytes, 0);
                holder.mTaskStatusText.setText(R.string.download_task_manager_connected);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                // This is the only callback that passes the task's live speed; the others pass 0.
                holder.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes, task.getSpeed());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("errorInfo", e.getMessage() + "");

                // The byte counts here come from the task's large-file getters, not from callback
                // arguments.
                holder.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());

                // Error, pause and completion all remove the task from the manager's map, so later
                // binds no longer retag it until startAll or the action button registers it again.
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                // This sets the button flag back to 0, so the next tap on the action button starts
                // the download again.
                holder.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
                holder.mTaskStatusText.setText(R.string.download_task_manager_paused);

                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                final TaskItemViewHolder holder = checkCurrentHolder(task);
                if (holder == null) {
                    return;
                }

                // The task's target path is used here rather than the model's path, and the size
                // text is filled only if that file exists.
                holder.updateDownloaded(task.getTargetFilePath());

                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

        };

        @Override
        public TaskItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The checkbox starts hidden and onBindViewHolder decides its visibility. One click
            // listener serves every row's action button and finds the row through the view tag set
            // at bind time.
            final TaskItemViewHolder holder = new TaskItemViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.adapter_download_task_item, parent, false));
            holder.mTaskCheckbox.setVisibility(View.GONE);
            holder.mTaskActionButton.setOnClickListener(taskActionOnClickListener);
            return holder;
        }

        @Override
        public void onBindViewHolder(final TaskItemViewHolder holder, final int position) {
            // The model is looked up by position in the manager's shared list, which deletes
            // shrink.
            final DownloadTaskModel model = TasksManager.getImpl().get(position);

            // id is the download id used by the listener and the action button; position is
            // captured for this row's click handlers.
            holder.update(model.getDownloadId(), position);
            holder.mTaskActionButton.setTag(holder);
            holder.mTaskNameText.setText(model.getName());

            // If the manager already tracks this download, the holder is stored as its tag so
            // progress callbacks reach the row that now shows it.
            TasksManager.getImpl().updateViewHolder(holder.id, holder);
            holder.mTaskActionButton.setEnabled(true);

            StImageUtils.loadDefault(mContext, model.getImageUrl(), holder.mTaskImage);

            if (showCheckbox) {
                holder.mTaskCheckbox.setVisibility(View.VISIBLE);
            } else {
                holder.mTaskCheckbox.setVisibility(View.GONE);
            }

            // The listener is attached before setChecked below, so a state change caused by
            // binding writes the stored value back into the same slot. The slot updates even
            // outside edit mode, but the event is posted only while checkboxes are shown.
            holder.mTaskCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkMap.setValueAt(position, isChecked);
                    if (!showCheckbox) {
                        return;
                    }
                    if (noSelect(checkMap)) { // 全未选
                        RxBus.getDefault().post(1, TAG_EVENT_REFREDOWNLOADSELECT);
                    } else if (isSelectAll(checkMap)) { //全选
                        RxBus.getDefault().post(2, TAG_EVENT_REFREDOWNLOADSELECT);
                    } else { //部分选择
                        RxBus.getDefault().post(3, TAG_EVENT_REFREDOWNLOADSELECT);
                    }
                }
            });

            holder.mTaskRootLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (showCheckbox) {
                        setSelectItem(position);
                    } else {
                        String albumId = model.getAlbumId();
                        int subType = 0;
                        // An album id such as "abc_2" becomes album id "abc" with sub type 2, and
                        // an id without "_" keeps sub type 0. A non-numeric part after "_" throws
                        // NumberFormatException.
                        if (albumId.contains("_")) {
                            String[] str = albumId.split("_");
                            albumId = str[0];
                            subType = Integer.parseInt(str[1]);
                        }

                        int day = 0;
                        // A stored day of 0 is replaced by the number in the name between its
                        // first and last characters; for example, "x12y" gives 12.
                        if (model.getDay() == 0) {
                            String orderStr = model.getName();
                            day = Integer.parseInt(orderStr.substring(1, orderStr.length() - 1));
                        } else {
                            day = model.getDay();
                        }

                        SportPlanDetailActivity.launchActivity(mContext, albumId, subType, day);
                    }
                }
            });

            // A position missing from the map, e.g. after the list grew, gets a false slot so the
            // unboxing below has a value.
            if (checkMap.get(position) == null) {
                checkMap.put(position, false);
            }
            holder.mTaskCheckbox.setChecked(checkMap.get(position));
            // Until the download service is connected, the row shows a loading text and its button
            // is disabled. The connection listener then triggers a full rebind.
            if (TasksManager.getImpl().isReady()) {
                final int status = TasksManager.getImpl().getStatus(model.getDownloadId(), model.getPath());

                // Active states are tested before the file check because their file may not exist
                // yet. The file check looks at both the target and FileDownloader's temp file, so
                // a partial download still counts as present.
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()), 0);
                } else if (!new File(model.getPath()).exists()
                        && !new File(FileDownloadUtils.getTempPath(model.getPath())).exists()) {
                    // not exist file
                    holder.updateNotDownloaded(status, 0, 0);
                } else if (TasksManager.getImpl().isDownloaded(status)) {
                    // already downloaded and exist
                    holder.updateDownloaded(model.getPath());
                } else if (status == FileDownloadStatus.progress) {
                    // downloading
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()), 0);
                } else {
                    // not start
                    holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()));
                }


                // A download that is already running, e.g. one started before this screen opened,
                // gets the shared listener and this holder as its tag, so its callbacks land on
                // this row.
                final BaseDownloadTask.IRunningTask task = FileDownloadList.getImpl().get(model.getDownloadId());
                if (task != null) {
                    task.getOrigin().setListener(taskDownloadListener);
                    TasksManager.getImpl().addTaskForViewHolder(task.getOrigin());
                    TasksManager.getImpl().updateViewHolder(holder.id, holder);
                }
            } else {
                holder.mTaskStatusText.setText(R.string.download_task_manager_loading);
                holder.mTaskActionButton.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            return TasksManager.getImpl().getTaskCounts();
        }

        // 按钮状态标记：1 下载中，0 未下载，2 已下载
        private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null) {
                    return;
                }

                final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                // Every row bound while the service is ready has run one of the update methods, so
                // the flag is set. Before that, the button is disabled.
                int taskStatus = (int) v.getTag(R.id.tag_download_task_status);

                if (taskStatus == 1) {
                    FileDownloader.getImpl().pause(holder.id);
                } else if (taskStatus == 0) {
                    // holder.position is the position captured at the row's last bind.
                    DownloadTaskModel taskModle = TasksManager.getImpl().get(holder.position);

                    final BaseDownloadTask baseDownloadTask = FileDownloader.getImpl().create(taskModle.getDownLoadUrl())
                            .setPath(taskModle.getPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    TasksManager.getImpl().addTaskForViewHolder(baseDownloadTask);

                    TasksManager.getImpl().updateViewHolder(holder.id, holder);

                    baseDownloadTask.start();
                } else if (taskStatus == 0) {
                    DownloadTaskModel taskModle = TasksManager.getImpl().get(holder.position);
                    File file = new File(taskModle.getPath());
                    file.delete();
                    holder.mTaskActionButton.setEnabled(true);
                    holder.updateNotDownloaded(FileDownloadStatus.INVALID_STATUS, 0, 0);
                }
            }
        };

    }

    /**
     * A process-wide singleton, created on the first getImpl through the holder class. Its state
     * outlives any one activity: onCreate replaces the model list and onDestroy empties the task
     * map.
     */
    public static class TasksManager {
        private List<DownloadTaskModel> modelList;
        /**
         * Maps a download id to the task whose callbacks should reach a row.
         */
        private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<>();
        private FileDownloadConnectListener listener;

        private static final class HolderClass {
            private static final TasksManager INSTANCE = new TasksManager();
        }

        public static TasksManager getImpl() {
            return HolderClass.INSTANCE;
        }

        private TasksManager() {

        }

        public void addTaskForViewHolder(final BaseDownloadTask task) {
            taskSparseArray.put(task.getId(), task);
        }

        public void removeTaskForViewHolder(final int id) {
            taskSparseArray.remove(id);
        }

        /**
         * Removes by equals from the shared list, which is the same instance the activity loaded.
         */
        public void removeTask(DownloadTaskModel downloadTaskModel) {
            modelList.remove(downloadTaskModel);
        }

        /**
         * Does nothing when no task is registered for the id, as for rows whose download is not
         * running.
         */
        public void updateViewHolder(final int id, final TaskItemViewHolder holder) {
            BaseDownloadTask task = taskSparseArray.get(id);
            if (task == null) {
                return;
            }

            task.setTag(holder);
        }

        public void releaseTask() {
            taskSparseArray.clear();
        }

        /**
         * Any earlier listener is removed before the new one is added, so this manager keeps at
         * most one registered. The activity is held weakly and checked on each callback, so a
         * closed screen is never refreshed.
         */
        private void registerServiceConnectionListener(final WeakReference<DownloadTaskActivity> activityWeakReference) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }

            listener = new FileDownloadConnectListener() {

                @Override
                public void connected() {
                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                        return;
                    }

                    activityWeakReference.get().postNotifyDataChanged();
                }

                @Override
                public void disconnected() {
                    if (activityWeakReference == null || activityWeakReference.get() == null) {
                        return;
                    }

                    activityWeakReference.get().postNotifyDataChanged();
                }
            };

            FileDownloader.getImpl().addServiceConnectListener(listener);
        }

        private void unregisterServiceConnectionListener() {
            FileDownloader.getImpl().removeServiceConnectListener(listener);
            listener = null;
        }

        /**
         * The connection listener is registered only when the service is not yet connected. If it
         * already is, rows bind with live statuses at once.
         */
        public void onCreate(final WeakReference<DownloadTaskActivity> activityWeakReference, List<DownloadTaskModel> taskModelList) {
            this.modelList = taskModelList;
            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

        /**
         * Every tracked task loses its holder tag and gets a do-nothing listener, so downloads
         * that keep running no longer touch this screen's views. The map is then emptied.
         */
        public void onDestroy() {
            unregisterServiceConnectionListener();
            for (int i = 0; i < taskSparseArray.size(); i++) {
                BaseDownloadTask task = taskSparseArray.valueAt(i);
                task.setTag(null);
                task.setListener(new FileDownloadSampleListener());
            }
            releaseTask();
        }

        public boolean isReady() {
            return FileDownloader.getImpl().isServiceConnected();
        }

        public DownloadTaskModel get(int position) {
            return modelList.get(position);
        }

        /**
         * Returns null when no model has the id.
         */
        public DownloadTaskModel getById(int downloadId) {
            for (DownloadTaskModel model : modelList) {
                if (model.getDownloadId() == downloadId) {
                    return model;
                }
            }
            return null;
        }

        public int getStatus(int id, String path) {
            return FileDownloader.getImpl().getStatus(id, path);
        }

        public long getTotal(int id) {
            return FileDownloader.getImpl().getTotal(id);
        }

        public long getSoFar(int id) {
            return FileDownloader.getImpl().getSoFar(id);
        }

        public int getTaskCounts() {
            return modelList.size();
        }

        public List<DownloadTaskModel> getTaskList() {
            return modelList;
        }

        /**
         * Only the completed status counts as downloaded.
         */
        public boolean isDownloaded(int status) {
            return status == FileDownloadStatus.completed;
        }
    }

    /**
     * ButterKnife.bind fills these fields through the matching view-binding class.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mTaskRootLayout;
        CheckBox mTaskCheckbox;
        ImageView mTaskImage;
        TextView mTaskNameText;
        ImageView mTaskActionButton;
        TextView mTaskStatusText;
        TextView mTaskSpaceText;
        ProgressBar mTaskProgressBar;

        /**
         * This is the download id of the row's current model, compared against a task's id to
         * reject stale holders.
         */
        private int id;
        private int position;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void update(int id, int position) {
            this.id = id;
            this.position = position;
        }

        public void updateDownloaded(String path) {
            // Max 1 with progress 1 fills the bar without needing a byte count.
            mTaskProgressBar.setMax(1);
            mTaskProgressBar.setProgress(1);
            mTaskStatusText.setText(R.string.download_task_manager_completed);
            if (FileUtils.isFileExists(path)) {
                mTaskSpaceText.setText(QJFileUtils.formetFileSize(FileUtils.getFileLength(path)));
            }
            mTaskActionButton.setTag(R.id.tag_download_task_status, 2);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_finish));
            // Posted on every call, including each rebind of a finished row.
            RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");
        }

        public void updateNotDownloaded(int status, long sofar, long total) {
            // Percent is computed only when both counts are positive; for example, 250 of 1000
            // bytes gives 25. Otherwise the bar shows max 1 with progress 0.
            if (sofar > 0 && total > 0) {
                mTaskProgressBar.setMax(100);
                mTaskProgressBar.setProgress((int) (((float) sofar / total) * 100));
            } else {
                mTaskProgressBar.setMax(1);
                mTaskProgressBar.setProgress(0);
            }
            switch (status) {
                case FileDownloadStatus.error:
                    mTaskStatusText.setText(R.string.download_task_manager_error);
                    break;
                case FileDownloadStatus.paused:
                    mTaskStatusText.setText(R.string.download_task_manager_paused);
                    break;
                default:
                    mTaskStatusText.setText(R.string.download_task_manager_not_downloaded);
            }

            mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar) + "/" + QJFileUtils.formetFileSize(total));
            mTaskActionButton.setTag(R.id.tag_download_task_status, 0);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_start));
        }

        public void updateDownloading(int status, long sofar, long total, int speed) {
            mTaskProgressBar.setMax(100);
            // total is not guarded here: with total 0 and sofar 0 the float division gives NaN,
            // which the int cast turns into 0.
            mTaskProgressBar.setProgress((int) (((float) sofar / total) * 100));
            switch (status) {
                case FileDownloadStatus.pending:
                    mTaskStatusText.setText(R.string.download_task_manager_pending);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar) + "/" + QJFileUtils.formetFileSize(total));
                    break;
                case FileDownloadStatus.started:
                    mTaskStatusText.setText(R.string.download_task_manager_started);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar) + "/" + QJFileUtils.formetFileSize(total));
                    break;
                case FileDownloadStatus.connected:
                    mTaskStatusText.setText(R.string.download_task_manager_connected);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar) + "/" + QJFileUtils.formetFileSize(total));
                    break;
                case FileDownloadStatus.progress:
                    // The speed is appended as a whole number followed by "KB/s".
                    mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_progress) + String.format("%dKB/s", speed));
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar) + "/" + QJFileUtils.formetFileSize(total));
                    break;
                default:
                    // Any other status is passed as an argument to the downloading string, and
                    // only the total size is shown.
                    mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_downloading, status));
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(total));
                    break;
            }

            // Flag 1 makes the next tap on the action button pause this download.
            mTaskActionButton.setTag(R.id.tag_download_task_status, 1);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_stop));
        }
    }

}
