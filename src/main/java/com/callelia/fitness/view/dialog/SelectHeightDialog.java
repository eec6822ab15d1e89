/*
 * Shows a bottom pop-up with a five-row wheel for picking a height from the R.array.height
 * strings. Each entry must parse as an int. The constructor preselects the entry equal to
 * currentHeight. It stores the parsed Integer on the confirm button's tag under
 * R.id.tag_select_popup_height and refreshes it whenever the wheel moves, and the caller's click
 * listener receives that button as its view. show slides the panel in. dismiss slides it out and
 * delays the Dialog close by 400 ms, during which isShowing and the cancelable flag block further
 * closing input.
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
import com.callelia.fitness.view.wheel.widget.OnWheelChangedListener;
import com.callelia.fitness.view.wheel.widget.WheelView;
import com.callelia.fitness.view.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 选择身高
 */
public class SelectHeightDialog extends Dialog {

    public static final String TAG="SelectHeightDialog";

    /**
     * Inflated root view; it carries the animations and the outside-tap listener.
     */
    private View mMenuView;
    private Button select_pop_confirm_button;
    private Button select_pop_cancel_button;
    private TextView select_pop_title_textView;

    private String[] heightIntegerArray;
    private WheelView select_height_integer_wheel;
    private ArrayWheelAdapter<String> heightAdapter;

    /**
     * false only between the start of dismiss and the next show; the touch listener checks it.
     */
    private boolean isShowing=true;

    /**
     * Both buttons share this one touch listener instance.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    public SelectHeightDialog(final Activity context, String title, String currentHeight, View.OnClickListener itemsOnClick) {
        super(context,R.style.Login_Dialog_Alert_Theme);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_select_height_pop_window, null);

        select_pop_title_textView = (TextView) mMenuView.findViewById(R.id.select_pop_title_textView);
        select_pop_title_textView.setText(title);

        select_pop_confirm_button = (Button) mMenuView.findViewById(R.id.select_pop_confirm_button);
        select_pop_cancel_button = (Button) mMenuView.findViewById(R.id.select_pop_cancel_button);

        select_pop_confirm_button.setOnTouchListener(onToucDarkListenerWithAnimation);
        select_pop_cancel_button.setOnTouchListener(onToucDarkListenerWithAnimation);

        // 取消按钮
        select_pop_cancel_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes cancel through the animated dismiss override.
                dismiss();
            }

        });

        //生产身高列表滚动条
        heightIntegerArray= context.getResources().getStringArray(R.array.height);

        select_height_integer_wheel=(WheelView)mMenuView.findViewById(R.id.select_height_integer_wheel);

        // Five rows are visible at once.
        select_height_integer_wheel.setVisibleItems(5);
        heightAdapter=new ArrayWheelAdapter<String>(context,heightIntegerArray);

        select_height_integer_wheel.setViewAdapter(heightAdapter);

        // Matching is by exact string equality with currentHeight, for example "170" matches but
        // "170cm" does not. Without a break, a repeated entry resolves to its last index. With no
        // match, the wheel stays on its starting item.
        for(int i=0;i<heightIntegerArray.length;i++){
            if(heightIntegerArray[i].equals(currentHeight)){
                select_height_integer_wheel.setCurrentItem(i);
                heightAdapter.setCurrentItem(i);
            }
        }

        select_height_integer_wheel.addChangingListener(new OnWheelChangedListener() {

            //滑动滚动条时，回调该方法
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Integer.parseInt throws NumberFormatException if an array entry is not a plain
                // integer, so every R.array.height entry must be one.
                int selectHeight = Integer.parseInt(heightIntegerArray[select_height_integer_wheel.getCurrentItem()]);
                LogUtils.i(TAG,"OnWheelChangedListener height--"+selectHeight);
                // The tag holds an Integer here, not the string, so readers of
                // tag_select_popup_height get a number.
                select_pop_confirm_button.setTag(R.id.tag_select_popup_height, selectHeight);
                heightAdapter.setCurrentItem(newValue);

            }
        });

        //记录当前选中项
        int height = Integer.parseInt(heightIntegerArray[select_height_integer_wheel.getCurrentItem()]);
        LogUtils.i(TAG,"OnWheelChangedListener height--"+height);
        // Set before the user scrolls, so an immediate confirm yields the preselected height.
        select_pop_confirm_button.setTag(R.id.tag_select_popup_height, height);

        //设置点击监听
        select_pop_confirm_button.setOnClickListener(itemsOnClick);

        //设置弹窗的View
        this.setContentView(mMenuView);


        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // The window width is set after setContentView, to Utils.getScreenWidth for this activity.
        params.width= Utils.getScreenWidth(context);
        window.setAttributes(params);
        setCancelable(true);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Only ACTION_UP is checked; a release above the top of select_pop_bar_layout closes
            // the dialog. Every event is consumed by returning true.
            public boolean onTouch(View v, MotionEvent event) {
                if(isShowing) {
                    int height = mMenuView.findViewById(R.id.select_pop_bar_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                return true;
            }
        });

    }


    /**
     * A String argument selects this overload over Dialog.setTitle(CharSequence); it updates the
     * inflated title TextView.
     */
    public void setTitle(String title){
        select_pop_title_textView.setText(title);
    }


    @Override
    public void show() {
        isShowing=true;
        // The animation is started on the content view before super.show attaches the window.
        mMenuView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
        super.show();
    }

    @Override
    public void dismiss() {

        Animation mainOut = AnimationUtils.loadAnimation(getContext(),R.anim.slide_out_to_bottom);
        //进行关闭动画
        mMenuView.startAnimation(mainOut);
        // Blocks back-key cancel and outside-tap closing while the slide-out plays.
        setCancelable(false);
        isShowing=false;
        //等动画完成关闭
        Handler handler = new Handler();
        // The real close is deferred 400 ms so the slide-out is visible; the new Handler uses the
        // calling thread's looper.
        handler.postDelayed(new Runnable()
        {
            public void run() {
                dismissPopWindow();
            }
        }, 400);

    }

    /**
     * 弹窗消失
     */
    private void dismissPopWindow() {
        // Makes the dialog cancelable again before Dialog.dismiss actually removes it.
        setCancelable(true);
        super.dismiss();
    }


}
