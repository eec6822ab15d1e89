/*
 * Fragment that shows one personalised-plan question from a CustomPlanItemDto supplied through
 * newInstance. It renders each choice as an inflated row and tracks which one is picked. A tap
 * stores the choice id in checkedId, restyles the buttons so only the tapped one looks selected,
 * and calls the host's OnItemSelectedListener, which can read the id through getCheckedId.
 * onResume calls the listener again when an id is already set, and showAnimation slides the
 * question and the choices in.
 */
package com.callelia.fitness.business.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.CustomPlanChoiceDto;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 个性化模块
 */
public class PlanCustomFragment extends BaseFragment {
    /**
     * Bundle key written by newInstance and read back in init.
     */
    public static final String KEY = "data";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.desc)
    TextView tvDesc;
    @BindView(R.id.choice_container)
    LinearLayout choiceContainer;

    /**
     * Created once in showChoices and shared by every choice row.
     */
    LinearLayout.LayoutParams params;

    /**
     * Holds each row's button in display order so clearSelectedStatus can reset them all.
     */
    List<TextView> btns = new ArrayList<>();

    /**
     * Id of the picked choice. It is null until a tap or setCheckedId; onResume treats null and
     * empty the same, as no selection.
     */
    private String checkedId;

    private OnItemSelectedListener listener;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_custom;
    }

    @Override
    public void init() {
        // getArguments must be non-null, as newInstance ensures. A null dto leaves the question
        // and the choice list empty.
        CustomPlanItemDto dto = getArguments().getParcelable(KEY);
        if(dto != null) {
            showQuestion(dto.getTitle(), dto.getTips());
            showChoices(dto.getItems());
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Notifies the host again when a selection already exists, for example one restored
        // through setCheckedId.
        if(!TextUtils.isEmpty(checkedId)){
            listener.onItemSelected();
        }
    }


    interface OnItemSelectedListener {
        void onItemSelected();
    }
    /**
     * Each animation starts 1.5 times the view's own width off-screen and ends at the laid-out
     * position after 300 ms; fillAfter keeps that end position. The title and the description
     * share one animation instance, so they move together.
     */
    public void showAnimation(){
        // 标题和描述从右侧滑入
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        animation.setDuration(300);//动画的持续时间，单位是毫秒
        animation.setFillAfter(true);//动画结束后保持在结束的状态上

        // 选项从左侧滑入
        TranslateAnimation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.5f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        animation1.setDuration(300);//动画的持续时间，单位是毫秒
        animation1.setFillAfter(true);//动画结束后保持在结束的状态上

        tvTitle.startAnimation(animation);
        tvDesc.startAnimation(animation);
        choiceContainer.startAnimation(animation1);
    }

    private void showQuestion(String title, String desc){

        // Both strings must be non-empty. If either is empty, neither text view changes and the
        // layout's own text stays.
        if(!StringUtils.isEmpty(title) && !StringUtils.isEmpty(desc)){
            tvTitle.setText(title);
            tvDesc.setText(desc);
        }
    }

    private void showChoices(List<CustomPlanChoiceDto> dtos){

        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets 50 dp side margins and a 12 dp bottom gap, converted to pixels for the screen
        // density; at density 3, for example, that is 150 px and 36 px.
        params.setMargins(SizeUtils.dp2px(50), 0, SizeUtils.dp2px(50), SizeUtils.dp2px(12));


        for(CustomPlanChoiceDto choise : dtos){
            // Inflated with a null parent, so the row's layout params come only from the shared
            // params set next.
            LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_plan_custom_choice_item, null);
            ll.setLayoutParams(params);
            ll.setTag(choise.getId());
            final TextView btn = (TextView) ll.findViewById(R.id.btn_text);
            TextView desc = (TextView) ll.findViewById(R.id.desc);
            btn.setText(choise.getOptionName());
            // Rows without tip text hide the description view instead of showing an empty line.
            if(StringUtils.isEmpty(choise.getOptionTips()))
                desc.setVisibility(View.GONE);
            else
                desc.setText(choise.getOptionTips());

            btns.add(btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: checkedId is set before the listener runs, so the host reads
                    // the new id. All buttons are cleared before this one is selected, which
                    // leaves exactly one highlighted.
                    checkedId = choise.getId();
                    clearSelectedStatus();
                    setSelected(btn, true);
                    listener.onItemSelected();

                }
            });

            choiceContainer.addView(ll);

        }
    }

    private void removeCurrentChoice(){
        clearSelectedStatus();
        setCheckedId("");
        listener.onItemSelected();
    }



    /**
     * Packs the dto under KEY for init to read back. A fragment made with the bare constructor has
     * no arguments, so init would fail.
     */
    public static PlanCustomFragment newInstance(CustomPlanItemDto dto){

        PlanCustomFragment fragment = new PlanCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, dto);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void clearSelectedStatus(){
        for(TextView btn : btns){
            setSelected(btn, false);
        }
    }

    /**
     * A selected button gets white text on the gradient drawable; an unselected one goes back to
     * the main color on a white background.
     */
    private void setSelected(TextView btn, boolean isSelected){
        if(isSelected){
            btn.setTextColor(getResources().getColor(R.color.white));
            btn.setBackground(getResources().getDrawable(R.drawable.plan_custom_jianbian));

        } else {
            btn.setTextColor(getResources().getColor(R.color.v4_main_color));
            btn.setBackground(getResources().getDrawable(R.drawable.plan_choose_item_bg_white));
        }
    }

    public void setCheckedId(String checkedId) {
        this.checkedId = checkedId;
    }

    public String getCheckedId() {
        return checkedId;
    }

    /**
     * Must be set before the fragment can receive a tap or resume with a selection, because both
     * paths call the listener without checking it for null.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }
}
