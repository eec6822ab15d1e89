/*
 * Shows YKChallengeResultDialog, built by create from a challenge and a clock result, then
 * recreates the host activity as a turn of the phone would. The restored fragment, found by its
 * tag, must still show the project name and the count of missed check-ins. So the dialog has to
 * rebuild its views from state kept across recreation.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The challenge result keeps the challenge and its outcome when the phone turns while it shows. */
@RunWith(RobolectricTestRunner.class)
public class YKChallengeResultDialogTest {

    @Test
    public void aTurnedPhoneShowsTheResultAgain() throws Exception {
        YKBeingChallengeDTO challenge = new YKBeingChallengeDTO();
        challenge.setProjectName("Early to bed");
        YKChallengeClockResultDTO result = new YKChallengeClockResultDTO();
        result.setChallengeStatus(1);
        // Two missed check-ins must be rendered as 缺卡2次.
        result.setLackClocks(2);
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        YKChallengeResultDialog.create(challenge, result).show(screen.get().getSupportFragmentManager(), "YKChallengeResultDialog");
        // Destroys and rebuilds the activity; the dialog is then looked up again under the same
        // tag.
        screen.recreate();
        DialogFragment shown = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("YKChallengeResultDialog");
        // Read from the restored dialog's window, not from the one shown before the recreation.
        View window = shown.getDialog().getWindow().getDecorView();
        assertEquals("Early to bed", ((TextView) window.findViewById(R.id.dialog_yk_challenge_result_name_tv)).getText().toString());
        assertEquals("缺卡2次", ((TextView) window.findViewById(R.id.dialog_yk_challenge_result_lackclocks_tv)).getText().toString());
        screen.pause().stop().destroy();
    }
}
