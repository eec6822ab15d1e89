/*
 * Builds a shareable picture by drawing a 100 dp header band (round avatar, nickname, caption, QR
 * code) and stacking it above the screenshot handed to create, then shows it above a grid of seven
 * targets. The avatar comes from the user's URL through Glide or from a bundled icon, so the
 * combined mShareBitmap may only be set later, in a callback. A tap on a grid item writes
 * mShareBitmap to a timestamped file under the screenshot directory and then, by the item's name,
 * stops there, opens the feed editor with that file, or uploads it and shares a link built from
 * the returned URL.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks a generated header (avatar, nickname, caption, QR code) on top of a passed-in screenshot
 * and offers the result for sharing, saving or posting. The screenshot is held only in a field,
 * not in arguments, so a recreated instance has none and closes.
 */
public class DataCenterShareDialog extends DialogFragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView, so these views are null before that call.
     */
    @BindView(R.id.share_screen_scrollview)
    ScrollView share_screen_scrollview;

    @BindView(R.id.share_screen_imageview)
    ImageView share_screen_imageview;

    @BindView(R.id.share_screen_gridview)
    GridView share_screen_gridview;

    /**
     * Pixel width given to each grid label: the screen width less 72 px, split five ways; on a
     * 1080 px screen that is 1008 / 5 = 201 after integer division.
     */
    private int mItemWidth;

    /**
     * Target file for the share picture, set once per onCreateView from the current time, so every
     * save or share from one dialog writes over the same file.
     */
    private String path;

    /**
     * Screenshot placed under the header; create is the only place that sets it.
     */
    private Bitmap mScreentBitmap;

    /**
     * Header and screenshot stacked together: null until the header is drawn, and the bitmap every
     * grid action saves and shares.
     */
    Bitmap mShareBitmap;

    /**
     * Use this instead of the constructor, since it is the only way the screenshot is handed in.
     */
    public static DataCenterShareDialog create(Bitmap mScreentBitmap) {
        DataCenterShareDialog dataCenterShareDialog = new DataCenterShareDialog();
        dataCenterShareDialog.mScreentBitmap = mScreentBitmap;
        return dataCenterShareDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style to reach its window.
        setStyle(STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment the system recreates (a rotation, a restored process) has no screenshot: it
        // closes rather than build the picture without one.
        if (mScreentBitmap == null) {
            dismiss();
            return null;
        }
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_datacenter_share, null);
        ButterKnife.bind(this, convertView);

        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        mItemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;
        // The file name goes straight after the path from getScreenShotUri, and the millisecond
        // stamp gives dialogs opened in different milliseconds different files.
        path = ImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" +
                System.currentTimeMillis() + ".jpg";

        // Without an avatar URL the header is built at once from a bundled icon. Otherwise it is
        // built only after Glide delivers the avatar (or fails to, with the bundled icon), and
        // mShareBitmap stays null until then.
        if (StringUtils.isEmpty(userModel.getAvatarUrl())) {
            Bitmap header;
            // An empty gender gets the woman icon, as does any value other than the literal
            // compared below.
            if (!StringUtils.isEmpty(userModel.getGender())) {
                if (userModel.getGender().equals("男")) {
                    header = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_header_man);
                } else {
                    header = BitmapFactory.decodeResource(getResources(),
                            R.mipmap.icon_header_woman);
                }
            } else {
                header = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_header_woman);
            }
            Bitmap code = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);

            // The header is drawn at the full screen width in pixels, with the fixed caption under
            // the nickname.
            Bitmap shareTopBitmap = createShareTop(ApplicationEx.getInstance().getWidthPixels(),
                    code,
                    header,
                    userModel.getNickName(),
                    "我在 轻加 运动");

            // add2Bitmap takes its width from the screenshot, so a screenshot narrower than the
            // screen cuts off the header's right side, where the QR code sits.
            mShareBitmap = add2Bitmap(shareTopBitmap, mScreentBitmap);
            Glide.with(DataCenterShareDialog.this).load(mShareBitmap).into(share_screen_imageview);
        } else {
            // The avatar is loaded as a Bitmap and center-cropped; the header is then built in the
            // callback with the same steps as the branch above.
            Glide.with(this).asBitmap()
                    .load(userModel.getAvatarUrl())
                    .apply(new RequestOptions().transforms(new CenterCrop()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap code = BitmapFactory.decodeResource(getResources(), R.mipmap.handbook_code);

                            Bitmap shareTopBitmap = createShareTop(ApplicationEx.getInstance().getWidthPixels(),
                                    code,
                                    resource,
                                    userModel.getNickName(),
                                    "我在 轻加 运动");
                            // Setting mShareBitmap here is what gives the grid actions an image to
                            // save; before this runs it is null.
                            mShareBitmap = add2Bitmap(shareTopBitmap, mScreentBitmap);
                            Glide.with(DataCenterShareDialog.this).load(mShareBitmap).into(share_screen_imageview);
                        }

                        // Routes the fallback through onResourceReady so both outcomes draw the
                        // header the same way; a null or empty gender picks the woman icon,
                        // matching the branch above.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Offline or a bad URL: the bundled icon of the no-avatar branch stands in.
                            onResourceReady(BitmapFactory.decodeResource(getResources(), "男".equals(userModel.getGender())
                                    ? R.mipmap.icon_header_man : R.mipmap.icon_header_woman), null);
                        }
                    });
        }


        // List order is grid order. The click handler picks save and feed posting by name, so the
        // SHARE_MEDIA given to those two entries is never read; the other five share to the media
        // they carry.
        List<ShareVO> shareVOList = new ArrayList<>();
        shareVOList.add(new ShareVO("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN));
        shareVOList.add(new ShareVO("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ));
        shareVOList.add(new ShareVO("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE));
        shareVOList.add(new ShareVO("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA));
        shareVOList.add(new ShareVO("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE));
        shareVOList.add(new ShareVO("轻加动态", R.mipmap.common_ic_share_qj, SHARE_MEDIA.QZONE));
        shareVOList.add(new ShareVO("保存", R.mipmap.common_ic_share_save, SHARE_MEDIA.QZONE));

        share_screen_gridview.setAdapter(new ShareAdapter(getContext(), shareVOList));
        return convertView;
    }

    /**
     * Stacks first above second in a new ARGB_8888 bitmap, width from second and height the sum: a
     * 300 px header over a 1080 x 1920 screenshot gives 1080 x 2220, with second drawn from y =
     * 300. Neither input is changed.
     */
    public Bitmap add2Bitmap(Bitmap first, Bitmap second) {
        int width = second.getWidth();
        int height = first.getHeight() + second.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }


    /**
     * @param screenWidth 屏幕宽度
     * @param codeBitmap  二维码图片
     * @param iconBitmap  用户头像
     * @param user        用户名
     * @param context     描述文字
     */
    private Bitmap createShareTop(int screenWidth, Bitmap codeBitmap, Bitmap iconBitmap, String user, String context) {
        // Band height is 100 dp, e.g. 300 px at a density of 3; every position below is in dp too,
        // so the layout scales with density.
        int topHeight = SizeUtils.dp2px(100);
        Bitmap bitmapTop = Bitmap.createBitmap(screenWidth, topHeight, Bitmap.Config.ARGB_8888);
        Canvas canvasTop = new Canvas(bitmapTop);
        Paint paintTop = new Paint();
        paintTop.setColor(Color.parseColor("#fff6f6f6"));
        // The new bitmap starts transparent, so the grey fill goes down first, under everything
        // else.
        canvasTop.drawRect(new Rect(0, 0, screenWidth, topHeight), paintTop);
        /**
         * 正常情况下icon为矩形,所以我们需要把图片裁剪为圆形
         */
        float left = SizeUtils.dp2px(10);
        float top = SizeUtils.dp2px(20);
        float right = SizeUtils.dp2px(70);
        float bottom = SizeUtils.dp2px(70);
        RectF rectIcon = new RectF(left, top, left + right, top + bottom);
        // A null source rect scales the whole circular bitmap into the square, so a non-square
        // avatar is stretched to fit.
        canvasTop.drawBitmap(getCroppedBitmap(iconBitmap), null, rectIcon, null);

        /**
         * 用户名绘制
         */
        Paint paintUsername = new Paint();
        paintUsername.setColor(Color.parseColor("#202020"));
        paintUsername.setTextSize(SizeUtils.dp2px(14));
        // Nickname baseline at 50 dp and caption baseline at 70 dp, both starting 10 dp right of
        // the icon's edge at 80 dp.
        canvasTop.drawText(user, SizeUtils.dp2px(90), SizeUtils.dp2px(50), paintUsername);
        /**
         * 描述
         */
        Paint paintDesc = new Paint();
        paintDesc.setColor(Color.parseColor("#A0A0A0"));
        paintDesc.setTextSize(SizeUtils.dp2px(12));
        canvasTop.drawText(context, SizeUtils.dp2px(90), SizeUtils.dp2px(70), paintDesc);

        /**
         * 二维码绘制
         */
        float cleft = screenWidth - SizeUtils.dp2px(90);
        float ctop = SizeUtils.dp2px(20);
        float cright = SizeUtils.dp2px(70);
        float cbottom = SizeUtils.dp2px(70);
        RectF codeRect = new RectF(cleft, ctop, cleft + cright, ctop + cbottom);
        canvasTop.drawBitmap(codeBitmap, null, codeRect, null);

        return bitmapTop;
    }

    /**
     * 裁剪为圆形图片
     */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        // Mask technique: an opaque circle is drawn first, then SRC_IN keeps the source only where
        // that circle left alpha, so the corners come out transparent and the grey itself never
        // shows.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Centre and radius use integer halves, and the radius follows the width only, so on a
        // bitmap wider than tall the circle runs past the top and bottom edges.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Grid adapter over the ShareVO list; its holders read mItemWidth, path and mShareBitmap from
     * the enclosing dialog.
     */
    public class ShareAdapter extends SytBaseAdapter<ShareVO> {
        public ShareAdapter(Context context, List<ShareVO> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view must return from getTag the ViewHolder built for it; initData runs
            // on every call so vo matches the item now shown.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.initData(position);
            return convertView;
        }

        /**
         * vo is reassigned each time the cell is reused, and the click listener reads it at tap
         * time, so it acts on the current item.
         */
        class ViewHolder extends BaseViewHolder {
            ShareVO vo;
            private TextView typeText;

            public ViewHolder(View convertView) {
                super(convertView);
            }

            @Override
            protected void initView() {
                this.typeText = convertView.findViewById(R.id.type_text);
                // Each label is given mItemWidth on its existing layout params before layout runs.
                this.typeText.getLayoutParams().width = mItemWidth;
            }

            @Override
            protected void setListener() {
                // Each action runs 500 ms after the tap on the main thread and reads mShareBitmap
                // and path when it runs, not when tapped.
                convertView.setOnClickListener(v -> {
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    // Dispatch goes by the shown name, so renaming an entry in the list changes
                    // which branch it takes.
                    if (vo.getName().equals("保存")) {
                        mHandler.postDelayed(
                                () -> {
                                    /*
                                     * 保存图片到本地
                                     */
                                    try {
                                        // Quality 100 is passed to the save; the toast shows only
                                        // if the call returns without throwing.
                                        ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                        ToastUtils.showShort("图片保存成功");
                                    } catch (Exception e) {
                                    }
                                },
                                500l);
                    } else if (vo.getName().equals("轻加动态")) {
                        mHandler.postDelayed(
                                () -> {
                                    /*
                                     * 需要在此方法处理的工作：
                                     * 1.保存图片到本地
                                     * 2.跳转发布动态处理
                                     */
                                    try {

                                        // The file must exist before FeedEditActivity starts,
                                        // because only its path is handed on.
                                        ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                        FeedSendVO feedSendVO = new FeedSendVO();
                                        List<String> paths = new ArrayList<>();
                                        paths.add(path);
                                        feedSendVO.setPaths(paths);
                                        FeedEditActivity.launchActivity(getActivity(), feedSendVO);
                                    } catch (Exception e) {
                                    }
                                },
                                500l);
                    } else {
                        mHandler.postDelayed(
                                () -> {
                            /*
                              需要在此方法处理的工作：
                              1.保存图片到本地
                              2.上传图片，成功后获取返回的FileUrl
                              3.拼接数据中心地址
                              4.通过友盟分享H5链接
                             */
                                    try {
                                        // Saved first because the upload takes file paths, not the
                                        // bitmap.
                                        ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                        List<String> paths = new ArrayList<>();
                                        paths.add(path);
                                        //不跳转至动态编辑页“直接”上传图片
                                        UploadService.uploadFile(paths).subscribe(new ResponseSubscriber<List<String>>() {
                                            @Override
                                            protected void responseOnNext(List<String> response) {
                                                // Only the first returned URL is used; a null or
                                                // empty list shares nothing.
                                                if (response != null && response.size() > 0) {
                                                    // URL-encoding keeps any ? or & of the uploaded URL
                                                    // inside the bg parameter.
                                                    String shareUrl = "https://share.example/data-center?bg=" + EncodeUtils.urlEncode(response.get(0));
                                                    // The shared thumbnail is the bitmap in memory,
                                                    // while the link points at the uploaded copy.
                                                    UMImage image = new UMImage(getActivity(), mShareBitmap);
                                                    QJShareUtils.socialShare(getActivity(), shareUrl, "这是我的瘦身成果", "", image, vo.getShareMedia());
                                                }
                                            }

                                            @Override
                                            protected void responseOnError(int errorCode, String errorMsg) {
                                            }
                                        });
                                    } catch (Exception e) {
                                    }
                                },
                                500l);
                    }
                });
            }

            /**
             * Called by getView on every bind: takes the item at the holder's position and puts
             * its icon above the label.
             */
            @Override
            public void initData() {
                this.vo = getItem(position);
                this.typeText.setText(vo.getName());
                this.typeText.setCompoundDrawablesWithIntrinsicBounds(0, this.vo.getIconRes(), 0, 0);
            }
        }
    }

    /**
     * Grid entry of label, icon resource and target media; the label doubles as the key for the
     * click branch.
     */
    class ShareVO {
        private String name;
        private int iconRes;
        private SHARE_MEDIA shareMedia;

        public ShareVO(String name, int iconRes, SHARE_MEDIA shareMedia) {
            this.name = name;
            this.iconRes = iconRes;
            this.shareMedia = shareMedia;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public SHARE_MEDIA getShareMedia() {
            return shareMedia;
        }

        public void setShareMedia(SHARE_MEDIA shareMedia) {
            this.shareMedia = shareMedia;
        }
    }
}
