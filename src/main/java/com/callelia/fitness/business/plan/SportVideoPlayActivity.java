/*
 * Plays one training video full screen and reports to the launching activity how long it played.
 * launchActivity packs the video DTO, plan id, stage code and TV guide url into extras and starts
 * the screen for a result. init reads them back and wires the controller, and initVideo then picks
 * a source: a downloaded local file if one exists, otherwise a url built from the selected CDN
 * line and quality. On completion the play time goes back as "playTime" with RESULT_OK, while
 * leaving early goes through a confirm dialog and sets no result here. onPause parks the player
 * and saves progress, and finish stops playback and discards it.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.dto.VideoLineDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJFileUtils;
import com.callelia.fitness.qingplus.widget.PLVideoTextureViewController;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

public class SportVideoPlayActivity extends BaseActivity {

    /**
     * Passed by launchActivity to startActivityForResult, so the caller's onActivityResult can
     * match it when reading "playTime".
     */
    public static final int REQUEST_CODE = 0X16;
    PLVideoTextureView videoview;
    /**
     * Both views are assigned by the view binding, and finish sets the controller to null, which
     * is why later callers check it first.
     */
    PLVideoTextureViewController videoController;

    private SportVideoDto sportVideoDto;
    private String planId;
    private int stageCode;

    private CommonTipsDialog commonTipsDialog;
    private String tvGuideUrl;

    /**
     * Besides naming the layout, this hides the status bar and makes it translucent, so those
     * window changes happen whenever the base class asks for the layout id.
     */
    @Override
    protected int getLayoutId() {
//        去掉Activity上面的状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        //全透明实现
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_sport_video_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Swipe-back is off, so leaving has to go through the back key or the controller's back
        // button, and both of them open the quit dialog.
        setSwipeBackEnable(false);

        // With no extras, planId and tvGuideUrl stay null, stageCode stays 0 and sportVideoDto
        // stays null, so initVideo stops right after adding its completion listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planId = bundle.getString("planId");
            sportVideoDto = bundle.getParcelable("sportVideoDto");
            stageCode = bundle.getInt("stageCode", 0);
            tvGuideUrl = bundle.getString("tvGuideUrl", "");
        }

        // The controller is bound to the activity before initVideo configures it.
        videoController.bindActivity(this);
        videoController.setBackClickListener(view -> {
            showQuitDialog();
        });

        initVideo();
    }


    private void initVideo() {

        // Registered before the DTO check. On completion it returns the controller's play time and
        // calls finish, which also tears the player down.
        videoController.addCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                long time = videoController.getPlayTimes();
                Intent intent = new Intent();
                intent.putExtra("playTime", time);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Without a DTO no picture, view or path is set, so nothing plays.
        if (sportVideoDto == null) {
            return;
        }

        videoController.showViewImg(sportVideoDto.getPic());
        videoController.setVideoView(videoview);
        videoController.setTimeNodes(sportVideoDto.getTimeNodes());
        // Seeking is disabled only when the status is 3; any other status lets the user drag.
        videoController.seekBarEnable(sportVideoDto.getStatus() != 3);
        videoController.setTVGuideUrl(tvGuideUrl);

        // Order matters here: setVideoSource may write a network url into the DTO, and
        // getVideoPlayUrl reads that url back when no local file exists.
        setVideoSource();
        String videoUrl = getVideoPlayUrl(sportVideoDto);
        videoController.setVideoPath(videoUrl);
        videoController.resume();
    }

    /**
     * @Description 设置视频源
     */
    private void setVideoSource() {
        // Both lists must be non-empty. The url is the first line whose getSelected() is 0 joined
        // directly to the first such quality, so cdn "a/" and quality "b.mp4" give "a/b.mp4". If
        // either list is empty or has no such entry, the method returns and the DTO's existing url
        // is kept.
        List<VideoLineDto> lines = sportVideoDto.getVideoLines();//cdn list
        List<VideoLineDto> qualitys = sportVideoDto.getVideoQualitys();//清晰度list
        if (Utils.isListEmpty(lines) || Utils.isListEmpty(qualitys)) {//如果数据为空返回
            return;
        }
        //遍历首个选中的cdn节点
        String cdn = "";
        for (VideoLineDto dto : lines) {
            if (dto.getSelected() == 0) {
                cdn = dto.getValue();
                break;
            }
        }
        if (StringUtils.isEmpty(cdn)) {
            return;
        }

        //遍历首个选中的清晰度节点
        String quality = "";
        for (VideoLineDto dto : qualitys) {
            if (dto.getSelected() == 0) {
                quality = dto.getValue();
                break;
            }
        }
        if (StringUtils.isEmpty(quality)) {
            return;
        }
        // The line and quality lists go to the controller only when there is no local download,
        // but the built url is written to the DTO either way.
        String path = QJFileUtils.getLocalVideoPath(this, sportVideoDto.getName(), planId, stageCode);
        if (StringUtils.isEmpty(path)) {
            //设置到视频控制器中备用
            videoController.setVideoSource(lines, qualitys);
        }
        String base = cdn + quality;
        //设置到视频dto中
        sportVideoDto.setVideoUrl(base);
    }

    /**
     * Returns the local file path and shows a toast when getLocalVideoPath gives a non-empty path.
     * Otherwise it returns the DTO's url as setVideoSource left it, which is its original value if
     * nothing was built.
     */
    public String getVideoPlayUrl(SportVideoDto dto) {
        String path = QJFileUtils.getLocalVideoPath(this, dto.getName(), planId, stageCode);
        if (StringUtils.isEmpty(path)) {
            return dto.getVideoUrl();
        } else {
            //播放已下载的
            ToastUtil.show("流量无忧，当前视频已下载");
            return path;
        }
    }


    @Override
    public void finish() {
        // Teardown lives in finish, so every exit that calls finish (completion or the quit
        // dialog) releases the player. clearOldProgress runs before destroy so saved progress is
        // dropped, and nulling the controller makes onPause and showQuitDialog skip it afterwards.
        if (videoview != null) {
            videoview.stopPlayback();
        }
        if (videoController != null) {
            videoController.clearOldProgress();
            videoController.destroy();
            videoController = null;
        }

        super.finish();
    }

    @Override
    protected void onPause() {
        // The view is hidden and paused, and progress is saved so playback can pick up from the
        // same point; this is skipped once finish has cleared the controller.
        if (videoController != null) {
            videoController.hideVideo();
            videoController.pause();
            videoController.saveOldProgress();
        }
        super.onPause();
    }

    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    /**
     * Pauses first, then shows one dialog that is built once and reused. Either button dismisses
     * it: cancle_btn also closes it and finishes without a result, and confirm_btn resumes
     * playback.
     */
    private void showQuitDialog() {
        if (videoController == null) {
            return;
        }
        videoController.pause();
        if (commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, "当前结束训练，训练数据将无法保存,确定结束吗？", "继续坚持", "结束训练", null);
            commonTipsDialog.setListener(view -> {
                commonTipsDialog.dismiss();
                switch (view.getId()) {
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
     * @param context
     * @Description 启动视频播放
     */
    public static void launchActivity(Activity context, SportVideoDto sportVideoDto, String planId, int stageId, String tvGuideUrl) {
        // stageId is stored under "stageCode", the key init reads. The method takes an Activity
        // because a result is expected back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("sportVideoDto", sportVideoDto);
        bundle.putString("planId", planId);
        bundle.putInt("stageCode", stageId);
        bundle.putString("tvGuideUrl", tvGuideUrl);


        Intent intent = new Intent(context, SportVideoPlayActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

}
