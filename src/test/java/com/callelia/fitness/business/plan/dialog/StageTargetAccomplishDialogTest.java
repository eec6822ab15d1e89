/*
 * Shows the stage goal dialog with a title and content, recreates the host activity as a rotation
 * does, then checks that the restored dialog shows the same words and closes from its left button.
 */
package com.callelia.fitness.business.plan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The stage goal dialog keeps its words and its buttons when the phone turns while it shows. */
@RunWith(RobolectricTestRunner.class)
public class StageTargetAccomplishDialogTest {

    @Test
    public void aTurnedPhoneKeepsTheWordsAndTheButtons() throws Exception {
        // The dialog gets its words only from this object, so the asserts below can only pass if
        // the dialog keeps it across recreation.
        TrainingPlanDialogDto dto = new TrainingPlanDialogDto();
        dto.setTitle("Stage one reached");
        dto.setContent("Keep going");
        dto.setLeftBtn("Later");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        StageTargetAccomplishDialog dialog = StageTargetAccomplishDialog.create();
        dialog.setData(dto);
        // The tag is the one key used to find the dialog again after recreation and to prove it is
        // gone.
        dialog.show(screen.get().getFragmentManager(), "StageTargetAccomplishDialog");
        // Recreation destroys the old activity and builds a new one, so the dialog must be fetched
        // from the new fragment manager.
        screen.recreate();
        DialogFragment shown = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag("StageTargetAccomplishDialog");
        View window = shown.getDialog().getWindow().getDecorView();
        assertEquals("Stage one reached", ((TextView) window.findViewById(R.id.qjbase_dialog_title_text)).getText().toString());
        assertEquals("Keep going", ((TextView) window.findViewById(R.id.dialog_content)).getText().toString());
        // Dismissal is posted, so the main looper is idled before checking that the fragment is
        // removed.
        OnScreen.tap(window.findViewById(R.id.base_dialog2_left_button));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getFragmentManager().findFragmentByTag("StageTargetAccomplishDialog"));
        // Tears the activity down so it does not outlive the test.
        screen.pause().stop().destroy();
    }
}
