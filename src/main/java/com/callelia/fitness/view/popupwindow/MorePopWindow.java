/*
 * Shows a full-screen, dimmed popup that lists string options in a RecyclerView, with slide-in and
 * slide-out animations on the content layout. The constructor inflates the layout, binds views,
 * wires cancel taps and creates the adapter over mOptions, in that order because each step uses
 * fields set by the one before. Callers fill the list with initOptions and display it through show
 * or the overridden show methods. A row click goes to a registered
 * MorePopWindowOnItemClickListener, or else posts a fixed event code for known titles. Dismissal
 * animates first and only then closes the window, unregisters from RxBus and unbinds the views.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseGUIInterface;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.WrappingLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MorePopWindow extends PopupWindow implements BaseGUIInterface,RecyclerViewHolderManager {

    // 显示的内容试图
    private View mMenuView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.cancle_text)
    TextView cancleText;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    /*内容*/
    private List<String> mOptions = new ArrayList<String>();
    /*Adapter*/
    private BaseRecyclerViewAdapter mAdapter;
    /**
     * Default row text color. OptionsHolder.initData reads it each time a row is bound, and
     * setItemTextColor by itself does not rebind rows already on screen.
     */
    private int itemTextColor = Color.parseColor("#ff508a");
    /*绑定销毁组件*/
    private Unbinder mUnBind;

    private MorePopWindowOnItemClickListener onItemClickListener;

    public MorePopWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getContext later returns this view's context.
        mMenuView = inflater.inflate(R.layout.view_more_alert_, null);
        // 设置弹出窗体的View
        setContentView(mMenuView);

        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xff000000);
        // 设置半透明
        dw.setAlpha(150);
        // Opaque black with alpha 150 of 255 gives a backdrop that is about 59% dark behind the
        // full-screen window.
        this.setBackgroundDrawable(dw);
        //初始化界面
        initView();
        //设置点击监听
        setListener();
        //初始化数据
        initData();
    }
    //获取实例
    public static MorePopWindow getMorePopWindow(Context context) {
        return new MorePopWindow(context);
    }

    //获取实例
    public static MorePopWindow getMorePopWindow(Context context,View anchor,String[] options) {
        // Options are set before showing, so the first layout already has rows; the window is
        // returned so the caller can set a listener or dismiss it.
        MorePopWindow morePopWindow = new MorePopWindow(context);
        morePopWindow.initOptions(options);
        morePopWindow.showAtLocation(anchor, Gravity.CENTER,0,0);
        return morePopWindow;
    }

    public MorePopWindow setItemTextColor(int mTextColor) {
        this.itemTextColor = mTextColor;
        return this;
    }

    /**
     *初始化选项
     */
    public MorePopWindow initOptions(String[] options){
        // The contents are replaced in place because the adapter was built over this same list; an
        // empty array leaves the list empty, and a null array throws NullPointerException.
        mOptions.clear();
        for (int i = 0;i<options.length;i++){
            mOptions.add(options[i]);
        }
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     *显示popwindow
     */
    public MorePopWindow show(View anchor) {
        this.showAtLocation(anchor, Gravity.CENTER,0,0);
        return this;
    }

    @Override
    public void initView() {
        // The window is registered here and unregistered in close, so it stays subscribed until
        // its exit animation ends.
        RxBus.getDefault().register(this);
        // This must run before setListener and initData, which use cancleText and recyclerview
        // filled in by this binding.
        mUnBind = ButterKnife.bind(this, mMenuView);
    }

    @Override
    public void setListener() {
        // Taps on the root view that no child handles dismiss the popup, just as the cancel text
        // does.
        mMenuView.setOnClickListener(cancleListener);
        cancleText.setOnClickListener(cancleListener);
    }

    private View.OnClickListener cancleListener =  view -> {
            dismiss();
    };

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new WrappingLayoutManager(getContext()));
        recyclerview.setHasFixedSize(false);
        // The adapter keeps mOptions and asks this class for holders through createHolder, one
        // OptionsHolder per adapter_more_options row.
        mAdapter = new BaseRecyclerViewAdapter<String>(mOptions,R.layout.adapter_more_options,this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    public MorePopWindowOnItemClickListener onItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(MorePopWindowOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void dismiss() {
        // Without the bound content view there is nothing to animate, so the call returns and the
        // window stays shown.
        if (contentLayout == null) {
            return;
        }
        Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // close is posted rather than called directly, so the window is torn down after
                // the animation callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentLayout.startAnimation(a);
    }

    @Override
    public void showAsDropDown(View anchor) {
       if(contentLayout != null){
           super.showAsDropDown(anchor);
           Animation a = AnimationUtils.loadAnimation(anchor.getContext(), R.anim.push_bottom_in);
           contentLayout.startAnimation(a);
       }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Here the enter animation starts before the window is shown; when contentLayout is null
        // the window is not shown at all.
        if(contentLayout != null){
            Animation a = AnimationUtils.loadAnimation(parent.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(a);
            super.showAtLocation(parent, gravity, x, y);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if(contentLayout != null){
            super.showAsDropDown(anchor, xoff, yoff);
            Animation a = AnimationUtils.loadAnimation(anchor.getContext(), R.anim.push_bottom_in);
            contentLayout.startAnimation(a);
        }
    }

    private void close(){
        // super.dismiss skips the animated override, so close ends the exit sequence instead of
        // starting another animation.
        super.dismiss();
        //注销订阅
        RxBus.getDefault().unregister(this);
        mUnBind.unbind();
    }

    public Context getContext() {
        if (mMenuView != null) {
            return mMenuView.getContext();
        } else {
            return null;
        }
    }

    class OptionsHolder extends BaseRecyclerViewHolder<String> {
        TextView optionsText;

        public OptionsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            // Color and text are set on every bind because a recycled holder may show a different
            // item each time.
            optionsText.setTextColor(itemTextColor);
            optionsText.setText(item);
        }

        public void Onclick(View view) {
            // A registered listener takes over completely: the built-in titles below then post
            // nothing and do not dismiss, which leaves closing to the listener through the popup
            // it receives.
            if (onItemClickListener!=null){
                onItemClickListener.onClick(view,item,MorePopWindow.this);
            }else{
                // Each known title posts an EventBean with its own fixed code through
                // ClassConcrete and then dismisses; any other title does nothing.
                switch (item){
                    case "历史记录":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(259, 0,null));
                        dismiss();
                        break;
                    case "计步器设置":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(260, 0,null));
                        dismiss();
                        break;
                    case "我的订单":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(261, 0,null));
                        dismiss();
                        break;
                    case "我的分红":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(262, 0,null));
                        dismiss();
                        break;
                    case "解绑":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(272,0,null));
                        dismiss();
                        break;
                    case "我的优惠券":
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(263, 0,null));
                        dismiss();
                        break;
                }
            }
        }
    }


    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new OptionsHolder(itemView);
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {
        // No header holder is supplied.
        return null;
    }

    public interface MorePopWindowOnItemClickListener{
        void onClick(View view, String itemTitle, PopupWindow popupWindow);
    }
}
