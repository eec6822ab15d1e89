package com.callelia.fitness.service.slim;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The next stage of a slim plan, and the meal days a diet plan shows after a meal is switched. */
@RunWith(RobolectricTestRunner.class)
public class SlimServiceImplTest {

    private final ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();

    private static UserSchemaStageModel upgrade(ISlimService slimService, int stageCode, String gender, int height, double weight) {
        UserSlimSchemaModel schema = new UserSlimSchemaModel();
        schema.setGender(gender);
        schema.setHeight(height);
        schema.setCurrentWeight(weight);
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(stageCode);
        stage.setStageDayNo(3);
        UserModel user = new UserModel();
        user.setCurrentWeight(weight);
        return slimService.upgradeSchemaStage(schema, stage, user);
    }

    @Test
    public void stagesOneAndTwoFollowEachOtherThenTheWeightDecides() {
        ISlimService slimService = app.getServiceHelper().getSlimService();
        UserSchemaStageModel second = upgrade(slimService, 1, "女", 160, 60);
        assertEquals(2, second.getStageCode());
        assertEquals(0, second.getStageDayNo());
        assertEquals(4, second.getStageRemainingDays());
        // a man of 175 cm above the high standard weight (69.2 kg) goes to stage 3
        assertEquals(3, upgrade(slimService, 2, "男", 175, 80).getStageCode());
        // a woman of 160 cm between the low (51.2) and mid (54.6) standard weights goes to stage 4
        assertEquals(4, upgrade(slimService, 3, "女", 160, 52).getStageCode());
    }

    @Test
    public void aSwitchedMealKeepsItsDayUntilTheDietDayChanges() {
        app.initSwitchMealMap("plan", 5);
        app.switchMealCodeDay("plan", 2, 9);
        assertEquals(9, app.getMealDayByMealCode("plan", 2, 5));
        assertEquals(5, app.getMealDayByMealCode("plan", 1, 5));

        app.initSwitchMealMap("plan", 5);
        assertEquals(9, app.getMealDayByMealCode("plan", 2, 5));
        app.initSwitchMealMap("plan", 6);
        assertEquals(6, app.getMealDayByMealCode("plan", 2, 6));
    }
}
