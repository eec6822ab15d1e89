package com.callelia.fitness.view;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The empty layout hides for type 4 and retries on a tap only when it is not loading; a picture set after the type
 * (as the message lists set it) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class EmptyLayoutTest {

    @Test
    public void tapsRetryOnlyOutsideLoading() {
        EmptyLayout layout = new EmptyLayout(RuntimeEnvironment.getApplication());
        int[] retries = {0};
        layout.setOnLayoutClickListener(v -> retries[0]++);

        layout.setErrorType(EmptyLayout.NETWORK_LOADING);
        layout.performClick();
        layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        layout.performClick();
        assertEquals(1, retries[0]);

        layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void aPictureSetAfterTheTypeShows() {
        EmptyLayout layout = new EmptyLayout(RuntimeEnvironment.getApplication());
        layout.setErrorType(EmptyLayout.NETWORK_ERROR); // no picture yet: hidden
        layout.setErrorImag(android.R.drawable.ic_dialog_info);
        assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
    }
}
