/*
 * Screen that lists the downloaded video albums from the local download database, shows storage
 * usage and opens the task screen or plan screen for an album. init registers with RxBus, fills
 * the space bar and loads the albums. It attaches an adapter only when there is at least one
 * album, and otherwise shows the empty layout; onDestroy unregisters. A Boolean RxBus event tagged
 * TAG_EVENT_REFREDOWNLOADALBUM reloads the list. The adapter reads the activity's
 * downloadAlbumModelList field directly, so rows change by replacing that field and notifying the
 * adapter.
 */
package com.callelia.fitness.business.download;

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

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.download.db.DownloadDaoHelper;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.List;

public class DownloadAlbumActivity extends BaseActivity {

    /**
     * These view fields are assigned by DownloadAlbumActivity_ViewBinding and set to null by its
     * unbind.
     */
    TextView mTitleText;
    RecyclerView mRecyclerView;
    TextView mTotalSpaceText;
    TextView mFreeSpaceText;
    ProgressBar mSpaceProgress;
    EmptyLayout mEmptyLayout;


    private DownloadDaoHelper downloadDaoHelper;
    /**
     * Backing list for AlbumItemAdapter; each refresh replaces it whole rather than changing it in
     * place.
     */
    private List<DownloadAlbumModel> downloadAlbumModelList;
    private AlbumItemAdapter mAlbumItemAdapter;
    /**
     * RxBus tag that triggers refreshDownloadAlbum; senders must post a Boolean under this tag.
     */
    public final static String TAG_EVENT_REFREDOWNLOADALBUM = "EVENT_REFREDOWNLOADALBUM";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_video_album;
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DownloadAlbumActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This registration must be paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
        mTitleText.setText("下载管理");
        showFreeSpace();
        downloadDaoHelper = DownloadDaoHelper.getInstance(this);
        downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();
        // The adapter, and so mAlbumItemAdapter, exists only when at least one album was found;
        // refreshDownloadAlbum uses a null adapter as the sign that it must still create one.
        if (downloadAlbumModelList != null && downloadAlbumModelList.size() > 0) {
            mAlbumItemAdapter = new AlbumItemAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setAdapter(mAlbumItemAdapter);
        } else {
            mEmptyLayout.setNoDataContent("你还没有下载过视频哦~");
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
        }

    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The progress bar shows used space: with 30 percent available it is set to 70.
     */
    private void showFreeSpace() {
        String totalSpace = QJFileUtils.getSDTotalSize(this);
        String freeSpace = QJFileUtils.getSDAvailableSize(this);
        int availablePercent = QJFileUtils.getSDAvailablePercent();
        mTotalSpaceText.setText(totalSpace);
        mFreeSpaceText.setText(freeSpace);
        mSpaceProgress.setProgress(100 - availablePercent);
    }

    /**
     * The binding class wires this only to the back button; any other id falls through and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFREDOWNLOADALBUM)
    public void refreshDownloadAlbum(boolean search, String tag) {
        if (search) {
            downloadDaoHelper = DownloadDaoHelper.getInstance(this);
            downloadAlbumModelList = downloadDaoHelper.getVideoAlbums();
            if (mAlbumItemAdapter == null) {
                if (downloadAlbumModelList == null || downloadAlbumModelList.size() == 0) {
                    return;
                }
                mAlbumItemAdapter = new AlbumItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(mAlbumItemAdapter);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mAlbumItemAdapter.notifyDataSetChanged();
            }
        }
    }

    class AlbumItemAdapter extends RecyclerView.Adapter<AlbumItemViewHolder> {

        @Override
        public AlbumItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_download_album_item, parent, false));
        }

        @Override
        public void onBindViewHolder(AlbumItemViewHolder holder, int position) {
            // The row's album is captured as final so both click listeners below open the album
            // bound at this position.
            final DownloadAlbumModel downloadAlbumModel = downloadAlbumModelList.get(position);
            StImageUtils.loadDefault(DownloadAlbumActivity.this, downloadAlbumModel.getImageUrl(), holder.mImage);
            holder.mTitleText.setText(downloadAlbumModel.getName());
            holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadTaskActivity.launchActivity(DownloadAlbumActivity.this, downloadAlbumModel);
                }
            });
            holder.mInfoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String albumId = downloadAlbumModel.getAlbumId();
                    // the plan id is the part before the first '_'
                    if (albumId.contains("_")) {
                        albumId = albumId.split("_")[0];
                    }
                    SportPlanDetailActivity.launchActivity(DownloadAlbumActivity.this, albumId, 1);
                }
            });
            // Queries the database on every bind; a task whose file does not yet exist at its path
            // counts as still downloading.
            List<DownloadTaskModel> downloadTaskModelList = downloadDaoHelper.getVideosByAlbum(downloadAlbumModel.getAlbumId());
            int count = downloadTaskModelList.size();
            int downloadCount = 0;
            for (DownloadTaskModel downloadTaskModel : downloadTaskModelList) {
                String path = downloadTaskModel.getPath();
                if (!FileUtils.isFileExists(path)) {
                    downloadCount++;
                }
            }
            // With 5 tasks, 2 of whose files are missing, the row reads "2个视频下载中" in the primary
            // icon color; with none missing it reads "5个视频" in the content color.
            if (downloadCount == 0) {
                holder.mNumText.setText(count + "个视频");
                holder.mNumText.setTextColor(getResources().getColor(R.color.text_content));
            } else {
                holder.mNumText.setText(downloadCount + "个视频下载中");
                holder.mNumText.setTextColor(getResources().getColor(R.color.icon_primary));
            }
        }

        @Override
        public int getItemCount() {
            return downloadAlbumModelList.size();
        }
    }

    /**
     * Row holder whose fields are filled by DownloadAlbumActivity$AlbumItemViewHolder_ViewBinding
     * when ButterKnife.bind runs in the constructor.
     */
    class AlbumItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRootLayout;
        ImageView mImage;
        TextView mTitleText;
        TextView mNumText;
        TextView mSlashText;
        TextView mSpaceText;
        TextView mInfoText;

        public AlbumItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
