/*
 * Runs a feed-posting screen. It tracks the topic labels chosen in the editor, posts the feed
 * through the community service, and then offers a completion dialog whose share choice leads to
 * social sharing. On send, the chosen label ids are joined into one comma string and the feed is
 * posted. A successful reply carries the new feed id, which opens the dialog and posts two RxBus
 * refresh events. Sharing reuses a cached share URL, or shares a stored local picture for sport
 * feeds, or fetches the URL by feed id first. The view comes from attachView and is cleared by
 * detachView.
 */
package com.callelia.fitness.business.feed.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.business.feed.view.FeedEditView;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedEditPresenter implements BasePresenter<FeedEditView> {

    /**
     * Set by attachView and nulled by detachView; the public entry points return early while it is
     * null.
     */
    private FeedEditView mView;

    public static final int MAX_TITLE_LENGHT = 20;
    public static final String TIP_TITLE = "标题不要超过20个字哦～";

    public static final int MAX_CONTENT_LENGHT = 2000;
    public static final String TIP_CONTENT = "你输入的字数已经超过了限制";

    public static final String TIP_TOPIC = "细水长流，不忘初心，话题数量已达上限";
    /**
     * Topics picked for this feed, whose ids go out with the post; chooseSameLableList is kept
     * alongside it by the StringUtils helpers.
     */
    private List<LabelVO> chooseLableList = new ArrayList<>();
    private List<LabelVO> chooseSameLableList = new ArrayList<>();

    //分享地址
    private String shareUrl;

    @Override
    public void attachView(FeedEditView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public boolean isViewNull() {
        return mView == null;
    }


    /**
     * Reads the LabelVO stored under the "labelDto" extra; a null intent, a missing label or a
     * detached view leaves the text and both lists untouched.
     */
    public void addTopic(EditText editText, Intent intent){
        if (null == intent) {
            return;
        }
        LabelVO labelVO = (LabelVO) intent.getSerializableExtra("labelDto");
        if (!isViewNull() && labelVO != null){
            StringUtils.insertTrendSoftware(editText,labelVO.getName(),labelVO,chooseLableList,chooseSameLableList);
        }
    }


    /**
     * Passes both lists so the helper can drop the removed topic from them as well; returns
     * whatever the helper reports.
     */
    public boolean deleteTopic(EditText editText){
        return StringUtils.deleteLableFromEditText(editText,chooseLableList,chooseSameLableList);
    }

    public void launchFeedTopic(){
        if (isViewNull()){
            return;
        }
        FeedLabelActivity.launchActivity(mView.getActivity());
    }


    /**
     * Does nothing for a null VO or a detached view; otherwise shows the progress dialog and a
     * waiting toast before the network call.
     */
    public void sendFeed(final FeedSendVO feedSendVO){
        if (feedSendVO == null || isViewNull()) {
            return;
        }

        ((BaseActivity)mView.getActivity()).showProgressDialog();

        ToastUtils.showShort("正在发布，耐心等待");
        // Label ids are written just before posting, so the request carries the topics chosen at
        // the moment of sending.
        feedSendVO.setLabelids(getTopicIds());

        postFeed(feedSendVO);

    }

    private void postFeed(final FeedSendVO vo){
        // A fixed version string is stamped onto every post.
        vo.setVersion("6.6.0");
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeed(vo, new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int errorCode, String message, String debug) {
                super.onFailure(errorCode, message, debug);
                // The server message is shown and the progress dialog closed; no dialog or refresh
                // follows.
                ToastUtils.showShort(message);
                ((BaseActivity)mView.getActivity()).dismissProgressDialog();
            }

            @Override
            public void onComplete(Result res) {
                super.onComplete(res);

                try {
                    // Cancels the pending "posting" toast so the result message replaces it.
                    ToastUtils.cancel();
                    ((BaseActivity)mView.getActivity()).dismissProgressDialog();
                    if (res.OK()) {
                        String data = res.getData();
                        // Only feeds whose origin is "scheme" or "course" set the first-send flag
                        // in AppConfig.
                        if (vo.getFrom().equals("scheme") || vo.getFrom().equals("course")){
                            AppConfig.getAppConfig().setFirstSendFeedV6();
                        }
                        // With empty data, nothing follows after the progress dialog closes.
                        // getString throws when "id" is absent, which the catch below absorbs, so
                        // no dialog appears in that case either.
                        if (!StringUtils.isEmpty(data)) {
                            JSONObject object = new JSONObject(data);
                            String id = object.getString("id");
                            vo.setFeedid(id);
                            showFeedSendCompleteDialog(vo);
                            RxBus.getDefault().post(true,"RXBUS_REFRESH_PERSONAL_FRAGMENT");
                            RxBus.getDefault().post(true,"rxbug_tag_refresh");
                        }

                    } else {
                        // A failed result shows the server's message, or a generic retry text when
                        // the message is empty.
                        String msg = res.getMsg();
                        if (StringUtils.isEmpty(msg)){
                            ToastUtils.showShort("发布碰到一点小问题，请重试");
                        }else{
                            ToastUtils.showShort(msg);
                        }
                    }
                } catch (Exception e) {
                    // JSON and other errors are only logged; by this point the progress dialog is
                    // already dismissed.
                    e.printStackTrace();
                }
            }
        });
    }
    private void showFeedSendCompleteDialog(final FeedSendVO vo) {
        FeedSendCompleteDialog feedSendCompleteDialog = new FeedSendCompleteDialog(mView.getActivity());
        feedSendCompleteDialog.setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA standardPlaformName) {
                // Each share choice starts the URL lookup below; the dialog stays open.
                getFeedShareUrl(vo, standardPlaformName);
            }

            @Override
            public void close(Dialog dialog) {
                Map<String, String> ext = vo.getExt();
                // isPlan is true only when ext holds the key with exactly the string "true".
                boolean isPlan = ext != null && ext.containsKey("isPlan") && "true".equals(ext.get("isPlan"));

                // Opens MainActivity at index 1 unless the feed came from "course" and isPlan is
                // true. For example, from="course" with isPlan "true" skips the launch. In every
                // case the dialog is dismissed and the editor finishes.
                if (!vo.getFrom().equals("course") || !isPlan){
                    MainActivity.launchActivity(ApplicationEx.getInstance(), 1);
                }
                dialog.dismiss();
                mView.getActivity().finish();
            }
        });
        feedSendCompleteDialog.show();
    }



    /**
     * A non-empty cached shareUrl goes straight to shareFeed, so only the first share of this
     * presenter hits the network.
     */
    public void getFeedShareUrl(final  FeedSendVO vo, final SHARE_MEDIA shareParam){
        if (vo == null) {
            return;
        }

        if (!StringUtils.isEmpty(shareUrl)){
            shareFeed(vo, shareParam);
            return;
        }

        //训练类型直接分享运动后的分享图片
        if (!StringUtils.isEmpty(vo.getSportName())){
            // A feed with a sport name shares the picture whose path is stored under this config
            // key. An empty path or any exception falls through to the URL fetch.
            try{
                String sharePicPath = ApplicationEx.getInstance().getAppConfig("after_exercise_share_pic");
                if (!StringUtils.isEmpty(sharePicPath)){
                    Bitmap defaultCover = BitmapFactory.decodeFile(sharePicPath);
                    UMImage umImage = new UMImage(mView.getActivity(), defaultCover);
                    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                    QJShareUtils.socialShare(mView.getActivity(), vo.getTitle(), vo.getContent(), umImage, shareParam,null);
                    return;

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


        // A failed request is left to the superclass handler, and nothing is shared.
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(new NaturalHttpResponseHandler() {
            @Override
            public void onFailure(int errorCode, String message, String debug) {
                super.onFailure(errorCode, message, debug);
            }

            @Override
            public void onComplete(Result res) {
                super.onComplete(res);
                if (res.OK() && !StringUtils.isEmpty(res.getData())){
                    try {
                        JSONObject object = new JSONObject(res.getData());
                        // optString gives "" when "url" is missing; the share still proceeds, and
                        // the empty cache makes the next share fetch again.
                        shareUrl = object.optString("url");


                        shareFeed(vo, shareParam);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        },vo.getFeedid());
    }

    /**
     * Only the first path becomes the image: a value starting with "http" is used as a remote URL,
     * anything else as a local file, and no paths means no image.
     */
    private void shareFeed(final FeedSendVO vo, final SHARE_MEDIA shareParam) {

        List<String> paths = vo.getPaths();
        String shareImage = Utils.isListEmpty(paths) ? null : paths.get(0);

        UMImage umImage = null;
        if (!StringUtils.isEmpty(shareImage)){
            if (!shareImage.startsWith("http")){
                umImage = new UMImage(mView.getActivity(), new File(shareImage));
            }else{
                umImage = new UMImage(mView.getActivity(), shareImage);
            }
        }

        // An empty content is replaced by a fixed promotional text.
        String content = StringUtils.isEmpty(vo.getContent()) ? "专业干货、达人推荐...轻+社区，有爱又有料的减肥社区！" : vo.getContent();

        // Feeds from "task" or "training" always get this fixed text, whatever the user wrote.
        if (vo.getFrom().equals("task") || vo.getFrom().equals("training")){
            content = "Come on baby!我在轻+的轻运动训练进阶成功！";
        }

        QJShareUtils.socialShare(mView.getActivity(), shareUrl, vo.getTitle(), content, umImage, shareParam);
    }

    /**
     * Joins the chosen ids with commas and trims the trailing one. For ids 3 and 7 this builds
     * "3,7," and then returns "3,7"; an empty list gives "".
     */
    private String getTopicIds() {

        Iterator<LabelVO> iterator = chooseLableList.iterator();
        String labelIds = "";
        while (iterator.hasNext()){
            LabelVO next = iterator.next();
            labelIds = labelIds + next.getId() + ",";
        }

        //去掉结尾的逗号
        if (labelIds.endsWith(",")){
            labelIds = labelIds.substring(0,labelIds.length() - 1);
        }

        return labelIds;
    }

    /**
     * Copies the given entries into this presenter's own lists, so later edits to the caller's
     * lists have no effect here. A null argument leaves that list empty.
     */
    public void setChoseLable(List<LabelVO> chooseLableList,List<LabelVO> chooseSameLableList){
        this.chooseLableList.clear();
        this.chooseSameLableList.clear();
        if (chooseLableList!=null)
            this.chooseLableList.addAll(chooseLableList);
        if (chooseSameLableList!=null)
            this.chooseSameLableList.addAll(chooseSameLableList);
    }

    /**
     * Returns the internal list itself, so callers' changes alter what is sent.
     */
    public List<LabelVO> getCheckedList() {
        return chooseLableList;
    }
}
