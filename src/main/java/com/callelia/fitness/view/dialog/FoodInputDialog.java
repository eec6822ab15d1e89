/*
 * Shows a full-screen dialog in which the user types a food quantity on an in-app keypad and sees
 * an estimated calorie count, with an optional radio group to pick the meal. The keypad listener
 * edits the text, the text watcher recomputes the estimate and sets isAllowInput, which in turn
 * gates the next keypress, so the two listeners work as a pair. Calories are foodCalorie divided
 * by 100 times the quantity, rounded to a whole number, and a quantity counts as valid only from 1
 * up to but not including 1000. Callers read getValue, getWeight and getSelectedMealCode from
 * their button listeners; dismiss waits 400 ms for the keypad animation before closing.
 */
package com.callelia.fitness.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.KeyBoard;

public class FoodInputDialog extends Dialog {

    /**
     * The context is cast to Activity, so a non-Activity context throws here; the activity is
     * checked again when the delayed dismissal runs.
     */
    Activity mParentActivity;
    private EditText dialog_food_count_edittext;
    private GridView mkeyBordGridView;

    private String foodName;
    private String foodUnit;
    private double foodCalorie;
    /**
     * Meal chosen: 1 breakfast, 2 lunch, 3 dinner, 4 the add button, following the radio ids. 0
     * hides the radio group, and -1 shows it with nothing checked.
     */
    private int mealCode;

    private TextView finishButton;
    private TextView backButton;
    private TextView dialog_food_name_text;
    private TextView dialog_food_calorie_text;
    private TextView dialog_food_tip_text;
    private TextView dialog_food_unit_text;

    KeyBoard keyBoard;

    private RadioGroup radioGroup;
    /**
     * Order matters: mealCode - 1 is used as an index, so mealCode 2 checks the lunch button.
     */
    int[] radioButtonIds = {R.id.record_food_radio_button_breakfast, R.id.record_food_radio_button_lunch, R.id.record_food_radio_button_dinner, R.id.record_food_radio_button_add};

    /**
     * Cleared by the text watcher while the text is out of range or malformed, which blocks every
     * key except delete until the text is fixed.
     */
    private boolean isAllowInput = true;

    public FoodInputDialog(Context context, String foodName, String foodUnit, double foodCalorie, int mealCode, boolean isShowRadioGroup) {
        super(context, R.style.dialog_fullscreen);

        mParentActivity = (Activity) context;

        this.foodName = foodName;
        this.foodUnit = foodUnit;
        this.foodCalorie = foodCalorie;
        this.mealCode = mealCode;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.alert_record_food_view, null);

        dialog_food_count_edittext = (EditText) view.findViewById(R.id.dialog_food_count_edittext);
        mkeyBordGridView = (GridView) view.findViewById(R.id.keybord_grid);
        dialog_food_name_text = (TextView) view.findViewById(R.id.dialog_food_name_text);
        dialog_food_unit_text = (TextView) view.findViewById(R.id.dialog_food_unit_text);
        dialog_food_calorie_text = (TextView) view.findViewById(R.id.dialog_food_calorie_text);

        dialog_food_tip_text = (TextView) view.findViewById(R.id.dialog_food_tip_text);

        finishButton = (TextView) view.findViewById(R.id.finish_button);
        backButton = (TextView) view.findViewById(R.id.title_left);

        radioGroup = (RadioGroup) view.findViewById(R.id.record_food_radio_group);

        keyBoard = (KeyBoard) view.findViewById(R.id.keybord);

        dialog_food_name_text.setText(foodName);
        // Digits are stripped from the unit, for example "100g" is shown as "g".
        dialog_food_unit_text.setText(foodUnit.replaceAll("\\d+", ""));

