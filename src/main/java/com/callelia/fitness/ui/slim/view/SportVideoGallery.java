/*
 * A horizontally scrolling gallery of exercise cards that plays a muted, looping repeat video
 * inside the selected card. setData copies the list, creates the adapter once and calls checkCard.
 * checkCard and each change of selection lead to downloadAndPlayRepeatMP4. That method waits 500
 * ms, then detaches the single shared video view and either plays a cached file or downloads the
 * file to a temp path and renames it when the download completes. The video view is attached to a
 * card only when the player reports that it is prepared. The adapter keeps up to three holders,
 * looked up by position, and destroy releases the handler, the player and the download manager.
 */
package com.callelia.fitness.ui.slim.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.ui.slim.exercise.VideoExplainProtraitActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollGallery;
import com.callelia.fitness.view.TextureVideoView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;
import java.util.List;

public class SportVideoGallery extends ScrollGallery{

    private GalleryAdapter mGalleryAdapter;
    /**
     * The adapter is built on this same list instance, so setData refills it in place instead of
     * replacing it.
     */
    private List<TrainingSportMetaModel> data = new ArrayList<>();
    /**
     * Written on each selection; resumeVideoView selects it again, and download completion
     * compares against it.
     */
    private int currentIndex;
    /**
     * Last card view that started playback, so a repeated selection of the same view does not
     * restart it.
     */
    private View currentview;
    /**
     * Holds the pending 500 ms playback tasks, which are cleared on every selection and in
     * destroy.
     */
    private Handler mHandler = new Handler();
    /**
     * One video view is shared by all cards and moved into whichever card is selected.
     */
    private TextureVideoView mTextureVideoView;
    /**
     * Set from outside; while true, no new repeat download starts and card taps show a toast
     * instead of opening the explanation screen.
     */
    private boolean isDownLoading;  //是否正在下载
    private TextView videoPositionText;
    private ThinDownloadManager thinDownloadManager = new ThinDownloadManager();

    public SportVideoGallery(Context context) {
        super(context);
        initView();
        setListener();
    }
    
    public SportVideoGallery (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setListener();
    }
    
    public SportVideoGallery (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        setListener();
    }

    /**
     * Callbacks during a fling make each passing card fire a selection, and each selection resets
     * the 500 ms delay, so only the card where scrolling stops plays. An unselected alpha of 1
     * keeps the neighbouring cards fully opaque.
     */
    private void initView(){
        mTextureVideoView = new TextureVideoView(getContext());
        mTextureVideoView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTextureVideoView.setLooping(true);
        setCallbackDuringFling(true);
        setUnselectedAlpha(1.0f);
    }

