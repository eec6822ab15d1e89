/*
 * Lets the user set an amount of one food in a chosen unit, see its calories, pick a meal and
 * publish the result on RxBus. bindData fills the unit list, with grams first and then the food's
 * own units, and picks the starting value and the selected index. Selecting a gallery item swaps
 * the ruler's parameters, and each ruler change updates currentValue, the shown amount and the
 * calorie text. The add button copies these onto the bound food and posts a clone, so bindData
 * must run before it is tapped.
 */
package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.scaleruler.IRulerParam;
import com.callelia.fitness.view.scaleruler.NumberRulerParam;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;
import com.callelia.fitness.view.scaleruler.WeightRulerParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DietRecordView extends RelativeLayout {

    @BindView(R.id.group_dinner_times)
    RadioGroup groupDinnerTimes;
    @BindView(R.id.radiobtn_breakfast)
    RadioButton radioButtonBreakfast;
    @BindView(R.id.radiobtn_lunch)
    RadioButton radioButtonLunch;
    @BindView(R.id.radiobtn_supper)
    RadioButton radioButtonSupper;
    @BindView(R.id.radiobtn_extra_meal)
    RadioButton radioButtonExtraMeal;
    @BindView(R.id.img_food)
    ImageView imgFood;
    @BindView(R.id.text_food_name)
    TextView textFoodName;
    @BindView(R.id.text_amount_info)
    TextView textAmountInfo;
    @BindView(R.id.text_calories)
    TextView textCalories;
    @BindView(R.id.text_amount)
    TextView textAmount;
    @BindView(R.id.text_unit)
    TextView textUnit;
    @BindView(R.id.rulerview)
    ScaleRulerView rulerview;
    @BindView(R.id.gallery_unit)
    Gallery galleryUnit;
    @BindView(R.id.text_add)
    TextView textAdd;

    /**
     * Set only by bindData; the add button changes this same object before posting a clone of it.
     */
    private FitNutrientV4VO food;
    /**
     * Amount on the ruler, in the selected unit's scale; shared by the ruler listener,
     * refreshAountInfo and the add button.
     */
    private float currentValue;

    /**
     * Backs UnitAdapter; once bindData has run, index 0 holds the gram entry.
     */
    private List<UnitVO> unitVOList = new ArrayList<>();

    private UnitAdapter adapter = new UnitAdapter();

    public DietRecordView(Context context) {
        super(context);
        init();
    }

    public DietRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DietRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so inflating and binding happen before any other method
     * touches the bound fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_diet_record, this, true);
        ButterKnife.bind(this);
        // A null listener still marks the view clickable, so taps on empty parts of the panel are
        // consumed here instead of reaching views behind it.
        setOnClickListener(null);
        Typeface typeface = Typeface.createFromAsset(ApplicationEx.getInstance().getAssets(),
                "fonts/Fitness.ttf");
        textAmount.setTypeface(typeface);
        // A value of 0 disables the add button. The gram ruler shows a whole number (150.0 becomes
        // "150"); other rulers show the float (1.5 stays "1.5").
        rulerview.setValueChangeListener(value -> {
            currentValue = value;
            textAdd.setEnabled(value > 0);
            if (rulerview.getRulerParam() instanceof WeightRulerParam) {
                textAmount.setText(String.valueOf((int) value));
            } else {
                textAmount.setText(String.valueOf(value));
            }
            // Until bindData selects an index the adapter has no current unit, so the amount and
            // calorie texts are left alone.
            UnitVO vo = adapter.getCurrentUnit();
            if(vo == null) return;
            refreshAountInfo(vo.getUnitDto());
        });
        galleryUnit.setSpacing(SizeUtils.dp2px(30));
        galleryUnit.setAdapter(adapter);
        setListener();
    }

    /**
     * Shows the raw float with the unit name, so 150 grams reads "150.0克".
     */
    private void refreshAountInfo(FoodUnitDto unitDto) {
        textAmountInfo.setText(String.format("%s%s", currentValue, unitDto.getUnit()));
        // Scales the unit's calories by the number of base amounts chosen and truncates: 150 of a
        // unit with amount 100 and 120 calories gives 150/100*120 = 180.
        textCalories.setText((int) (currentValue / unitDto.getAmount() * unitDto.getCalory()) + "千卡");
    }

    private void setListener() {
        textAdd.setOnClickListener(view -> {
            UnitVO vo = adapter.getCurrentUnit();
            if(vo == null) return;
            FoodUnitDto unitDto = vo.getUnitDto();
            food.setCurrentValue(currentValue);
            food.setCheckedUint(unitDto);
            food.setChecked(true);
            food.setMealTime(getSelectedMealTime());
            // The tag decides which subscriber receives the record; once setIsFromH5View has been
            // called, every later tap posts under the first tag.
            if(isFromH5View) {
                RxBus.getDefault().post(food.clone(), "h5_record_food");
            } else {
                RxBus.getDefault().post(food.clone(), "add_food");
            }
        });
        // Each unit carries its own ruler parameters, so selecting one swaps the ruler's scale
        // and, for the preset unit, its starting value.
        galleryUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setSelected(i);
                // getView always returns a TextView, so every real item passes this check.
                if(view instanceof TextView) {
                    UnitVO vo = adapter.getItem(i);
                    rulerview.setRulerParam(vo.getRulerParam());
                    textUnit.setText(vo.getUnitDto().getUnit());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Rebuilds the unit list and selection on every call, so the view can be bound to another
     * food.
     */
    public void bindData(final FitNutrientV4VO food) {
        this.food = food;
        StImageUtils.loadCommonImage(getContext(), food.getPic(), 0, imgFood);
        String foodName = food.getFoodname();
        textFoodName.setText(foodName);
        unitVOList.clear();
        adapter.clearSelected();
        // Gram entry: its amount is the food's weight, or 100 when the weight is 0, and its
        // calories are the food's, so calories scale by grams over that amount.
        FoodUnitDto weightUnit = new FoodUnitDto();
        weightUnit.setUnit("克");
        if(food.getWeight() != 0){
            weightUnit.setAmount(food.getWeight());
        } else {
            weightUnit.setAmount(100);
        }
        weightUnit.setCalory(food.getCalories());
        weightUnit.setWeight(100f);
        String carrier = "克";
        // The previously chosen unit name decides which entry is preselected; with none, grams are
        // used.
        FoodUnitDto current = food.getCheckedUint();
        if(current != null){
            carrier = current.getUnit();
        }
        // The starting amount is the food's weight, or 100 without one, replaced by a positive
        // saved value. For example, weight 0 with a saved 2.5 gives 2.5, and weight 0 with nothing
        // saved gives 100.
        if(food.getWeight() != 0){
            currentValue = food.getWeight();
        } else {
            currentValue = 100f;
        }
        if(food.getCurrentValue() > 0) {
            currentValue = food.getCurrentValue();
        }
        // Only one ruler is preset with the starting amount. It is the gram ruler when grams are
        // the chosen unit, and otherwise the food unit whose name matches.
        if(carrier.equals("克")) {
            unitVOList.add(new UnitVO(weightUnit, new WeightRulerParam(currentValue)));
            rulerview.setDefaultValue(currentValue);
        } else {
            unitVOList.add(new UnitVO(weightUnit, new WeightRulerParam()));
        }
        // The gram unit always sits at index 0, so the food's own units start at index 1
        int checkIndex = 0;
        // Only a food unit whose name matches the chosen one starts at currentValue. If several
        // match, the last sets checkIndex.
        if(!Utils.isListEmpty(food.getUnits())){
            List<UnitVO> vos = new ArrayList<>();
            for(int i = 0; i < food.getUnits().size(); ++i) {
                FoodUnitDto unitDto = food.getUnits().get(i);
                if(unitDto.getUnit().equals(carrier)) {
                    checkIndex = i + 1;
                    vos.add(new UnitVO(unitDto, new NumberRulerParam(currentValue)));
                } else {
                    vos.add(new UnitVO(unitDto, new NumberRulerParam()));
                }
            }
            unitVOList.addAll(vos);
        }
        // If the chosen unit is not "克" and no food unit matches it, checkIndex stays 0 and the
        // gram entry is shown.
        UnitVO unitVO = unitVOList.get(checkIndex);
        if(unitVO != null){
            refreshAountInfo(unitVO.getUnitDto());
        }
        // The gallery scrolls to the index and reports it to onItemSelected; the adapter uses it
        // for highlighting and getCurrentUnit.
        galleryUnit.setSelection(checkIndex);
        adapter.setSelected(checkIndex);
        adapter.notifyDataSetChanged();
    }

    /**
     * Pairs a unit with the ruler settings used while that unit is selected.
     */
    public static class UnitVO {

        private FoodUnitDto unitDto;
        private IRulerParam rulerParam;

        public UnitVO(FoodUnitDto unitDto, IRulerParam rulerParam) {
            this.unitDto = unitDto;
            this.rulerParam = rulerParam;
        }

        public FoodUnitDto getUnitDto() {
            return unitDto;
        }

        public IRulerParam getRulerParam() {
            return rulerParam;
        }
    }

    /**
     * Reads unitVOList directly, so notifyDataSetChanged must follow any change to that list.
     */
    private class UnitAdapter extends BaseAdapter {

        /**
         * -1 means nothing is selected; getItem then returns null, and the ruler listener and add
         * button return early.
         */
        private int selectedIndex = -1;

        public void clearSelected() {
            selectedIndex = -1;
        }

        public void setSelected(int position) {
            selectedIndex = position;
            notifyDataSetChanged();
        }

        public UnitVO getCurrentUnit() {
            return getItem(selectedIndex);
        }

        @Override
        public int getCount() {
            return unitVOList.size();
        }

        @Override
        public UnitVO getItem(int position) {
            if(position > -1 && position < unitVOList.size()) {
                return unitVOList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Creates a fresh TextView on every call instead of reusing the passed view. The selected
         * entry is drawn at size 24 in the primary text colour, and the others at 14 in grey.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            UnitVO vo = getItem(position);
            TextView textView = new TextView(getContext());
            textView.setText(vo.getUnitDto().getUnit());
            if(selectedIndex != position) {
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTextSize(14);
            } else {
                textView.setTextSize(24);
                textView.setTextColor(getResources().getColor(R.color.text_primary));
            }
            return textView;
        }
    }


    /**
     * Codes 1 to 4 check breakfast, lunch, supper and extra meal, the same mapping
     * getSelectedMealTime reverses; any other code picks by the device's current hour.
     */
    public void initMealTime(int mealTime) {
        switch (mealTime) {
            case 1: {
                groupDinnerTimes.check(R.id.radiobtn_breakfast);
                break;
            }
            case 2: {
                groupDinnerTimes.check(R.id.radiobtn_lunch);
                break;
            }
            case 3: {
                groupDinnerTimes.check(R.id.radiobtn_supper);
                break;
            }
            case 4: {
                groupDinnerTimes.check(R.id.radiobtn_extra_meal);
                break;
            }
            default: {
                Date date = new Date();
                int hour = date.getHours();
                // Hours before 10 are breakfast, before 14 lunch, before 17 extra meal and the
                // rest supper, so 15:30 checks extra meal. getHours returns 0 to 23, so one branch
                // always applies.
                if(hour < 10) {
                    groupDinnerTimes.check(R.id.radiobtn_breakfast);
                } else if(hour < 14) {
                    groupDinnerTimes.check(R.id.radiobtn_lunch);
                } else if(hour < 17) {
                    groupDinnerTimes.check(R.id.radiobtn_extra_meal);
                } else if(hour < 24) {
                    groupDinnerTimes.check(R.id.radiobtn_supper);
                }
            }
        }
    }

    private boolean isFromH5View = false;

    public void setIsFromH5View() {
        isFromH5View = true;
    }

    private int getSelectedMealTime() {
        // If no button is checked, the record falls back to breakfast (1).
        int mealTime = 1;
        switch (groupDinnerTimes.getCheckedRadioButtonId()) {
            case R.id.radiobtn_breakfast:
                mealTime = 1;
                break;
            case R.id.radiobtn_lunch:
                mealTime = 2;
                break;
            case R.id.radiobtn_supper:
                mealTime = 3;
                break;
            case R.id.radiobtn_extra_meal:
                mealTime = 4;
                break;
        }
        return mealTime;
    }
}
