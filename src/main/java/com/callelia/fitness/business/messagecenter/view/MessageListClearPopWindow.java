package com.callelia.fitness.business.messagecenter.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.util.ToastUtil;

import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

/**
 *  Description：消息列表清空消息确认框
 */
public class MessageListClearPopWindow extends PopupWindow {

    View convertView;
    Context context;
    private Unbinder mUnBind;
    OnPopWindowItemClickListener onPopWindowItemClickListener;


    public MessageListClearPopWindow(Context context) {
        super(context);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(
                R.layout.layout_message_list_clear_window , null);
        mUnBind = ButterKnife.bind(this, convertView);
        setContentView(convertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xff000000);
        cd.setAlpha(150);
        setBackgroundDrawable(cd);

        setOutsideTouchable(true);
    }

    public void setOnPopWindowItemClickListener(OnPopWindowItemClickListener onPopWindowItemClickListener){

        this.onPopWindowItemClickListener = onPopWindowItemClickListener;
    }

    @OnClick(value = {
            R.id.message_list_clear_text,
            R.id.message_list_cancel_text,
            R.id.message_list_dismiss_layout
    })
    public void onClick(View view){

        switch (view.getId()){

            case R.id.message_list_dismiss_layout:
            case R.id.message_list_cancel_text:
                dismiss();
                break;

            case R.id.message_list_clear_text:
                if (onPopWindowItemClickListener != null){

                    onPopWindowItemClickListener.OnItemClick(view);
                }else{

                    dismiss();
                    ToastUtil.show("请重试");
                }
                break;
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        try {
            if (null != convertView) {
                Animation animation = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
                convertView.startAnimation(animation);
                super.showAtLocation(parent, gravity, x, y);
            }
        } catch (Resources.NotFoundException e) {
            ToastUtils.showShort(e.toString());
        }
    }

    @Override
    public void dismiss() {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        animation.setAnimationListener(new AnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().post(() -> {
                    MessageListClearPopWindow.this.close();
                });
            }
        });
        convertView.startAnimation(animation);
    }

    private void close(){

        super.dismiss();
        mUnBind.unbind();
    }

    /**
     * 清空按钮点击回调
     */
    public interface OnPopWindowItemClickListener{
        void OnItemClick(View view);
    }
}