        if (isShowRadioGroup && mealCode != 0) {
            // Here mealCode must be -1 or 1 to 4, since any other value would be used as an array
            // index.
            if (mealCode != -1) {
                radioGroup.check(radioButtonIds[mealCode - 1]);
            }
            // The lambda parameter shadows the radioGroup field; the listener only rewrites
            // this.mealCode, and ids not listed leave it unchanged.
            radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                switch (checkedId) {
                    case R.id.record_food_radio_button_add:
                        this.mealCode = 4;
                        break;
                    case R.id.record_food_radio_button_dinner:
                        this.mealCode = 3;
                        break;
                    case R.id.record_food_radio_button_lunch:
                        this.mealCode = 2;
                        break;
                    case R.id.record_food_radio_button_breakfast:
                        this.mealCode = 1;
                        break;
                    default:
                        break;
                }
            });
        } else {
            radioGroup.setVisibility(View.GONE);
        }

        keyBoard.disableShowSoftInput(dialog_food_count_edittext);

        keyBoard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                String text = dialog_food_count_edittext.getText().toString();
                String key = keyBoard.KeyValue[position];

                // Delete is handled before the isAllowInput check, so it still works while input
                // is blocked; setText fires the text watcher, which recomputes isAllowInput.
                if (!TextUtils.isEmpty(text)) {
                    if (key.equals("删除")) {
                        dialog_food_count_edittext.setText(text.substring(0, text.length() - 1));
                    }
                }

                if (!isAllowInput) {
                    return;
                }
                // Allows one digit after the decimal point: for "12.5" the dot is at index 2 and
                // length is 4 - 2 = 2, so a further digit is refused, while "12." gives 1 and
                // accepts one more. The "." key skips this check; getValue rejects text with more
                // than one dot.
                if (!key.equals(".") && text.contains(".")) {
                    int length = text.length() - text.indexOf(".");
                    LogUtils.e("length", length + "");
                    if (length >= 2) {
                        dialog_food_count_edittext.setSelection(dialog_food_count_edittext.getText().toString().length());
                        return;
                    }
                }
                if (!key.equals("删除")) {
                    // text still holds the value read before any delete, so a delete press never
                    // reaches this append.
                    dialog_food_count_edittext.setText(text + key);
                }
                dialog_food_count_edittext.setSelection(dialog_food_count_edittext.getText().toString().length());
            }
        });

        dialog_food_count_edittext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 点击时将光标移到文本末尾
                dialog_food_count_edittext.setSelection(dialog_food_count_edittext.getText().toString().length());
            }
        });

        dialog_food_count_edittext.addTextChangedListener(new TextWatcher() {

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input stays blocked unless the new text turns out to be in range or empty.
                isAllowInput = false;
                String editTextCount = dialog_food_count_edittext.getText().toString();
                if (!StringUtils.isEmpty(editTextCount) && DoubleUtil.isDouble(editTextCount)) {
                    double count_d = Double.parseDouble(editTextCount);
                    double calory = DoubleUtil.div(foodCalorie, 100.0);
                    double temp_calorie_d = calory * count_d;
                    // For example, foodCalorie 250 and quantity 40 give 2.5 × 40 = 100, shown as
                    // 100.0 because result_number is a double.
                    double result_number = DoubleUtil.round(temp_calorie_d, 0);

                    // Typing "0" lands here, so the user has to delete it before typing more.
                    if (count_d < 1 || count_d >= 1000) {
                        dialog_food_calorie_text.setVisibility(View.GONE);
                        dialog_food_tip_text.setVisibility(View.VISIBLE);
                        dialog_food_tip_text.setText("输入范围在1-999" + foodUnit.replaceAll("\\d+", "") + ",请输入正确的数值");
                    } else {
                        dialog_food_calorie_text.setVisibility(View.VISIBLE);
                        dialog_food_tip_text.setVisibility(View.GONE);
                        dialog_food_calorie_text.setText("约等于" + result_number + "千卡");
                        isAllowInput = true;
                    }
                } else {
                    dialog_food_calorie_text.setVisibility(View.GONE);
                    dialog_food_tip_text.setVisibility(View.VISIBLE);
                    dialog_food_tip_text.setText("您输入的数据格式有误，请重新输入！");
                    // Empty text shows the format hint but still unblocks the keypad so typing can
                    // start again.
                    if (StringUtils.isEmpty(editTextCount))
                        isAllowInput = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The content spans the full screen width and wraps its height.
        setContentView(view, new ViewGroup.LayoutParams(ApplicationEx.getInstance().getWidthPixels(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        keyBoard.showAnimation();
        super.show();
    }

    /**
     * Reuses the dialog for a body measurement: it clears the quantity and sets the unit to kg
     * when the new title contains 体重, otherwise cm.
     */
    public void setTitle(String title) {
        dialog_food_name_text.setText(title);
        dialog_food_count_edittext.setText("");
        if (isWeightInput()) {
            dialog_food_unit_text.setText("kg");
        } else {
            dialog_food_unit_text.setText("cm");
        }
    }

    public boolean isWeightInput() {
        return dialog_food_name_text.getText().toString().contains("体重");
    }

    @Override
    public void dismiss() {
        keyBoard.dismissAnimation();
        // Back-key cancel is switched off during the 400 ms wait so the dialog cannot be closed a
        // second way while the keypad animates out.
        setCancelable(false);
        // The no-argument Handler posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dismissPopWindow();
            }
        }, 400);
    }

    private void dismissPopWindow() {
        setCancelable(true);
        // The close is skipped only if the activity is already destroyed by the time the delay ends.
        if (null != mParentActivity && !mParentActivity.isDestroyed())
            super.dismiss();
    }

    public View getEditText() {
        return dialog_food_count_edittext;
    }

    public int getSelectedMealCode() {
        return this.mealCode;
    }

    /**
     * Returns the rounded calories as text, for example "100.0", or null when the text is empty,
     * not a number, has more than one dot, or is outside 1 to 999; the last two also show a hint
     * in the dialog.
     */
    public String getValue() {

        String editTextCount = dialog_food_count_edittext.getText().toString();
        if (!StringUtils.isEmpty(editTextCount) && DoubleUtil.isDouble(editTextCount)) {
            double count_d = Double.parseDouble(editTextCount);
            double calory = DoubleUtil.div(foodCalorie, 100.0);
            double temp_calorie_d = calory * count_d;
            double result_number = DoubleUtil.round(temp_calorie_d, 0);

            int count = 0;
            for (int i = 0; i < editTextCount.trim().length(); i++) {
                if (String.valueOf(editTextCount.charAt(i)).equals(".")) {
                    count++;
                }
            }
            if (count > 1) {
                dialog_food_calorie_text.setVisibility(View.GONE);
                dialog_food_tip_text.setVisibility(View.VISIBLE);
                dialog_food_tip_text.setText("您输入的数据格式有误，请重新输入！");
                return null;
            }

            double d_count = Double.parseDouble(editTextCount);
            if (d_count >= 1 && d_count < 1000) {
                return String.valueOf(result_number);
            } else {
                dialog_food_calorie_text.setVisibility(View.GONE);
                dialog_food_tip_text.setVisibility(View.VISIBLE);
                dialog_food_tip_text.setText("输入范围在1-999" + foodUnit.replaceAll("\\d+", "") + "\n请输入正确的数值");
            }
        }
        return null;
    }

    public String getWeight() {

        String editTextCount = dialog_food_count_edittext.getText().toString();
        if (!StringUtils.isEmpty(editTextCount) && DoubleUtil.isDouble(editTextCount)) {
            // Joins the typed quantity with the digit-free unit, for example "150" and "100g" give
            // "150g"; malformed or empty text gives "".
            return editTextCount + foodUnit.replaceAll("\\d+", "");
        }
        return "";
    }

    /**
     * The listeners only receive the click; closing the dialog is left to the caller.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        finishButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
