/*
 * Plays one training video full screen and hands the watched time back to the screen that started
 * it. launchActivity packs the video DTO, plan id, stage code and TV guide URL into extras and
 * starts this screen for a result. init unpacks them, then initVideo links the controller to the
 * texture view and builds the sources, preferring a downloaded copy over the remote URL. Natural
 * completion returns RESULT_OK with playTime; leaving through the quit dialog finishes without
 * setting a result.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.qingplus.widget.PLVideoTextureViewController;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *瘦身打开sport视频播放
 */
public class SportVideoPlayActivity extends BaseActivity{

    @Bind(R.id.plvideoview)
    PLVideoTextureView videoview;

    @Bind(R.id.video_contorller)
    PLVideoTextureViewController videoController;

    private SportVideoDto sportVideoDto;
    private String planId;
    private int stageCode;
    private CommonTipsDialog commonTipsDialog;
    private String tvGuideUrl;
    /**
     * The untitled fullscreen window is requested inside the layout-id hook, because
     * requestWindowFeature is only accepted before a content view is set.
     */
    @Override
    protected int getLayoutId() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_sport_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setSwipeBackEnable(false);

        // Extras may be absent. planId and stageCode are read before initVideo because the local
        // file lookup depends on them.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            planId = bundle.getString("planId");
            sportVideoDto = bundle.getParcelable("sportVideoDto");
            stageCode = bundle.getInt("stageCode",0);
            tvGuideUrl = bundle.getString("tvGuideUrl","");
        }

        videoController.setBackClickListener(v -> showQuitDialog());
        initVideo();
    }

    private void initVideo(){

        // When playback ends on its own, the controller's accumulated play time goes back to the
        // caller as the playTime extra, then the activity closes.
        videoController.addCompletionListener( mp ->{
            long time = videoController.getPlayTimes();
            Intent intent = new Intent();
            intent.putExtra("playTime",time);
            setResult(RESULT_OK,intent);
            finish();
        });
        videoController.showViewImg(sportVideoDto.getPic());
        videoController.setVideoView(videoview);
        videoController.setTimeNodes(sportVideoDto.getTimeNodes());
        // Seeking is turned off only when the video's status equals 3.
        videoController.seekBarEnable(sportVideoDto.getStatus() != 3);
        videoController.setTVGuideUrl(tvGuideUrl);


        //播放地址
        String videoPath = getVideoPlayUrl(sportVideoDto);

        //多视频源
        List<String> sourceList = new ArrayList<>();
        if(!StringUtils.isEmpty(videoPath)) {
            sourceList.add(videoPath);
        }
        if(!StringUtils.isEmpty(sportVideoDto.getAliyunDownloadUrl())) {
            sourceList.add(sportVideoDto.getAliyunDownloadUrl());
        }
        if(!StringUtils.isEmpty(sportVideoDto.getDownloadUrl())) {
            sourceList.add(sportVideoDto.getDownloadUrl());
        }
        // Keys follow list order. For example, with no local file, videoUrl and downloadUrl set
        // and the aliyun URL empty, the map is 视频源1 mapped to videoUrl and 视频源2 mapped to
        // downloadUrl. Identical URLs each get their own key.
        LinkedHashMap<String, String> sourceMap = new LinkedHashMap<>();
        for(int i = 0;i < sourceList.size();i++) {
            String value = sourceList.get(i);
            String key = "视频源" + (i+1);
            sourceMap.put(key,value);
        }

        videoController.setVideoPath(videoPath);
        videoController.setVideoSourceMap(sourceMap);
        videoController.resume();
    }

    /**
     * Looks up a downloaded file by video name, planId and stageCode. An empty result falls back
     * to the DTO's remote videoUrl; otherwise a toast tells the user the saved copy is being
     * played.
     */
    public String getVideoPlayUrl(SportVideoDto sportVideoDto) {

        String localUrl = QJFileUtils.getLocalVideoPath(this,sportVideoDto.getName(),planId,stageCode);
        if(StringUtils.isEmpty(localUrl)) {
            localUrl = sportVideoDto.getVideoUrl();
        }else{
            ToastUtil.show("流量无忧，当前视频已下载");
        }
        return localUrl;
    }

    /**
     * Stops playback and clears the saved progress before the controller is destroyed and nulled.
     * After that, a later onPause skips its controller work.
     */
    @Override
    public void finish() {
        if (videoview != null) {
            videoview.stopPlayback();
        }
        if(videoController != null) {
            videoController.clearOldProgress();
            videoController.destroy();
            videoController = null;
        }
        super.finish();
    }

    @Override
    protected void onPause() {

        // The controller is null once finish has run. The position saved here is the one finish
        // later clears.
        if(videoController != null) {
            videoController.hideVideo();
            videoController.pause();
            videoController.saveOldProgress();//保存播放进度
        }
        super.onPause();
    }

    @Override
    public void onBackPressedSupport() {
        //拦截返回键 弹窗 询问用户是否退出？
        showQuitDialog();
    }

    /**
     * Pauses first so the video does not keep running behind the dialog. The dialog is built once
     * and reused: the cancel-id button closes it and finishes without a result, and the confirm-id
     * button resumes playback.
     */
    private void showQuitDialog() {

        videoController.pause();

        if(commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,null,"当前结束训练，训练数据将无法保存,确定结束吗？","继续坚持","结束训练",null);
            commonTipsDialog.setListener(v ->{
                commonTipsDialog.dismiss();
                switch(v.getId()){
                    case R.id.cancle_btn:
                        commonTipsDialog.close();
                        finish();
                        break;
                    case R.id.confirm_btn:
                        videoController.resume();
                        break;
                }
            });
        }

        commonTipsDialog.show();
    }

    /**
     * This request code is passed to startActivityForResult, so the launching activity can
     * recognise the playTime result.
     */
    public static final int REQUEST_CODE = 22;

    public static void launchActivity(Activity activity,SportVideoDto sportVideoDto,String planId,int stageCode,String tvGuideUrl){
        Bundle bundle = new Bundle();
        bundle.putParcelable("sportVideoDto",sportVideoDto);
        bundle.putString("planId",planId);
        bundle.putInt("stageCode",stageCode);
        bundle.putString("tvGuideUrl",tvGuideUrl);
        Intent intent = new Intent(activity,SportVideoPlayActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }
}
