/*
 * Collects the first step of profile completion: avatar, nickname and city. The view is inflated,
 * wired and filled from the current user only once, and later onCreateView calls reuse it. City
 * selection and photo capture start activities on the hosting activity, and the public setCity,
 * setmCameraImagePath and uploadUserLogo take such results back into the fragment. The next button
 * validates both fields and sends them with the user's stored profile values. On success it
 * updates the local user record and posts an event carrying the nickname.
 */
package com.callelia.fitness.ui.my.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.popupwindow.SelectPhotoPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationPerfectStepOneFragment extends BaseFragment implements View.OnClickListener {

    private RoundedImageView mAvatarImageView;
    private EditText mNameEditText;
    private TextView mCityTextView;
    private Button mOneNextButton;
    private LinearLayout mCityLayout;

    private SelectPhotoPopupWindow selectPhotoPopupWindow;
    /**
     * Path returned by PhotoUtils.takePicture; it stays null until the camera button is used, and
     * setmCameraImagePath checks for that.
     */
    private String mCameraImagePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(mView == null) {
            mView = inflater.inflate(R.layout.fragment_information_perfect_step_one,container,false);
            findViewById();
            setListener();
            // Fields are filled only on the first inflation, so typed text survives when the view
            // is reattached.
            init();
        } else {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) {
                vg.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    protected void findViewById() {
        mAvatarImageView = (RoundedImageView) findViewById(R.id.fragment_info_perfect_avatar_imageView);
        mNameEditText = (EditText)findViewById(R.id.fragment_info_perfect_name_editText);
        mCityTextView = (TextView)findViewById(R.id.fragment_info_perfect_city_textView);
        mOneNextButton = (Button) findViewById(R.id.fragment_info_perfect_step_one_next_button);
        mCityLayout = (LinearLayout) findViewById(R.id.fragment_info_perfect_city_layout);
    }

    @Override
    protected void setListener() {
        mOneNextButton.setOnClickListener(this);
        mCityLayout.setOnClickListener(this);
        mNameEditText.setOnClickListener(this);
        mAvatarImageView.setOnClickListener(this);
        TouchedAnimationUtil.addTouchDrak(mOneNextButton,true);

    }

    @Override
    protected void init() {
        // Any exception while reading the user is printed, and the fields after the failing step
        // keep their layout defaults.
        final UserModel mUser = applicationEx.getCurrentUser();
        try{
            String nickName = mUser.getNickName();
            if(!TextUtils.isEmpty(nickName)){
                // The nickname is shown only when it is non-empty and differs from this
                // placeholder literal. The cursor is then placed at its end.
                if(!nickName.equals("游客")){
                    mNameEditText.setText(mUser.getNickName());
                    mNameEditText.setSelection(mUser.getNickName().length());
                }
            }

            if(!TextUtils.isEmpty(mUser.getCity())){
                mCityTextView.setText(mUser.getCity());
            }

            // Only an exact match with this gender literal picks roundWomanOptions; any other
            // value gets roundManOptions.
            if(mUser.getGender().equals("女")){
                imageLoader.displayImage(mUser.getAvatarUrl(), mAvatarImageView, roundWomanOptions);
            }else{
                imageLoader.displayImage(mUser.getAvatarUrl(), mAvatarImageView, roundManOptions);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            //头像
            case R.id.fragment_info_perfect_avatar_imageView :
                showSelectPhotoPopWindow();
                break;

            case R.id.fragment_info_perfect_name_editText:
                mNameEditText.setSelection(mNameEditText.getText().toString().length());
                break;

            case R.id.fragment_info_perfect_city_layout:
                Intent mIntent = new Intent(getActivity(), CitySelectActivity.class);
                // Started on the hosting activity, not the fragment, so the result for request
                // code 20 arrives in the activity's onActivityResult.
                getActivity().startActivityForResult(mIntent, 20);
                break;

            //下一步
            case R.id.fragment_info_perfect_step_one_next_button:
                nextStep();
                break;

            // The popup is built with this fragment as its click listener, so its camera and album
            // buttons arrive in this switch.
            case R.id.view_select_photo_camera_button:
                selectPhotoPopupWindow.dismiss();
                // The target path is kept so the captured photo can be found when the camera
                // returns.
                mCameraImagePath = PhotoUtils.takePicture(getActivity());
                break;

            case R.id.view_select_photo_album_button:
                selectPhotoPopupWindow.dismiss();
                PhotoUtils.selectPhoto(getActivity());
                break;
        }
    }
    private void showSelectPhotoPopWindow() {
        // The keyboard is hidden first so it does not cover the popup anchored at the bottom. The
        // popup is created once and reused.
        Utils.HideKeyboard(mNameEditText);
        if (selectPhotoPopupWindow == null) {
            selectPhotoPopupWindow = new SelectPhotoPopupWindow(getActivity(),this);
        }
        selectPhotoPopupWindow.showAtLocation(mNameEditText, Gravity.BOTTOM, 0, 0);
    }

    private void nextStep(){
        final String nickName = mNameEditText.getText().toString();
        final String city = mCityTextView.getText().toString();

        // The nickname is checked before the city, so with both empty only the nickname prompt
        // appears. The city is whatever text the TextView holds, as set by init or setCity.
        if(TextUtils.isEmpty(nickName)){
            showShortToast("请填写昵称");
        }else if(TextUtils.isEmpty(city)){
            showShortToast("请选择城市");
        }else{
            saveUserInfo(nickName, city);
        }
    }

    private void saveUserInfo(final String nickName,final String city){

        final UserModel mUser = applicationEx.getCurrentUser();
        // A Handler made without a Looper binds to the calling thread, here the UI thread reached
        // through onClick, so the response can touch views and dialogs.
        final Handler saveUserInfoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                dismissProgressDialog();
                // Only a successful result changes local data; on failure the dialog closes with
                // no message. The city string is stored as both city id and city name. The
                // nickname is saved with blanks removed, while the posted event carries it as
                // typed.
                Result result = Result.parse(msg.obj.toString());
                if (result.OK()) {
                    mUser.setCityId(city);
                    mUser.setCity(city);
                    mUser.setNickName(StringUtils.replaceBlank(nickName));
                    applicationEx.getDBService().updateUser(mUser);
                    showShortToast("保存成功");
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.fragment_info_perfect_step_one_next_button,nickName));
                }
            }
        };

        // The stored sex, age, birthday, height and weight are sent alongside the two edited
        // fields. A JSONException is only printed, and the request still goes out with the fields
        // put before it.
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("nickname", StringUtils.replaceBlank(nickName));
            paramObject.put("city", city);
            paramObject.put("product", "fit");
            paramObject.put("sex", mUser.getGender());
            paramObject.put("age", mUser.getAge());
            paramObject.put("birthdays", DateUtils.formatDate(mUser.getBirthday(), "yyyy-MM-dd"));
            paramObject.put("height", mUser.getHeight());
            paramObject.put("weight", mUser.getCurrentWeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgressDialog("正在保存用户信息,请稍后...");
        // The progress dialog opened here is closed only in the handler above.
        applicationEx.setPersonalInfo(getActivity(), saveUserInfoHandler, paramObject);
    }



    public void uploadUserLogo(final String protraitPath) {

        final UserModel mUser = applicationEx.getCurrentUser();

        final Handler updateLogoHandler = new Handler() {

            public void handleMessage(Message msg) {
                dismissProgressDialog();
                // On success msg.obj is a Result. An AppException sends an empty message, which
                // leaves obj null and takes the failure branch.
                Result result = (Result) msg.obj;
                if (result != null && result.OK()) {
                    // 更新用户头像
                    String bigUrl = result.getMsg();
                    // The thumbnail URL inserts _140_140 before the text after the last dot. For
                    // example, img/p.jpg splits into img/p and jpg and becomes img/p_140_140.jpg.
                    // With no dot, the split yields the whole string, which is never found after a
                    // dot, so the URL stays unchanged.
                    String[] urlArray = bigUrl.split("\\.");
                    if (urlArray.length > 0) {
                        String last = urlArray[urlArray.length - 1];
                        String smallUrl = bigUrl.replace("." + last, "_140_140."
                                + last);

                        mUser.setAvatarUrl(smallUrl);
                        // Persists the user, including the local path that setAvatar stored before
                        // the upload.
                        applicationEx.getDBService().updateUser(mUser);
                        showShortToast("头像上传成功...");

                    }
                } else {
                    showShortToast("头像上传失败,请重现选择照片上传...");
                }
            }
        };


        final File protraitFile = new File(protraitPath);
        // An empty path or a missing file does nothing, so no preview or dialog appears.
        if (!StringUtils.isEmpty(protraitPath) && protraitFile.exists()) {
            // The round 200 by 200 preview is shown at once, before the upload finishes.
            mAvatarImageView.setImageBitmap(Utils.toRoundBitmap(ImageUtils.loadImgThumbnail(protraitPath, 200, 200)));
            mUser.setAvatar(protraitPath);
            showProgressDialog("正在上传头像，请稍候...");
            // The upload runs on a worker thread and hands its result to the handler, so UI
            // changes happen on the thread that created it.
            new Thread() {
                public void run() {
                    try {
                        Message msg = new Message();
                        Result result = applicationEx.updateUserLogo(protraitPath);
                        msg.obj = result;
                        updateLogoHandler.sendMessage(msg);
                    } catch (AppException e) {
                        e.printStackTrace();
                        updateLogoHandler.sendEmptyMessage(0);
                    }
                };
            }.start();

        }
    }

    public void setCity(String city) {
        mCityTextView.setText(city);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("完善资料第一步");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("完善资料第一步");
    }

    public String getmCameraImagePath() {
        return mCameraImagePath;
    }

    /**
     * Replaces the raw camera path with the path of a saved thumbnail, then starts cropping it. It
     * does nothing when no photo has been taken.
     */
    public void setmCameraImagePath() {
        if (mCameraImagePath != null) {
            mCameraImagePath = PhotoUtils.savePhotoToSDCard(PhotoUtils
                    .getImageThumbnail(mCameraImagePath));
            PhotoUtils
                    .cropPhoto(getActivity(), getActivity(), mCameraImagePath, false);

        }
    }
}
