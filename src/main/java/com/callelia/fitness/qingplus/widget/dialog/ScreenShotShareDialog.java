/*
 * Shows a screenshot bitmap in a dialog, above a grid of seven share tiles. create stores the
 * bitmap, and onCreateView shows it through Glide, picks the JPEG path and builds the tile list.
 * Each tile's click listener in ShareAdapter.ViewHolder writes mShareBitmap to that path before
 * acting. The 保存 tile stops after saving, the 轻加动态 tile opens the feed editor with the file, and
 * every other tile uploads the file and then shares a link plus the bitmap. path, mItemWidth and
 * mShareBitmap are set in onCreateView and read later by the adapter, so tiles depend on
 * onCreateView having run first.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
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
 * Description: 屏幕截图分享
 */
public class ScreenShotShareDialog extends DialogFragment {

    @BindView(R.id.share_screen_scrollview)
    ScrollView share_screen_scrollview;
    @BindView(R.id.share_screen_imageview)
    ImageView share_screen_imageview;
    @BindView(R.id.share_screen_gridview)
    GridView share_screen_gridview;

    /**
     * Target file for the saved JPEG, fixed once per view creation, so repeated taps overwrite the
     * same file rather than creating new ones.
     */
    private String path;
    /**
     * Pixel width given to every tile label, computed in onCreateView before the adapter inflates
     * any tile.
     */
    private int mItemWidth;

    private Bitmap mScreentBitmap;
    /**
     * The bitmap every tile saves and shares; onCreateView points it at the same object as
     * mScreentBitmap.
     */
    Bitmap mShareBitmap;

    /**
     * Takes the bitmap through a field rather than arguments, so it is only set on instances built
     * here; one the system recreates (a rotation, a restored process) has none and closes.
     */
    public static ScreenShotShareDialog create(Bitmap screentBitmap) {
        ScreenShotShareDialog dialog = new ScreenShotShareDialog();
        dialog.mScreentBitmap = screentBitmap;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no bitmap there is nothing to show or share, so the dialog closes itself and
        // supplies no view.
        if (mScreentBitmap == null) {
            dismiss();
            return null;
        }
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_screenshot_share, null);

        ButterKnife.bind(this, rootView);

        mShareBitmap = mScreentBitmap;
        // The directory path and file name are joined with no separator in between, so the
        // directory path must end in one. For example, "/dir/" + "fitness_screen_shot" + 12345 +
        // ".jpg" gives "/dir/fitness_screen_shot12345.jpg".
        path = ImageUtils.getScreenShotUri().getPath() + "fitness_screen_shot" + System.currentTimeMillis() + ".jpg";

        // Screen width less 72 px, split five ways with integer division. For example, a width of
        // 1080 gives (1080 - 72) / 5 = 1008 / 5 = 201 px.
        mItemWidth = (ApplicationEx.getInstance().getWidthPixels() - 72) / 5;

        // Passing the fragment to Glide.with ties the image request to this fragment's lifecycle.
        Glide.with(this).load(mScreentBitmap).into(share_screen_imageview);

