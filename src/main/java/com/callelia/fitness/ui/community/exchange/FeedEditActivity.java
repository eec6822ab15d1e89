/*
 * Screen for writing a community feed post: an optional title, body text with topics, up to three
 * photos in a draggable grid, a place, a public or private setting and a share type. Starting
 * values come from a FeedSendVO passed in the intent. FeedEditPresenter handles topic picking,
 * place search, topic deletion and sending, and calls back through the FeedEditView methods
 * implemented here. Photos come from the image selector, from generated sport share images, or
 * from a local picture path. On send, the form is copied back into that same FeedSendVO; when the
 * screen is left and a local picture path is set, a bound service is told to run uploadDataAndPic.
 */
package com.callelia.fitness.ui.community.exchange;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.CreatePrizeAwardService;
import com.callelia.fitness.ui.community.exchange.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.ui.community.exchange.presenter.FeedEditPresenter;
import com.callelia.fitness.ui.community.exchange.view.FeedEditView;
import com.callelia.fitness.ui.community.exchange.view.FeedShareSelectView;
import com.callelia.fitness.ui.community.exchange.view.FeedStatusSelectView;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.community.exchange.vo.LabelVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class FeedEditActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, FeedEditView, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate, PopupWindow.OnDismissListener {
    /**
     * RxBus tag that deletePhoto listens on; an event carries the index of the photo to remove
     * from the grid.
     */
    public static final String EVENT_TAG_DELETE_PHOTO = "EVENT_TAG_DELETE_PHOTO";
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.lable_btn)
    LinearLayout lableBtn;
    @BindView(R.id.locate_btn)
    LinearLayout locateBtn;
    @BindView(R.id.lock_btn)
    LinearLayout lockBtn;
    @BindView(R.id.lock_imageview)
    ImageView lockImageView;
    @BindView(R.id.lock_textview)
    TextView lockTextView;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.address_text)
    TextView addressText;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Holds the photo paths shown in the grid; getRealCount is the photo count used for the
     * three-photo limit and for hasContent.
     */
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;

    private FeedEditPresenter mFeedEditPresenter;
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Visibility to use until the status popup is created; after that, isFeedVisable reads the
     * popup instead.
     */
    private boolean defaultVisible = true; // 默认状态可见
    /**
     * Share type to use until the share popup is created; after that, getShareType reads the popup
     * instead.
     */
    private int defaultShareType = 0;// 默认分享状态
    /**
     * Draft shared across the screen: read from the intent, created by getFeedSendVO if absent,
     * and filled with the form values before sending.
     */
    private FeedSendVO mFeedSendVO;
    private FeedStatusSelectView mFeedStatusSelectView;
    private FeedShareSelectView mFeedShareSelectView;
    private CommonBottomUpPopwindow commPopwindow;
    /**
     * Body text as it was just before each edit, so afterTextChanged can tell whether the edit
     * added only a "#".
     */
    private String oldContent = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registering with RxBus lets deletePhoto receive events; onDestroy unregisters it.
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        RxBus.getDefault().register(this);

        mFeedEditPresenter = new FeedEditPresenter();
        mFeedEditPresenter.attachView(this);
        // The adapter must exist before initData, because initData adds the draft's photo paths to
        // it.
        initPhotoRecyclerView();

        setListener();
        initData();
    }

    private void initData() {
        titleEdit.setHint(Html.fromHtml("有标题才能更吸引人<small>（选填）</small>"));
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extra leaves mFeedSendVO null, and then none of the prefill below runs.
            mFeedSendVO = intent.getParcelableExtra("data");
        }
        if (mFeedSendVO != null) {
            String content = mFeedSendVO.getContent();
            titleEdit.setText(mFeedSendVO.getTitle());
            contentEdit.setText(content);
            mAddFeedPhotoAdapter.addPaths(mFeedSendVO.getPaths());

            refreshAddress(mFeedSendVO.getBuilding());

            // Only the exact value "N" makes the post private; "Y", null or any other value keeps
            // it public.
            defaultVisible = !"N".equals(mFeedSendVO.getIspublic());
            changeFeedVisableStatus();

            defaultShareType = mFeedSendVO.getShareType();

            mFeedEditPresenter.setCheckedPoi(mFeedSendVO.getCheckedPoi());
            mFeedEditPresenter.setChoseLable(mFeedSendVO.getChooseLableList(), mFeedSendVO.getChooseSameLableList());
            // With no body text, the body is built from the presenter's checked labels, each with
            // a leading space: labels "run" and "yoga" give " run yoga".
            if (StringUtils.isEmpty(content)) {
                content = "";
                List<LabelVO> templist = mFeedEditPresenter.getCheckedList();
                for (LabelVO labelVO : templist) {
                    content = content + " " + labelVO.getName();
                }
                contentEdit.setText(content);
            }

            // Runs after the labels are set, and only generates a share photo when the draft
            // brought no photo paths.
            createSportCustomPhoto();
        }
    }
    /**
     * Sets up the photo grid: three columns, 2dp spacing, and an ItemTouchHelper so photos can be
     * dragged to reorder.
     */
    public void initPhotoRecyclerView() {
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(this, this);
        mAddFeedPhotoAdapter.setOnItemClickListener(photoAddListener);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(layoutManager);

        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    /**
     * Any click on an adapter item opens the image selector for the remaining slots.
     */
    private View.OnClickListener photoAddListener = view -> {
        showImageSelector();
    };

    private void setListener() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        locateBtn.setOnClickListener(this);
        lockBtn.setOnClickListener(this);
        lableBtn.setOnClickListener(this);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String nowContent = editable.toString();
                // Only warns at 20 or more trimmed characters; the text itself is not cut.
                if (nowContent.trim().length() >= 20) {
                    ToastUtil.show("标题不要超过20个字哦～");
                }
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                oldContent = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String nowContent = editable.toString();
                // At 2000 or more trimmed characters it only warns, and "#" detection is skipped
                // for that edit.
                if (nowContent.trim().length() >= 2000) {
                    ToastUtil.show("你输入的字数已经超过了限制");
                } else {
                    // Removes the earlier text from the new text to find what was added: old "hi",
                    // new "hi#" gives "#", so the topic picker opens and the "#" is taken back
                    // out.
                    String lastString = nowContent.replace(oldContent, "");
                    if ("#".equals(lastString)) {
                        mFeedEditPresenter.launchFeedTopic();
                        contentEdit.setText(oldContent);
                        int selectionIndex = oldContent.length() - 1;
                        // setText ran beforeTextChanged again, so oldContent is now the typed "hi#":
                        // the cursor goes to the end of the restored "hi", index 2.
                        contentEdit.setSelection(selectionIndex < 0 ? 0 : selectionIndex);
                    }
                }
            }
        });

        // Backspace key-down goes to the presenter; its return value decides whether the key is
        // consumed, so a whole topic can be removed at once.
        contentEdit.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == 67// 是退格键
                    && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {// 如果当前是按下时的状态
                return mFeedEditPresenter.deleteTopic(contentEdit);
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                // Title text alone does not count as content, so a post with only a title closes
                // without asking.
                if (hasContent()) {
                    showCommonTipDialog();
                } else {
                    if(!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
                        autoPublishFeed();
                    }
                    finish();
                }
                break;
            case R.id.title_right:
                if(mFeedSendVO != null){
                    if(mFeedSendVO.getIsFromShakePrize() == 0){
                        // Records an analytics event only for drafts that did not come from the
                        // shake prize flow.
                        AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be66b");
                    }
                }
                // getFeedSendVO returns null when it has shown a toast about missing text or
                // photos, and that result is passed on to the presenter as is.
                mFeedEditPresenter.sendFeed(getFeedSendVO());
                break;
            case R.id.lable_btn:
                mFeedEditPresenter.launchFeedTopic();
                break;
            case R.id.locate_btn:
                mFeedEditPresenter.launchPoiSearch();
                break;
            case R.id.lock_btn:
                showFeedStatusSelectView();
                break;
            case R.id.cancle_btn:
                mCommonTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                // Confirming the dialog discards the draft, but still hands off a local picture to
                // the service before the screen closes.
                mCommonTipsDialog.close();
                if(!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
                    autoPublishFeed();
                }
                finish();
                break;
            case R.id.share_btn:
                showFeedShareSelectView();
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag on the given grid row through the ItemTouchHelper created in
        // initPhotoRecyclerView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    private void unbindAutoPublishFeedService(){
        Intent intent = new Intent(this, CreatePrizeAwardService.class);
        stopService(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK (-1) are used; request 1 returns a chosen place and 2003 a
        // chosen topic, each passed to the presenter.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    mFeedEditPresenter.checkedPoi(data);
                    break;
                case 2003:
                    mFeedEditPresenter.addTopic(contentEdit, data);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with text or photos shows the leave dialog and consumes the key; with neither, the
        // screen finishes and the key still goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showCommonTipDialog();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasContent() {
        return !StringUtils.isEmpty(contentEdit.getText().toString()) || mAddFeedPhotoAdapter.getRealCount() > 0;
    }

    private void showCommonTipDialog() {
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    getString(R.string.name_feed_dialog_title),
                    getString(R.string.name_feed_dialog_tips),
                    getString(R.string.name_feed_dialog_comfir),
                    getString(R.string.name_feed_dialog_cancel),
                    this);
        }
        mCommonTipsDialog.show();
    }

    @Override
    public void refreshAddress(String addressName) {
        if (StringUtils.isEmpty(addressName)) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(addressName);
            addressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addTopic(String topic) {
        int startSelection = contentEdit.getSelectionStart();
        contentEdit.getText().insert(startSelection, topic);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();
        int selectionIndex = startSelection + topic.length();
        // Keeps the cursor within the text after the insert by clamping to the text length.
        int conttentLastIndex = contentEdit.getText().toString().length();
        if (selectionIndex > conttentLastIndex) {
            contentEdit.setSelection(conttentLastIndex);
        } else {
            contentEdit.setSelection(selectionIndex);
        }
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity as the Activity it needs for launching screens and
        // showing UI.
        return this;
    }

    private void showImageSelector() {
        // Slots left out of three: with one photo already in the grid the selector allows two
        // more.
        int maxSize = 3 - mAddFeedPhotoAdapter.getRealCount();
        ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
        typeVO.setMaxSize(maxSize);
        int waterType = 3;
        if (mFeedSendVO != null) {
            // The draft source picks the watermark type: "po" gives 2, "scheme" gives 1 and also
            // passes the calorie total, any other source gives 3. Because this is a string switch,
            // getFrom must not be null here.
            switch (mFeedSendVO.getFrom()) {
                case "po":
                    waterType = 2;
                    break;
                case "scheme":
                    typeVO.setTotalKcal(mFeedSendVO.getTotalKcal());
                    waterType = 1;
                    break;
                default:
                    waterType = 3;
                    break;
            }

        }
        typeVO.setWaterType(waterType);
        DefineCameraUtils.showMultiImageSelector(this, this, typeVO);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {
        // Results that arrive after the activity is destroyed are dropped.
        if (isDestroy()) {
            return;
        }
        // When the editor shows no result preview, its progress indicator and screen are closed
        // here before the photos are added.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        if (resultList != null) {
            mAddFeedPhotoAdapter.addPaths(resultList);
        }
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    /**
     * Creates the status popup once and seeds it from defaultVisible; later opens reuse it, so its
     * last choice is kept.
     */
    private void showFeedStatusSelectView() {
        if (mFeedStatusSelectView == null) {
            mFeedStatusSelectView = new FeedStatusSelectView(this);
            mFeedStatusSelectView.setVisible(defaultVisible);

        }
        showCommPopWindow(mFeedStatusSelectView);
    }

    private boolean isFeedVisable() {
        // Falls back to defaultVisible until the status popup has been created.
        return mFeedStatusSelectView == null ? defaultVisible : mFeedStatusSelectView.isVisible();
    }

    /**
     * Updates the lock label and icon; it runs at start and whenever the shared popup is
     * dismissed.
     */
    private void changeFeedVisableStatus() {
        if (isFeedVisable()) {
            lockTextView.setText("公开");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_public);
        } else {
            lockTextView.setText("私密");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_private);
        }
    }

    /**
     * One bottom popup is reused for both pickers: the first call creates it, later calls swap in
     * the new content view. The keyboard is hidden first and the popup is shown anchored to the
     * body field.
     */
    private void showCommPopWindow(View view) {
        Utils.hideInput(this);
        if (commPopwindow == null) {
            commPopwindow = new CommonBottomUpPopwindow(this, view);
            commPopwindow.setOnDismissListener(this);
        } else {
            commPopwindow.addContentView(view);
        }
        commPopwindow.show(contentEdit);
    }

    private void showFeedShareSelectView() {
        // Created once and seeded from defaultShareType, so reopening keeps the user's last share
        // choice.
        if (mFeedShareSelectView == null) {
            mFeedShareSelectView = new FeedShareSelectView(this);
            mFeedShareSelectView.setShareType(defaultShareType);
        }
        showCommPopWindow(mFeedShareSelectView);
    }

    private int getShareType() {
        return mFeedShareSelectView == null ? defaultShareType : mFeedShareSelectView.getShareType();
    }

    /**
     * Returns null and shows a toast when there is neither body text nor a photo, or when a "po"
     * draft has no photo. Otherwise it writes title, body, photo paths, "Y" or "N" visibility and
     * share type into mFeedSendVO and returns that same object.
     */
    private FeedSendVO getFeedSendVO() {
        FeedSendVO vo = null;
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        List<String> photoPath = mAddFeedPhotoAdapter.getPaths();
        if (StringUtils.isEmpty(content) && Utils.isListEmpty(photoPath)) {
            ToastUtil.show("动态光溜溜的好害羞啊，来点图文再发布哦");
        } else {
            String ispublic = isFeedVisable() ? "Y" : "N";
            int shareType = getShareType();
            // With no draft from the intent, a new one is made with source "feed", the same
            // default launchActivity uses.
            if(mFeedSendVO == null){
                mFeedSendVO = new FeedSendVO();
                mFeedSendVO.setFrom("feed");
            }
            if(Utils.isListEmpty(photoPath) && "po".equals(mFeedSendVO.getFrom())){
                ToastUtil.show("亲，选张照片再po呦");
            }else{
                mFeedSendVO.setTitle(title);
                mFeedSendVO.setContent(content);
                mFeedSendVO.setPaths(photoPath);
                mFeedSendVO.setIspublic(ispublic);
                mFeedSendVO.setShareType(shareType);
                vo = mFeedSendVO;
            }
        }
        return vo;
    }

    public static void launchActivity(Context ctx, FeedSendVO mFeedSendVO) {
        // Does nothing unless the user is logged in; a null draft is replaced by a new one with
        // source "feed" before it is sent as the "data" extra.
        if (Utils.isLogin(ctx)) {
            Intent intent = new Intent();
            if (mFeedSendVO == null) {
                mFeedSendVO = new FeedSendVO();
                mFeedSendVO.setFrom("feed");
            }
            intent.putExtra("data", mFeedSendVO);
            intent.setClass(ctx, FeedEditActivity.class);
            ctx.startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {
        // Called when the shared popup closes; it refreshes the lock label from the status choice,
        // whichever picker was showing.
        changeFeedVisableStatus();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Like the leave paths in onClick, a draft with a local picture path is handed to the
        // service before back is handled.
        if(!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
            autoPublishFeed();
        }
        super.onBackPressedSupport();
    }

    private void autoPublishFeed(){
        Bundle bundle = new Bundle();
        bundle.putParcelable("feedData", mFeedSendVO);
        Intent intent = new Intent(this, CreatePrizeAwardService.class);
        // Binds through the application context, not this activity, since the activity finishes
        // right after this call. The binding is auto-created and released once the service
        // connects.
        getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

    }

    private CreatePrizeAwardService.PicBinder picBinder = null;

    /**
     * On connect it casts the binder to PicBinder, calls uploadDataAndPic, and then unbinds at
     * once, so each connection triggers one call.
     */
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            picBinder = (CreatePrizeAwardService.PicBinder) service;
            picBinder.uploadDataAndPic();
            getApplicationContext().unbindService(connection);
        }
    };

    @RxBusReact(clazz = Integer.class, tag = EVENT_TAG_DELETE_PHOTO)
    public void deletePhoto(Integer index, String tag){
        if(mAddFeedPhotoAdapter != null){
            mAddFeedPhotoAdapter.remove(index);
        }
    }


    private void createSportCustomPhoto() {
        if (mFeedSendVO != null) {
            // Only a draft with no photo paths gets a generated photo, so a draft that arrives
            // with photos keeps them.
            if (mFeedSendVO.getPaths() == null || mFeedSendVO.getPaths().size() == 0) {
                //申请读取和写入SD卡权限
                RxPermissions rxPermissions = new RxPermissions(this);
                // Storage read and write permission is needed before a share image can be rendered
                // and saved; if it is refused, only a toast is shown.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Only "scheme" drafts get a generated image: a non-prize draft
                                // (flag 0) uses the prize image, any other flag value uses the
                                // free image.
                                if (mFeedSendVO.getFrom().equals("scheme")) {
                                    if(mFeedSendVO.getIsFromShakePrize() == 0){
                                        createPrizeSportPhoto();
                                    }else{
                                        createFreeSportPhoto();
                                    }


                                }
                            } else {
                                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                            }
                        });

            }

        }
    }

