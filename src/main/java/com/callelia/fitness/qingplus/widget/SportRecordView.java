package com.callelia.fitness.qingplus.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.view.scaleruler.NumberRulerParam;
import com.callelia.fitness.view.scaleruler.ScaleRulerView;

/**
 * Panel for recording one sport: the user picks the minutes on the ruler and sees the calories
 * (minutes x mets per minute); "add" posts a copy of the sport with its minutes on RxBus, to the
 * list screen or to the search screen, whichever showed the panel.
 */
public class SportRecordView extends RelativeLayout {

    private static final int DEFAULT_MINUTES = 30;

    private final ImageView imgSport;
    private final TextView textName;
    private final TextView textMinutes;
    private final TextView textCalories;
    private final ScaleRulerView rulerView;
    private final TextView textAdd;

    private TraditionSportDto item;
    private int minutes;
    private boolean fromMain;
    private boolean fromSearch;

    public SportRecordView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_traditional_sport_record, this, true);
        imgSport = (ImageView) findViewById(R.id.img_sport);
        textName = (TextView) findViewById(R.id.text_sport_name);
        textMinutes = (TextView) findViewById(R.id.text_sport_minutes);
        textCalories = (TextView) findViewById(R.id.text_sport_calories);
        rulerView = (ScaleRulerView) findViewById(R.id.rulerview_sport);
        textAdd = (TextView) findViewById(R.id.text_sport_add);
        // Consumes taps on the panel, so they do not reach views behind it.
        setOnClickListener(null);
        rulerView.setValueChangeListener(value -> showMinutes((int) value));
        textAdd.setOnClickListener(view -> {
            if (item == null || minutes <= 0) {
                return;
            }
            item.setMinutes(minutes);
            item.setChecked(true);
            if (fromSearch) {
                RxBus.getDefault().post(item.clone(), "RXBUS_EVENT_SEARCH_ADD_SPORT");
            } else if (fromMain) {
                RxBus.getDefault().post(item.clone(), "RXBUS_EVENT_MAIN_ADD_SPORT");
            }
        });
    }

    /** Shows the sport; the minutes start at the sport's saved minutes, else at 30. */
    public void bindData(TraditionSportDto item) {
        this.item = item;
        StImageUtils.loadCommonImage(getContext(), item.getPic(), 0, imgSport);
        textName.setText(item.getName());
        int start = item.getMinutes() > 0 ? item.getMinutes() : DEFAULT_MINUTES;
        rulerView.setRulerParam(new NumberRulerParam(start));
        rulerView.setDefaultValue(start);
        showMinutes(start);
    }

    private void showMinutes(int minutes) {
        this.minutes = minutes;
        textAdd.setEnabled(minutes > 0);
        textMinutes.setText(minutes + (item != null && item.getUnit() != null ? item.getUnit() : "分钟"));
        double metsPerMinute = item == null ? 0 : item.getMetsPerMinute();
        textCalories.setText((int) (minutes * metsPerMinute) + "千卡");
    }

    public void setFromMain(boolean fromMain) {
        this.fromMain = fromMain;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }
}
