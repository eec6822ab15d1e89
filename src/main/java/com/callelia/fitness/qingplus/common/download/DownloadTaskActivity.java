/*
 * Lists the downloads of one album and lets the user start, pause, select and delete them, with
 * live progress from the FileDownloader library. The activity loads the album's task models from
 * the database and hands that same list to the TasksManager singleton. The adapter reads its rows
 * and counts from that list, and TasksManager also maps download ids to the tasks started here.
 * Each running task carries its current row holder as its tag, so the shared download listener can
 * update that row, and every rebind re-links them by id. Selection lives in the adapter's
 * position-keyed map, and changes reach the bottom bar through RxBus events.
 */
package com.callelia.fitness.qingplus.common.download;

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
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.db.DownloadDaoHelper;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadTaskModel;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for one album's download tasks. The labels of the right title text and the two bottom
 * texts double as its mode state, since the click handlers branch on the text currently shown.
 */
public class DownloadTaskActivity extends BaseActivity{

    /**
     * RxBus tag for the selection summary posted by the adapter's checkbox listener: 1 means
     * nothing is checked, 2 means every row is checked and 3 means some rows are checked.
     * refreshDownloadSelect receives it.
     */
    public static final String TAG_EVENT_REFREDOWNLOADSELECT = "EVENT_REFREDOWNLOADSELECT";

    /**
     * Starts this screen for the given album, passed as a Parcelable under the "videoAlbum" key
     * that init reads back.
     */
    public static void launchActivity(Activity activity, DownloadAlbumModel videoAlbum) {
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("videoAlbum", videoAlbum);
        mIntent.putExtras(mBundle);
        mIntent.setClass(activity, DownloadTaskActivity.class);
        activity.startActivity(mIntent);
    }

    @BindView(R.id.title_page_name)
    TextView mTitleText;
    @BindView(R.id.title_right_text)
    TextView mRightText;
    @BindView(R.id.download_task_recycler)
    RecyclerView mTaskRecyclerView;
    @BindView(R.id.download_task_bottom_layout)
    LinearLayout mTaskBottomLayout;
    @BindView(R.id.download_task_select_text)
    TextView mTaskSelectText;
    @BindView(R.id.download_task_delete_text)
    TextView mTaskDeleteText;

