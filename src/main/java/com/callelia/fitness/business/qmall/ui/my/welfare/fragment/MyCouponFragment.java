/*
 * Lists the user's coupons in one of two modes chosen by the "type" argument. Types -1 and -2
 * browse: -1 adds a header for redeeming a code, -2 asks the plain list with a bargain-update
 * flag, and tapping a coupon follows its redirect. Any other type is picker mode: the list is
 * fetched by type, camp type, item, mall type and the preselected coupon id, that coupon is pinned
 * at the top, and tapping returns the choice as the activity result. init reads the arguments
 * before the base init, loadData picks the request, and expandOperate pins the chosen coupon and
 * sizes the header.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.viewholder.MyCouponViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonTipsPopupWindow;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class MyCouponFragment extends BaseListFragment<QMallCouponVO>{

    public static final String FRAGMENTTAG = "MyCouponFragment";

    private View headerView;

    private HeaderHolder mHeaderHolder;

    /**
     * -1 and -2 are the browse modes; every other value, including the default 0, is picker mode.
     */
    public int type;
    public int malltype;
    public String camptypeid;
    /**
     * Non-empty only when a "vo" argument carried a coupon, and it decides whether expandOperate
     * pins that coupon.
     */
    private String customercouponsid;
    private String itemid;

    private QMallCouponVO choicedVO;

    /**
     * With no arguments, type stays 0, so the fragment runs in picker mode with no filter values.
     */
    public static MyCouponFragment newInstance(){
        return new MyCouponFragment();
    }

    public static MyCouponFragment newInstance(int type){
        MyCouponFragment hrvValueFragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        hrvValueFragment.setArguments(bundle);
        return hrvValueFragment;
    }


    @Override
    public void init() {

        Bundle arguments = getArguments();

        if(arguments != null){

            // Missing int keys fall back to 0.
            type = arguments.getInt("type",0);
            malltype = arguments.getInt("malltype",0);
            // The string fields are only overwritten when the argument is present.
            if(arguments.getString("camptypeid")!=null){
                camptypeid = arguments.getString("camptypeid");
            }
            if(arguments.getString("itemid")!=null){
                itemid = arguments.getString("itemid");
            }
            if(arguments.containsKey("vo")){
                QMallCouponVO vo = (QMallCouponVO) arguments.getSerializable("vo");
                choicedVO = vo;
                if(vo!=null){
                    customercouponsid = vo.getId();
                }
            }
        }

        // The empty-state image and text are set only when there is no header, that is for types
        // other than -1; with a header, showNoDataView handles the empty case instead.
        if(isShowEmptyLayout()){

            emptyLayout.setNoDataImageResId(R.mipmap.me_img_blank2);
            emptyLayout.setNoDataContent("没有更多优惠券了");
        }

        // Runs after the arguments are read so anything the base init triggers sees the final type
        // and ids.
        super.init();
    }

    @Override
    public boolean isShowEmptyLayout(){
        return getHeaderView() == null;
    }

    @Override
    public void loadData(boolean isRefresh) {

        // Picker mode uses the natural handler and the filtered request, while browse mode uses
        // the validation handler.
        if(chooseEnable()){
            applicationEx.getServiceHelper().getQMallService().getCouponsListByType(getNaturalHttpResponseHandler(),type,camptypeid,pageIndex,customercouponsid,malltype,itemid);
        }else{
            int updateBargainFlag = 0;
            // Example: type -2 sends flag 1, and type -1 sends 0.
            if(type == -2){
                updateBargainFlag = 1;
            }
            applicationEx.getServiceHelper().getQMallService().couponsList(getValidationHttpResponseHandler(),pageIndex,updateBargainFlag);
        }
    }

    @Override
    public List<QMallCouponVO> parseData(String data) {
        return QMallCouponVO.parseArray(data);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyCouponViewHolder(itemView,this);
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View headerView) {

        // Only type -1 has a header; createHeader and getHeaderView both return null for other
        // types.
        if(type!= -1){
            return null;
        }

        // The holder is created once and reused, so its listeners are not attached again.
        if(mHeaderHolder == null){
            mHeaderHolder = new HeaderHolder(headerView);
        }
        return mHeaderHolder;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_coupons;
    }

    @Override
    public View getHeaderView() {

        if(type!= -1){
            return null;
        }

        // Inflated once with no parent and cached for later calls.
        if(headerView == null){
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.qm_adapter_coupons_header,null);
        }

        return headerView;
    }

    @Override
    public void expandOperate() {

        // Example: in picker mode with a preselected coupon missing from the loaded data, it is
        // inserted at index 0. If data already contains it, as judged by contains, nothing is
        // added.
        if(!StringUtils.isEmpty(customercouponsid) && !data.contains(getChoicedVO())){
            //添加已经选择的优惠券
            data.add(0,getChoicedVO());
        }

        // mHeaderHolder exists only for type -1, where an empty list stretches the header to show
        // the no-data view.
        if(mAdapter != null && mHeaderHolder !=null){
            mHeaderHolder.showNoDataView(Utils.isListEmpty(data));
        }
    }

    /**
     * 点击优惠券
     * @param vo
     */
    public void chooseItem(QMallCouponVO vo){


        // In picker mode the tapped coupon goes back under "couponsVO" with RESULT_OK, and the
        // host activity closes.
        if(chooseEnable()){
            Intent intent = new Intent();
            intent.putExtra("couponsVO",vo);
            getActivity().setResult(Activity.RESULT_OK,intent);
            getActivity().finish();
        }else {

            // In browse mode a coupon with no redirect URI does nothing when tapped.
            if(vo != null && !StringUtils.isEmpty(vo.getRedirectUri())){

                // Lottery links open the prize-challenge route, and overdue coupons marked "Y"
                // open nothing.
                if(vo.getRedirectUri().startsWith("fitness://lotteryinfo")){

                    if(!vo.getIsOverdue().equals("Y")){
                        QJRouter.launch("/plan/MyPrizeChallengeActivity");
                    }
                }else{
                    if(!vo.getIsOverdue().equals("Y")){
                        // Links containing qingYouXuan switch MainActivity to tab 2 and close this
                        // screen; any other link opens in a web view.
                        if(vo.getRedirectUri().contains("qingYouXuan")){
                            MainActivity.launchActivity(getActivity(),2);
                            getActivity().finish();
                        }else {
                            WebViewActivity.launchActivity(getContext(),vo.getRedirectUri());
                        }
                    }

                }
            }

        }

    }

    /**
     * Header row shown only for type -1, with a redeem-code box, a hint row and links to past
     * coupons.
     */
    public class HeaderHolder extends BaseRecyclerViewHolder implements View.OnClickListener {


        EditText codeEdit;
        Button exchangeBtn;

        TextView descHintText;

        RelativeLayout myCouponsHintLayout;

        TextView couponBottom;

        TextView couponRight;


        public HeaderHolder(View itemView) {
            super(itemView);

            exchangeBtn.setOnClickListener(this);
            couponBottom.setOnClickListener(this);
            couponRight.setOnClickListener(this);
            descHintText.setOnClickListener(this);

            // The exchange button is enabled only while the code field holds non-empty text.
            codeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                    if(StringUtils.isEmpty(s.toString())){
                        exchangeBtn.setEnabled(false);
                    }else {
                        exchangeBtn.setEnabled(true);
                    }
                }
            });

            codeEdit.clearFocus();


        }

        /**
         * show true makes the header fill the list and shows the bottom past-coupons link; false
         * wraps the content and shows the hint row instead.
         */
        void showNoDataView(boolean show){

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if(show){

                myCouponsHintLayout.setVisibility(View.GONE);
                couponBottom.setVisibility(View.VISIBLE);

                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }else{

                myCouponsHintLayout.setVisibility(View.VISIBLE);
                couponBottom.setVisibility(View.GONE);

                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(layoutParams);
        }


        @Override
        public void onClick(View v) {

            switch (v.getId()){

                case R.id.exchange_btn:{

                    exchange();

                }

                break;

                case R.id.past_coupon_bottom:
                case R.id.past_coupon_right:{

                    // Both past-coupon links open the coupon list with type -2, which this
                    // fragment treats as browse mode with the bargain flag.
                    MyCouponListActivity.launchActivity(MyCouponFragment.this.getActivity(),-2);
                }
                break;

                case R.id.desc_text:{
                    CommonTipsPopupWindow.launchActivity(getContext(),CommonTipsPopupWindow.TYPE_COUPON);
                }
                break;


            }
        }

        private void exchange(){
            String code = codeEdit.getText().toString();

            // An empty code shows a toast and sends no request.
            if(StringUtils.isEmpty(code)){
                ToastUtil.show("请输入邀请码");
                return;
            }

            MyCouponFragment.this.applicationEx.getServiceHelper().getQMallService().exchangeCoupons(code,new ValidationHttpResponseHandler(){
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    ToastUtil.show("兑换成功");
                    // After a successful redemption the list is refreshed so the new coupon
                    // appears.
                    MyCouponFragment.this.onRefresh();
                }

                @Override
                public void onFailure(int statusCode, String content, String error) {
                    super.onFailure(statusCode, content, error);
                    // On failure the response content is shown as the toast text.
                    ToastUtil.show(content);
                }
            });
        }
    }

    public QMallCouponVO getChoicedVO() {
        return choicedVO;
    }

    public void setChoicedVO(QMallCouponVO choicedVO) {
        this.choicedVO = choicedVO;
    }

    private boolean chooseEnable(){

        // True for every type except -1 and -2, and this value decides both the request and the
        // tap behaviour.
        return  type != -2 && type != -1;
    }
}
