/*
 * Collects a user's details for a free course sign-up, keeps them in the presenter's FreeCourseVO,
 * and asks the presenter to request a phone code or submit. Picker fields (gender, age, height,
 * weight, target) go through dialogs that write each choice both to a label and straight into the
 * model. Typed fields are copied into the model only when validateCredentials passes on submit.
 * Every click handler reaches the model through the presenter, so init must create it first. A
 * watcher on the phone field enables or disables the code field.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.SelectAgeDialog;
import com.callelia.fitness.view.dialog.SelectBeautyTargetDialog;
import com.callelia.fitness.view.dialog.SelectGenderDialog;
import com.callelia.fitness.view.dialog.SelectHeightDialog;
import com.callelia.fitness.view.dialog.SelectWeightDialog;

public class SubscribeFreeActivity extends BaseActivity implements SubscribeFreeView {

    private SubscribeFreePresenter subscribeFreePresenter;

    private SelectGenderDialog selectGenderDialog;

    private SelectBeautyTargetDialog selectBeautyTargetDialog;

    private SelectAgeDialog selectAgeDialog;

    private SelectWeightDialog selectWeightDialog;

    private SelectHeightDialog selectHeightDialog;

    /**
     * Result of the last validateCredentials call; submit reads it right after calling that
     * method, and each call resets it to false first so an earlier success never carries over.
     */
    private boolean credentialsValid;

    /**
     * Shared listener that setTextWatcher attaches to the phone field; only afterTextChanged does
     * any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //手机号码不为空时才允许输入验证码
            boolean enable = !(TextUtils.isEmpty(mPhoneEditText.getText().toString()));
            mCodeEditText.setEnabled(enable);
        }
    };

    @BindView(R.id.subscribe_free_root_layout)
    RelativeLayout mRootLayout;
    @BindView(R.id.subscribe_free_name_edittext)
    EditText mNameEditText;
    @BindView(R.id.subscribe_free_gender_layout)
    RelativeLayout mGenderLayout;
    @BindView(R.id.subscribe_free_gender_textview)
    TextView mGenderTextView;
    @BindView(R.id.subscribe_free_age_layout)
    RelativeLayout mAgeLayout;
    @BindView(R.id.subscribe_free_age_textview)
    TextView mAgeTextView;
    @BindView(R.id.subscribe_free_height_layout)
    RelativeLayout mHeightLayout;
    @BindView(R.id.subscribe_free_height_textview)
    TextView mHeightTextView;
    @BindView(R.id.subscribe_free_weight_layout)
    RelativeLayout mWeightLayout;
    @BindView(R.id.subscribe_free_weight_textview)
    TextView mWeightTextView;
    @BindView(R.id.subscribe_free_target_layout)
    RelativeLayout mTargetLayout;
    @BindView(R.id.subscribe_free_target_textview)
    TextView mTargetTextView;
    @BindView(R.id.subscribe_free_phone_edittext)
    EditText mPhoneEditText;
    @BindView(R.id.subscribe_free_code_edittext)
    EditText mCodeEditText;
    @BindView(R.id.subscribe_free_qq_edittext)
    EditText mQQEditText;
    @BindView(R.id.subscribe_free_address_edittext)
    EditText mAddressEditText;
    @BindView(R.id.subscribe_free_phone_layout)
    LinearLayout mPhoneLayout;
    @BindView(R.id.subscribe_free_qq_layout)
    LinearLayout mQQLayout;
    @BindView(R.id.subscribe_free_address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.subscribe_free_submit_button)
    Button mSubmitButton;
    @BindView(R.id.subscribe_free_code_button)
    Button mCodeButton;
    @BindView(R.id.subscribe_free_back)
    TextView mBackTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_free;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The presenter gets this activity as its view and must exist before any click handler
        // runs, since each handler reads or writes the model through it.
        subscribeFreePresenter = new SubscribeFreePresenterImpl(this);
        // getExtras returns null when the intent carries no extras, so initBeautyTarget can
        // receive null.
        Bundle bundle = getIntent().getExtras();
        subscribeFreePresenter.initBeautyTarget(bundle);
        setTextWatcher();
    }

    @OnClick(R.id.subscribe_free_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.subscribe_free_submit_button)
    public void submit() {
        // validateCredentials reports through the credentialsValid field rather than a return
        // value, so the check must run before the read.
        validateCredentials();
        if (credentialsValid) {
            subscribeFreePresenter.submitSubscribe();
        }
    }

    @OnClick(R.id.subscribe_free_code_button)
    public void getCode() {
        subscribeFreePresenter.getPhoneCode();

    }

    @OnClick(R.id.subscribe_free_gender_layout)
    public void selectGender() {
        // Each dialog is built once and reused, so the current sex passed here is read only on the
        // first open; later opens show the same instance.
        if (selectGenderDialog == null) {
            selectGenderDialog = new SelectGenderDialog(this, "选择性别", subscribeFreePresenter.getFreeCourse().getUserSex(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectGenderDialog.dismiss();
                    // The clicked option carries its text as a tag, and that same string is shown
                    // in the label and stored as the user's sex.
                    String str = view.getTag(R.id.tag_select_popup_gender).toString();
                    mGenderTextView.setText(str);
                    subscribeFreePresenter.getFreeCourse().setUserSex(str);

                }
            });
        }

        selectGenderDialog.show();
    }

    @OnClick(R.id.subscribe_free_age_layout)
    public void selectAge() {
        if (selectAgeDialog == null) {
            selectAgeDialog = new SelectAgeDialog(SubscribeFreeActivity.this, "选择年龄", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAgeDialog.dismiss();
                    // The tag is an Integer unboxed here. The label appends a unit to it, while
                    // the model keeps the bare number, for example 25.
                    int age = (Integer) view.getTag(R.id.tag_select_popup_age);
                    mAgeTextView.setText(age + "岁");
                    subscribeFreePresenter.getFreeCourse().setAge(age);
                }
            });
        }

        selectAgeDialog.show();
    }

    @OnClick(R.id.subscribe_free_height_layout)
    public void selectHeight() {
        if (selectHeightDialog == null) {
            // The stored height becomes the dialog's starting value by string concatenation, so a
            // stored 170 is passed as "170"; like the other pickers, it is read only when the
            // dialog is first built.
            selectHeightDialog = new SelectHeightDialog(this, "选择身高cm", subscribeFreePresenter.getFreeCourse().getHeight() + "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectHeightDialog.dismiss();
                    int height = (Integer) view.getTag(R.id.tag_select_popup_height);
                    mHeightTextView.setText(height + "厘米");
                    subscribeFreePresenter.getFreeCourse().setHeight(height);
                }
            });
        }

        selectHeightDialog.show();
    }

    @OnClick(R.id.subscribe_free_weight_layout)
    public void selectWeight() {
        if (selectWeightDialog == null) {
            // As with height, the stored weight is passed as text and read only when this dialog
            // is first created.
            selectWeightDialog = new SelectWeightDialog(this, "选择体重kg", subscribeFreePresenter.getFreeCourse().getWeight() + "", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectWeightDialog.dismiss();
                    int weight = (Integer) view.getTag(R.id.tag_select_popup_weight);
                    mWeightTextView.setText(weight + "公斤");
                    subscribeFreePresenter.getFreeCourse().setWeight(weight);
                }
            });
        }

        selectWeightDialog.show();
    }

    @OnClick(R.id.subscribe_free_target_layout)
    public void selectTarget() {
        if (selectBeautyTargetDialog == null) {
            // The target choices come from getPackagesTypeArray, fetched only when the dialog is
            // first built.
            selectBeautyTargetDialog = new SelectBeautyTargetDialog(SubscribeFreeActivity.this, "选择减肥目标", subscribeFreePresenter.getPackagesTypeArray(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBeautyTargetDialog.dismiss();
                    // The tag holds the whole PackagesTypeVO: its description is what the user
                    // sees, and only its id is stored in the model.
                    PackagesTypeVO packagesTypeVO = (PackagesTypeVO)view.getTag(R.id.tag_select_popup_beauty_target);
                    mTargetTextView.setText(packagesTypeVO.getDescription());
                    subscribeFreePresenter.getFreeCourse().setPackagesTypeId(packagesTypeVO.getId());
                }
            });
        }

        selectBeautyTargetDialog.show();
    }

    @Override
    public void validateCredentials() {
        // Cleared first so that any failing check below leaves it false.
        credentialsValid = false;
        String name = mNameEditText.getText().toString().trim();
        String gender = mGenderTextView.getText().toString().trim();
        String age = mAgeTextView.getText().toString().trim();
        String height = mHeightTextView.getText().toString().trim();
        String weight = mWeightTextView.getText().toString().trim();
        String target = mTargetTextView.getText().toString().trim();
        String phone = mPhoneEditText.getText().toString().trim();
        String code = mCodeEditText.getText().toString().trim();
        String qq = mQQEditText.getText().toString().trim();
        String address = mAddressEditText.getText().toString().trim();

        // Checks run in form order and stop at the first empty or invalid field, so only one toast
        // appears. For the pickers they test the visible labels, not the model, so a selector
        // counts as answered whenever its TextView holds any text.
        if (StringUtils.isEmpty(name)) {
            toast("请先填写你的姓名");
        } else if (StringUtils.isEmpty(gender)) {
            toast("请先选择你的性别");
        } else if (StringUtils.isEmpty(age)) {
            toast("请先选择你的年龄");
        } else if (StringUtils.isEmpty(height)) {
            toast("请先选择你的身高");
        } else if (StringUtils.isEmpty(weight)) {
            toast("请先选择你的体重");
        } else if (StringUtils.isEmpty(target)) {
            toast("请先选择你的减肥目标");
        } else if (StringUtils.isEmpty(phone)) {
            toast("请先填写你的手机号码");
        } else if (!Utils.isPhone(phone)) {
            toast("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(code)) {
            toast("请先填写你的手机验证码");
        } else if (StringUtils.isEmpty(qq)) {
            toast("请先填写你的qq号码");
        } else if (StringUtils.isEmpty(address)) {
            toast("请先填写你的邮寄地址");
        } else {
            // Only the typed fields are copied here, trimmed; gender, age, height, weight and
            // target were already written to the model by their dialogs.
            subscribeFreePresenter.getFreeCourse().setUserName(name);
            subscribeFreePresenter.getFreeCourse().setQq(qq);
            subscribeFreePresenter.getFreeCourse().setUserTel(phone);
            subscribeFreePresenter.getFreeCourse().setAddress(address);
            credentialsValid = true;
        }
    }

    @Override
    public void setTextWatcher() {
        // Each call adds the listener again, so more than one call would run the watcher once per
        // call; init calls this once.
        mPhoneEditText.addTextChangedListener(textWatcher);
    }
}