    private TaskItemAdapter adapter;
    private DownloadAlbumModel videoAlbum;
    private DownloadDaoHelper downloadDaoHelper;
    /**
     * The same list object that TasksManager holds, so removals through TasksManager.removeTask
     * also shrink this list.
     */
    private List<DownloadTaskModel> mTaskModelList;
    /**
     * True while checkboxes are shown and the bottom bar offers select-all and delete instead of
     * pause-all and start-all.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering lets refreshDownloadSelect receive selection events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        Bundle mBundle = this.getIntent().getExtras();
        videoAlbum = mBundle.getParcelable("videoAlbum");
        mTitleText.setText(videoAlbum.getName());
        mRightText.setText("编辑");
        downloadDaoHelper = DownloadDaoHelper.getInstance(ApplicationEx.getAppContext());
        // Rows come only from this database query for the album id; nothing else on this screen
        // adds to the list.
        mTaskModelList = downloadDaoHelper.getVideosByAlbum(videoAlbum.getAlbumId());

        // Runs before the adapter is created because the adapter's constructor sizes its selection
        // map from the task count of the list given here.
        TasksManager.getImpl().onCreate(new WeakReference<DownloadTaskActivity>(this),mTaskModelList);
        adapter = new TaskItemAdapter(this);
        mTaskRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTaskRecyclerView.setAdapter(adapter);
    }

    /**
     * One handler for the back arrow, both bottom buttons and the title's right text. Each bottom
     * button's action is chosen by comparing its current label, so the relabelling in
     * editDownloadTask and selectAllTask is what switches the buttons between modes.
     */
    @OnClick({R.id.title_left, R.id.download_task_select_layout, R.id.download_task_delete_layout, R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.download_task_select_layout:
                // In normal mode this button reads "Pause all" (全部暂停). In edit mode it reads
                // "Select all" or "Deselect all", and both of those go to selectAllTask.
                String selectText = mTaskSelectText.getText().toString();
                if ("全部暂停".equals(selectText)) {
                    //全部暂停
                    pauseAllTask();
                } else {
                    //全部选择
                    selectAllTask();
                }
                break;
            case R.id.download_task_delete_layout:
                // In normal mode this button reads "Start all" (全部开始); in edit mode it reads
                // "Delete" (删除).
                String deleteText = mTaskDeleteText.getText().toString();
                if ("全部开始".equals(deleteText)) {
                    //全部开始
                    startAllTask();
                } else {
                    //删除
                    deleteDownloadTask();
                }
                break;
            case R.id.title_right_text:
                editDownloadTask();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // While editing, back leaves edit mode and unchecks every row.
        if (isEdit) {
            isEdit = false;
            mRightText.setText("编辑");
            adapter.setShowCheckbox(isEdit);
            for (int i = 0; i < adapter.getMap().size(); i++) {
                adapter.getMap().setValueAt(i, false);
            }
            adapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    /**
     * Toggles edit mode. Entering shows the checkboxes and relabels the title text to "Done" (完成)
     * and the bottom buttons to "Select all" and "Delete". Leaving restores "Edit", "Pause all"
     * and "Start all". Both branches keep the bottom bar visible.
     */
    private void editDownloadTask() {
        if (isEdit) {
            isEdit = false;
            mRightText.setText("编辑");
            adapter.setShowCheckbox(isEdit);
            mTaskBottomLayout.setVisibility(View.VISIBLE);
            mTaskSelectText.setText("全部暂停");
            mTaskDeleteText.setText("全部开始");
        } else {
            isEdit = true;
            mRightText.setText("完成");
            adapter.setShowCheckbox(isEdit);
            mTaskBottomLayout.setVisibility(View.VISIBLE);
            mTaskSelectText.setText("全部选择");
            mTaskDeleteText.setText("删除");
        }

        // Selection is cleared on both entry and exit, so each edit session starts with nothing
        // checked. setValueAt works by index, which matches the position keys because initMap
        // fills keys 0 to count-1.
        for (int i = 0; i < adapter.getMap().size(); i++) {
            adapter.getMap().setValueAt(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    private void pauseAllTask() {
        // Pauses every listed task by download id. The listener's paused callback then redraws the
        // rows that are linked to a task.
        adapter.pauseAll();
        //刷新ui
        adapter.notifyDataSetChanged();
    }

    private void startAllTask() {
        // Starts tasks that are not already running and reattaches the listener to those that are.
        // The rebind that follows calls updateViewHolder, which tags the newly created tasks with
        // their row holders.
        adapter.startAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips between checking all rows and clearing them, choosing by the current label, and
     * relabels the button to match.
     */
    private void selectAllTask() {
        String selectText = mTaskSelectText.getText().toString();
        if ("全部选择".equals(selectText)) {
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
        // The rebind calls setChecked on each visible checkbox. Its listener then posts the
        // matching selection event, which updates the delete button.
        adapter.notifyDataSetChanged();
    }

    /**
     * Deletes every checked task. For each one it removes a finished file or clears an in-progress
     * download, deletes its database row and drops it from the shared list.
     */
    private void deleteDownloadTask() {
        List<DownloadTaskModel> selectTasks = new ArrayList<>();
        //选择删除的任务，去除队列
        for (int i = 0; i < adapter.getMap().size(); i++) {
            // Keys are positions, so position i is looked up in the shared list. Collecting every
            // selection before removing any keeps those positions valid.
            if (adapter.getMap().get(i)) {
                DownloadTaskModel downloadTaskModel = TasksManager.getImpl().get(i);
                selectTasks.add(downloadTaskModel);
            }
        }
        // With nothing checked, no file, record or event is touched.
        if (selectTasks.size() > 0) {
            for (DownloadTaskModel downTaskModel : selectTasks) {
                final int taskId = downTaskModel.getDownloadId();
                final int status = TasksManager.getImpl()
                        .getStatus(downTaskModel.getDownloadId(),downTaskModel.getPath());
                // A completed download has its file deleted, and a task in progress is cleared
                // through the downloader by id and path. Tasks in any other status get no file
                // action here and only lose their records below.
                if (TasksManager.getImpl().isDownloaded(status)) {
                    FileUtils.delete(downTaskModel.getPath());
                } else if (status == FileDownloadStatus.progress) {
                    FileDownloader.getImpl().clear(taskId, downTaskModel.getPath());
                }

                downloadDaoHelper.deleteDownloadTask(downTaskModel);
                TasksManager.getImpl().removeTask(downTaskModel);
            }

            //如果相册的任务全部删除完毕，也删除相册
            if (downloadDaoHelper.getDownloadTasksByAlbum(videoAlbum.getAlbumId()) == 0) {
                // Reached only when the count query for this album id returns zero, so the album
                // record goes together with its last task.
                downloadDaoHelper.deleteDownloadAlbum(videoAlbum);
            }
            // Posts the album and video refresh events so their subscribers can reload after the
            // deletion.
            RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");

            RxBus.getDefault().post(true, "EVENT_REFRESHDIALOGVIDEODATA");
            // Rebuilds the selection map for the shorter list, all unchecked, so the keys match
            // the new positions. For example, deleting rows 1 and 3 of five leaves three rows with
            // keys 0 to 2.
            adapter.initMap();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the bottom bar from the selection summary. With nothing checked, the delete text is
     * disabled and greyed; the other two states enable it, and only the all-checked state offers
     * "Deselect all". Codes other than 1 to 3 change nothing.
     */
    @RxBusReact(clazz = Integer.class,tag = TAG_EVENT_REFREDOWNLOADSELECT)
    public void refreshDownloadSelect(Integer select,String tag){
        switch (select) {
            case 1: //无选中
                mTaskSelectText.setText("全部选择");
                mTaskDeleteText.setEnabled(false);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.text_prompt));
                break;
            case 2: //全部选中
                mTaskSelectText.setText("取消全选");
                mTaskDeleteText.setEnabled(true);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.icon_primary));
                break;
            case 3: //中间状态
                mTaskSelectText.setText("全部选择");
                mTaskDeleteText.setEnabled(true);
                mTaskDeleteText.setTextColor(getResources().getColor(R.color.icon_primary));
                break;
        }
    }

    /**
     * Called from the download service connection listener, so the refresh is posted to the UI
     * thread.
     */
    public void postNotifyDataChanged() {
        if (this.adapter != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because onDestroy may null the adapter between posting and
                    // running.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches listeners and holder tags from registered tasks before the adapter is dropped,
        // so later download callbacks cannot reach this screen's views.
        TasksManager.getImpl().onDestroy();
        this.adapter = null;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Binds each task in TasksManager's list to a row and keeps a per-position check state. It
     * also holds the one listener shared by every task it starts or reattaches.
     */
    private static class TaskItemAdapter extends RecyclerView.Adapter<TaskItemViewHolder> {

        private Context mContext;

        public TaskItemAdapter(Context context) {
            mContext = context;
            // Filled here so each row has an unchecked entry before its first bind.
            initMap();
        }

        //定义list 集合 可以使用map 集合 根据position 做唯一标示  来区分数据行为
        private SparseArray<Boolean> checkMap = new SparseArray<>();
        //定义数据显示的标示 处理点击行为
        private boolean showCheckbox;

        /**
         * Resets the map to one unchecked entry per current task, with keys 0 to count-1; an empty
         * list leaves the map empty.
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

        public void setShowCheckbox(boolean isShow) {
            this.showCheckbox = isShow;
        }

        /**
         * Toggles one row. The rebind from notifyItemChanged calls setChecked, which fires the
         * checkbox listener and posts the new selection summary.
         */
        public void setSelectItem(int position) {
            //这就是记录选择的状态
            if (checkMap.get(position)) {
                checkMap.put(position, false);
            } else {
                checkMap.put(position, true);
            }
            notifyItemChanged(position);
        }

        /**
         * True only when every entry is checked. It walks keys 0 to size-1, so it relies on
         * contiguous keys; an empty map gives true.
         */
        public boolean isSelectAll(SparseArray<Boolean> map) {
            for (int i = 0; i < map.size(); i++) {
                if (!map.get(i)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * True when no entry is checked, and an empty map also gives true. That is why the
         * checkbox listener tests this before isSelectAll.
         */
        public boolean noSelect(SparseArray<Boolean> map) {
            for (int i = 0; i < map.size(); i++) {
                if (map.get(i)) {
                    return false;
                }
            }
            return true;
        }


        /**
         * Asks the downloader to pause every listed id, whether or not that id is running.
         */
        public void pauseAll() {
            for (DownloadTaskModel model : TasksManager.getImpl().getTaskList()) {
                FileDownloader.getImpl().pause(model.getDownloadId());
            }

        }

        public void startAll() {
            for (DownloadTaskModel model : TasksManager.getImpl().getTaskList()) {
                // A task the downloader still holds as running is kept and only given this
                // adapter's listener, so it is not started twice.
                BaseDownloadTask.IRunningTask downloadTask = FileDownloadList.getImpl().get(model.getDownloadId());

                if (downloadTask != null) {
                    BaseDownloadTask task = downloadTask.getOrigin();
                    task.setListener(taskDownloadListener);
                } else {
                    // A new task writes to the model's stored path and asks the library for 100
                    // progress callbacks over the download.
                    final BaseDownloadTask task = FileDownloader.getImpl()
                            .create(model.getDownLoadUrl())
                            .setPath(model.getPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    // Registered by id so that updateViewHolder can later tag it with its row.
                    TasksManager.getImpl().addTaskForViewHolder(task);
                    task.start();
                }

            }
        }

        @Override
        public TaskItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final TaskItemViewHolder viewHolder = new TaskItemViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_download_task_item, viewGroup, false));

            // Checkboxes start hidden; onBindViewHolder shows them in edit mode.
            viewHolder.mTaskCheckbox.setVisibility(View.GONE);
            // One click listener serves every row's action button; it finds the row through the
            // holder stored as the button's tag.
            viewHolder.mTaskActionButton.setOnClickListener(taskActionOnClickListener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final TaskItemViewHolder holder, final int position) {
            // Reads the model at this position in the shared list. Storing the download id and
            // position on the holder lets callbacks and clicks reach the model and its task.
            final DownloadTaskModel model = TasksManager.getImpl().get(position);

            holder.update(model.getDownloadId(), position);

            holder.mTaskActionButton.setTag(holder);
            holder.mTaskNameText.setText(model.getName());

            // If a task is registered for this id, its tag now points at this holder, replacing
            // any earlier holder.
            TasksManager.getImpl().updateViewHolder(holder.id, holder);
            holder.mTaskActionButton.setEnabled(true);

            GlideUtil.loadDefault(mContext,model.getImageUrl(),holder.mTaskImage);

            //处理checkbox的选择行为
            if (showCheckbox) {
                holder.mTaskCheckbox.setVisibility(View.VISIBLE);
            } else {
                holder.mTaskCheckbox.setVisibility(View.GONE);
            }
            // The listener is set before setChecked below, so restoring the stored state can fire
            // it. It writes the same value back and, in edit mode, posts the selection summary.
            holder.mTaskCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Written before the edit-mode check, so the map follows checkbox changes
                    // outside edit mode too.
                    checkMap.setValueAt(position, isChecked);
                    if (!showCheckbox) {
                        return;
                    }
                    // Tested first, so an empty list reports "nothing checked" even though
                    // isSelectAll would also be true.
                    if (noSelect(checkMap)) {
                        RxBus.getDefault().post(1,TAG_EVENT_REFREDOWNLOADSELECT);
                    } else if (isSelectAll(checkMap)) {
                        RxBus.getDefault().post(2,TAG_EVENT_REFREDOWNLOADSELECT);
                    } else {
                        RxBus.getDefault().post(3,TAG_EVENT_REFREDOWNLOADSELECT);
                    }
                }
            });

            // In edit mode a row tap toggles its selection; otherwise it opens the plan detail for
            // this video.
            holder.mTaskRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showCheckbox) {
                        setSelectItem(position);
                    } else {
                        //跳转到详情页面
                        String albumId = model.getAlbumId();
                        // Album ids of the form "name_number" are split, so "abc_2" gives the name
                        // "abc" and stage code 2. An id without "_" is used whole, with stage code
                        // 0, and a non-numeric part after "_" makes parseInt throw.
                        String name = albumId;
                        int stageCode = 0;
                        int day = 0;
                        if(albumId.contains("_")){
                            String[] tempArray = albumId.split("_");
                            name = tempArray[0];
                            stageCode = Integer.parseInt(tempArray[1]);
                        }
                        // When the model stores no day, the day is parsed from the task name with
                        // its first and last characters removed: a name "[12]" yields 12.
                        if(model.getDay() == 0){
                            String dayStr = model.getName();
                            dayStr = dayStr.substring(1,dayStr.length()-1);
                            day = Integer.parseInt(dayStr);
                        }else {
                            day = model.getDay();
                        }
                        SportPlanDetailActivity.launchActivity(mContext,name, stageCode, day);
                    }
                }
            });
            // Positions missing from the map, such as rows beyond the count initMap saw, get an
            // unchecked entry before the read below.
            if (checkMap.get(position) == null) {
                checkMap.put(position, false);
            }
            holder.mTaskCheckbox.setChecked(checkMap.get(position));
            //下载服务已连接，按任务状态刷新
            if (TasksManager.getImpl().isReady()) {
                // Status and byte counts are read only while the service is connected. The
                // branches below choose the row display from the status and from whether the
                // target file or its temporary file exists.
                final int status = TasksManager.getImpl().getStatus(model.getDownloadId(), model.getPath());
                if (status == FileDownloadStatus.pending
                        || status == FileDownloadStatus.started
                        || status == FileDownloadStatus.connected) {
                    // start task, but file not created yet
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()),0);
                } else if (!new File(model.getPath()).exists() && !new File(FileDownloadUtils.getTempPath(model.getPath())).exists()) {
                    // not exist file
                    holder.updateNotDownloaded(status, 0, 0);

                } else if (TasksManager.getImpl().isDownloaded(status)) {
                    // already downloaded and exist
                    holder.updateDownloaded(model.getPath());
                } else if (status == FileDownloadStatus.progress) {
                    // downloading
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()),0);
                } else {
                    // not start
                    holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(model.getDownloadId())
                            , TasksManager.getImpl().getTotal(model.getDownloadId()));
                }

                // A task still running in the downloader, for example after this screen was
                // rebuilt, gets this adapter's listener. It is also registered and tagged with
                // this holder, so its callbacks update this row.
                final BaseDownloadTask.IRunningTask downloadTask = FileDownloadList.getImpl().get(model.getDownloadId());

                if (downloadTask != null) {
                    BaseDownloadTask task = downloadTask.getOrigin();
                    task.setListener(taskDownloadListener);
                    TasksManager.getImpl().addTaskForViewHolder(task);
                    TasksManager.getImpl().updateViewHolder(holder.id, holder);
                }
                //下载服务未连接，显示加载中
            } else {
                // Until the service connects, the row shows a loading text and its action button
                // is disabled; the connection listener then refreshes every row.
                holder.mTaskStatusText.setText(R.string.download_task_manager_loading);
                holder.mTaskActionButton.setEnabled(false);
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so removals through TasksManager.removeTask show
            // up at the next notifyDataSetChanged.
            return TasksManager.getImpl().getTaskCounts();
        }

