/*
 * Opens the results screen with a body-data object in its intent extras and reads back what the
 * screen's list shows. One test collects the group titles from the adapter's models in order, and
 * the other scrolls to the last item and measures it. Both build the screen through open(), so the
 * ratings they expect rest on the values and bounds set there.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.blankj.utilcode.util.ConvertUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The measurement analysis files each body value by its rating against the server's bounds: normal, high, low, no data;
 * the list scrolls to its end, where a spacer of the height the screen gives closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FatScaleResultsActivityTest {

    @Test
    public void resultsAreGroupedByRating() {
        ActivityController<FatScaleResultsActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.fatscale_result_recycler);
        List<String> titles = new ArrayList<>();
        // Only models of the left-title type are kept, in adapter order, so the expected list also
        // checks the order of the groups.
        for (Object model : ((BaseEpoxyAdapter) list.getAdapter()).getAlltModel()) {
            if (model instanceof CommonLeftTitleModel_) {
                titles.add(((CommonLeftTitleModel_) model).title());
            }
        }
        // Worked counts from open(): weight and BMI 22 (between 18.5 and 24) are normal, body fat
        // 27 (between 25 and 30) is high, and muscle 30 (under 35) is low; the values left unset
        // fill the five of no data.
        assertEquals(Arrays.asList("指标正常2项", "指标偏高1项", "指标偏低1项", "指标无数据5项"), titles);
        controller.pause().stop().destroy();
    }

    @Test
    public void theListScrollsToItsClosingSpacer() {
        ActivityController<FatScaleResultsActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.fatscale_result_recycler);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last); // the spacers bind as they come in
        // Idling the main looper lets the scroll lay out and bind the last item, so
        // findViewHolderForAdapterPosition finds a holder for it.
        shadowOf(Looper.getMainLooper()).idle();

        // The expected height is 50 dp converted to pixels at the running density, so the check
        // holds at any density.
        assertEquals(ConvertUtils.dp2px(50), list.findViewHolderForAdapterPosition(last).itemView.getHeight());
        controller.pause().stop().destroy();
    }

    /**
     * Runs the screen through create, start and resume with the values below under the
     * "fatScaleBodyDataDto" extra; only weight, BMI, body fat, muscle and their bounds are set.
     */
    private static ActivityController<FatScaleResultsActivity> open() {
        FatScaleBodyDataDto dto = new FatScaleBodyDataDto();
        dto.setWeight(65);
        dto.setBMI(22);
        dto.setBMIRatingList(Arrays.asList(18.5, 24.0, 28.0)); // standard: weight and BMI
        dto.setBodyfatPercentage(27);
        dto.setBodyfatRatingList(Arrays.asList(10.0, 20.0, 25.0, 30.0)); // chubby: high
        dto.setMuscle(30);
        dto.setMuscleRatingList(Arrays.asList(35.0, 45.0)); // insufficient: low
        Bundle bundle = new Bundle();
        bundle.putParcelable("fatScaleBodyDataDto", dto);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatScaleResultsActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(FatScaleResultsActivity.class, intent).setup();
    }
}
