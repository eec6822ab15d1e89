/*
 * Shows the downloaded video albums together with device storage usage. On init it registers with
 * RxBus, fills the storage labels and loads the albums from DownloadDaoHelper, then either
 * attaches the adapter or shows an empty-state message; onDestroy unregisters. A Boolean event
 * under TAG_EVENT_REFREDOWNLOADALBUM reloads the list and creates the adapter the first time
 * albums appear. For each row the adapter loads that album's tasks and counts those whose file is
 * not yet on disk, which decides whether the row shows a total count or an in-progress count.
 */
package com.callelia.fitness.qingplus.common.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.download.db.DownloadDaoHelper;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadTaskModel;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.List;

/**
 * 下载管理页面
 */

public class DownloadAlbumActivity extends BaseActivity {

    /**
     * RxBus tag matched by refreshDownloadAlbum; a Boolean posted under it reloads the albums when
     * true.
     */
    public static final String TAG_EVENT_REFREDOWNLOADALBUM = "EVENT_REFREDOWNLOADALBUM";

    @BindView(R.id.title_page_name)
    TextView mTitleText;                //标题文字
    @BindView(R.id.download_center_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.download_center_total_space_text)
    TextView mTotalSpaceText;               //总存储空间
    @BindView(R.id.download_center_free_space_text)
    TextView mFreeSpaceText;                //剩余存储空间
    @BindView(R.id.download_center_space_progress)
    ProgressBar mSpaceProgress;             //存储空间占用率进度条
    @BindView(R.id.download_center_error_layout)
    EmptyLayout mEmptyLayout;


    /**
     * Stays null until at least one album exists; refreshDownloadAlbum checks this to choose
     * between creating the adapter and notifying it.
     */
    private AlbumItemAdapter mAlbumItemAdapter;
    private DownloadDaoHelper downloadDaoHelper;
    /**
     * The adapter reads this field directly, so replacing it on refresh is what makes new rows
     * visible.
     */
    private List<DownloadAlbumModel> downloadAlbumModelList;


    public static void launchActivity(Context activity) {
        Intent intent = new Intent();
        intent.setClass(activity, DownloadAlbumActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_video_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration is what lets refreshDownloadAlbum receive events; onDestroy must unregister
        // so events stop reaching a finished activity.
        RxBus.getDefault().register(this);
        mTitleText.setText("下载管理");
        showFreeSpace();
        downloadDaoHelper = DownloadDaoHelper.getInstance(this);
        downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();
        // A null or empty list attaches no adapter, leaving mAlbumItemAdapter null for a later
        // refresh to create.
        if (downloadAlbumModelList != null && downloadAlbumModelList.size() > 0) {
            mAlbumItemAdapter = new AlbumItemAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAlbumItemAdapter);
        } else {
            mEmptyLayout.setNoDataContent("你还没有下载过视频哦~");
            mEmptyLayout.setErrorType(3);
        }

    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //展示存储空间情况
    private void showFreeSpace() {
        String totalSpace = QJFileUtils.getSDTotalSize(this);
        String freeSpace = QJFileUtils.getSDAvailableSize(this);
        int spacePercent = QJFileUtils.getSDAvailablePercent();
        mTotalSpaceText.setText(totalSpace);
        mFreeSpaceText.setText(freeSpace);
        // getSDAvailablePercent gives the free share, so the bar shows used space: 30 percent free
        // draws 70.
        mSpaceProgress.setProgress(100 - spacePercent);
    }


    /**
     * Only the title bar's left button is bound here, and it closes the page.
     */
    @OnClick({R.id.title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFREDOWNLOADALBUM)
    public void refreshDownloadAlbum(boolean refresh, String tag) {
        // A false payload is ignored.
        if (refresh) {
            downloadDaoHelper = DownloadDaoHelper.getInstance(this);
            downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();
            if (mAlbumItemAdapter == null) {
                // Still no adapter and still no albums: leave the empty state as it is.
                if (downloadAlbumModelList == null || downloadAlbumModelList.size() == 0) {
                    return;
                }
                mAlbumItemAdapter = new AlbumItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(mAlbumItemAdapter);
                // The empty-state layout is hidden only when the first albums arrive.
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                // Notifying is enough here because the adapter reads the list field that was just
                // replaced.
                mAlbumItemAdapter.notifyDataSetChanged();
            }
        }
    }

    //计划项适配器
    class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemViewHolder> {

        @Override
        public AlbumItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AlbumItemViewHolder holder = new AlbumItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_video_download_album_item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(AlbumItemViewHolder holder, int position) {
            // Position indexes the current album list, the same list getItemCount sizes.
            final DownloadAlbumModel downloadAlbumModel = downloadAlbumModelList.get(position);
            GlideUtil.loadDefault(DownloadAlbumActivity.this, downloadAlbumModel.getImageUrl(), holder.mImage);
            holder.mTitleText.setText(downloadAlbumModel.getName());
            //跳转下载视频列表
            holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadTaskActivity.launchActivity(DownloadAlbumActivity.this, downloadAlbumModel);
                }
            });
            //跳转到视频列表详情
            holder.mInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String albumId = downloadAlbumModel.getAlbumId();
                    // Ids containing an underscore are cut to the part before the first one, e.g.
                    // "12_3" opens plan "12"; the task lookup below still uses the full id.
                    if (albumId.contains("_")) {
                        albumId = albumId.split("_")[0];
                    }
                    SportPlanDetailActivity.launchActivity(DownloadAlbumActivity.this, albumId, 1);
                }
            });


            // Every bind queries this album's tasks and checks each file path, so the count is
            // recomputed whenever a row is shown.
            final List<DownloadTaskModel> downloadTaskModels = downloadDaoHelper.getVideosByAlbum(downloadAlbumModel.getAlbumId());
            int totalNum = downloadTaskModels.size();
            int tempFileNum = 0;
            //显示提示文字
            for (DownloadTaskModel downloadTaskModel : downloadTaskModels) {
                // A task whose file does not exist yet is counted as still downloading.
                boolean isTargetFileExist = FileUtils.isFileExists(downloadTaskModel.getPath());
                if (!isTargetFileExist) {
                    tempFileNum++;
                }
            }
            // With no missing files the total is shown in the content color, e.g. 5 present reads
            // "5个视频"; otherwise only the missing count shows, e.g. 2 of 5 missing reads "2个视频下载中",
            // in the primary color.
            if (tempFileNum == 0) {
                holder.mNumText.setText(totalNum + "个视频");
                holder.mNumText.setTextColor(getResources().getColor(R.color.text_content));
            } else {
                holder.mNumText.setText(tempFileNum + "个视频下载中");
                holder.mNumText.setTextColor(getResources().getColor(R.color.icon_primary));
            }

        }

        @Override
        public int getItemCount() {
            return downloadAlbumModelList.size();
        }
    }

    //计划项ViewHolder
    class AlbumItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.download_album_item_rootlayout)
        RelativeLayout mRootLayout;
        @BindView(R.id.download_album_image)
        ImageView mImage;
        @BindView(R.id.download_album_title_text)
        TextView mTitleText;
        @BindView(R.id.download_album_mum_text)
        TextView mNumText;
        @BindView(R.id.download_album_slash_text)
        TextView mSlashText;
        @BindView(R.id.download_album_space_text)
        TextView mSpaceText;
        @BindView(R.id.download_album_info_text)
        TextView mInfoText;

        public AlbumItemViewHolder(final View itemView) {
            super(itemView);
            // Binds the row's fields against itemView rather than the activity, so each holder
            // keeps its own views.
            ButterKnife.bind(this, itemView);
        }

    }
}
