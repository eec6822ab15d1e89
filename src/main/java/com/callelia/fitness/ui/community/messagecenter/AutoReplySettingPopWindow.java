/*
 * A bottom-style dialog that loads the user's auto-reply presets from the server, lists them as
 * selectable rows, and saves the chosen reply. The constructor inflates the layout and starts the
 * list request. Its handler builds the preset rows, one editable row and an ignore row, and each
 * row's click sets settingType. The yes button posts settingType and the edit text, caches the
 * result under the auto-reply key and dismisses. Dismissal plays an out animation first, and only
 * its end really closes the window and unbinds the views.
 */
package com.callelia.fitness.ui.community.messagecenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.community.messagecenter.view.AutoReplyQuestionView;
import com.callelia.fitness.ui.community.messagecenter.vo.AutoReplyListDTO;
import com.callelia.fitness.ui.community.messagecenter.vo.AutoReplyVO;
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

    Context context;
    View convertView;

    @BindView(R.id.reply_list_layout)
    LinearLayout listLayout;

    /**
     * Every row added to listLayout is also kept here, in display order; the list is rebuilt only
     * in initData.
     */
    List<AutoReplyQuestionView> views;

    /**
     * Stays null until the list request completes, so initView builds nothing before that.
     */
    AutoReplyListDTO autoReplyListDTO;
    ApplicationEx applicationEx;
    AppConfig appConfig;

    @BindView(R.id.button_layout)
    RelativeLayout buttonLayout;

    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    /**
     * Set to null once the out animation ends; onStart uses that null to bind again when the
     * dialog is shown a second time.
     */
    private Unbinder unbinder;

    @Override
    protected void onStart() {
        // Opens the window in which saveReply and the progress methods act; dismiss closes it
        // again.
        isDestroy = false;
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, convertView);
        }
    }

    LogoLoadingView logoLoadingView;
    AutoReplyQuestionView ignoreView;
    AutoReplyQuestionView editQuestionView;
    private String settingType = "N"; //N忽略   Y回复

    /**
     * Binding must run before initData, because the response handler's initView touches listLayout
     * and the other bound views.
     */
    public AutoReplySettingPopWindow(Context context) {
        super(context, R.style.Login_Dialog_Alert_Theme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.layout_auto_reply_setting, null);
        applicationEx = ApplicationEx.getInstance();
        appConfig = AppConfig.getAppConfig(context);
        this.context = context;
        setContentView(convertView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        unbinder = ButterKnife.bind(this,convertView);

        initData();
        initAnimation();
    }

    /**
     * The result comes back through getReplyListHandler, which fills autoReplyListDTO and calls
     * initView.
     */
    private void initData() {
        views = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getServerId());
        applicationEx.getServiceHelper().getMyService().getAutoReplyList(params,getReplyListHandler);
    }

    /**
     * Starts as true, so saveReply and the progress methods do nothing until onStart has run.
     */
    boolean isDestroy = true;

    private ValidationHttpResponseHandler getReplyListHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            autoReplyListDTO = AutoReplyListDTO.parseData(result.getData());
            initView();
        }
    };


    /**
     * Builds the rows in server order and then appends the ignore row last. For example, presets A
     * and B of type 0 plus a type-1 item "hi" give rows A, B, the edit row "hi" and the ignore
     * row, and settingType ends as Y because the edit text is not empty. An empty or null reply
     * list leaves the loading layout showing.
     */
    private void initView() {
        // Clearing first stops a repeated response from duplicating rows.
        listLayout.removeAllViews();

        if (autoReplyListDTO != null) {
            ArrayList<AutoReplyVO> replyVOList = autoReplyListDTO.getReplyList();
            if (!Utils.isListEmpty(replyVOList)) {
                for (int i = 0; i < replyVOList.size(); i++) {
                    final AutoReplyVO autoReplyVO = replyVOList.get(i);
                    // Type 0 is a fixed preset; tapping it copies its text into the edit row and
                    // greys the ignore row. The line is hidden only when the preset sits at index
                    // 0.
                    if (autoReplyVO.getType() == 0) {
                        final AutoReplyQuestionView autoReplyQuestionView = new AutoReplyQuestionView(context);
                        autoReplyQuestionView.setQuestionText(autoReplyVO.getContent());
                        if(i == 0)
                        {
                            autoReplyQuestionView.hideLineView();
                        }
                        autoReplyQuestionView.setOnClickListener(v-> {
                            if (editQuestionView != null) {
                                settingType = "Y"; //回复
                                editQuestionView.setEditText(autoReplyQuestionView.getText());
                                editQuestionView.clearEditFocus();
                            }
                            if (ignoreView != null) {
                                ignoreView.greyText();
                            }
                        });
                        views.add(autoReplyQuestionView);
                        listLayout.addView(autoReplyQuestionView);
                    } else if (autoReplyVO.getType() == 1) {
                        // Type 1 is the user's saved custom reply. If more than one arrives, only
                        // the last one stays in editQuestionView, while earlier ones remain in the
                        // layout.
                        editQuestionView = new AutoReplyQuestionView(context);
                        editQuestionView.setIsEdit(true);
                        editQuestionView.setEditText(autoReplyVO.getContent());

                        // Mirrors the server's saved reply into the local cache, so the cache
                        // matches the server before any save.
                        if(autoReplyVO.getContent()!=null)
                            appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), autoReplyVO.getContent());

                        editQuestionView.setOnClickListener(v->{
                            settingType = "Y"; //回复
                            if (ignoreView != null) {
                                ignoreView.greyText();
                            }
                        });
                        editQuestionView.setOnEditTextFocusListener(()->{
                            settingType = "Y"; //回复
                            if (ignoreView != null) {
                                ignoreView.greyText();
                            }
                        });
                        views.add(editQuestionView);
                        listLayout.addView(editQuestionView);
                    }
                }

                // With no type-1 item, an empty edit row is created with a hint. The cache is set
                // to the same literal that labels the ignore row.
                if (editQuestionView == null) {
                    editQuestionView = new AutoReplyQuestionView(context);
                    editQuestionView.setIsEdit(true);
                    editQuestionView.setEditHintText("自由发挥,输入你想聊的。");
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), "暂不设置");

                    editQuestionView.setOnClickListener(v->{
                        settingType = "Y"; //回复
                        if (ignoreView != null) {
                            ignoreView.greyText();
                        }
                    });
                    editQuestionView.setOnEditTextFocusListener(()->{
                            settingType = "Y"; //回复
                            if (ignoreView != null) {
                                ignoreView.greyText();
                            }
                    });

                    views.add(editQuestionView);
                    listLayout.addView(editQuestionView);
                }

                ignoreView = new AutoReplyQuestionView(context);
                ignoreView.setQuestionText("暂不设置");
                // Starts in ignore mode (N) only when the edit row is empty; otherwise the
                // existing reply is treated as chosen (Y).
                if(StringUtils.isEmpty(editQuestionView.getText())){
                    ignoreView.highLightText();
                    settingType = "N";
                }else{
                    settingType = "Y";
                }
                // Clearing the edit row's focus keeps its focus listener from switching the mode
                // back to Y right after it is set to N.
                ignoreView.setOnClickListener(v-> {
                    if (editQuestionView != null) {
                        editQuestionView.clearFocus();
                    }
                    settingType = "N"; //忽略
                    ignoreView.highLightText();
                });
                views.add(ignoreView);
                listLayout.addView(ignoreView);

                // The list and buttons appear only after a non-empty response; until then only the
                // loading layout is visible.
                loadingLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Close and no both dismiss without saving; only yes sends a request.
     */
    @OnClick({R.id.close_img, R.id.yes_button, R.id.no_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            case R.id.yes_button:
                saveReply();
                break;
            case R.id.no_button:
                dismiss();
                break;
        }
    }


    public void saveReply() {
        if(!isDestroy) {
            showProgressDialog();
            try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userid", applicationEx.getServerId());
                    jsonObject.put("current", settingType);
                    // In N mode an empty content is sent no matter what the edit row holds.
                    jsonObject.put("content", "N".equals(settingType) ? "" : (editQuestionView.getText()));
                    applicationEx.getServiceHelper().getMyService().saveAutoReply(context,jsonObject, saveReplyHandler);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.show(e.toString());
            }
        }
    }

    /**
     * On success the cache is updated to match the mode that was saved, and the dialog closes.
     */
    private ValidationHttpResponseHandler saveReplyHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // This must run before dismiss, because dismiss sets isDestroy and
            // dismissProgressDialog does nothing once that is true.
            dismissProgressDialog();
            if(settingType.equals("N")){
                appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx),"暂不设置");
                ToastUtil.show("设置成功!");
            }else{
                ToastUtil.show("设置成功！耐心等回复吧！也可以私信或关注其他伙伴，看看他们的问题！");
                if(editQuestionView != null){
                    appConfig.set(CacheKey.getKeyAutoReplyContent(applicationEx), editQuestionView.getText());
                }
            }
            dismiss();
            // The listener is called only after a successful save; closing by failure, the close
            // button or the no button does not call it.
            if(OnDismissListener!=null){
                OnDismissListener.onDismiss();
            }
        }


        // On failure the dialog closes as well, and the local cache is left untouched.
        @Override
        public void onFailure(int statusCode, String errorMessage,String responseString){
            super.onFailure(statusCode,errorMessage,responseString);
            dismissProgressDialog();
            dismiss();
            ToastUtil.show(errorMessage);
        }
    };


    public interface OnDismissListener{
        public void onDismiss();
    }

    /**
     * Holds the callback for a successful save. It shares its name with the interface type and is
     * separate from the listener that Dialog itself keeps.
     */
    private OnDismissListener OnDismissListener;
    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.OnDismissListener=onDismissListener;
    }

    /**
     * The loading view is created once and reused; the isShowing check stops a second show on top
     * of the first.
     */
    public void showProgressDialog(){
        try {
            if(!isDestroy) {
                if(logoLoadingView == null) {
                    logoLoadingView = new LogoLoadingView(context);
                }

                if (!logoLoadingView.isShowing()) {
                    logoLoadingView.show();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog(){
        try {
            if(!isDestroy) {
                if(logoLoadingView != null) {
                    if(logoLoadingView.isShowing()) {
                        logoLoadingView.dismiss();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The in animation is loaded but not started here; the out animation drives the real close.
     */
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    private void initAnimation() {
        mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
        mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
        // The dialog is only really dismissed once the out animation has finished
        mModalOutAnim.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation paramAnimation) {
                // Posting the call delays Dialog's own dismiss to a later pass of the UI loop,
                // after the animation callback has returned.
                convertView.post(() -> AutoReplySettingPopWindow.super.dismiss());
                // Unbinding here, not in dismiss, keeps the bound views usable until the out
                // animation has finished.
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }
        });
    }

    /**
     * Overrides the close so that it only marks the dialog closed and starts the out animation.
     * The window itself goes away in the animation listener.
     */
    @Override
    public void dismiss() {
        isDestroy = true;
        convertView.startAnimation(mModalOutAnim);

    }

    @Override
    public void show() {
        // Makes the content visible again before the window is shown.
        convertView.setVisibility(View.VISIBLE);
        super.show();

    }

}
