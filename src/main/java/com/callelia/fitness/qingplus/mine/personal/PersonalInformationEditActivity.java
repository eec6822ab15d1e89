/*
 * Shows the current user's profile (avatar, nickname, gender, birthday, city, height and
 * declaration) and saves the edits to the server and the local database. init loads the user into
 * mUser, and initView fills the views from it. Row taps open pickers, the city screen or the image
 * selector, and these write their results back into the views and mSex. A picked image goes to
 * uploadUserLogo, which gets an OSS token, uploads the file on an io thread, then posts the
 * resulting path to the server. save validates the form, sends the fields, copies the view values
 * into mUser on success and closes the screen.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.api.OSSToken;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.SelectHeightDialog;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 完善个人资料
 */
public class PersonalInformationEditActivity extends BaseActivity
        implements View.OnClickListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Current user, loaded in init before initView reads it. save and uploadUserLogo write changes
     * into it and store it through the DB service. save also compares against it to decide which
     * optional fields to send.
     */
    private UserModel mUser;

    /**
     * Created on the first birthday tap and reused, so its starting date is the text shown at that
     * first opening. Its confirm button reports back through this activity's onClick.
     */
    private SelectDateDialog selectDatePopupWindow;

    /**
     * Gender picker, built on first use and reused afterwards.
     */
    private SelectStringDataDialog selectPopupWindow;

    /**
     * Height picker, built on first use and reused; its click listener writes the chosen height
     * into mHeightEditText.
     */
    private SelectHeightDialog selectHeightDialog;


    EditText mNickNameEditText;


    ProfileImageView mProfileImage;

    ImageView mSexImageview;

    TextView mBirthdayTextview;

    TextView mCityTextview;

    TextView mHeightEditText;

    EditText mDeclarationEditText;

    /**
     * Shows how many of the 32 allowed declaration characters remain, updated by the watcher set
     * in initView.
     */
    TextView num_text;


    /**
     * Avatar URL passed to the profile image view. It stays empty when the user has none, and is
     * replaced by the URL the server returns after a successful upload.
     */
    private String mProtraitPath = "";
    /**
     * Selected gender, overwritten in initView with the user's gender and later by the picker.
     * save sends it as "sex" every time.
     */
    private String mSex = "女";
    private TipsDialog mTipsDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information_edit_new;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("设置个人资料");
        mTitleBar.setRightText("确定");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        mTitleBar.setBottomEditTextControl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Must run before initView, which dereferences mUser immediately.
        mUser = applicationEx.getCurrentUser();

        initView();


    }


    private void initView() {
        if (!StringUtils.isEmpty(mUser.getAvatarUrl())) {
            mProtraitPath = mUser.getAvatarUrl();
        }

        // The concatenation turns the empty default into "", so the loader receives the empty
        // string when the user has no avatar URL.
        mProfileImage.loadProfileImaage("" + mProtraitPath, mUser.getGender());
        mNickNameEditText.setText(mUser.getNickName());
        // Any gender other than these two values leaves the image resource unchanged.
        if (mUser.getGender().equals("男")) {
            mSexImageview.setImageResource(R.mipmap.me_ic_boy);
        } else if (mUser.getGender().equals("女")) {
            mSexImageview.setImageResource(R.mipmap.me_ic_girl);
        }
        mBirthdayTextview.setText(DateUtils.formatDate(mUser.getBirthday()));
        mCityTextview.setText(mUser.getCity());
        // The integer height becomes text through concatenation, e.g. 170 becomes "170", which
        // save later parses back.
        mHeightEditText.setText(mUser.getHeight() + "");
        mSex = mUser.getGender();

        // Cap of 32 characters, matching the constant used by the remaining-count watcher below.
        InputFilter[] filters = {new InputFilter.LengthFilter(32)};
        mDeclarationEditText.setFilters(filters);

        mDeclarationEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count, e.g. 20 typed characters leaves 32 - 20 = 12.
                int a = 32 - s.toString().length();
                num_text.setText(String.valueOf(a));
            }
        });

        // The text is set after the watcher is attached, so the counter already reflects the
        // stored declaration when the screen opens.
        mDeclarationEditText.setText(mUser.getDeclaration());
        // The cursor goes to the length of the trimmed text, so for "hi  " (length 4, trimmed 2)
        // it lands at position 2, before the trailing spaces.
        mDeclarationEditText.setSelection(mDeclarationEditText.getText().toString().trim().length());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_data_profile_linearlayout:
                //选择头像
                chooseProfileImage();
                break;
            case R.id.personal_data_sex_linearlayout:
                //选择性别
                showSelectSexPopWindow();
                break;
            case R.id.personal_data_birthday_linearlayout:
                //选择出生日期
                showSelectDatePopWindow();
                break;
            case R.id.personal_data_city_linearlayout:
                //选择城市
                startActivityForResult(CitySelectActivity.class, 20);
                // Request code 20 is the one onActivityResult checks for the returned city.
                break;
            case R.id.personal_data_height_linearlayout:
                showHeightSelectPopWindow();
                break;
            // The date dialog's confirm button also calls this onClick, so selectDatePopupWindow
            // already exists here. The chosen date is carried in the view's tag and reformatted to
            // yyyy-MM-dd before display.
            case R.id.select_pop_confirm_button:
                //选择出生日期的选择按钮回调
                selectDatePopupWindow.dismiss();
                String date = v.getTag(R.id.tag_select_popup_date).toString();
                mBirthdayTextview.setText(DateUtils.convertStr2Str(date, "yyyy-MM-dd"));
                break;
        }
    }


    /**
     * Uploads one local image as the new avatar in three stages: get an OSS token, upload the
     * file, then post the uploaded path to the logo-update endpoint. The progress dialog stays up
     * across all three and is dismissed on each failure path and on the final response.
     */
    public void uploadUserLogo(String path) {

        File file = new File(path);

        // An empty path or a missing file returns silently, before any progress dialog is shown.
        if (StringUtils.isEmpty(path) || !file.exists()) {
            return;
        }

        showProgressDialog();

        // A single-path list. pathArray drives the upload stream, and paths.size() is the target
        // count that onCompleted checks for full success.
        final List<String> paths = new ArrayList<>();
        paths.add(path);

        final JSONObject params = new JSONObject();
        try {
            params.put("userid", applicationEx.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String[] pathArray = paths.toArray(new String[paths.size()]);
        final List<String> uploadPahts = new ArrayList<>();
        RequestParams paramsOsstoken = new RequestParams();
        // Token request parameters for a logo upload.
        paramsOsstoken.put("flag", "logo");
        paramsOsstoken.put("product", "fit");
        ApiHttpClient.get(URLs.USER_OSSTOKEN_URL, paramsOsstoken, new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
                final OSSToken ossToken = OSSToken.parse(responseString);

                final OSS OSSClient = OSSClientHelper.getOSSClient(applicationEx, ossToken);
                // Each path is mapped to its OSS put observable. The filter drops empty results,
                // so they are never added to uploadPahts, and onCompleted then sees fewer results
                // than paths.
                Observable.from(pathArray).flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        return OSSClientHelper.getPutResultObservable(s, ossToken, OSSClient);
                    }
                }).filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !StringUtils.isEmpty(s);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("onCompleted:", "onCompleted()");
                        // Equal counts mean every path produced a non-empty upload result; with
                        // one path, one result is needed.
                        if (uploadPahts.size() == paths.size()) {
                            //全部上传成功
                            try {

                                JSONArray array = new JSONArray();
                                for (String uploadPath : uploadPahts) {
                                    array.put(uploadPath);
                                }
                                // The request body has the form {"data":{"userid":…, "pics":[…]}}.
                                params.put("pics", array);
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("data", params);

                                // Sends the same array to a second service. Both of its callbacks
                                // are empty, so its outcome does not affect the logo update below.
                                new MainService().recorduploadinfo(array).subscribe(new ResponseSubscriber<String>() {
                                    @Override
                                    protected void responseOnError(int code, String msg) {

                                    }

                                    @Override
                                    protected void responseOnNext(String response) {

                                    }
                                });

                                ApiHttpClient.post(PersonalInformationEditActivity.this, URLs.USER_UPDATEUSERLOGO_URL, jsonObject, new ValidationHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int code, String response, String error) {
                                        super.onFailure(code, response, error);
                                        dismissProgressDialog();
                                        ToastUtil.show(response);
                                    }

                                    @Override
                                    public void onComplete(Result result) {
                                        super.onComplete(result);
                                        dismissProgressDialog();
                                        if (result.OK()) {
                                            // The server's returned URL, not the uploaded path,
                                            // becomes the avatar. It is stored in mUser and the
                                            // database before the view reloads and the refresh
                                            // event is posted.
                                            String avatarUrl = result.getData();
                                            mProtraitPath = avatarUrl;
                                            mUser.setAvatarUrl(mProtraitPath);

                                            applicationEx.getDBService().updateUser(mUser);
                                            mProfileImage.loadProfileImaage(avatarUrl);
                                            //上传个人信息刷新广播
                                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2,
                                                    R.id.refresh_userinfo_item));
                                        } else {
                                            // A non-OK result keeps the previous avatar and only
                                            // shows a toast.
                                            ToastUtil.show("头像上传失败,请重新选择照片上传");
                                        }
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            dismissProgressDialog();
                            ToastUtil.show("头像上传失败,请重新选择照片上传");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava onCompleted is not called after onError, so the dialog is
                        // dismissed and the user notified here alone.
                        LogUtils.d("onError:", e.getMessage());
                        dismissProgressDialog();
                        ToastUtil.show("头像上传失败,请重新选择照片上传");
                    }

                    @Override
                    public void onNext(String uploadPath) {

                        LogUtils.d("onNext:", "uploadPath:" + uploadPath);
                        // Collects each non-empty upload result for the count check in
                        // onCompleted.
                        uploadPahts.add(uploadPath);

                    }
                });

            }

            @Override
            public void onFailure(int code, String response, String error) {
                super.onFailure(code, response, error);
                dismissProgressDialog();
                ToastUtil.show("头像上传失败,请重新选择照片上传");
            }
        });

    }


    /**
     * Validates the nickname and height, builds the request from the form, and on a successful
     * response updates mUser, stores it, broadcasts refresh events and closes the screen.
     */
    private void save() {
        String nickname = mNickNameEditText.getText().toString().trim();

        if (StringUtils.isEmpty(nickname)) {
            ToastUtil.show("取个昵称吧~");
            return;
        }

        int chineseNum = StringUtils.getChineseNum(nickname);

        // 中文字符按两个长度计算
        int totalLength = chineseNum * 2 + (nickname.length() - chineseNum);
        if (totalLength > 25) {

            ToastUtil.show("昵称过长~");
            return;
        }

        if (!TextUtils.isEmpty(nickname) && StringUtils.isEmpty(nickname)) {
            ToastUtil.show("昵称格式不正确哦~");
            return;
        }

        if (StringUtils.isEmpty(mHeightEditText.getText().toString().trim())) {
            ToastUtil.show("请填写身高~");
            return;
        }
        // Text longer than five characters is rejected before parsing.
        if (mHeightEditText.getText().toString().trim().length() > 5) {
            ToastUtil.show("身高必须在120~250cm之间");
            return;
        }


        // Integer.valueOf throws NumberFormatException if the trimmed text is not a plain integer.
        int height = Integer.valueOf(mHeightEditText.getText().toString().trim());

        // Inclusive range: 120 and 250 pass, while 119 and 251 are rejected.
        if (height < 120 || height > 250) {
            ToastUtil.show("身高必须在120~250cm之间");
            return;
        }

        // On an OK result it copies the form into mUser and finishes. On failure it shows the
        // server response. A non-OK result only dismisses the dialog, so the user stays on the
        // screen.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int code, String response, String error) {
                super.onFailure(code, response, error);
                dismissProgressDialog();
                ToastUtil.show(response);

            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                if (result.OK()) {
                    // Values are read again from the views rather than from the request, so city
                    // and birthday are stored locally even when they were not sent.
                    mUser.setNickName(StringUtils.replaceBlank(mNickNameEditText.getText().toString()));
                    mUser.setGender(mSex);
                    mUser.setCity(mCityTextview.getText().toString());
                    mUser.setCityId(mCityTextview.getText().toString());
                    mUser.setHeight(Integer.valueOf(mHeightEditText.getText().toString()));
                    mUser.setDeclaration(mDeclarationEditText.getText().toString());
                    mUser.setBirthday(DateUtils.defaultParse(mBirthdayTextview.getText().toString()));
                    applicationEx.getDBService().updateUser(mUser);
                    ToastUtil.show("修改成功");

                    //上传个人信息刷新广播
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2,
                            R.id.refresh_userinfo_item));

                    // A second refresh signal, sent through RxBus with a string tag, alongside the
                    // observer event above.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");

                    finish();
                }

            }
        };
        showProgressDialog();
        try {
            JSONObject data = new JSONObject();
            data.put("sex", mSex);
            data.put("nickname", StringUtils.replaceBlank(mNickNameEditText.getText().toString()));
            //如果用户没改地区，不要提交
            String cityName = mCityTextview.getText().toString();
            if (!cityName.equals(mUser.getCity())) {
                data.put("city", cityName);
            }
            // Sex, nickname and height are always included. City, birthday and declaration are
            // included only when they differ from mUser.
            data.put("height", Integer.valueOf(mHeightEditText.getText().toString().trim()).intValue());
            String birthdayDate = mBirthdayTextview.getText().toString();
            // The comparison uses the same DateUtils.formatDate call that initView used to fill
            // the text. A differing date is sent under the key "birthdays".
            if (!birthdayDate.equals(DateUtils.formatDate(mUser.getBirthday()))) {
                data.put("birthdays", birthdayDate);
            }
            String declaration = mDeclarationEditText.getText().toString();
            if (!declaration.equals(mUser.getDeclaration())) {
                data.put("declaration", declaration);
            }

            if (data.length() > 0) {
                // userid is added after the length check, so it does not count as a changed field.
                data.put("userid", applicationEx.getServerId());
                applicationEx.getServiceHelper().getMyService().setPersonalInfo(this, handler, data);
            } else {
                dismissProgressDialog();
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses go through the exit check instead of closing the screen directly.
     */
    @Override
    public void onBackPressedSupport() {
        showExitDialog();
    }

    /**
     * When isUpdate reports changes, a confirm dialog asks before leaving: confirm closes it and
     * finishes, cancel only closes it. Otherwise the screen finishes at once.
     */
    private void showExitDialog() {
        if (isUpdate()) {
            mTipsDialog = AlertDialogUtil.getTipsDialog(this,
                    "温馨提示", "资料还没保存哦？真的要退出吗？",
                    "确定", "取消", false, v -> {
                        int i = v.getId();
                        if (i == R.id.confirm_btn) {
                            mTipsDialog.close();
                            finish();

                        } else if (i == R.id.cancle_btn) {
                            mTipsDialog.close();
                        }
                    });
            mTipsDialog.show();
        } else {
            finish();
        }
    }

    private boolean isUpdate() {

        // Returning false makes showExitDialog take its finish branch.
        return false;
    }

    /**
     * 选择出生日期的控件
     */
    private void showSelectDatePopWindow() {

        if (selectDatePopupWindow == null) {
            String date = mBirthdayTextview.getText().toString();
            selectDatePopupWindow = new SelectDateDialog(this, "请选择出生日期", date, true, this);
        }
        selectDatePopupWindow.show();
    }

    /**
     * 显示身高选择器
     */
    private void showHeightSelectPopWindow() {
        if (selectHeightDialog == null) {
            // Only the height text at first creation seeds the dialog, because the instance is
            // reused afterwards.
            String height = this.mHeightEditText.getText().toString();
            selectHeightDialog = new SelectHeightDialog(this, "请选择身高", height, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen height arrives in the view's tag and is written to the text view,
                    // which save later parses.
                    String height = v.getTag(R.id.tag_select_popup_height).toString();
                    mHeightEditText.setText(height);
                    selectHeightDialog.dismiss();
                }
            });
        }

        selectHeightDialog.show();
    }


    /**
     * 显示性别选择器
     */
    private void showSelectSexPopWindow() {


        if (selectPopupWindow == null) {
            // The two values here are the same ones that initView and save compare mSex against.
            final String[] SEX_ITEMS = {"男", "女"};
            String sex = mSex;
            selectPopupWindow = new SelectStringDataDialog(this, "请选择性别", SEX_ITEMS, sex, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPopupWindow.dismiss();
                    // The chosen item is stored in the tag keyed by select_pop_confirm_button.
                    mSex = v.getTag(R.id.select_pop_confirm_button).toString();
                    if (mSex.equals("男")) {
                        mSexImageview.setImageResource(R.mipmap.me_ic_boy);
                    } else if (mSex.equals("女")) {
                        mSexImageview.setImageResource(R.mipmap.me_ic_girl);
                    }
                }
            });
        }
        selectPopupWindow.show();

    }

    /**
     * 上传个人头像
     */
    private void chooseProfileImage() {

        // Limits the selector to one image. The edited result comes back through
        // onTuEditTurnAndCutFragmentEditedUrlList, since this activity is passed as the delegate.
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(1);
        imageSelectorTypeVO.setWaterType(5);
        imageSelectorTypeVO.setIsDisJigSelect(true);
        DefineCameraUtils.showSingleImageSelector(this, this, imageSelectorTypeVO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改返回城市
        if (requestCode == 20 && data != null) {
            String city = data.getStringExtra("city");
            mCityTextview.setText(city);
        }

    }


    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> jpgUrls) {
        // The fragment is dismissed here unless it is showing its result preview.
        if (fragment != null && !fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        // Nothing is uploaded once the activity is destroyed or the list is empty. Only the first
        // path is used, matching the one-image limit set in chooseProfileImage.
        if (this.isDestroy()) return;
        if (jpgUrls == null || jpgUrls.size() == 0) return;
        uploadUserLogo(jpgUrls.get(0));
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }
}
