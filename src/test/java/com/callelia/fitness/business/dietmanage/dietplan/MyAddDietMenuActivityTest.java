package com.callelia.fitness.business.dietmanage.dietplan;

import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** My diet menus: a menu row is labelled 餐单; the edit bar shows only in edit mode, where all are chosen and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class MyAddDietMenuActivityTest {

    @Test
    public void inEditModeAllMenusAreChosenAndDeleted() throws Exception {
        StubServer server = StubServer.start(Shown.data("diet/foodcategory/getuserlikefoodlist", "[{\"foodId\":\"f7\",\"foodname\":\"番茄炒蛋\",\"calories\":150}]"));
        try {
            Shown.signIn("10001");
            ActivityController<MyAddDietMenuActivity> c = Robolectric.buildActivity(MyAddDietMenuActivity.class).setup().visible();
            View window = c.get().getWindow().getDecorView();
            String shown = OnScreen.waitFor(window, "番茄炒蛋");
            assertTrue(shown, !shown.contains("全选") && !shown.contains("删除") && shown.contains("餐单")); // a menu (type 0) is labelled

            OnScreen.tap(((TitleBarView) c.get().findViewById(R.id.titleBar)).getTextView(Gravity.END));
            OnScreen.tap(c.get().findViewById(R.id.all_choose_layout));
            OnScreen.tap(c.get().findViewById(R.id.delete_button));
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            View bar = c.get().findViewById(R.id.bottom_layout);
            Shown.until(() -> !bar.isShown()); // the server took the delete: the edit mode ends
            boolean leftEditMode = !bar.isShown() && "编辑".contentEquals(((TitleBarView) c.get().findViewById(R.id.titleBar)).getTextView(Gravity.END).getText());
            boolean allUnchosen = !c.get().allChooseCheckBox.isChecked(); // 全选 unticked, as the reloaded menus are
            c.pause().stop().destroy();
            assertTrue(leftEditMode);
            assertTrue(allUnchosen);
        } finally {
            server.stop();
        }
    }
}
