/*
 * Shows the user's diet menu card in an Epoxy list. The model keeps a list of MenuItemDto and a
 * total count and passes both to its holder on bind. The holder shows the count, fills a nested
 * RecyclerView with at most three rows and handles taps. The model also keeps the holder from its
 * latest bind so that showToast can reach it. Tapping the total text opens the added-menu screen,
 * tapping the add area opens the menu library page, and tapping a row opens that dish's detail
 * page when it has a URL.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DietPlanMenuModel extends EpoxyModelWithHolder<DietPlanMenuModel.DietPlanMenuHolder> {


    /**
     * Rows to show; the holder treats null as empty.
     */
    List<MenuItemDto> itemDtoList;

    /**
     * Total shown in the count text, passed through as is; it need not match the list size.
     */
    int count;

    /**
     * Set on each bind and read only by showToast; before the first bind it is null.
     */
    DietPlanMenuHolder holder;

    @Override
    protected DietPlanMenuHolder createNewHolder() {
        return new DietPlanMenuHolder();
    }

    @Override
    public void bind(DietPlanMenuHolder holder) {
        this.holder = holder;
        holder.bindData(itemDtoList,count);
    }

    @Override
    public void unbind(DietPlanMenuHolder holder) {
        RxBus.getDefault().unregister(this);
        super.unbind(holder);
    }

    public void showToast(boolean isShow){
        if (holder!=null){
            // Forwards to the holder; before any bind this does nothing.
            holder.showToast(isShow);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_diet_plan_my_menu;
    }

    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    static class DietPlanMenuHolder extends BaseEpoxyHolder implements View.OnClickListener {

        RecyclerView mRecyclerView;
        TextView totalMenuTv;
        TextView menuCountTv;
        RelativeLayout addMenuLayout;
        LinearLayout toastLayout;

        MenuItemAdapter mItemAdapter;
        /**
         * The adapter reads this field on every call, so replacing it in bindData changes what the
         * rows show.
         */
        List<MenuItemDto> itemDtoList = new ArrayList<>();
        int count;

        public void showToast(boolean isShow){
            // Only true shows the strip, which then hides itself 3000 ms later. false leaves the
            // strip as it is.
            if (isShow){
                toastLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler(Looper.getMainLooper());
                // The hide runs on the main thread after 3 seconds and then calls
                // ToolTipUtils.notShowToolTipGuide with this tip key.
                handler.postDelayed(() -> {
                    toastLayout.setVisibility(View.GONE);
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU");
                }, 3000);
            }
        }


        public void bindData(List<MenuItemDto> itemDtoList, int count){
            // A null list is shown as an empty list.
            if (itemDtoList != null) {
                this.itemDtoList = itemDtoList;
            } else {
                this.itemDtoList = new ArrayList<>();
            }
            this.count = count;
            // Checks the argument, not the field, so a null list takes the else branch. For
            // example, 5 items with count 5 show the count text with 5, make the total text
            // visible and keep only the first 3 as rows.
            if (itemDtoList != null && itemDtoList.size() > 0){
                menuCountTv.setText("共" + this.count + "个");
                totalMenuTv.setVisibility(View.VISIBLE);
                if (itemDtoList.size() > 3){
                    // subList returns a view of the caller's list, so the three rows reflect that
                    // list's contents.
                    this.itemDtoList = itemDtoList.subList(0, 3);
                }
                // A new adapter is created on each non-empty bind, and the layout manager is set
                // again each time.
                mItemAdapter = new MenuItemAdapter();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mRecyclerView.setAdapter(mItemAdapter);
            }else {
                totalMenuTv.setVisibility(View.GONE);
                menuCountTv.setText("共0个餐单");
                // With no rows, any existing adapter is told to refresh and reads the empty list,
                // which clears the old rows. If no adapter exists yet, the recycler is left
                // untouched.
                if (mItemAdapter != null) {
                    mItemAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void setListener() {
            Utils.setRxViewClicks(this, totalMenuTv, addMenuLayout);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                // These cases match the two views passed to setRxViewClicks above.
                case R.id.totla_menu_textview:
                    Utils.jumpUI(v.getContext(), MyAddDietMenuActivity.class);
                    break;
                case R.id.add_menu_layout:
                    WebViewActivity.launchActivity(v.getContext(), URLs.DIET_MENU_LIBRARY);
                    break;
            }
        }

        class MenuItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_diet_my_add_menu_item, parent, false));
            }

            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                // position stays within 0 to 2 because getItemCount is the size of the trimmed
                // list.
                final MenuItemDto dto = itemDtoList.get(position);
                StImageUtils.loadDefault(DietPlanMenuHolder.this.getContext(), dto.getPic(), holder.mImage);
                holder.mNameTv.setText(dto.getFoodname());
                // Type 0 rows show the extra menu label and get a calorie unit appended to desc;
                // other types show desc as given.
                if (dto.getType() == 0) {
                    holder.textMenu.setVisibility(View.VISIBLE);
                    holder.mCalsTv.setText(dto.getDesc() + "千卡");
                } else {
                    holder.textMenu.setVisibility(View.GONE);
                    holder.mCalsTv.setText(dto.getDesc());
                }

                // The listener is set again on every bind and captures this row's dto, so a
                // recycled row opens the dish it now shows. Rows without a diet URL do nothing.
                holder.imIemLayout.setOnClickListener(view -> {
                        if (!StringUtils.isEmpty(dto.getDietUrl())) {
                            WebViewActivity.launchDietDetailActivity(DietPlanMenuHolder.this.getContext(), dto.getDietUrl(), true);
                        }
                });
            }

            @Override
            public int getItemCount() {
                return itemDtoList.size();
            }

        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout imIemLayout;
            ImageView mImage;
            TextView mNameTv;
            TextView textMenu;
            TextView mCalsTv;

            public ItemViewHolder(View view) {
                super(view);
                // ButterKnife fills the five fields from the row view here, so they exist before
                // onBindViewHolder uses them.
                ButterKnife.bind(this, view);
            }
        }
    }
}
