/*
 * Shows a swipeable pager of body photos passed in through intent extras, opening at the given
 * index and keeping the title as "position/total" in step with the selected page. The title bar's
 * right button asks for confirmation and then deletes the visible photo on the server. On success
 * it removes the photo from the list, steps back one page and posts two RxBus refresh events, or
 * finishes the screen if it was the last photo. Long-pressing a photo requests storage
 * permissions, stores its URL in the static ApplicationEx.downloadImgUrl and opens a popup whose
 * "保存" item downloads that URL to the album. The activity and its adapter share one list instance,
 * so removals made here change what the adapter counts.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.img.photoview.PhotoView;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 功能：照片查看
 */
public class BodyFilePhotoPagerActivity extends BaseActivity {

    /**
     * Filled in from R.id.bodyfile_photo_pager by BodyFilePhotoPagerActivity_ViewBinding, which
     * sets it back to null on unbind.
     */
    ScrollViewPager bodyfile_photo_pager;

    private BodyFilePhotoPagerAdpter bodyFilePhotoPagerAdpter;

    /**
     * onPageSelected keeps this equal to the pager's selected page, and deletePhoto uses it to
     * choose which photo to delete.
     */
    private int index;                  //当前查看照片的位置
    /**
     * The adapter holds this same instance, so removing from it here changes the adapter's
     * getCount. It stays null when the intent carried no extras.
     */
    private ArrayList<BodyPhotoDto> photoList;
    @Inject
    MineService mineService;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // Placeholder text until init writes the real position and total.
        mTitleBar.setTitleMainText("0/0");
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_delete);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is offered only when at least one photo is loaded; if there were no
                // extras the list is null and the click does nothing.
                if(photoList != null && photoList.size() > 0){
                    final CommonTipsDialog dlg = new CommonTipsDialog(BodyFilePhotoPagerActivity.this);
                    dlg.setConfirmMsg("是");
                    dlg.setCancleMsg("否");
                    dlg.setTipsContent("确认要删除当前照片吗？");
                    dlg.setListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes for either button, but only confirm_btn starts the
                            // deletion.
                            dlg.dismiss();
                            switch (v.getId()) {
                                case R.id.confirm_btn:
                                    deletePhoto();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    dlg.show();


                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to run before any delete click, because deletePhoto calls mineService.
        getActivityComponent().inject(this);

        // Unregistered again in onDestroy.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            index = bundle.getInt("index");
            photoList = bundle.getParcelableArrayList("photoList");
            // The title is 1-based: with index 0 and 5 photos it reads "1/5". A bundle that lacks
            // "photoList" would leave the list null at this point.
            mTitleBar.setTitleMainText( (index + 1) + "/" + photoList.size());
            bodyFilePhotoPagerAdpter = new BodyFilePhotoPagerAdpter(photoList);
            bodyfile_photo_pager.setAdapter(bodyFilePhotoPagerAdpter);
            bodyfile_photo_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeping index in sync here is what makes deletion target the photo
                            // on screen.
                            index = position;
                            mTitleBar.setTitleMainText( (index + 1) + "/" + photoList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    }
            );
            // Jumps to the requested photo once the adapter is attached.
            bodyfile_photo_pager.setCurrentItem(index);
        }
    }



    /**
     * Deletes photoList[index] on the server, with a progress dialog shown until either callback
     * runs. The photo is captured first, so removal on success uses that exact object even if
     * index has changed in the meantime.
     */
    private void deletePhoto(){
        showProgressDialog();
        final BodyPhotoDto photoDto = photoList.get(index);
        mineService.deleteBodyFilePhoto(photoDto.getId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void responseOnNext(String response) {
                dismissProgressDialog();
                ToastUtils.showShort("删除成功");
                // When this was the only photo the screen just closes, and the list is left
                // unchanged.
                if(photoList.size() == 1){
                    finish();
                }else{
                    photoList.remove(photoDto);
                    // Steps back one page. Deleting index 2 of 4 leaves 3 photos, so the pager
                    // shows index 1 and the title reads "2/3". Deleting index 0 stays at 0, which
                    // now holds what was the second photo.
                    index = index == 0 ? 0 : (index - 1);
                    // The pages rebuild because getItemPosition returns POSITION_NONE.
                    bodyFilePhotoPagerAdpter.notifyDataSetChanged();
                    bodyfile_photo_pager.setCurrentItem(index);
                    mTitleBar.setTitleMainText((index + 1) + "/" + photoList.size());
                }
                // Both events are posted in both branches, so other screens refresh even when this
                // one finishes.
                RxBus.getDefault().post(true,"TAG_EVENT_REFRESHBODYFILEDATA");
                RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYPHOTOHISTORY");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    /**
     * Packs the index and the list under the same keys that init reads back.
     */
    public static void launchActivity(Activity activity, int index, ArrayList<BodyPhotoDto> photoList){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putParcelableArrayList("photoList", photoList);
        intent.putExtras(bundle);
        intent.setClass(activity, BodyFilePhotoPagerActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Acts on popup items by their text, and only "保存" does anything: it closes the popup and
     * downloads the URL that the long-press handler stored in ApplicationEx.downloadImgUrl.
     */
    private MorePopWindow.MorePopWindowOnItemClickListener onPhotoClick = new MorePopWindow.MorePopWindowOnItemClickListener() {
        @Override
        public void onClick(View view, String text, PopupWindow window) {
            if (StringUtils.isEmpty(text)) {
                return;
            }
            switch (text) {
                case "保存":
                    window.dismiss();
                    DownLoadFileHelper.downloadImageToAblum(BodyFilePhotoPagerActivity.this, ApplicationEx.downloadImgUrl);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Shows the popup anchored on the pager, but only after a long press has stored a non-empty
     * URL.
     */
    private void editPhoto(){
        if (StringUtils.isEmpty(ApplicationEx.downloadImgUrl)) {
            return;
        }
        MorePopWindow morePopWindow;
        String[] names = {"保存"};
        morePopWindow = MorePopWindow.getMorePopWindow(this, bodyfile_photo_pager, names);
        morePopWindow.setOnItemClickListener(onPhotoClick);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file_photo_pager;
    }

    /**
     * Builds one PhotoView per page from the list it shares with the activity and loads the
     * photo's URL into it.
     */
    private class BodyFilePhotoPagerAdpter extends PagerAdapter {

        private List<BodyPhotoDto> photoList;

        public BodyFilePhotoPagerAdpter(List<BodyPhotoDto> photoList) {
            this.photoList = photoList;
        }

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Removes the view that instantiateItem added, which also serves as the page's key
            // object.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());
            // Declared final so the long-click listener captures the URL of this page.
            final String userPhoto = photoList.get(position).getUserPhoto();
            StImageUtils.loadDefault(BodyFilePhotoPagerActivity.this, userPhoto, imageView);

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The permission result arrives asynchronously. The URL is published and the
                    // popup shown only when both permissions are granted; otherwise a rationale
                    // toast appears.
                    new RxPermissions(BodyFilePhotoPagerActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        ApplicationEx.downloadImgUrl = userPhoto;
                                        editPhoto();
                                    } else {
                                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                                    }
                                }
                            });
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key is its own view, as returned by instantiateItem.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager discard and rebuild every page on notifyDataSetChanged, which
            // deletePhoto depends on to drop the removed photo.
            return POSITION_NONE;
        }

    }

}
