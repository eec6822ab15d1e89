/*
 * Shows the list of questions for one category as a refreshable list. newInstance stores the
 * category, onCreate reads it back, and init injects mainService and then sets up the list helper,
 * which starts the first refresh. Each load fetches the whole list for the category id and turns
 * every QuestionInfoDTO into a CshQuestionModel_ for the helper to show. A failed request only
 * resets the helper's refresh state.
 */
package com.callelia.fitness.business.cshcenter.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.cshcenter.models.CshQuestionModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.main.remote.MainService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 常见问题列表页面
 */
public class CshQuestionListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @Inject
    MainService mainService;

    /**
     * Both views are assigned by CshQuestionListFragment_ViewBinding from epoxy_recycler and
     * epoxy_refreshLayout, and set back to null when it unbinds.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created together with the fragment and passed to the list helper, which fills it with the
     * models built in buildModels.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    private QuestionCategoryDTO questionCategoryDTO;


    /**
     * The category is kept in the arguments, so a fragment the system recreates has it too. When it
     * is null, loadData returns without sending any request.
     */
    public static CshQuestionListFragment newInstance(QuestionCategoryDTO questionCategoryDTO) {

        CshQuestionListFragment fragment = new CshQuestionListFragment();
        fragment.questionCategoryDTO = questionCategoryDTO;
        Bundle args = new Bundle();
        args.putParcelable("questionCategoryDTO", questionCategoryDTO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites the field set in newInstance. getArguments() must not be null here, so a
        // fragment created without arguments fails with a NullPointerException.
        questionCategoryDTO = getArguments().getParcelable("questionCategoryDTO");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_csh_question_list;
    }

    @Override
    public void init() {

        // The registration is removed in onDestroyView, so each register is matched by an
        // unregister for the same view lifetime.
        RxBus.getDefault().register(this);

        // Injection must come before initRecyclerView, because that method starts a refresh, and
        // loadData calls mainService.
        getActivityComponent().inject(this);

        initRecyclerView();

    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // The helper keeps this placeholder model, with its text and blank-page image, to show
        // when there is nothing to list.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无内容哦~").image(R.mipmap.center_pic_blank));
        // getCshQuestions takes only the category id and returns the whole list in one response,
        // so there is no next page to load. For the same reason the refresh flag is not used.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {

        if(questionCategoryDTO == null) {
            return;
        }

        // The subscription is handed to mRxManager from the base class, not kept in a field here.
        mRxManager.add(mainService.getCshQuestions(questionCategoryDTO.getId())
                .subscribe(new ResponseSubscriber<List<QuestionInfoDTO>>(){
                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error the list is left as it was, and only the swipe refresh
                        // indicator is reset.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    protected void responseOnNext(List<QuestionInfoDTO> response) {

                        // The helper receives a new model list on every successful response.
                        mListPageHelper.ensureList(buildModels(response));
                    }

                }));
    }


    /**
     * Builds one CshQuestionModel_ per DTO, in response order. The list must not be null; an empty
     * list gives an empty model list.
     */
    private List<EpoxyModel<?>> buildModels(List<QuestionInfoDTO> questionInfoDTOList) {

        List<EpoxyModel<?>> models = new ArrayList<>();
        for (QuestionInfoDTO questionInfoDTO : questionInfoDTOList) {

            models.add(new CshQuestionModel_()
                    .context(getActivity())
                    .questionInfoDTO(questionInfoDTO));
        }

        return models;
    }
}
