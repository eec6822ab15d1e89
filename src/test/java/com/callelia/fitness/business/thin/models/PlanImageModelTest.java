/*
 * Checks that the picture model built for a plan gives its row a positive height on the first
 * bind. After an unbind it gives the same height again when bound to a second, freshly inflated
 * row.
 */
package com.callelia.fitness.business.thin.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plan's picture row keeps its ratio height on each view the list binds it to. */
@RunWith(RobolectricTestRunner.class)
public class PlanImageModelTest {

    @Test
    public void aPlanPictureBoundAgainToANewViewGetsTheRatioHeight() {
        PlanDto plan = new PlanDto();
        // The helper returns a list of models; the single empty plan gives the one model cast
        // here.
        PlanImageModel model =
                (PlanImageModel) ModelCenterHelper.toPlanImageModel(Collections.singletonList(plan), 1).get(0);
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        // Inflating with the frame as parent but without attaching gives the row layout params,
        // which bind then sizes.
        ImageView first = (ImageView) inflater.inflate(model.getLayout(), list, false);
        model.bind(first);
        model.unbind(first);
        // scrolled back in, on a newly inflated row
        ImageView second = (ImageView) inflater.inflate(model.getLayout(), list, false);
        model.bind(second);
        assertTrue(first.getLayoutParams().height > 0);
        // Both rows must end with the same height, so the ratio is applied on each bind and not
        // only on the first.
        assertEquals(first.getLayoutParams().height, second.getLayoutParams().height);
    }
}
