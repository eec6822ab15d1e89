/*
 * Lets the user set one body measurement on a ruler widget and shares each change over RxBus.
 * newInstance supplies the tab item and the DTO that hold the value. init reads the starting value
 * from the DTO by the tab's name and sets the ruler's range. One second later a runnable moves the
 * ruler to that value and starts listening. Each ruler movement rewrites the value in both objects
 * and posts the tab item, while the two click targets post a record event or restore the starting
 * value.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeTabItem;
import com.callelia.fitness.qingplus.widget.QJRuler;

import yanzhikai.ruler.RulerCallback;
import yanzhikai.ruler.Utils.RulerStringUtil;

public class BodyDegreeRecordFragment extends BaseFragment implements RulerCallback {

    TextView body_degree_value_tv;
    TextView body_degree_unit_tv;
    QJRuler body_degree_rulerview;
    Button body_degree_record_button;

    private BodyDegreeTabItem mBodyDegreeTabItem;
    private BodyDegreeDto mBodyDegreeDto;
    private int currentValue;//当前滑块的值

    private Typeface fontFace;

    /**
     * Only place the tab item and DTO are set; they are plain fields rather than arguments, and
     * init dereferences both, so they must be non-null.
     */
    public static BodyDegreeRecordFragment newInstance(BodyDegreeTabItem bodyDegreeTabItem, BodyDegreeDto bodyDegreeDto) {
        BodyDegreeRecordFragment fragment = new BodyDegreeRecordFragment();
        fragment.mBodyDegreeTabItem = bodyDegreeTabItem;
        fragment.mBodyDegreeDto = bodyDegreeDto;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_body_degree_record;
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);

        // The DTO is keyed by the tab's name; the number read here is what the reset click
        // restores later.
        currentValue = mBodyDegreeDto.getValue(mBodyDegreeTabItem.getName());

        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        body_degree_value_tv.setTypeface(fontFace);

        initMinMaxScale();

        // The ruler's value and callback are applied a second later by the runnable, after the
        // range below has been set.
        body_degree_rulerview.postDelayed(rulerviewRunnable, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        RxBus.getDefault().unregister(this);
        if (body_degree_rulerview != null) {
            // Drops a still-pending runnable so it cannot run after the fragment is destroyed.
            body_degree_rulerview.removeCallbacks(rulerviewRunnable);
        }
    }

    private void initMinMaxScale() {
        // A name equal to the literal gets 100 to 250; every other name, null included, gets 0 to
        // 200.
        int minScale = TextUtils.equals("身高", mBodyDegreeTabItem.getName()) ? 100 : 0;
        int maxScale = TextUtils.equals("身高", mBodyDegreeTabItem.getName()) ? 250 : 200;

        if (body_degree_rulerview != null) {
            body_degree_rulerview.setMinScale(minScale);
            body_degree_rulerview.setMaxScale(maxScale);
            body_degree_rulerview.refreshRuler();
        }
    }

    private void initDegreeView() {

        if (body_degree_rulerview != null) {
            body_degree_rulerview.setCurrentScale(currentValue);
        }

        if (body_degree_value_tv != null) {
            body_degree_value_tv.setText(currentValue + "");
        }
    }

    private Runnable rulerviewRunnable = new Runnable() {
        @Override
        public void run() {
            initDegreeView();
            if (body_degree_rulerview != null) {
                // Attached only after the start value is set, so scale changes before this point
                // never reach onScaleChanging.
                body_degree_rulerview.setCallback(BodyDegreeRecordFragment.this);
            }
        }
    };

    @Override
    public void onScaleChanging(float currentScale) {
        // Formats the raw float with the ruler's factor; the same text is shown and then parsed,
        // so it must be a plain integer or parseInt throws NumberFormatException.
        String scale = RulerStringUtil.resultValueOf(currentScale, body_degree_rulerview.getFactor());
        body_degree_value_tv.setText(scale);

        int scaleInt = Integer.parseInt(scale);

        mBodyDegreeTabItem.setValue(scaleInt);
        // The tab item and the DTO are kept equal so both subscribers and later DTO reads see the
        // new value.
        mBodyDegreeDto.setValue(mBodyDegreeTabItem.getName(), mBodyDegreeTabItem.getValue());

        // Posted on every change while the ruler moves, so subscribers to this tag see each
        // intermediate value.
        RxBus.getDefault().post(mBodyDegreeTabItem, "TAG_EVENT_UPDATEDEGREETABLEVALUE");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.body_degree_record_button:
                // The payload is just true; the tag alone tells subscribers to record.
                RxBus.getDefault().post(true, "TAG_EVENT_RECORDBODYDEGREE");
                break;
            case R.id.body_degree_reset_layout:
                // Because currentValue never tracks the ruler, this moves the ruler back to the
                // value loaded in init. The tab item and the DTO are then set to that value too.
                initDegreeView();

                mBodyDegreeTabItem.setValue(currentValue);
                mBodyDegreeDto.setValue(mBodyDegreeTabItem.getName(), currentValue);
                RxBus.getDefault().post(mBodyDegreeTabItem, "TAG_EVENT_UPDATEDEGREETABLEVALUE");
                break;
        }
    }
}
