package com.callelia.fitness.business.messagecenter.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;

/**
 * One choice of the auto-reply settings: a fixed question (a text), or, once setIsEdit(true), a
 * free answer typed in an edit field. A thin line sits above each choice but the first.
 */
public class AutoReplyQuestionView extends LinearLayout {

    private View lineView;

    private TextView questionText;

    private EditText editText;

    private boolean isEdit;

    private OnEditTextFocusListener onEditTextFocusListener;

    public AutoReplyQuestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_auto_reply_question_view, this, true);
        lineView = findViewById(R.id.auto_reply_line_view);
        questionText = (TextView) findViewById(R.id.auto_reply_question_text);
        editText = (EditText) findViewById(R.id.auto_reply_edit_text);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && onEditTextFocusListener != null) {
                onEditTextFocusListener.onFocus();
            }
        });
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        questionText.setVisibility(isEdit ? GONE : VISIBLE);
        editText.setVisibility(isEdit ? VISIBLE : GONE);
    }

    public void setQuestionText(String text) {
        questionText.setText(text);
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public void setEditHintText(String hint) {
        editText.setHint(hint);
    }

    /**
     * The typed answer for an editable choice, else the question.
     */
    public String getText() {
        return (isEdit ? editText.getText() : questionText.getText()).toString();
    }

    public void hideLineView() {
        lineView.setVisibility(GONE);
    }

    public void clearEditFocus() {
        editText.clearFocus();
    }

    public void greyText() {
        questionText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    }

    public void highLightText() {
        questionText.setTextColor(ContextCompat.getColor(getContext(), R.color.v4_main_color));
    }

    public void setOnEditTextFocusListener(OnEditTextFocusListener onEditTextFocusListener) {
        this.onEditTextFocusListener = onEditTextFocusListener;
    }

    public interface OnEditTextFocusListener {
        void onFocus();
    }
}
