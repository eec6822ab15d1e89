/*
 * Lets the user pick or type a greeting question and then set or clear it on the server. On init
 * it requests the user's auto-reply list, and getReplyListHandler parses the reply and calls
 * initView. There, a type 1 entry fills the custom edit box and each other entry becomes a
 * numbered radio option that copies its text into the box when tapped. Save posts the box's text
 * with current "Y", while un-set posts empty content with "N". save writes settingType before the
 * request, and saveReplyHandler reads it to choose the success toast.
 */
package com.callelia.fitness.ui.community.messagecenter;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.community.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.ui.community.messagecenter.vo.AutoReplyVO;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话术打招呼设置-问题设置
 */
public class ScriptGreetSettingActivity extends BaseActivity {

    @BindView(R.id.question_custom_edit)
    EditText editText;
    @BindView(R.id.question_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.save)
    TextView saveText;
    @BindView(R.id.clear_image)
    ImageView clearImage;

    /**
     * Filled by getReplyListHandler; initView reads it and skips building options when it is null.
     */
    AutoReplyListDTO autoReplyListDTO;
    String settingType;
    String replyContent;
    /**
     * Keyed by each generated radio button id, with that option's text as the value.
     */
    Map<Integer, String> map = new HashMap<>();

    /**
     * Each successful list response replaces the stored DTO and then builds the options from it.
     */
    private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
            initView();
        }
    };

    /**
     * The progress dialog shown by save is dismissed on both success and failure, but only success
     * closes the screen, so after a failure the user stays and can retry.
     */
    private ValidationHttpResponseHandler saveReplyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            // "N" means the question was cleared, so a short toast is shown; a set question gets
            // the longer message.
            if (settingType.equals("N")) {
                ToastUtil.show("设置成功!");
            } else {
                ToastUtil.show("设置成功！耐心等回复吧！也可以私信或关注其他伙伴，看看他们的问题！");
            }
            finish();
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
            ToastUtil.show(errorMessage);
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The watcher is attached before the list is loaded, so text placed by initView also
        // updates the clear and save views.
        editText.addTextChangedListener(new EditChangedListener(clearImage));
        editText.clearFocus();

        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", applicationEx.getServerId());

        applicationEx.getServiceHelper().getMyService().getAutoReplyList(requestParams, getReplyListHandler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_script_message_greet;
    }

    private void initView() {
        if (autoReplyListDTO != null) {
            final ArrayList<AutoReplyVO> replyVOList = autoReplyListDTO.getReplyList();

            if (!Utils.isListEmpty(replyVOList)) {
                int questionNo = 0;
                for (int i = 0; i < replyVOList.size(); i++) {
                    final AutoReplyVO autoReplyVO = replyVOList.get(i);
                    // Type 1 holds the user's own question, and it is copied into the box only
                    // when its content is non-empty.
                    if (autoReplyVO.getType() == 1) {
                        if (!StringUtils.isEmpty(autoReplyVO.getContent())) {
                            editText.setText(autoReplyVO.getContent());
                            allowEdit(editText);
                        }
                    } else {
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_script_greet_question_radiobutton, null);
                        // The Q number counts only the radio options, so a type 1 entry does not
                        // use up a number.
                        radioButton.setText(Html.fromHtml("<font color=#FF4F86>Q" + (++questionNo) + ":</font>" + autoReplyVO.getContent()));
                        int id;
                        // View.generateViewId exists only from API 17, so older devices use the
                        // Utils helper; a unique id lets the RadioGroup track the checked button
                        // and serves as the map key.
                        if (android.os.Build.VERSION.SDK_INT < 17) {
                            id = Utils.generateViewId();
                        } else {
                            id = View.generateViewId();
                        }
                        radioButton.setId(id);
                        map.put(id, autoReplyVO.getContent());
                        // Each option is full width and 45dp tall, converted to pixels for this
                        // screen.
                        radioGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 45)));

                        //相当于在RadioButton的下方画线条
                        RadioGroup.LayoutParams lineLinearLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this, 1));
                        lineLinearLayoutParams.leftMargin = DisplayUtils.dip2px(this, 15);
                        lineLinearLayoutParams.rightMargin = DisplayUtils.dip2px(this, 15);
                        // A divider is added after every option, including the last one, and it is
                        // inset 15dp on each side.
                        radioGroup.addView(LayoutInflater.from(this).inflate(R.layout.layout_script_greet_question_line_view, null), lineLinearLayoutParams);

                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing an option replaces whatever is in the box, including
                                // custom text.
                                editText.setText(autoReplyVO.getContent());
                                allowEdit(editText);
                            }
                        });
                    }
                }
            }
        }
        // The loading layout is hidden even for a null DTO or an empty list.
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Gives the box focus but hides the soft keyboard, then puts the cursor after the text, or at
     * 0 when the box is empty.
     */
    private void allowEdit(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
        Utils.hideInput(this, editText);
        if (StringUtils.isEmpty(editText.getText().toString())) {
            editText.setSelection(0);
        } else {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * When setting, the box text is sent as content, for example "Y" with "What do you train?";
     * when clearing, "N" is sent with empty content whatever the box holds.
     */
    private void save(boolean isSet) {
        settingType = isSet ? "Y" : "N";
        replyContent = editText.getText().toString();
        // An empty question is rejected only when setting, because clearing never sends the box
        // text.
        if (StringUtils.isEmpty(replyContent) && isSet) {
            ToastUtil.show("设置的问题不能为空");
        } else {
            showProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userid", applicationEx.getServerId());
                jsonObject.put("current", isSet ? "Y" : "N");
                jsonObject.put("content", isSet ? replyContent : "");

                // This request uses the JSON body built above, while the list request uses form
                // params.
                applicationEx.getServiceHelper().getMyService().saveAutoReply(this, jsonObject, saveReplyHandler);
            } catch (JSONException e) {
                e.printStackTrace();
                // The JSON error text is shown to the user as is.
                ToastUtil.show(e.toString());
            }

        }
    }

    /**
     * Each case is routed by view id; title_left closes the screen without saving anything.
     */
    @OnClick({R.id.title_left, R.id.save, R.id.clear_image, R.id.un_set})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.save:
                save(true);
                break;
            case R.id.clear_image:
                // Emptying the box makes the watcher hide both the clear icon and the save button.
                editText.setText("");
                break;
            case R.id.un_set: {
                save(false);
            }
            break;
        }
    }

    /**
     * An inner class, so it can reach the activity's saveText, while the clear icon is passed in.
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;//监听前的文本
        /**
         * Maximum number of characters kept in the question box.
         */
        private final int charMaxNum = 15;
        private ImageView clearImage;

        public EditChangedListener(ImageView clearImage) {
            this.clearImage = clearImage;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Save is shown only while the box has text, so it cannot be tapped on an empty box.
            if (s.length() > 0) {
                clearImage.setVisibility(View.VISIBLE);
                saveText.setVisibility(View.VISIBLE);
            } else {
                clearImage.setVisibility(View.GONE);
                saveText.setVisibility(View.GONE);
            }

            // Trims the box back to its first 15 characters; for example, 18 characters become
            // delete(15, 18), which leaves 15.
            if (temp.length() > charMaxNum && s.length() > charMaxNum) {
                ToastUtil.show("输入已经超过15字");
                s.delete(charMaxNum, s.length());
            }
        }
    }

}