        /**
         * Shared callbacks for every task this adapter starts or reattaches. Each one finds the
         * row through the task's tag and returns early when no current row is linked.
         */
        private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

            // A null tag means no row is linked. A tag whose id differs from the task id means the
            // holder was rebound to another row, so the callback is dropped instead of drawing on
            // the wrong row.
            private TaskItemViewHolder checkCurrentHolder(final BaseDownloadTask task) {
                final TaskItemViewHolder tag = (TaskItemViewHolder) task.getTag();
                //!!!时时变化，因为position变了，但是id没有变化！！
                if (tag == null || tag.id != task.getId()){
                    return null;
                }

                return tag;
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.pending(task, soFarBytes, totalBytes);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes,0);
                tag.mTaskStatusText.setText(R.string.download_task_manager_pending);
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.mTaskStatusText.setText(R.string.download_task_manager_started);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);

                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes,0);
                tag.mTaskStatusText.setText(R.string.download_task_manager_connected);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.progress(task, soFarBytes, totalBytes);

                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                // The task's current speed is passed on for the status text.
                tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes,task.getSpeed());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                // Records the error message in analytics; appending "" turns a null message into
                // the text "null".
                HashMap<String,String> eventHashMap = new HashMap<>();
                eventHashMap.put("errorInfo", e.getMessage()+"");
                AppAnalytics.sharedInstance().recordPhone("4c52bfb3-5859-4a38-94fc-7a56d5687b18", eventHashMap);

                // Shows the bytes reached so far and drops the task from the registry, so a retry
                // click creates a fresh task.
                tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                super.paused(task, soFarBytes, totalBytes);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
                tag.mTaskStatusText.setText(R.string.download_task_manager_paused);
                // Paused and completed tasks also leave the registry, so after these callbacks the
                // registry holds only tasks still in flight.
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                super.completed(task);
                final TaskItemViewHolder tag = checkCurrentHolder(task);
                if (tag == null) {
                    return;
                }

                // Uses the task's actual target file path for the size shown.
                tag.updateDownloaded(task.getTargetFilePath());
                TasksManager.getImpl().removeTaskForViewHolder(task.getId());
            }
        };

        private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBindViewHolder sets this tag to the row's holder.
                if (v.getTag() != null) {
                    final TaskItemViewHolder holder = (TaskItemViewHolder) v.getTag();
                    // The holder's update methods write the status tag: 1 while downloading, 0
                    // when not downloaded, paused or failed, and 2 when finished. A finished row
                    // matches no branch, so its click does nothing.
                    int tag = (Integer) v.getTag(R.id.tag_download_task_status);
                    //正在下载，暂停
                    if (tag == 1) {
                        FileDownloader.getImpl().pause(holder.id);
                    } else if (tag == 0) { //暂停，开始下载
                        // Restarting builds a fresh task from the model at the holder's stored
                        // position. The task is registered and tagged with the holder before it
                        // starts, so even its first callbacks find the row.
                        DownloadTaskModel model = TasksManager.getImpl().get(holder.position);
                        final BaseDownloadTask task = FileDownloader.getImpl()
                                .create(model.getDownLoadUrl())
                                .setPath(model.getPath())
                                .setCallbackProgressTimes(100)
                                .setListener(taskDownloadListener);

                        TasksManager.getImpl().addTaskForViewHolder(task);
                        TasksManager.getImpl().updateViewHolder(holder.id, holder);

                        task.start();
                    } else if (tag == 0) { //删除，未下载
                        final DownloadTaskModel model = TasksManager.getImpl().get(holder.position);
                        File file = new File(model.getPath());
                        file.delete();
                        holder.mTaskActionButton.setEnabled(true);
                        holder.updateNotDownloaded(FileDownloadStatus.INVALID_STATUS, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Process-wide singleton shared by the activity and the adapter. It holds the current album's
     * task list, maps download ids to the tasks started on this screen, and manages the service
     * connection listener.
     */
    public static class TasksManager {
        /**
         * Holder-class idiom: INSTANCE is created on the first call to getImpl, and class
         * initialization makes that creation thread-safe.
         */
        private final static class HolderClass {
            private final static TasksManager INSTANCE = new TasksManager();
        }

        /**
         * Set by onCreate to the list object the activity loaded, so removals here change the
         * activity's list too.
         */
        private List<DownloadTaskModel> modelList;

        /**
         * Maps download id to task for tasks started or reattached here; updateViewHolder uses it
         * to tag a task with its row.
         */
        private SparseArray<BaseDownloadTask> taskSparseArray = new SparseArray<BaseDownloadTask>();

        private FileDownloadConnectListener listener;

        public static TasksManager getImpl() {
            return HolderClass.INSTANCE;
        }

        private TasksManager() {

        }

        /**
         * A later task with the same id replaces the earlier entry.
         */
        public void addTaskForViewHolder(final BaseDownloadTask task) {
            taskSparseArray.put(task.getId(), task);
        }

        public void removeTaskForViewHolder(final int id) {
            taskSparseArray.remove(id);
        }

        public void removeTask(DownloadTaskModel downloadTask) {
            this.modelList.remove(downloadTask);
        }

        /**
         * Does nothing for ids with no registered task, so rows without a running task are left as
         * they are.
         */
        public void updateViewHolder(final int id, final TaskItemViewHolder holder) {
            final BaseDownloadTask task = taskSparseArray.get(id);
            if (task == null) {
                return;
            }

            task.setTag(holder);

        }

        public void releaseTask() {
            taskSparseArray.clear();
        }

        /**
         * Removes any earlier listener first, so only one is registered. The weak reference keeps
         * the listener from holding the activity alive.
         */
        private void registerServiceConnectionListener(final WeakReference<DownloadTaskActivity> activityWeakReference) {
            if (listener != null) {
                FileDownloader.getImpl().removeServiceConnectListener(listener);
            }

            listener = new FileDownloadConnectListener() {

                @Override
                public void connected() {
                    // Both connect and disconnect refresh every row, switching the rows between
                    // the status display and the loading display.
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
         * Binds the download service and installs the listener only when the service is not yet
         * connected. If it is already connected, no listener is added and rows show their status
         * at the first bind.
         */
        public void onCreate(final WeakReference<DownloadTaskActivity> activityWeakReference, List<DownloadTaskModel> modelList) {
            this.modelList = modelList;

            if (!FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().bindService();
                registerServiceConnectionListener(activityWeakReference);
            }
        }

        /**
         * Gives every registered task a no-op listener and no tag, so callbacks after the screen
         * closes touch no views, and then empties the registry.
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

        /**
         * Index into the shared list; an out-of-range position throws.
         */
        public DownloadTaskModel get(final int position) {
            return modelList.get(position);
        }

        /**
         * Linear search by download id; returns null when nothing matches.
         */
        public DownloadTaskModel getById(final int id){
            for(DownloadTaskModel modelTask : modelList){
                if(modelTask.getDownloadId() == id){
                    return modelTask;
                }
            }

            return null;
        }

        /**
         * Only the completed status counts as downloaded.
         */
        public boolean isDownloaded(final int status) {
            return status == FileDownloadStatus.completed;
        }

        /**
         * Asks the downloader for the status, keyed by both id and target path.
         */
        public int getStatus(final int id, final String path) {
            return FileDownloader.getImpl().getStatus(id, path);
        }

        public long getTotal(final int id) {
            return FileDownloader.getImpl().getTotal(id);
        }

        public long getSoFar(final int id) {
            return FileDownloader.getImpl().getSoFar(id);
        }

        public int getTaskCounts() {
            return modelList.size();
        }

        public List<DownloadTaskModel> getTaskList() {
            return modelList;
        }

    }
    
    /**
     * Holds one row's views plus the download id and position of the bound task. Its update
     * methods also record the row's state in the action button's status tag.
     */
    public static class TaskItemViewHolder extends RecyclerView.ViewHolder {

        private int position;
        private int id;

        @BindView(R.id.download_task_item_rootlayout)
        LinearLayout mTaskRootLayout;
        @BindView(R.id.download_task_item_checkbox)
        CheckBox mTaskCheckbox;
        @BindView(R.id.download_task_item_image)
        ImageView mTaskImage;
        @BindView(R.id.download_task_item_name_text)
        TextView mTaskNameText;
        @BindView(R.id.download_task_item_action_button)
        ImageView mTaskActionButton;
        @BindView(R.id.download_task_item_status_text)
        TextView mTaskStatusText;
        @BindView(R.id.download_task_item_space_text)
        TextView mTaskSpaceText;
        @BindView(R.id.download_task_item_progress)
        ProgressBar mTaskProgressBar;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Called at each bind because a recycled holder moves between rows; checkCurrentHolder
         * compares the id stored here.
         */
        public void update(int id, int position) {
            this.id = id;
            this.position = position;
        }

        /**
         * Sets a full bar, the completed text and status tag 2, and shows the size only when the
         * file exists. Each call also posts the album refresh event, including calls made while
         * binding.
         */
        public void updateDownloaded(String targetFilePath) {
            mTaskProgressBar.setMax(1);
            mTaskProgressBar.setProgress(1);
            mTaskStatusText.setText(R.string.download_task_manager_completed);
            if (FileUtils.isFileExists(targetFilePath)) {
                mTaskSpaceText.setText(QJFileUtils.formetFileSize(FileUtils.getFileLength(targetFilePath)));
            }
            mTaskActionButton.setTag(R.id.tag_download_task_status, 2);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_finish));
            //!!!通知
            RxBus.getDefault().post(true, "EVENT_REFREDOWNLOADALBUM");
        }

        public void updateNotDownloaded(int status, long sofar, long total) {
            // The percentage is shown only when both counts are positive: 512 of 2048 bytes gives
            // 0.25, so progress 25 of 100. Otherwise the bar is empty.
            if (sofar > 0 && total > 0) {
                final float percent = sofar
                        / (float) total;
                mTaskProgressBar.setMax(100);
                mTaskProgressBar.setProgress((int) (percent * 100));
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
                    break;
            }

            mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
            // Tag 0 makes the action button start a fresh download on its next click.
            mTaskActionButton.setTag(R.id.tag_download_task_status, 0);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_start));
        }

        /**
         * Always sets the bar from sofar/total: 300 of 1200 bytes gives progress 25 of 100.
         */
        public void updateDownloading(int status, long sofar, long total,int speed) {
            final float percent = sofar
                    / (float) total;
            mTaskProgressBar.setMax(100);
            mTaskProgressBar.setProgress((int) (percent * 100));

            switch (status) {
                case FileDownloadStatus.pending:
                    mTaskStatusText.setText(R.string.download_task_manager_pending);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
                    break;
                case FileDownloadStatus.started:
                    mTaskStatusText.setText(R.string.download_task_manager_started);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
                    break;
                case FileDownloadStatus.connected:
                    mTaskStatusText.setText(R.string.download_task_manager_connected);
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
                    break;
                // The progress status appends the speed, so a speed of 350 shows as "350KB/s"
                // after the progress text.
                case FileDownloadStatus.progress:
                    mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_progress) +  String.format("%dKB/s", speed));
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(sofar)+"/"+QJFileUtils.formetFileSize(total));
                    break;
                // Any other status is passed as a number into the format string, and only the
                // total size is shown.
                default:
                    mTaskStatusText.setText(ApplicationEx.getAppContext().getString(R.string.download_task_manager_downloading, status));
                    mTaskSpaceText.setText(QJFileUtils.formetFileSize(total));
                    break;
            }

            // Tag 1 makes the action button pause this download on its next click.
            mTaskActionButton.setTag(R.id.tag_download_task_status, 1);
            mTaskActionButton.setBackground(ApplicationEx.getAppContext().getResources().getDrawable(R.mipmap.icon_download_stop));
        }

    }
    
}
