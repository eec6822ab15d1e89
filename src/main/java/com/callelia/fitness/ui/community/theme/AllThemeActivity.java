/*
 * Shows themes as a row of parent-theme tabs above a two-column grid of the selected parent's
 * child themes. init registers with RxBus, sets up the grid, and fetches all themes. The response
 * builds one HeaderHolder per parent, and the holder whose id matches checkedThemeId highlights
 * itself and pushes its children into the shared data list behind the adapter. A tab tap changes
 * checkedThemeId and redraws every tab. RxBus events trigger subscribe requests and full reloads,
 * and onDestroy unregisters.
 */
package com.callelia.fitness.ui.community.theme;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.community.theme.viewholder.AllThemeViewHolder;
import com.callelia.fitness.ui.community.theme.vo.AllThemeVO;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllThemeActivity extends BaseActivity implements View.OnClickListener,RecyclerViewHolderManager{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.theme_type_layout)
    LinearLayout themeTypeLayout;


    /**
     * Empty means nothing is picked yet. Once set it outlives reloads, so a refresh keeps the same
     * tab selected.
     */
    private String checkedThemeId="";//被选主题ID
    public static final String TAG_EVENT_THEMESUBSCRIBE="THEME_SUBSCRIBE";
    public static final String TAG_EVENT_REFRESHTHEME="REFRESH_THEME";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseRecyclerViewAdapter<AllThemeVO> themeAdapter;

    /**
     * Keeps every tab holder so that one click can redraw them all; it is cleared before each
     * rebuild.
     */
    private List<HeaderHolder> headerItemHolder=new ArrayList<>();
    /**
     * The adapter holds this same list, so bindChildListData changes it in place instead of
     * replacing it.
     */
    private List<AllThemeVO> data=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_theme;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);
        initRecyclerView();
        setListener();
        loadAllThemeDataFromServer();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // Passing this as the holder manager makes the adapter build its rows through
        // createHolder.
        themeAdapter=new BaseRecyclerViewAdapter<AllThemeVO>(data,R.layout.adapter_all_theme_item,this);
        recyclerView.setAdapter(themeAdapter);
        recyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 8),
                3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View itemView) {
        // Returns null; the parent tabs live in themeTypeLayout rather than as list headers.
        return null;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new AllThemeViewHolder(itemView);
    }

    private void loadAllThemeDataFromServer(){
        // Both callbacks of getThemeHandler close this dialog.
        showProgressDialog("加载中");
        applicationEx.getServiceHelper().getCommunityService().getAllTheme(applicationEx.getServerId(),getThemeHandler);
    }

    private NaturalHttpResponseHandler getThemeHandler=new NaturalHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            // On a non-OK result the dialog still closes, but the tabs and grid stay as they were.
            if (result.OK()){
                bindParentTheme(AllThemeVO.parseArray(result.getData()));
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
            ToastUtil.show(errorMessage);
        }
    };

    /***
     * 绑定父主题数据
     * @param list
     */
    private void bindParentTheme(List<AllThemeVO> list){
        // A null or empty list leaves the existing tabs and grid untouched.
        if (!Utils.isListEmpty(list)){
            headerItemHolder.clear();
            themeTypeLayout.removeAllViews();
            int size=list.size();
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Spacing is the screen width minus 195dp, split into 9 parts when there are more than
            // four parents and into 8 otherwise. On a 1080px, 3x screen: (1080 - 585) / 8 = 61px
            // for four tabs, or 495 / 9 = 55px for five. The one params object is shared by every
            // tab and applied on all four sides.
            int margins=(applicationEx.getWidthPixels()-DisplayUtils.dip2px(this,195))/(size>4?9:8);
            params.setMargins(margins,margins,margins,margins);
            for (int i=0;i<size;i++){
                // The view is inflated with no parent, so its layout params are set by hand just
                // below.
                View view=getLayoutInflater().inflate(R.layout.view_all_theme_header,null,false);
                view.setLayoutParams(params);
                AllThemeVO allThemeVO=list.get(i);
                HeaderHolder itemHodler=new HeaderHolder(view);
                // Only filled in when nothing is selected yet, which makes the first parent the
                // default without overriding an earlier choice.
                if (StringUtils.isEmpty(checkedThemeId)&&i==0){
                    checkedThemeId=allThemeVO.getThemeId();
                }
                itemHodler.bindData(i,allThemeVO);
                headerItemHolder.add(itemHodler);
                themeTypeLayout.addView(view);
            }
        }
    }

    /***
     * 绑定子主题数据
     * @param childList
     */
    private void bindChildListData(List<AllThemeVO> childList){
        // The grid is cleared even when the new child list is empty, so a parent with no children
        // leaves it blank.
        data.clear();
        if (!Utils.isListEmpty(childList)){
            data.addAll(childList);
        }
        themeAdapter.notifyDataSetChanged();
    }

    @RxBusReact(clazz = AllThemeVO.class, tag = TAG_EVENT_THEMESUBSCRIBE)
    public void subscribeTheme(AllThemeVO item, String tag){
        if (item!=null){
            // Posted before the request and whatever its outcome.
            RxBus.getDefault().post(true,"refreshfeedtheme");
            // The item's current subscribe flag is sent as it stands. Only failure is handled,
            // with a toast of the error message.
            applicationEx.getServiceHelper().getCommunityService().subscribeTheme(applicationEx.getServerId(), item.getThemeId(), item.getIsSubscribe(), new ValidationHttpResponseHandler(){

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    ToastUtil.show(errorMessage);
                }
            });
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHTHEME)
    public void updateFeedTheme(Boolean isUpdate, String tag){
         // A false value does nothing; a true value refetches every theme and rebuilds the tabs.
         if(isUpdate){
             loadAllThemeDataFromServer();
         }
    }

    public class HeaderHolder extends BaseRecyclerViewHolder<AllThemeVO>{

        @BindView(R.id.view_img)
        ImageView viewImg;
        @BindView(R.id.theme_name_text)
        TextView nameText;
        public HeaderHolder(View itemView) {
            super(itemView);
            // Points checkedThemeId at this holder's theme, then redraws every stored tab so that
            // only matching tabs show as selected.
            convertView.setOnClickListener((v)->{
                if (!Utils.isListEmpty(headerItemHolder)){
                    checkedThemeId= item.getThemeId();
                    for (HeaderHolder itemHodler:headerItemHolder){
                        itemHodler.initData();
                    }
                }

            });
        }

        @Override
        public void initData() {
            // A matching tab loads its pic, refills the grid with its children and takes the main
            // color. Any other tab loads its icon and the normal text color.
            if (!StringUtils.isEmpty(checkedThemeId)&&item.getThemeId().equals(checkedThemeId)){
                GlideUtil.loadRecipeMenu(getContext(),item.getPic(),viewImg);
                bindChildListData(item.getChildList());
                checkedThemeId=item.getThemeId();
                nameText.setTextColor(getResources().getColor(R.color.v4_main_color));
            }else{
                GlideUtil.loadRecipeMenu(getContext(),item.getIcon(),viewImg);
                nameText.setTextColor(getResources().getColor(R.color.v4_important_text_color));
            }
            nameText.setText(item.getName());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super so that no bus events reach the activity while it is torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void launchActivity(Context context){
        // Does nothing when the user is not logged in.
        if(Utils.isLogin(context)) {
            Utils.jumpUI(context, AllThemeActivity.class);
        }
    }
}
