/*
 * Writes a diet package as a JSON array into the app's private files, then opens it through
 * DietDaoHelper under the matching .db name. It checks what IDietDao returns for a meal day, for a
 * meal within a day, and for a dish's ingredients. The first test closes the open helper and
 * clears DietDBOpenHelper's static helper. The second test checks that asking for a second helper
 * on the same database leaves the first DAO readable.
 */
package com.callelia.fitness.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.callelia.fitness.dao.slim.IDietDao;
import com.callelia.fitness.db.DailyDietModel;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A downloaded diet package (its json beside the db name) becomes a database read by meal day and meal. */
@RunWith(RobolectricTestRunner.class)
public class DietDaoHelperTest {

    /**
     * The placeholders, in order, are code, calorie, food name, mealCode, mealDay, picture name,
     * and a trailing fragment. The calorie is inserted unquoted, so "300.5" stays a JSON number.
     * The trailing fragment is either empty or a foodMaterials field that carries its own leading
     * comma.
     */
    private static final String DISH = "{\"code\":\"%s\",\"calorie\":%s,\"areaCode\":\"1\",\"areaName\":\"华北\",\"packageTypeCode\":\"1\","
            + "\"packageType\":\"轻食\",\"foodName\":\"%s\",\"mealFlag\":\"0\",\"mealCode\":%d,\"mealType\":\"餐\",\"mealDay\":%d,"
            + "\"pic\":\"diet/%s.png\",\"practice\":\"煮\",\"remind\":\"少油\",\"tips\":\"无\"%s}";

    @Test
    public void importsPackageAndAnswersByDayAndMeal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Three dishes are written. Dish 1 (meal 1) and dish 2 (meal 2) are on day 1, and dish 3
        // is on day 2. Only dish 1 carries an ingredient, 燕麦.
        String json = "[" + String.format(DISH, "1", "300.5", "燕麦粥", 1, 1, "1",
                ",\"foodMaterials\":[{\"recipeCode\":\"1\",\"recipeName\":\"燕麦粥\",\"materialName\":\"燕麦\",\"weight\":\"50克\"}]")
                + "," + String.format(DISH, "2", "500", "鸡胸肉", 2, 1, "2", "")
                + "," + String.format(DISH, "3", "400", "蔬菜沙拉", 1, 2, "3", "") + "]";
        // The file is named like the database, with .json in place of .db. It is written before
        // the helper is requested, because the checks below read what the helper builds from it.
        try (FileOutputStream out = context.openFileOutput("diet-package.json", Context.MODE_PRIVATE)) {
            out.write(json.getBytes("UTF-8"));
        }

        DietDaoHelper helper = DietDaoHelper.getReleaseInstance(context, "diet-package.db");
        IDietDao dao = helper.getDietDao();

        // Day 1 holds dishes 1 and 2, so the calories add up to 300.5 + 500 = 800.5. Dish 3, on
        // day 2, is not counted.
        assertEquals(2, dao.getDailyDiets(1).size());
        assertEquals(800.5, dao.getDailyCalories(1), 0.001);
        // Day 1 with meal code 1 matches only dish 1, the oatmeal.
        List<DailyDietModel> breakfast = dao.getDailyDiets(1, 1);
        assertEquals("燕麦粥", breakfast.get(0).getFoodName());
        // The icon URL is the pic value from the JSON as written.
        assertEquals("diet/1.png", breakfast.get(0).getIconUrl());
        assertEquals("燕麦", dao.getDietIngredients(breakfast.get(0)).get(0).getIngredientsName());
        // Closes the helper, then resets the static helper, as the other database tests here do
        // after closing.
        helper.getDietDBOpenHelper().close();
        DietDBOpenHelper.setHelper(null);
    }

    /** The ingredients screen opens the plan's database again over the detail screen, which keeps reading its own. */
    @Test
    public void aScreenOpenedOverAnotherLeavesItsDaoWorking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = context.openFileOutput("diet-reopened.json", Context.MODE_PRIVATE)) {
            out.write(("[" + String.format(DISH, "1", "300", "燕麦粥", 1, 1, "1", "") + "]").getBytes("UTF-8"));
        }
        IDietDao detail = DietDaoHelper.getReleaseInstance(context, "diet-reopened.db").getDietDao();
        // The detail screen's DAO reads once before a second helper exists.
        assertEquals(1, detail.getDailyDiets(1).size());
        DietDaoHelper ingredients = DietDaoHelper.getReleaseInstance(context, "diet-reopened.db");
        // The same DAO reads again after a second getReleaseInstance on the same name, and must
        // still find the one dish.
        assertEquals(1, detail.getDailyDiets(1).size());
        // Only the second helper is closed here.
        ingredients.close();
    }
}
