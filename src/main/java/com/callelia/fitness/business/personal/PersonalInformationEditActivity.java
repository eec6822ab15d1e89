/*
 * Lets the user edit one profile field and hands the new text back to the caller as an activity
 * result. The caller passes the field label as type and the current value as content. initData
 * uses the label for the title and hint, and for 宣言 it sets up a 32-character multi-line editor
 * with a remaining-count display. Pressing 保存 runs saveInfo, which validates the text and returns
 * it with the same type through setResult before finishing.
 */
package com.callelia.fitness.business.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;

/**     
 * 个人资料编辑
 */
public class PersonalInformationEditActivity extends BaseActivity {

    public static final int RESULT_CODE_INFO_EDIT = 21;

    private EditText mInfoEditText;

    private TextView num_text;
    /**
     * Label of the field being edited; it also prefixes error messages and is returned with the
     * result so the caller knows which field changed.
     */
    private String   type;
    private String   content;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("个人资料");
        mTitleBar.setRightText("保存");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // 初始化视图
        initView();
        // 初始化数据
        initData();
    }

    private void initView() {
        mInfoEditText = (EditText) findViewById(R.id.personal_info_edit_info_editText);
        num_text = (TextView) findViewById(R.id.num_text);
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("type");
            content = bundle.getString("content");

            mTitleBar.setTitleMainText("修改" + type);
            mInfoEditText.setHint(type);

            if ("宣言".equals(type)) {
                // 设置行数
                num_text.setVisibility(View.VISIBLE);
                mInfoEditText.setSingleLine(false);
                mInfoEditText.setMinLines(4);

                // 设置字数
                InputFilter[] filters = { new InputFilter.LengthFilter(32) };
                mInfoEditText.setFilters(filters);

                // The watcher is registered before setText(content) below, so the counter already
                // shows the remaining count for the initial text; for example, a 10-character
                // declaration shows 22.
                mInfoEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // mCurrentNum:当前输入数据长度
                        int mCurrentNum = s.toString().length();
                        // 设置最大值
                        int max = 32;
                        num_text.setText(String.valueOf(max - mCurrentNum));
                    }
                });
            }
            // 设置数据
            mInfoEditText.setText(content);
            // 设置光标到结束
            mInfoEditText.setSelection(content.length());
        }

    }

    private void saveInfo() {
        String mInfoEditTextStr = mInfoEditText.getText().toString();
        
        // Input that StringUtils.isEmpty treats as empty is rejected first, with the field label
        // in the message, such as 昵称不能为空哦~.
        if (StringUtils.isEmpty(mInfoEditTextStr)) {
        	setEditError(mInfoEditText, type + "不能为空哦~");
        	return;
		}
        
        // 限制昵称字节长度不能超过25
        if(type.equals("昵称") && mInfoEditTextStr.getBytes().length > 25) {
        	// Nickname length is counted in bytes of the platform default charset, UTF-8 on
        	// Android, so 8 Chinese characters (24 bytes) pass while 9 (27 bytes) are rejected.
        	setEditError(mInfoEditText, type + "过长");
			return; 
        }
        
        if (!TextUtils.isEmpty(mInfoEditTextStr) && StringUtils.isEmpty(mInfoEditTextStr)) {
            mInfoEditText.setText("");
            setEditError(mInfoEditText, "非法输入");
            return;
        }
        // The result carries the edited text under info and the field label under type; callers
        // read them when the result code is RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("info", mInfoEditTextStr);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_information_edit;
    }

}
