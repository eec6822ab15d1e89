/*
 * A dialog that loads a user's auto-reply options from the server, shows them as rows and saves
 * the chosen reply. The constructor binds the views and starts the list request. When the response
 * arrives, initView builds the fixed question rows, one editable row and a final ignore row. Row
 * clicks switch settingType between "Y" (use the edit row's text) and "N" (no reply), and
 * saveReply sends that choice. isDestroy gates saving and the loader: onStart sets it false, and
 * dismiss sets it true and starts the exit animation, whose end unbinds the views.
 */
package com.callelia.fitness.business.messagecenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.view.AutoReplyQuestionView;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.business.messagecenter.vo.AutoReplyVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CacheKey;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.listener.AnimationListenerAdapter;

public class AutoReplySettingPopWindow extends Dialog {


    /**
     * ButterKnife binds these in the constructor and unbind sets them to null, so any callback
     * that arrives later must check them first.
     */
    LinearLayout listLayout;
    RelativeLayout buttonLayout;
    LinearLayout loadingLayout;

    AutoReplyQuestionView ignoreView;

    List<AutoReplyQuestionView> views;

    ApplicationEx applicationEx;
    Context context;
    private Unbinder mUnBind;
    private View convertView;
    /**
     * "Y" saves the edit row's text and "N" saves no reply. initView and the row clicks set it,
     * and saveReply reads it.
     */
    private String settingType = "N";

    private AutoReplySettingPopWindow.OnDismissListener OnDismissListener;

    /**
     * Holds the editable row. Whenever initView gets past its early returns, this is non-null,
     * because initView creates one if the list has no type-1 entry.
     */
    AutoReplyQuestionView editQuestionView;

    AutoReplyListDTO autoReplyListDTO;

    AppConfig appConfig;


    LogoLoadingView logoLoadingView;