    private void setListener(){
        setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long id) {
                // Drops the playback scheduled for an earlier card, so a fast swipe across several
                // cards loads only the last one.
                mHandler.removeCallbacksAndMessages(null);
                currentIndex = position;
                if (view != null && (currentview == null || currentview != view)) {
                    currentview = view;
                    // Views without a tag have no ViewHolder (the ViewHolder constructor sets the
                    // tag) and are skipped.
                    if(currentview.getTag() == null){
                        return;
                    }
                    if(videoPositionText != null) {
                        // Shows a 1-based counter; position 2 of 8 items reads "3/8".
                        videoPositionText.setText((position + 1) + "/" + parent.getCount());
                    }
                    final GalleryAdapter.ViewHolder holder = (GalleryAdapter.ViewHolder) view.getTag();
                    final TrainingSportMetaModel exerciseSport = data.get(position);
                    downloadAndPlayRepeatMP4(holder, exerciseSport);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void downloadAndPlayRepeatMP4(final GalleryAdapter.ViewHolder holder, final TrainingSportMetaModel exerciseSport){
        if(holder == null || exerciseSport == null){
            return;
        }
        // The download goes to the URL path plus ".temp", so a partly written file stays apart
        // from the final path until the rename.
        final String tempPath = OSSClientHelper.getRepeatVideoPath(exerciseSport.getRepeatVideoUrl() + ".temp");
        final String mp4Path = OSSClientHelper.getRepeatVideoPath(exerciseSport.getRepeatVideoUrl());
        //网路连接
        Uri downloadUri = Uri.parse(exerciseSport.getRepeatVideoUrl());
        if(StringUtils.isEmpty(tempPath))
            return;
        Uri destinationUri = Uri.parse(tempPath);
        // The request is built now but is queued only inside the delayed task, and only when no
        // cached file exists.
        final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy())
                .setDestinationURI(destinationUri).setPriority(
                        DownloadRequest.Priority.HIGH)
                .setDownloadListener(new DownloadStatusListener() {
                    /**
                     * 失败回掉
                     *
                     * @param id
                     *            The unique ID of download request
                     * @param errorCode
                     *            Error code
                     * @param errorMessage
                     *            Error message if any
                     */
                    @Override
                    public void onDownloadFailed(int id, int errorCode,
                            String errorMessage) {
                    }

                    /**
                     * 进度回掉
                     *
                     * @param id
                     *            The unique ID of download request
                     * @param totalBytes
                     *            Total bytes to be downloaded
                     * @param downlaodedBytes
                     *            Downloaded bytes
                     * @param progress
                     *            Progress in percentage
                     */
                    @Override
                    public void onProgress(int id, long totalBytes,
                            long downlaodedBytes, int progress) {
                    }

                    /**
                     * 成功回掉
                     *
                     * @param id
                     *            The unique ID of download request
                     */
                    @Override
                    public void onDownloadComplete(int id) {
                        FileUtils.reNamePath(tempPath, mp4Path);
                        // Plays from the final path, after the rename, if this card is still selected.
                        if (currentIndex < data.size() && data.get(currentIndex) == exerciseSport) {
                            play(OSSClientHelper.getRepeatVideoPath(exerciseSport.getRepeatVideoUrl()));
                        }
                    }
                });
        // The 500 ms delay lets scrolling settle; any selection in the meantime cancels this task
        // through mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Detaches the video from the previous card and stops it before a new source is
                // loaded.
                removeVideo();
                if (OSSClientHelper.isRepeatVideoExsit(exerciseSport.getRepeatVideoUrl())){
                    play(OSSClientHelper.getRepeatVideoPath(exerciseSport.getRepeatVideoUrl()));
                }else if(exerciseSport.getIsStatic()==1&&!isDownLoading){

                    if (thinDownloadManager == null) {
                        thinDownloadManager = new ThinDownloadManager();
                    }
                    // Cancelling first keeps at most one repeat download queued here, dropping the
                    // one for a card selected earlier.
                    thinDownloadManager.cancelAll();
                    thinDownloadManager.add(downloadRequest);
                }
                mTextureVideoView.setListener(null);
                // The listener captures this call's holder, so the prepared player is attached to
                // the card chosen most recently.
                mTextureVideoView.setListener(new TextureVideoView.MediaPlayerListener() {
                    @Override
                    public void onVideoPrepared() {
                        if(holder != null){
                            // addView throws if the view still has a parent, so it is detached
                            // first.
                            removeVideo();
                            mTextureVideoView.setVisibility(View.VISIBLE);
                            holder.content_layout.addView(mTextureVideoView);
                        }
                    }

                    @Override
                    public void onVideoEnd() {

                    }
                });


            }
        },500);

    }

    /**
     * The list is copied, so a null list leaves the gallery empty and later changes to the
     * caller's list have no effect. checkCard writes to the position text, so a non-null text view
     * is expected.
     */
    public void setData(List<TrainingSportMetaModel> data,TextView videoPositionText){
        this.data.clear();
        this.videoPositionText = videoPositionText;
        if(data != null){
            this.data.addAll(data);
        }
        if(mGalleryAdapter == null){
            mGalleryAdapter = new GalleryAdapter(getContext(),this.data);
            setAdapter(mGalleryAdapter);
        }
        removeVideo();
        mGalleryAdapter.notifyDataSetChanged();
        checkCard(0);
    }
    
    /**
     * Selects the stored index again and restarts its video.
     */
    public void resumeVideoView(){
        checkCard(currentIndex);
    }

    public void checkCard(final int position) {
        if(Utils.isListEmpty(data) || mGalleryAdapter == null){
            return;
        }
        // The counter is updated at once, while selection and playback run 300 ms later on the
        // text view's queue; mHandler's clearing does not cancel that post.
        videoPositionText.setText((position + 1) + "/" + mGalleryAdapter.getCount());
        videoPositionText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list may have been emptied during the 300 ms wait.
                if(!Utils.isListEmpty(data)) {
                    // Playback is started directly here rather than left to onItemSelected.
                    setSelection(position);
                    GalleryAdapter.ViewHolder holder = mGalleryAdapter.getHolderByPosition(position);
                    TrainingSportMetaModel exerciseSport = mGalleryAdapter.getItem(position);
                    downloadAndPlayRepeatMP4(holder, exerciseSport);
                }
            }
        },300);

    }

    /**
     * Recreates the video view if destroy has cleared it; an attached view is stopped, hidden and
     * removed, and onVideoPrepared makes it visible again.
     */
    private void removeVideo(){
        if(mTextureVideoView == null){
            mTextureVideoView = new TextureVideoView(getContext());
            mTextureVideoView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mTextureVideoView.setLooping(true);
        }
        if (mTextureVideoView != null && mTextureVideoView.getParent() != null){
            ViewGroup vg = (ViewGroup)mTextureVideoView.getParent();
            mTextureVideoView.stop();
            if(vg != null){
                mTextureVideoView.setVisibility(View.INVISIBLE);
                vg.removeView(mTextureVideoView);
            }
        }
    }

    private void play(String path) {
        LogUtil.e("play",path);
        if(mTextureVideoView == null){
            mTextureVideoView = new TextureVideoView(getContext());
            mTextureVideoView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mTextureVideoView.setLooping(true);
        }
        mTextureVideoView.setDataSource(path);
        mTextureVideoView.setLooping(true);
        // Volume 0 keeps every repeat clip muted.
        mTextureVideoView.setVolume(0.0f);
        mTextureVideoView.play();
    }

    /**
     * Pending tasks are cancelled before the player is destroyed, so no delayed task plays into a
     * released view; removeVideo and play create a fresh view if needed.
     */
    public void destroy(){
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        removeVideo();
        mTextureVideoView.destroy();
        mTextureVideoView = null;
        if (thinDownloadManager != null) {
            thinDownloadManager.release();
            thinDownloadManager = null;
        }
    }

    public boolean isDownLoading() {
        return isDownLoading;
    }

    /**
     * Setting true cancels every repeat download queued here, so it does not run alongside the
     * outside download.
     */
    public void setIsDownLoading(boolean isDownLoading) {
        this.isDownLoading = isDownLoading;
        if (isDownLoading && thinDownloadManager != null) {
            thinDownloadManager.cancelAll();
        }
    }

    public class GalleryAdapter extends SytBaseAdapter<TrainingSportMetaModel>{
        private List<ViewHolder> holderData = new ArrayList<>();

        public GalleryAdapter(Context ctx, List<TrainingSportMetaModel> data) {
            super(ctx, data);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            ViewHolder holder = getHolderByPosition(position);
            if (holder == null) {
                holder = new ViewHolder(mInflater.inflate(R.layout.adapter_training_sport, viewGroup, false));
                holderData.add(holder);
            }
            holder.bindData(position);
            return holder.v;
        }

        /**
         * Looks up the holder at index position % min(count, 3); with 10 items, position 7 maps to
         * index 1, and with 2 items, position 1 maps to index 1.
         */
        public ViewHolder getHolderByPosition(int position) {
            ViewHolder holder = null;
            if (holderData.size() == 0)
                return null;
            int dataSize = getCount();
            if (dataSize > 3) {
                dataSize = 3;
            }
            int realPosition = position % dataSize;
            // Returns null when that index has no holder yet, which makes getView inflate a new
            // one and append it.
            if (realPosition > -1 && realPosition < holderData.size()) {
                holder = holderData.get(realPosition);
            }
            return holder;
        }

        public class ViewHolder {

            @BindView(R.id.video_bg_image)
            ImageView videoBgImage;
            @BindView(R.id.video_name_text)
            TextView videoNameText;
            @BindView(R.id.video_explain_text)
            TextView videoExplainText;
            @BindView(R.id.video_content_text)
            TextView videoContentText;
            @BindView(R.id.content_layout)
            RelativeLayout content_layout;

            private TrainingSportMetaModel exerciseSport;
            private View v;

            public ViewHolder(View v){
                this.v = v;
                v.setTag(this);
                ButterKnife.bind(this,v);
                initView();
            }

            public void initView(){
                // Card width is the screen width minus 75 dp; a 1080 px screen at density 3 gives
                // 1080 − 225 = 855 px.
                content_layout.getLayoutParams().width = v.getLayoutParams().width = ApplicationEx.getInstance().getWidthPixels() - DisplayUtils.dip2px(SportVideoGallery.this.getContext(),75.0f);
                // Height is 0.56 of the width, close to 16:9; 855 × 0.56 = 478.8, truncated to 478
                // px.
                content_layout.getLayoutParams().height = (int)(content_layout.getLayoutParams().width * 0.56);
            }

            public void bindData(int position){

                exerciseSport = getItem(position);
                if(exerciseSport == null){
                    return;
                }
                String indexString;
                // Pads single-digit numbers, so positions 0 to 8 read "01" to "09" and position 9
                // reads "10".
                if(position<9){
                    indexString = "0"+(position+1);
                }else {
                    indexString = String.valueOf(position+1);
                }
                videoNameText.setText(String.format("%s  %s", indexString, exerciseSport.getSportName()));
                // Compute type 0 shows a repetition count; any other type shows seconds from a
                // millisecond value, so 45000 shows as 45.
                videoContentText.setText(exerciseSport.getComputeType()==0?(exerciseSport.getTimes()+"次"):(exerciseSport.getSeconds()/1000+"秒"));
                GlideUtil.loadCommonImage(SportVideoGallery.this.getContext(), "", R.mipmap.video_default_bg, videoBgImage);
                videoExplainText.setOnClickListener(clickListener);
                content_layout.setOnClickListener(clickListener);
            }

            /**
             * Holders are rebound to different positions, so a tap opens the model bound most
             * recently; the tap event is logged first in every case.
             */
            private View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomEventUtil.onEvent(v.getContext(), "训练详情_动作讲解5_3_1");
                    if(isDownLoading) {
                        ToastUtil.show("视频正在下载中...");
                    }else{
                        VideoExplainProtraitActivity.launchActivity(SportVideoGallery.this.getContext(),exerciseSport);
                    }
                }
            };

        }
    }

}
