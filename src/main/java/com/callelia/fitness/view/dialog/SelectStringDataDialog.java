/*
 * Shows a bottom pop-up wheel over a caller-supplied string array and preselects the entry equal
 * to currentData. The selected string is kept on the confirm button's tag, keyed by
 * R.id.select_pop_confirm_button, so the caller's click listener can read it from the clicked
 * view. The open and close sequence follows the other picker dialogs: slide in on show, slide out
 * on dismiss, and a Dialog close 400 ms later. Outside taps and the back key are ignored while
 * closing.
 */
package com.callelia.fitness.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectStringDataDialog extends Dialog {

    public static final String TAG = "SelectStringDataDialog";

    private View mMenuView;
    private Button select_pop_confirm_button;
    private Button select_pop_cancel_button;
    private TextView select_pop_title_textView;


    /**
     * Holds the caller's array itself, not a copy. It must be non-null and non-empty, because the
     * constructor takes its length and indexes the current item.
     */
    private String[] stringArray;
    private WheelView select_wheel;
    private ArrayWheelAdapter<String> awAdapter;

    /**
     * Turned off when dismiss begins, so a second outside tap during the exit animation is
     * ignored.
     */
    private boolean isShowing = true;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public SelectStringDataDialog(final Activity context, String title, String[] data, String currentData, View.OnClickListener itemsOnClick) {
        super(context, R.style.Login_Dialog_Alert_Theme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_select_string_data_pop_window, null);


        select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
        select_pop_title_textView.setText(title);

        select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
        select_pop_cancel_button = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);

        select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
        select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);

        // 取消按钮
        select_pop_cancel_button.setOnClickListener(view -> dismiss());

        //生产数据列表滚动条
        stringArray = data;

        select_wheel = mMenuView.findViewById(R.id.select_data_wheel);

        select_wheel.setVisibleItems(5);
        awAdapter = new ArrayWheelAdapter<String>(context, stringArray);

        select_wheel.setViewAdapter(awAdapter);

        // Exact equals against currentData; a duplicated value ends on its last index, and no
        // match leaves the wheel's starting item selected.
        for (int i = 0; i < stringArray.length; i++) {
            if (stringArray[i].equals(currentData)) {
                select_wheel.setCurrentItem(i);
                awAdapter.setCurrentItem(i);
            }
        }

        select_wheel.addChangingListener((wheel, oldValue, newValue) -> {
            // Stores the raw string, unparsed, and reads the index from the wheel rather than
            // newValue.
            String text = stringArray[select_wheel.getCurrentItem()];
            // The tag key is the confirm button's own id, unlike the other pickers, which use
            // dedicated tag ids.
            select_pop_confirm_button.setTag(R.id.select_pop_confirm_button, text);
            awAdapter.setCurrentItem(newValue);
        });

        //记录当前选中项
        String text = stringArray[select_wheel.getCurrentItem()];
        LogUtils.i(TAG, "OnWheelChangedListener --" + text);
        // Gives the confirm tag a value before any scroll, so confirming at once returns the
        // preselected entry.
        select_pop_confirm_button.setTag(R.id.select_pop_confirm_button, text);

        //设置点击监听
        select_pop_confirm_button.setOnClickListener(itemsOnClick);

        //设置弹窗的View
        this.setContentView(mMenuView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full screen width from Utils.getScreenWidth, applied after the content view is set.
        params.width = Utils.getScreenWidth(context);
        window.setAttributes(params);
        setCancelable(true);

        // A release above the top of select_pop_bar_layout is taken as a tap outside the panel and
        // closes the dialog. Every touch is consumed.
        mMenuView.setOnTouchListener((v, event) -> {
            if (isShowing) {
                int yTop = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < yTop) {
                        dismiss();
                    }
                }
            }
            return true;
        });

    }


    /**
     * Not an override of Dialog.setTitle(CharSequence); with a String argument it sets the
     * inflated title view.
     */
    public void setTitle(String title) {
        select_pop_title_textView.setText(title);
    }

    @Override
    public void show() {
        isShowing = true;
        // The slide-in is started on the content before the window appears.
        mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
        super.show();
    }

    @Override
    public void dismiss() {

        Animation mainOut = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom);
        //进行关闭动画
        mMenuView.startAnimation(mainOut);
        // Disables back-key cancel and outside taps until dismissPopWindow runs.
        setCancelable(false);
        isShowing = false;
        //等动画完成关闭
        Handler handler = new Handler();
        // 400 ms lets the slide-out finish; the Handler is bound to the calling thread's looper.
        handler.postDelayed(() -> dismissPopWindow(), 400);


    }

    /**
     * 弹窗消失
     */
    private void dismissPopWindow() {
        // Re-enables cancel before the real Dialog dismissal so a later show behaves normally.
        setCancelable(true);
        super.dismiss();
    }
}