    /**
     * Starts true, so nothing can save or show the loader before onStart. dismiss sets it back to
     * true.
     */
    boolean isDestroy = true;
    public AutoReplySettingPopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        this.convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_auto_reply_setting, null);
        applicationEx = ApplicationEx.getInstance();
        appConfig = AppConfig.getAppConfig(context);
        this.context = context;
        setContentView(this.convertView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Fills listLayout, buttonLayout and loadingLayout and routes the close, yes and no
        // buttons to onClick. mUnBind is kept so the exit animation can release these bindings.
        mUnBind = ButterKnife.bind(this, this.convertView);
        initData();
        initAnimation();
    }


    /**
     * Creates a fresh views list, then sends an asynchronous request for the user's reply list.
     * getReplyListHandler receives the answer and calls initView.
     */
    private void initData(){

        views = new ArrayList<>();

        RequestParams params = new RequestParams();
        params.put("userid",applicationEx.getServerId());
        applicationEx.getServiceHelper().getMyService().getAutoReplyList(params,getReplyListHandler);
    }

    private void initView(){
        // Clearing first means a repeat call rebuilds the rows instead of appending to them. On a
        // null DTO or empty list, the method returns with the list empty and the loading layout
        // still visible.
        listLayout.removeAllViews();
        if(null == autoReplyListDTO){
            return ;
        }
        ArrayList<AutoReplyVO> replyList = autoReplyListDTO.getReplyList();
        if(Utils.isListEmpty(replyList)){
            return ;
        }
        for(int i = 0; i < replyList.size();i++){
            AutoReplyVO vo = replyList.get(i);
            if(vo.getType() == 0){
                AutoReplyQuestionView view =  new AutoReplyQuestionView(context);
                view.setQuestionText(vo.getContent());
                // Only a type-0 entry at index 0 hides its line view; a type-1 entry at index 0
                // keeps its line view.
                if(i == 0){
                    view.hideLineView();
                }
                // Reads editQuestionView and ignoreView at click time, not when the row is built.
                // This works even though the edit row may come later in the list and the ignore
                // row is created after the loop.
                view.setOnClickListener((v)->{
                    if(null != editQuestionView){
                        settingType = "Y";
                        editQuestionView.setEditText(view.getText());
                        editQuestionView.clearEditFocus();
                    }
                    if(null != ignoreView){
                        ignoreView.greyText();
                    }
                });
                views.add(view);
                listLayout.addView(view);
            }else if(vo.getType() == 1){
                editQuestionView = new AutoReplyQuestionView(context);
                editQuestionView.setIsEdit(true);
                editQuestionView.setEditText(vo.getContent());
                // Caches the server's current reply under the user's auto-reply key. A null
                // content leaves the cache unchanged.
                if(null != vo.getContent()){
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx),vo.getContent());
                }
                editQuestionView.setOnClickListener((v->{
                    settingType = "Y";
                    if(null != ignoreView){
                        ignoreView.greyText();
                    }
                }));
                editQuestionView.setOnEditTextFocusListener(()->{
                    settingType = "Y";
                    if(null != ignoreView){
                        ignoreView.greyText();
                    }
                });
                views.add(editQuestionView);
                listLayout.addView(editQuestionView);
            }
        }
        // No type-1 entry came back, so an empty edit row with a hint is added. The cache is set
        // to the same text that the ignore row shows.
        if(null == editQuestionView){
            editQuestionView = new AutoReplyQuestionView(context);
            editQuestionView.setIsEdit(true);
            editQuestionView.setEditHintText("自由发挥,输入你想聊的。");
            appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx),"暂不设置");
            editQuestionView.setOnClickListener((v)->{
                settingType = "Y";
                if(null != ignoreView){
                    ignoreView.greyText();
                }
            });
            editQuestionView.setOnEditTextFocusListener(()->{
                settingType = "Y";
                if(null != ignoreView){
                    ignoreView.greyText();
                }
            });
            views.add(editQuestionView);
            listLayout.addView(editQuestionView);
        }

       ignoreView = new AutoReplyQuestionView(context);
        ignoreView.setQuestionText("暂不设置");
        // The initial choice follows the edit row: empty text highlights the ignore row and picks
        // "N", anything else picks "Y". Example: [type 0 "A", type 1 "hi"] gives row A, the edit
        // row holding "hi", then the ignore row, with "Y" if the edit row reads back "hi".
        if(StringUtils.isEmpty(editQuestionView.getText())){
            ignoreView.highLightText();
            settingType = "N";
        }else {
            settingType = "Y";
        }
        // Drops focus from the edit row and picks "N". The typed text stays in the row, but
        // saveReply sends empty content for "N".
        ignoreView.setOnClickListener((v)->{
            if(null != editQuestionView){
                editQuestionView.clearFocus();
            }
            settingType = "N";
            ignoreView.highLightText();
        });
        views.add(ignoreView);
        listLayout.addView(ignoreView);

        // Swaps the loading layout for the list and buttons only after every row exists.
        loadingLayout.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 保存自动回复
     */
    public void saveReply(){
        // Does nothing before onStart or once dismiss has begun. settingType can only be "Y" after
        // initView created the edit row, so editQuestionView is non-null whenever its text is read
        // below.
        if(isDestroy){
            return ;
        }
        showProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userid",applicationEx.getServerId());
            jsonObject.put("current", settingType);
            jsonObject.put("content",("N".equals(settingType) ? "" : editQuestionView.getText()));
            applicationEx.getServiceHelper().getMyService().saveAutoReply(context,jsonObject,saveReplyHandler);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.show(e.toString());
        }
    }
    public void setOnDismissListener(AutoReplySettingPopWindow.OnDismissListener OnDismissListener) {
        this.OnDismissListener = OnDismissListener;
    }


    private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Parses before the null check. After unbind, listLayout is null and initView would
            // fail on it, so a late response stops here.
            autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
            if(null == listLayout){
                return ;
            }
            initView();
        }


    };
    private ValidationHttpResponseHandler saveReplyHandler = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Runs before dismiss() because dismiss sets isDestroy, after which
            // dismissProgressDialog does nothing.
            dismissProgressDialog();
            // On success the cache mirrors what was saved: the ignore label for "N" or the edit
            // row's text for "Y". Then the dialog closes and the listener is told.
            if(settingType.equals("N")){
                appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx),"暂不设置");
                ToastUtil.show("设置成功!");
            }else {
                ToastUtil.show("设置成功！耐心等回复吧！也可以私信或关注其他伙伴，看看他们的问题！");
                if(editQuestionView != null){
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx),editQuestionView.getText());
                }
            }
            dismiss();
            if(OnDismissListener != null){
                OnDismissListener.onDismiss();
            }
        }

        // Hides the loader before closing, as on success, then shows the error. The dismiss
        // listener is not called on this path.
        @Override
        public void onFailure(int errorCode, String errorMsg, String responseString) {
            super.onFailure(errorCode, errorMsg, responseString);
            dismissProgressDialog();
            dismiss();
            ToastUtil.show(errorMsg);
        }
    };

    /**
     * Called only after a successful save, not on every close.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public void showProgressDialog() {
        try {
            if(isDestroy){
                return;
            }
            // Creates one LogoLoadingView on first use and reuses it. The isShowing check stops a
            // second show call from stacking.
            if (logoLoadingView == null) {
                logoLoadingView = new LogoLoadingView(context);
            }
            if (!logoLoadingView.isShowing()){
                logoLoadingView.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (!isDestroy && logoLoadingView != null) {
                if (logoLoadingView.isShowing()){
                    logoLoadingView.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Close and No dismiss without saving. Yes saves, and the dialog closes only when that request
     * returns.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.close_img || view.getId() == R.id.no_button){
            dismiss();
        }else if(view.getId() == R.id.yes_button){
            saveReply();
        }
    }


    // 弹窗进出动画
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        mModalOutAnim.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismiss until after this animation callback returns.
                // unbind runs at once and nulls the bound fields.
                convertView.post(()->{
                    AutoReplySettingPopWindow.super.dismiss();
                });
                mUnBind.unbind();
            }

        });
    }

    @Override
    protected void onStart() {
        isDestroy = false;
    }

    @Override
    public void dismiss() {
        // Does not close at once: it marks the dialog destroyed and plays the exit animation,
        // whose listener calls super.dismiss.
        isDestroy = true;
        convertView.startAnimation(mModalOutAnim);
    }

    @Override
    public void show() {
        // Makes the content view visible before the window appears.
        convertView.setVisibility(View.VISIBLE);
        super.show();
    }
}
