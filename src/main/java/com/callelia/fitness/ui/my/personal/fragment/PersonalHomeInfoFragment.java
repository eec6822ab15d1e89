/*
 * Shows a user's profile details inside a personal-home screen: ID, height and medals on the
 * user's own page, the photo album grid, and a button that invites or releases a partner. The host
 * calls initUserInfo with a UserVO after the view exists. That call fills the views, works out the
 * partner state through isPartner and hands the album list to the grid adapter. Taps and long
 * presses on the grid open the image pager, the shared photo picker popup or a delete dialog. One
 * click listener serves the partner button, the medal row and both dialog buttons, and server
 * replies arrive through Handlers that update userDto, the adapter and the stored current user.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.my.personal.MedalListActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomeActivity;
import com.callelia.fitness.ui.my.personal.adapter.PersonalHomeAlbumAdapter;
import com.callelia.fitness.ui.my.personal.vo.UserVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.SelectPhotoPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomeInfoFragment extends BaseFragment {


    /**
     * Set by isPartner from the target's partner id; the partner button reads it to choose between
     * release and invite.
     */
    boolean isPartner = false;
    /**
     * True when the page shows the signed-in user's own profile; it gates the height and medal
     * display, the medal link and long-press photo deletion.
     */
    boolean isLocal = false;

    /**
     * Set only by initUserInfo; isPartner, releasePartner and the delete handler read it, so they
     * need that call first.
     */
    private UserVO userDto;
    private String targetUserId;

    private ScrollGridView photo_gridview;
    private TextView id_text;//ID
    private ImageView medal_img;
    private TextView body_height_text;//身高
    private TextView partner_text;//拍档
    /**
     * Shared photo picker shown when the grid's empty slot is tapped; only the three-argument
     * constructor sets it, and it is not put in the arguments.
     */
    private SelectPhotoPopupWindow selectPhotoPopupWindow;

    private PersonalHomeAlbumAdapter mAlbumAdapter;
    private CommonTipsDialog mDeletePhotoDialog;
    /**
     * Album URL picked by the last long press; the dialog's confirm button deletes this one.
     */
    private String oldAlbum;

    private LinearLayout personal_info_bottom_layout;

    private LinearLayout medal_imageView_layout;

    private RelativeLayout body_height_layout;

    private RelativeLayout medal_layout;

    public PersonalHomeInfoFragment() {
    }

    /**
     * The user id and own-page flag are kept in the arguments, so a fragment the system recreates
     * has them too.
     */
    public PersonalHomeInfoFragment(String targetUserId,boolean isLocal,SelectPhotoPopupWindow selectPhotoPopupWindow) {
        this.targetUserId = targetUserId;
        this.isLocal = isLocal;
        this.selectPhotoPopupWindow = selectPhotoPopupWindow;
        Bundle args = new Bundle();
        args.putString("targetUserId", targetUserId);
        args.putBoolean("isLocal", isLocal);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments back restores both values when the no-argument constructor was
        // used for recreation.
        targetUserId = getArguments().getString("targetUserId");
        isLocal = getArguments().getBoolean("isLocal");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a second pass only detaches it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_personal_home_info_view, container, false);
            findViewById();
            init();
            setListener();
        } else {
            // A view that still has a parent can't be added to another container, so it is removed
            // from the old one before being returned.
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) {
                vg.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    protected void findViewById() {

        photo_gridview = (ScrollGridView) findViewById(R.id.photo_gridview);
        id_text = (TextView) findViewById(R.id.id_text);
        medal_img = (ImageView) findViewById(R.id.medal_img);
        medal_imageView_layout = (LinearLayout) findViewById(R.id.medal_imageView_layout);
        medal_layout = (RelativeLayout) findViewById(R.id.medal_layout);
        body_height_text = (TextView) findViewById(R.id.body_height_text);
        partner_text = (TextView) findViewById(R.id.partner_text);

        // A transparent selector stops the grid from drawing a highlight over a pressed photo.
        photo_gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        /* 拍档按钮显示 */
        personal_info_bottom_layout = (LinearLayout) findViewById(R.id.personal_info_bottom_layout);
        body_height_layout = (RelativeLayout) findViewById(R.id.body_height_layout);
    }

    @Override
    protected void setListener() {

        partner_text.setOnClickListener(clickListener);
        medal_layout.setOnClickListener(clickListener);

        photo_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty item is the add-photo slot; any other item is a photo URL.
                String url = (String) parent.getAdapter().getItem(position);
                if (TextUtils.isEmpty(url)) {
                    // The static upload type is set before the popup opens, so the host activity
                    // sees type 1 when a picture is chosen.
                    PersonalHomeActivity.uploadImgType = 1;
                    selectPhotoPopupWindow.showAtLocation(photo_gridview, Gravity.CENTER, 0, 0);
                } else {
                    // Every album URL goes to the pager along with the tapped position, so it
                    // opens on that photo and can page through the others.
                    String[] urls = mAlbumAdapter.getData().toArray(new String[mAlbumAdapter.getData().size()]);
                    Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                    intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", urls);
                    intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
                    getActivity().startActivity(intent);
                }
            }
        });
        //长按
        if (isLocal) {
            // Long press to delete is wired only on the own page; the dialog is built once with
            // clickListener, whose confirm and cancel cases handle its buttons.
            photo_gridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mDeletePhotoDialog == null) {
                        mDeletePhotoDialog = AlertDialogUtil.getCommonTipsDialog(mActivity,
                                "", "确定删除这张照片吗？", "确定", "取消",
                                clickListener);
                    }
                    oldAlbum = (String) parent.getAdapter().getItem(position);
                    // The add slot has no photo, so long-pressing it shows no dialog but still
                    // consumes the press.
                    if (!TextUtils.isEmpty(oldAlbum)) {
                        mDeletePhotoDialog.show();
                    }
                    return true;
                }
            });
        }
    }

    @Override
    protected void init() {
        mAlbumAdapter = new PersonalHomeAlbumAdapter(getActivity(), new ArrayList<String>(),
                imageLoader, targetUserId);
        photo_gridview.setAdapter(mAlbumAdapter);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.partner_text:
                    // Partner actions run only for a logged-in user; otherwise the tap does
                    // nothing.
                    if (Utils.isLogin(mActivity)) {
                        //判断用户是否已经成为自己的拍档，
                                /* 根据状态执行不同的操作*/
                        if (isPartner) {
                            //解除拍档
                            releasePartner();

                        } else {
                            //成为拍档
                            invitePartner();
                        }
                    }
                    break;
                case R.id.cancle_btn:
                    //取消删除照片
                    mDeletePhotoDialog.dismiss();
                    break;
                case R.id.confirm_btn:
                    //确定删除照片
                    mDeletePhotoDialog.dismiss();
                    deleteUserAlbum(oldAlbum);
                    break;
                case R.id.medal_layout:
                    //如果是本人主页
                    if (isLocal){
                        Utils.jumpUI(getActivity(), MedalListActivity.class, false, false);
                    }
                    break;
            }
        }
    };

    /**
     * 判断是否为拍档
     */
    public void isPartner(boolean isLocal) {
        // Needs userDto, so this works only after initUserInfo has run.
        String partnerid = userDto.getPartnerid();
        String serverId = applicationEx.getCurrentUser().getServerId();
        if (StringUtils.isEmpty(partnerid)) {
            isPartner = false;
        } else {
            Log.e("isPartner", "partnerid:" + partnerid);
            Log.e("isPartner", "serverId:" + serverId);
            Log.e("isPartner", "isLocal:" + isLocal);
            // The target counts as a partner only when its partner id equals the signed-in user's
            // server id.
            isPartner = partnerid.equals(serverId);
            Log.e("isPartner", "isPartner:" + isPartner);
        }
        partner_text.setText(isPartner ? "解除拍档" : "邀为拍档");
        // The condition reduces to isLocal && !isPartner: on the own page with no partner match
        // the button is hidden, and in every other case it shows; another user's page shows it
        // whether isPartner is true or false.
        partner_text.setVisibility(isLocal && (!isLocal || !isPartner) ? View.GONE : View.VISIBLE);
        /*拍档按钮显示 */
        personal_info_bottom_layout.setVisibility(partner_text.getVisibility());
    }

    public void initUserInfo( UserVO userDto) {

        this.userDto = userDto;
        // Needs the views from onCreateView, so the host must call this after the view has been
        // created.
        this.id_text.setText(userDto.getCodeid());
        isPartner(isLocal);
        if (isLocal) {
            body_height_layout.setVisibility(View.VISIBLE);
            // Height on the own page comes from the stored current user, not from userDto.
            this.body_height_text.setText(new StringBuilder()
                    .append(applicationEx.getCurrentUser().getHeight())
                    .append("cm").toString());
            /**
             * 勋章显示
             */
            medal_img.setVisibility(View.GONE);
            medal_imageView_layout.setVisibility(View.VISIBLE);
            // Old icons are removed first so repeated calls don't stack duplicates.
            medal_imageView_layout.removeAllViews();

            int isInformedCount = 0;
            List<MedalNewModel>  medalNewModels = applicationEx.getDBService().getAllMedals(applicationEx.getCurrentUser().getGender());
            for (int i = 0; i < medalNewModels.size(); i++) {

                if (medalNewModels.get(i).isInformed()) {
                    isInformedCount++;
                    // The count rises before the check, so the seventh informed medal ends the
                    // loop and at most six icons are added.
                    if (isInformedCount > 6) {
                        break;
                    }
                    ImageView medalImageView = new ImageView(getActivity());
                    medalImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    medalImageView.setImageBitmap(ImageUtils.getImageFromAssetsFile(getActivity(), "medal_icon_v3/" + medalNewModels.get(i).getMedalImage()));
                    medal_imageView_layout.addView(medalImageView);
                    // After addView the view holds LinearLayout params, which are resized here to
                    // 30dp square with 1dp side margins.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) medalImageView.getLayoutParams();
                    layoutParams.width = UIUtils.dip2px(getActivity(), 30);
                    layoutParams.height = UIUtils.dip2px(getActivity(), 30);
                    layoutParams.leftMargin = UIUtils.dip2px(getActivity(), 1);
                    layoutParams.rightMargin = UIUtils.dip2px(getActivity(), 1);
                    medalImageView.setLayoutParams(layoutParams);
                }
            }

            // With no informed medal, the single placeholder image replaces the empty row.
            if (isInformedCount==0){
                medal_img.setVisibility(View.VISIBLE);
                medal_imageView_layout.setVisibility(View.GONE);
            }

        } else {
            /**
             * 勋章显示
             */
            medal_img.setVisibility(View.VISIBLE);
            medal_imageView_layout.setVisibility(View.GONE);

            /*身高隐藏*/
            body_height_layout.setVisibility(View.GONE);
        }

        mAlbumAdapter.setData(userDto.getAlbums());
    }

    /**
     * 删除用户的照片相册
     *
     * @param oldAlbum
     */
    private void deleteUserAlbum(final String oldAlbum) {
        // A what of 0 means success: the same URL is removed from userDto's album list and the
        // adapter is refreshed; any other value only shows the failure toast.
        Handler removeHandler = new Handler() {
            public void handleMessage(Message msg) {
                dismissProgressDialog();
                String info = "";
                if (msg.what == 0) {
                    userDto.getAlbums().remove(oldAlbum);
                    mAlbumAdapter.setData(userDto.getAlbums());
                    info = "删除成功";
                } else {
                    info = "删除失败";
                }
                showShortToast(info);
            }
        };

        String oldAlbumUrl = "";
        if (!StringUtils.isEmpty(oldAlbum)) {
            String[] avatar = oldAlbum.split("/");
            for (int i = 3; i < avatar.length; i++) {
                oldAlbumUrl += "/" + avatar[i];
            }
        }
        showProgressDialog("正在删除相片...");
        applicationEx.deleteUserAlbum(getActivity(), removeHandler, oldAlbumUrl, targetUserId);
    }


    private Handler inviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgressDialog();
            // The reply in msg.obj is parsed into a Result, and on failure that result's own
            // message is shown.
            Result result = Result.parse(msg.obj.toString());
            if (result.OK()) {
                showShortToast("邀请拍档请求发送成功");
            } else {
                showShortToast(result.getMsg());
            }
        }
    };

    private void invitePartner() {
        // A target that already has a partner gets only a toast, with one text when that partner
        // is the signed-in user and another when it is someone else.
        if (userDto != null && !StringUtils.isEmpty(userDto.getPartnerid())) {
            if (applicationEx.getCurrentUser().getServerId().equals(userDto.getPartnerid())) {
                showShortToast("你和" + userDto.getNickname() + "已经是拍档...");
            } else {
                showShortToast(new StringBuilder()
                        .append(userDto.getNickname())
                        .append("已经有拍档了...").toString());
            }
        } else {
            // The progress dialog is kept in pd, and inviteHandler closes it when the reply
            // arrives.
            pd = Utils.customProgressDialog(getActivity(),
                    "正在发送拍档邀请请求，请稍候...");
            applicationEx.getServiceHelper().getMyService().
                    invitePartner(inviteHandler, this.targetUserId);
        }
    }


    private Handler agreePartnerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissProgressDialog();
            // On success the partner fields are cleared on both the stored current user and
            // userDto, the user is saved to the database, and isPartner redraws the button; other
            // codes only close the progress dialog.
            if (msg.what == 0) {
                UserModel user = applicationEx.getCurrentUser();
                user.setPartnerId(null);
                user.setPartnerAvatar(null);
                user.setPartnerName(null);
                userDto.setPartnerid(null);

                applicationEx.getDBService().updateUser(user);
                // The own-page flag passed here is worked out again from the ids rather than read
                // from isLocal.
                isPartner(applicationEx.getCurrentUser().getServerId().equals(targetUserId));
                showShortToast("拍档关系解除成功");
            }
        }
    };

    private void releasePartner() {

        // The release request is sent only when the loaded user data's result is OK; otherwise the
        // tap does nothing.
        if (userDto.getResult().OK()) {
            showProgressDialog("正在发送拍档解除请求，请稍候...");
            applicationEx.getServiceHelper().getMyService().confirmPartner(agreePartnerHandler,
                    this.targetUserId, "release_partner");
        }
    }


}
