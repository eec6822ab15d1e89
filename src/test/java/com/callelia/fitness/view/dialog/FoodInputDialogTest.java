/*
 * Shows a FoodInputDialog for rice at 250 kcal per 100 g and presses keypad cells by position,
 * then reads the amount, the calorie text and the meal code. In the presses used here, positions
 * 0, 4 and 7 give 1, 5 and 8, position 9 gives the point, 10 gives 0 and 11 deletes. The same
 * dialog is then cleared and filled with 1000 to check that the amount is refused.
 */
package com.callelia.fitness.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.view.KeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The food amount pad: keys build the amount, the calories follow it, a second decimal and 1000 or more are refused. */
@RunWith(RobolectricTestRunner.class)
public class FoodInputDialogTest {

    @Test
    public void keysGiveAmountCaloriesAndMeal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // At 250 kcal per 100 g, each gram is 2.5 kcal.
        FoodInputDialog dialog = new FoodInputDialog(activity, "米饭", "100g", 250, -1, true);
        dialog.show();
        GridView pad = (GridView) ((KeyBoard) dialog.findViewById(R.id.keybord)).getChildAt(0);
        for (int key : new int[]{7, 9, 10, 10, 4}) { // 8 . 0 0 5
            pad.performItemClick(null, key, key);
        }
        // Of the keys 8 . 0 0 5 only 8.0 is kept, so a second decimal digit and the 5 after it are
        // refused.
        assertEquals("8.0", ((TextView) dialog.getEditText()).getText().toString());
        // 8.0 g at 2.5 kcal per gram gives 20.0 kcal.
        assertEquals("约等于20.0千卡", ((TextView) dialog.findViewById(R.id.dialog_food_calorie_text)).getText().toString());
        assertEquals("20.0", dialog.getValue());
        assertEquals("8.0g", dialog.getWeight());
        ((RadioButton) dialog.findViewById(R.id.record_food_radio_button_lunch)).setChecked(true);
        // Checking the lunch button gives meal code 2.
        assertEquals(2, dialog.getSelectedMealCode());

        for (int i = 0; i < 3; i++) {
            // Three deletes remove the three characters of 8.0, leaving the field empty.
            pad.performItemClick(null, 11, 11); // 删除
        }
        for (int key : new int[]{0, 10, 10, 10}) { // 1 0 0 0
            pad.performItemClick(null, key, key);
        }
        assertEquals("1000", ((TextView) dialog.getEditText()).getText().toString());
        // 1000 reaches the limit, so no calorie value is returned and the tip becomes visible.
        assertNull(dialog.getValue());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.dialog_food_tip_text).getVisibility());
    }
}