        // The click handler picks its branch from each tile's label text, so a label is also the
        // key for its behaviour. The 轻加动态 and 保存 branches never read shareMedia.
        List<ShareVO> datas = new ArrayList<>();
        datas.add(new ShareVO("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN));
        datas.add(new ShareVO("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ));
        datas.add(new ShareVO("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE));
        datas.add(new ShareVO("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA));
        datas.add(new ShareVO("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE));
        datas.add(new ShareVO("轻加动态", R.mipmap.common_ic_share_qj, SHARE_MEDIA.QZONE));
        datas.add(new ShareVO("保存", R.mipmap.common_ic_share_save, SHARE_MEDIA.QZONE));

        share_screen_gridview.setAdapter(new ShareAdapter(getContext(), datas));

        return rootView;
    }

    /**
     * Feeds ShareVO items into the grid, reusing a recycled tile view together with the holder
     * kept in its tag.
     */
    public class ShareAdapter extends SytBaseAdapter<ScreenShotShareDialog.ShareVO> {

        public ShareAdapter(Context context, List<ScreenShotShareDialog.ShareVO> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScreenShotShareDialog.ShareAdapter.ViewHolder viewHolder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_custom_share_adapter_item, parent, false);
                viewHolder = new ScreenShotShareDialog.ShareAdapter.ViewHolder(convertView);
            } else {
                viewHolder = (ScreenShotShareDialog.ShareAdapter.ViewHolder) convertView.getTag();
            }

            // Runs on fresh and recycled views alike, so a reused holder is always rebound to the
            // item at the current position.
            viewHolder.initData(position);
            return convertView;
        }

        /**
         * The click listener is attached once per holder, and vo is replaced on every bind. A
         * click therefore acts on whatever item the view shows at that moment.
         */
        class ViewHolder extends BaseViewHolder {

            private TextView typeText;
            ScreenShotShareDialog.ShareVO vo;

            public ViewHolder(View convertView) {
                super(convertView);
            }

            @Override
            protected void initView() {
                typeText = (TextView) convertView.findViewById(R.id.type_text);
                typeText.getLayoutParams().width = mItemWidth;
            }

            @Override
            protected void setListener() {
                convertView.setOnClickListener(v -> {
                    // Each branch posts its work to the main looper with a 500 ms delay, so saving
                    // and any launch happen on the main thread after that pause.
                    if (vo.getName().equals("保存")) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                // Full-quality JPEG. Any exception from the save shows the failure
                                // toast instead of the success one.
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                ToastUtils.showShort("图片保存成功");
                            } catch (Exception e) {
                                ToastUtils.showShort("图片保存失败");
                            }
                        }, 500);
                    } else if (vo.getName().equals("轻加动态")) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                // The feed editor receives a one-entry path list that points at
                                // the file just written.
                                FeedSendVO feedSendVO = new FeedSendVO();
                                List<String> listPaths = new ArrayList<>();
                                listPaths.add(path);
                                feedSendVO.setPaths(listPaths);
                                FeedEditActivity.launchActivity(getActivity(), feedSendVO);
                            } catch (Exception e) {
                                ToastUtils.showShort("发布失败，请稍后重试");
                            }
                        }, 500);
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            try {
                                ImageUtils.saveImageToSD(getActivity(), path, mShareBitmap, 100);
                                List<String> listPaths = new ArrayList<>();
                                listPaths.add(path);
                                // Upload errors arrive through responseOnError, not the
                                // surrounding catch. The catch only sees failures thrown before
                                // the subscription is made, such as from the save.
                                UploadService.uploadFile(listPaths)
                                        .subscribe(new ResponseSubscriber<List<String>>() {
                                            @Override
                                            protected void responseOnNext(List<String> response) {
                                                // Only the first uploaded address is used. A null or
                                                // empty response shares nothing.
                                                if (response != null && response.size() > 0) {
                                                    String url = "https://share.example/qingplus/data-center?";
                                                    // The uploaded image address is URL-encoded so it
                                                    // can travel as the bg query value of the share
                                                    // link.
                                                    String imageUrl = EncodeUtils.urlEncode(response.get(0));
                                                    url += "bg=" + imageUrl;
                                                    // The share image is built from the bitmap in
                                                    // memory, not from the file on disk.
                                                    UMImage image = new UMImage(getActivity(), mShareBitmap);
                                                    QJShareUtils.socialShare(getActivity(), url, "这是我的瘦身成果", "", image, vo.getShareMedia());
                                                }
                                            }

                                            @Override
                                            protected void responseOnError(int code, String error) {

                                            }
                                        });
                            } catch (Exception e) {
                                ToastUtils.showShort("分享失败，请稍后重试");
                            }
                        }, 500);
                    }
                });
            }

            @Override
            public void initData() {
                // Reads the item for the holder's current position, then sets the label text and
                // places the icon above it (the top drawable slot).
                vo = getItem(position);
                typeText.setText(vo.getName());
                typeText.setCompoundDrawablesWithIntrinsicBounds(0, vo.getIconRes(), 0, 0);
            }
        }
    }

    /**
     * One share tile: its label, its icon resource and the platform passed to the share call.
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
