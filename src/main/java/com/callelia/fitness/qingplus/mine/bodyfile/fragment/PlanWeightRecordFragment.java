/*
 * Shows a ruler for picking a planned body weight and reports each pick over RxBus. A factory
 * stores the tab item and starting weight. init registers on the bus and sets the number font,
 * then half a second later moves the ruler to the starting weight and attaches this fragment as
 * its callback. Each ruler move updates the label and posts the tab item with the new value. The
 * reset area restores the starting weight and posts a value of zero, while the record button posts
 * a separate record event.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyWeightTabItem;
import com.callelia.fitness.qingplus.widget.QJRuler;
import com.callelia.fitness.util.DoubleUtil;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class PlanWeightRecordFragment extends BaseFragment implements RulerCallback {

    TextView plan_weight_value_tv;
    TextView plan_weight_unit_tv;

    QJRuler plan_weight_rulerview;

    Button plan_weight_record_button;

    private BodyWeightTabItem mWeightTabItem;
    private double mCurrentWeight;

    private Typeface fontFace;

    /**
     * Both fields are assigned straight onto the new instance, so they must be given here before
     * the fragment is shown.
     */
    public static PlanWeightRecordFragment newInstance(BodyWeightTabItem bodyWeightTabItem, double currentWeight){
        PlanWeightRecordFragment fragment=new PlanWeightRecordFragment();
        fragment.mWeightTabItem=bodyWeightTabItem;
        fragment.mCurrentWeight=currentWeight;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_weight_record;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy, so the fragment receives bus events only while
        // it exists.
        RxBus.getDefault().register(this);

        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        plan_weight_value_tv.setTypeface(fontFace);

        // The delayed work can run after unbind has nulled the view fields, hence the null check.
        // The callback is attached only after the initial scale is set, so setting the starting
        // weight does not reach onScaleChanging.
        plan_weight_rulerview.postDelayed(() -> {
            initWeightView();
            if (plan_weight_rulerview != null)
                plan_weight_rulerview.setCallback(this);
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initWeightView(){
        // The ruler works in tenths, so a rounded weight of 65.4 gives a scale of 654.0.
        float defaultValue=(float)(DoubleUtil.round(mCurrentWeight,1)*10);
        if(plan_weight_rulerview!=null){
            plan_weight_rulerview.setCurrentScale(defaultValue);
        }
        if(plan_weight_value_tv!=null){
            plan_weight_value_tv.setText(DoubleUtil.round(mCurrentWeight,1)+"");
        }
    }

    @Override
    public void onScaleChanging(float currentScale) {
        String weight = RulerStringUtil.resultValueOf(currentScale, plan_weight_rulerview.getFactor());
        plan_weight_value_tv.setText(weight);

        // The label text is parsed back into a number, and a string that is not numeric would
        // throw NumberFormatException.
        double planWeight = Double.parseDouble(weight);
        if(mWeightTabItem!=null){
            mWeightTabItem.setValue(planWeight);
            RxBus.getDefault().post(mWeightTabItem, "TAG_EVENT_UPDATEWEIGHTTABLEVALUE");
        }
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.plan_weight_reset_layout:
                this.initWeightView();
                // Posted after the views are reset, so listeners see the item's value cleared to
                // zero.
                mWeightTabItem.setValue(0.0);
                RxBus.getDefault().post(mWeightTabItem, "TAG_EVENT_UPDATEWEIGHTTABLEVALUE");
                break;
            case R.id.plan_weight_record_button:
                RxBus.getDefault().post(true, "TAG_EVENT_RECORDPLANWEIGHT");
                break;
        }
    }


}
