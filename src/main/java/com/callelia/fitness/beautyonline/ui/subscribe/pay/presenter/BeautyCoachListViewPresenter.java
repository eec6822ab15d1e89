/*
 * Loads a paged coach list for the coach choice screen. initData reads the preselected coach, as a
 * full object or as just an id, from the intent. getCoachList shows a cached first page at once
 * and then asks the service for the page, with mHandler handling the reply. On page one the
 * handler rebuilds coachList with the preselected coach first and saves it to a cache for each
 * user, and it advances pageIndex when a page comes back nearly full. View updates are skipped
 * once the activity is destroyed.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.presenter;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.BeautyCoachListActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.view.BeautyCoachListView;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;

public class BeautyCoachListViewPresenter {
    /**
     * The current userId is appended, so each user has a separate cache entry.
     */
    public final static String CACHEKEY_COACH_LIST = "beauty_v2_caoch_getcoachlist";
    // 当前要选中的教练VO
    public CoachInfoVO beautyCoachVO;
    // 当前要选中的教练Id
    private String chooseCoachId;
    /**
     * Starts at 1; only mHandler advances it.
     */
    public int pageIndex = 1;
    public int pageSize =  20;
    public ArrayList<CoachInfoVO> coachList = new ArrayList<CoachInfoVO>();
    private BeautyCoachListView mView;
    private BeautyCoachListActivity mActivity;
    private ApplicationEx applicationEx;
    private IBeautyOnLineService beautyService;
    private String userId;

    public BeautyCoachListViewPresenter(BeautyCoachListActivity mActivity, BeautyCoachListView mView, ApplicationEx applicationEx){
        this.mActivity = mActivity;
        this.mView = mView;
        this.applicationEx = applicationEx;
        beautyService = this.applicationEx.getServiceHelper().getBeautyOnLineService();
        userId = this.applicationEx.getCurrentUser().getServerId();
    }

    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        public void onComplete(Result result) {
            super.onComplete(result);
            // Skips all view calls after the activity is destroyed, since the reply can arrive
            // late.
            if (!mActivity.isDestroy) {
                mView.dismissProgress();
                if (result.OK()) {
                    // First page: the list is cleared and the preselected coach, if any, is placed
                    // on top.
                    if (pageIndex==1) {
                        coachList.clear();
                        if(beautyCoachVO==null ) {
                        } else{
                            coachList.add(beautyCoachVO);
                        }
                    }
                    boolean hasNextPage = false;
                    coachList.addAll(JSON.parseArray(result.getData(), CoachInfoVO.class));
                    if (pageIndex == 1) {
                        // The saved list includes the preselected coach; when it is read back,
                        // entries with chooseCoachId are removed first, so that coach is not shown
                        // twice.
                        applicationEx.saveObject(coachList, CACHEKEY_COACH_LIST + userId);
                    }
                    // With pageSize 20, a reply of 19 or more coaches enables loading more, while
                    // 18 ends paging.
                    if (JSON.parseArray(result.getData(), CoachInfoVO.class).size() >= (pageSize-1)) {
                        pageIndex++;
                        hasNextPage = true;
                    }
                    mView.setPullLoadEnable(hasNextPage);

                    mView.notifyDataSetChanged();
                }else{
                    // On a failed result the list is left as it was and the view shows its empty
                    // state.
                    mView.setNullData();
                }
            }
        }
        public void onFailure(int statusCode, String error_msg, String responseString){
            if (!mActivity.isDestroy) {
                mView.dismissProgress();
                mView.showToast(""+error_msg);
            }
        }
    };


    public void initData(Intent intent){
        if (intent != null) {
            // A full coach object takes priority over a plain id; both cases set chooseCoachId.
            if(intent.getSerializableExtra("beautyCoachVO")!=null){
                beautyCoachVO = (CoachInfoVO)intent.getSerializableExtra("beautyCoachVO");
                chooseCoachId = beautyCoachVO.getCoachId();
            }else if(!StringUtils.isEmpty(intent.getStringExtra("chooseCoachId"))){
                chooseCoachId = intent.getStringExtra("chooseCoachId");
            }
        }

    }

    /**
     * 获取教练列表，第一页先显示缓存，再请求网络
     */
    public void getCoachList(int pageIndex){

        if(applicationEx.hasReadReport){
            applicationEx.hasReadReport=false;
        }

        if (applicationEx.hasEvaluate){
            applicationEx.hasEvaluate=false;
        }
        //缓存内容
        if(pageIndex==1&&applicationEx.isReadDataCache(CACHEKEY_COACH_LIST + userId)) {
            coachList.clear();
            ArrayList<CoachInfoVO> cacheVO = (ArrayList<CoachInfoVO>) applicationEx.readObject(CACHEKEY_COACH_LIST + userId);
            // After each removal i is stepped back, so the element that shifts into slot i is
            // still checked.
            for(int i=0;i<cacheVO.size();i++){
                if(cacheVO.get(i).getCoachId().equals(chooseCoachId)){
                    cacheVO.remove(i);
                    i--;
                }
            }
            if(beautyCoachVO==null ) {
            } else{
                coachList.add(beautyCoachVO);
            }
            coachList.addAll(cacheVO);
            mView.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        // coachid is sent only when a coach has been chosen.
        if (!StringUtils.isEmpty(chooseCoachId)) {
            params.put("coachid", chooseCoachId);
        }
        params.put("pagesize", String.valueOf(pageSize));
        // The request uses the parameter, but mHandler reads the field to decide on the reset, the
        // caching and the paging, so the two values must match.
        params.put("pageno", pageIndex);
        beautyService.getCoachList(params, mHandler);

    }
}
