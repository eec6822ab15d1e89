/*
 * Lets the user type a greeting question, or pick one from a server-supplied list, then save it as
 * active ("Y") or turned off ("N"). init attaches the length watcher and requests the list;
 * getReplyListHandler parses it, and initView fills the editor and builds one radio row per preset
 * question. Picking a row copies its text into editText. The title-bar "确定" saves it as active,
 * the un_set view saves it as off, and saveReplyHandler shows a toast and closes the screen on
 * completion.
 */
package com.callelia.fitness.business.messagecenter;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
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
 * 打招呼设置界面
 */
public class ScriptGreetSettingActivity extends BaseActivity {

  RelativeLayout loadingLayout;

  EditText editText;

  RadioGroup radioGroup;

  ImageView clearImage;

  AutoReplyListDTO autoReplyListDTO;

  /**
   * Written by save before the request, then read by saveReplyHandler to choose the success toast.
   */
  String settingType;//是否生效设置

  String replyContent;//设置内容

  /**
   * Maps each generated radio-button id to its question text; filled in by initView.
   */
  Map<Integer, String> map = new HashMap<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_script_message_greet;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    // The watcher keeps the clear icon and "确定" in step with whether the text is empty, and trims
    // input to 15 characters.
    editText.addTextChangedListener(new EditChangedListener(clearImage));
    editText.clearFocus();
    initData();
  }

  private void initData() {
    RequestParams params = new RequestParams();
    params.put("userid", applicationEx.getServerId());

    applicationEx.getServiceHelper().getMyService().getAutoReplyList(params, getReplyListHandler);
  }

  private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler() {
    @Override
    public void onComplete(Result result) {
      super.onComplete(result);
      // Parsed whatever the result. initView hides loadingLayout, then returns early on a null or
      // empty list.
      autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
      initView();
    }
  };

  @Override
  protected void setTitleBar() {
    super.setTitleBar();
    mTitleBar.setTitleMainText("打招呼设置");
    mTitleBar.setRightText("确定");
    mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        QJAnalyticsUtils.recordEvent(ScriptGreetSettingActivity.this, "6005");
        save(true);
      }
    });
  }

  /**
   * An entry of type 1 with content fills the editor. Every other entry becomes a radio button
   * followed by a divider, so buttons and dividers alternate in radioGroup.
   */
  private void initView() {
    loadingLayout.setVisibility(View.GONE);
    if (autoReplyListDTO == null) return;
    ArrayList<AutoReplyVO> replyList = autoReplyListDTO.getReplyList();
    if (Utils.isListEmpty(replyList)) return;
    int questionNo = 0;
    for (int i = 0; i < replyList.size(); i++) {
      AutoReplyVO vo = replyList.get(i);
      if (vo.getType() == 1) {
        if (!StringUtils.isEmpty(vo.getContent())) {
          editText.setText(vo.getContent());
          allowEdit(editText);
        }
      } else {
          RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_script_greet_question_radiobutton, null);
          // The number counts only the preset questions, so a type 1 entry uses up none.
          String showContent = "<font color=#FF4F86>Q" + (++questionNo) + ":</font>" + vo.getContent();
          radioButton.setText(Html.fromHtml(showContent));
          int generateViewId;
          // View.generateViewId exists only from API 17 (JELLY_BEAN_MR1); older devices use
          // Utils.generateViewId instead.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
              generateViewId = Utils.generateViewId();
          } else {
              generateViewId = View.generateViewId();
          }
          radioButton.setId(generateViewId);
          map.put(generateViewId, vo.getContent());
          // Each row is 45dp tall; each divider is 1dp high with 15dp side margins.
          RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(ScriptGreetSettingActivity.this, 45.0F));
          radioGroup.addView(radioButton, params);

          View lineView = LayoutInflater.from(this).inflate(R.layout.layout_script_greet_question_line_view, null);
          RadioGroup.LayoutParams params2 = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(ScriptGreetSettingActivity.this, 1.0F));
          params2.leftMargin = DisplayUtils.dip2px(ScriptGreetSettingActivity.this, 15.0F);
          params2.rightMargin = DisplayUtils.dip2px(ScriptGreetSettingActivity.this, 15.0F);
          radioGroup.addView(lineView, params2);
          // The lambda captures this iteration's vo, so each button copies its own question into
          // the editor.
          radioButton.setOnClickListener((v) -> {
              editText.setText(vo.getContent());
              allowEdit(editText);
          });
      }
    }
  }

  /**
   * Handles the clear_image and un_set views by id; other ids do nothing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.clear_image:
        editText.setText("");
        break;
      case R.id.un_set:
        QJAnalyticsUtils.recordEvent(this, "6004");
        save(false);
        break;
    }
  }

  /**
   * Makes the editor focusable and focuses it, hides the soft keyboard, and puts the caret at the
   * end; for "abc" the selection becomes 3.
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
   * Empty text blocks only an active save; turning the greeting off sends empty content whatever
   * is typed.
   */
  private void save(boolean isEffect) {
    settingType = isEffect ? "Y" : "N";
    replyContent = editText.getText().toString();
    if (StringUtils.isEmpty(replyContent) && isEffect) {
      ToastUtil.show("设置的问题不能为空");
      return;
    }
    showProgressDialog();
    try {
      JSONObject params = new JSONObject();
      params.put("userid", applicationEx.getServerId());
      params.put("current", isEffect ? "Y" : "N");
      params.put("content", isEffect ? replyContent : "");
      applicationEx.getServiceHelper().getMyService().saveAutoReply(this, params, saveReplyHandler);
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtil.show(e.toString());
    }

  }

  /**
   * Both outcomes dismiss the progress dialog; only onComplete closes the screen.
   */
  private ValidationHttpResponseHandler saveReplyHandler = new ValidationHttpResponseHandler() {
    @Override
    public void onComplete(Result result) {
      super.onComplete(result);
      dismissProgressDialog();
      if (settingType.equals("N")) {
        ToastUtil.show("设置成功!");
      } else {
        ToastUtil.show("设置成功！耐心等回复吧！也可以私信或关注其他伙伴，看看他们的问题！");
      }
      finish();
    }

    @Override
    public void onFailure(int statusCode, String error, String content) {
      super.onFailure(statusCode, error, content);
      dismissProgressDialog();
      ToastUtil.show(error);
    }
  };

  class EditChangedListener implements TextWatcher {

    private CharSequence temp;// 监听前的文本

    private ImageView clearImage;

    private final int charMaxNum = 15;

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

      // Empty text hides the clear icon and the "确定" title-bar action.
      if (s.length() > 0) {
        clearImage.setVisibility(View.VISIBLE);
        mTitleBar.setRightVisible(true);
      } else {
        clearImage.setVisibility(View.GONE);
        mTitleBar.setRightVisible(false);
      }
      // Characters from index 15 on are deleted; for example, 20 characters become 15. The delete
      // fires this watcher again at length 15, which fails the test, so it does not loop.
      if (temp.length() > charMaxNum && s.length() > charMaxNum) {
        ToastUtil.show("输入已经超过15字");
        s.delete(charMaxNum, s.length());
      }

    }
  }
}