//免费领取来创建分享照片
    private void createFreeSportPhoto(){

        // Renders a share image from sport name, calorie total and screen width, saves it
        // compressed, and adds the saved path to the grid when it is not empty.
        PhotoUtils.saveCommpressBitmap(PhotoUtils.creatSportCustomPhoto(this,
                mFeedSendVO.getSportName(),
                mFeedSendVO.getTotalKcal(),
                ScreenUtils.getScreenWidth()), new PhotoUtils.CompressBitmapListener() {
            @Override
            public void onFinish(String path) {
                if (!StringUtils.isEmpty(path)) {
                    ArrayList<String> resultList = new ArrayList<>();
                    resultList.clear();
                    resultList.add(path);
                    mAddFeedPhotoAdapter.addPaths(resultList);
                }
            }

            @Override
            public void onError() {
                // A failed save is only logged, and the grid stays without a generated photo.
                LogUtil.e("createSportCustomPhoto==>", "onError");
            }
        });
    }

//挑战赛来创建分享照片
    private void createPrizeSportPhoto(){
        // An existing local picture path is used directly; otherwise an image with sport name,
        // calories and prize amount is rendered and saved.
        if(!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())){
            List<String>  path = new ArrayList<>();
            path.add(mFeedSendVO.getLocalPicPath());
            mAddFeedPhotoAdapter.addPaths(path);
        }else{
            PhotoUtils.saveCommpressBitmap(PhotoUtils.createExerciseAndPrizeSharePhoto(this,
                    mFeedSendVO.getSportName(),
                    mFeedSendVO.getTotalKcal(),
                    mFeedSendVO.getPrizeAmount(),
                    ScreenUtils.getScreenWidth()), new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(String path) {
                    // Only a non-empty saved path is added to the photo grid.
                    if (!StringUtils.isEmpty(path)) {
                        ArrayList<String> resultList = new ArrayList<>();
                        resultList.clear();
                        resultList.add(path);
                        mAddFeedPhotoAdapter.addPaths(resultList);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
    }
}
