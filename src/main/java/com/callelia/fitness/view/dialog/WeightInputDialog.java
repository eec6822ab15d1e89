/*
 * Shows a full-width dialog with its own twelve-key numeric keypad for entering either body weight
 * or height. The title passed to setTitle picks the mode: a title containing 体重 means weight in
 * kg, and any other means height in cm, and getValue checks that mode again when validating. All
 * key presses go through one grid click handler that appends digits, removes the last character
 * and limits the decimal part, while tapping the field calls Utils.HideKeyboard and moves the
 * cursor to the end. Callers attach confirm and cancel listeners and read the result with
 * getValue, which returns null on empty or rejected input.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

public class WeightInputDialog extends Dialog {

    /**
     * Key labels in grid order, used by both the adapter and the click handler; position 11, "删除",
     * works as backspace and is drawn as an image.
     */
    String[] data = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};

    private EditText mWeightEditext;
    private TextView mConfirmButton;
    private TextView mCancelButton;

    private GridView mkeyBordGridView;
    private LinearLayout keybord_grid_layout;
    private TextView weight_hint_text, unit_text;

    public WeightInputDialog(Context context) {
        super(context, R.style.dialog_fullscreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.alert_record_weight_view, null);

        mWeightEditext = (EditText) view.findViewById(R.id.dialog_weight_edittext);
        mConfirmButton = (TextView) view.findViewById(R.id.dialog_confirm_button);
        mCancelButton = (TextView) view.findViewById(R.id.dialog_cancel_button);
        mkeyBordGridView = (GridView) view.findViewById(R.id.keybord_grid);

        keybord_grid_layout = (LinearLayout) view.findViewById(R.id.keybord_grid_layout);
        weight_hint_text = (TextView) view.findViewById(R.id.weight_hint_text);
        unit_text = (TextView) view.findViewById(R.id.unit_text);


        mkeyBordGridView.setAdapter(new KeyBordAdapter());
        mkeyBordGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is read once before any change, so every check below sees it as it was
                // when the key was pressed.
                String editText = mWeightEditext.getText().toString();
                String key = data[position];
                if (!TextUtils.isEmpty(editText)) {
                    // Backspace on empty text does nothing; on other text it drops the last
                    // character.
                    if (key.equals("删除")) {
                        mWeightEditext.setText(editText.substring(0, editText.length() - 1));
                    }
                }
                // Allows one digit after the dot: for "65." the count is 3 - 2 = 1, so a digit is
                // added, but for "65.5" it is 4 - 2 = 2 and the key is ignored. Backspace in that
                // state still works, because the character was already removed above.
                if (!key.equals(".")) {
                    if (editText.contains(".")) {
                        int length = editText.length() - editText.indexOf(".");
                        LogUtils.e("length", length + "");
                        if (length >= 2) {
                            mWeightEditext.setSelection(mWeightEditext.getText().toString().length());
                            return;
                        }
                    }
                }
                // Any key other than backspace is appended, including a second "." since this
                // handler does not block it; getValue rejects such text later.
                if (!key.equals("删除")) {
                    mWeightEditext.setText(editText + key);
                }
                mWeightEditext.setSelection(mWeightEditext.getText().toString().length());
            }
        });

        mWeightEditext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utils.HideKeyboard(mWeightEditext);
                mWeightEditext.setSelection(mWeightEditext.getText().toString().length());
            }
        });

        // The content view gets the full screen width and wraps its height.
        setContentView(view, new ViewGroup.LayoutParams(ApplicationEx.getInstance().getWidthPixels(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        // Only the keypad layout slides in from the bottom, not the whole dialog.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom);
        keybord_grid_layout.startAnimation(animation);
        super.show();
    }

    public String getTitle() {
        return weight_hint_text.getText().toString();
    }

    /**
     * Changing the title clears the entry and sets the unit label for the new mode.
     */
    public void setTitle(String title) {
        weight_hint_text.setText(title);
        mWeightEditext.setText("");
        if (isWeightInput()) {
            unit_text.setText("kg");
        } else {
            unit_text.setText("cm");
        }
    }

    public boolean isWeightInput() {
        return weight_hint_text.getText().toString().contains("体重");
    }


    private void dismissPopWindow() {
        this.setCancelable(true);
        super.dismiss();
    }

    public View getEditText() {
        return mWeightEditext;
    }

    /**
     * Validation runs in order: dot count, then number parsing, then the range for the current
     * mode. Each failure shows a toast and returns null, while empty text returns null without a
     * toast.
     */
    public String getValue() {
        String weightString = mWeightEditext.getText().toString();
        if (!StringUtils.isEmpty(weightString)) {

            int j = 0;
            // Counts dots, and more than one means the text cannot be parsed as a single number.
            for (int i = 0; i < weightString.trim().length(); i++) {
                char ch = weightString.charAt(i);
                String a = String.valueOf(ch);
                if (a.equals(".")) {
                    j++;
                }
            }
            if (j > 1) {
                Toast.makeText(getContext(), "您输入的体重数据格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
                return null;
            }
            double value;
            try {
                value = Double.parseDouble(weightString);
            } catch (NumberFormatException e) {
                // a lone "." is not a number
                Toast.makeText(getContext(), "您输入的体重数据格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
                return null;
            }
            if (isWeightInput()) {
                if (!(20 <= value && value <= 220)) {
                    Toast.makeText(getContext(), "体重必须在20~220kg之间", Toast.LENGTH_SHORT).show();
                    return null;
                }
                // Weight keeps its decimal part, and whole numbers gain ".0", so "70" gives
                // "70.0".
                return String.valueOf(value);
            } else {
                if (!(120 <= value && value <= 250)) {
                    Toast.makeText(getContext(), "身高必须在120~250cm之间", Toast.LENGTH_SHORT).show();
                    return null;
                }
                // Height is cut down to whole centimetres, so "175.8" gives "175".
                return String.valueOf((int) value);
            }
        }
        return null;
    }

    public void setOnPositiveListener(android.view.View.OnClickListener listener) {
        mConfirmButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(android.view.View.OnClickListener listener) {
        mCancelButton.setOnClickListener(listener);
    }


    /**
     * 键盘适配器
     */
    public class KeyBordAdapter extends BaseAdapter {
        /**
         * Column width in pixels: the screen width minus 1 dp, split into three; on a 1080 px
         * screen at density 3 that is (1080 - 3) / 3 = 359.
         */
        int width = (ApplicationEx.getInstance().getWidthPixels() - UIUtils.dip2px(getContext(), 1)) / 3;

        @Override
        public int getCount() {
            // Matches the twelve entries in data.
            return 12;
        }

        @Override
        public String getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New cells are inflated and tagged with a holder, and recycled cells reuse the holder
            // from their tag, so findViewById runs once per inflated cell.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record_weight_keybord_item, null);
                viewHolder.itemImg = (ImageView) convertView.findViewById(R.id.item_img);
                viewHolder.itemText = (TextView) convertView.findViewById(R.id.item_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(position);
            return convertView;
        }


        private class ViewHolder implements DialogInterface.OnClickListener {
            ImageView itemImg;
            TextView itemText;

            @Override
            public void onClick(DialogInterface dialog, int which) {


            }

            public void setData(int position) {

                // Position 11 shows the image and hides the text, and every other cell shows its
                // label. Either view is sized to the column width and half that height, so 359 by
                // 179 px in the example above.
                if (position == 11) {
                    itemText.setVisibility(View.GONE);
                    itemImg.setVisibility(View.VISIBLE);
                    itemImg.getLayoutParams().width = width;
                    itemImg.getLayoutParams().height = width / 2;
                } else {
                    itemText.setText(getItem(position));
                    itemText.setVisibility(View.VISIBLE);
                    itemImg.setVisibility(View.GONE);
                    itemText.getLayoutParams().width = width;
                    itemText.getLayoutParams().height = width / 2;
                }
            }
        }
    }
}
