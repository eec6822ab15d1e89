/*
 * Checks the help centre against a stub server whose data directory holds a main page answer
 * (notice, work time, one category) and a question list of two questions, each tagged with a
 * different category id. Three tests open the centre and wait for the notice before looking at its
 * header or its duty screen. One builds a category page from an intent extra and recreates it, and
 * the last calls MainService directly to check the list is narrowed to one category. The server is
 * started once and shared by all five tests.
 */
package com.callelia.fitness.business.cshcenter;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionCategoryRsDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.qingplus.main.remote.MainService;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The help centre shows the server's notice and its question categories. */
@RunWith(RobolectricTestRunner.class)
public class CshCenterMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A nanoTime-named directory keeps each run's answers apart from files an earlier run left
        // behind.
        File data = new File("target/stub-data-" + System.nanoTime());
        File file = new File(data, "csh/v1/center/getmain.json");
        file.getParentFile().mkdirs();
        // The app reads this answer as the page itself, not wrapped in {head, data}, as the stand-in gives it.
        Files.write(file.toPath(), ("{\"notice\":\"国庆客服安排\",\"workTime\":\"9:00-18:00\","
                + "\"questionCategoryRsDTOS\":[{\"name\":\"账号问题\"}]}").getBytes(StandardCharsets.UTF_8));
        // The two questions carry different category ids, so the filtering test can show that only
        // the login one comes back.
        File questions = new File(data, "csh/v1/question/list.json");
        questions.getParentFile().mkdirs();
        Files.write(questions.toPath(), ("[{\"question\":\"收不到验证码\",\"categoryInfo\":[\"login\"]},"
                + "{\"question\":\"怎样绑定微信\",\"categoryInfo\":[\"bind\"]}]").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheNoticeFromTheServer() throws Exception {
        ActivityController<CshCenterMainActivity> controller = Robolectric.buildActivity(CshCenterMainActivity.class).setup();
        // The notice is the signal that the main page answer has been bound; waitFor returns the
        // text shown at that point.
        String shown = waitFor(controller.get(), "国庆客服安排");
        assertTrue(shown, shown.contains("国庆客服安排"));
        controller.pause().stop().destroy();
    }

    /** The centre's header shows its work time above 值班表. */
    @Test
    public void theHeaderShowsTheWorkTime() throws Exception {
        ActivityController<CshCenterMainActivity> controller = Robolectric.buildActivity(CshCenterMainActivity.class).setup();
        // The work time view is read only after the notice appears, since both come from the same
        // answer.
        waitFor(controller.get(), "国庆客服安排");
        TextView workTime = controller.get().findViewById(R.id.csh_center_title_worktime_tv);
        assertEquals("9:00-18:00", workTime.getText().toString());
        controller.destroy();
    }

    /** 客服职责 shows the centre's work time (it was read but never shown). */
    @Test
    public void theDutyScreenShowsTheWorkTime() throws Exception {
        ActivityController<CshCenterMainActivity> controller = Robolectric.buildActivity(CshCenterMainActivity.class).setup();
        waitFor(controller.get(), "国庆客服安排");
        // The duty button starts CshDutyActivity; its intent is taken from the shadow and a second
        // controller is built from exactly that intent, so the work time must reach the duty
        // screen through it.
        controller.get().findViewById(R.id.csh_center_title_duty_btn).performClick();
        ActivityController<CshDutyActivity> duty = Robolectric.buildActivity(CshDutyActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        TextView workTime = duty.get().findViewById(R.id.csh_duty_worktime_tv);
        // isShown is false if the view or any parent is hidden, so this checks visibility and not
        // only the text.
        assertTrue(workTime.isShown());
        assertEquals("9:00-18:00", workTime.getText().toString());
        duty.destroy();
        controller.destroy();
    }

    /** A category's question list, recreated by the system (a turned phone), loads its questions again. */
    @Test
    public void aRecreatedCategoryPageListsItsQuestions() throws Exception {
        // The category is built by hand with one sub-category whose id, login, matches the first
        // question's categoryInfo.
        QuestionCategoryDTO login = new QuestionCategoryDTO();
        login.setId("login");
        login.setName("登录");
        QuestionCategoryRsDTO account = new QuestionCategoryRsDTO();
        account.setName("账号问题");
        account.setQuestionCategoryDTOS(Collections.singletonList(login));
        // The whole category goes in as an extra; recreate reuses the same intent, so the second
        // load starts from this extra again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CshQuestionCategoryActivity.class)
                .putExtra("questionCategoryRsDTO", account);
        ActivityController<CshQuestionCategoryActivity> controller = Robolectric.buildActivity(CshQuestionCategoryActivity.class, intent).setup();
        waitFor(controller.get(), "收不到验证码");
        // recreate destroys and rebuilds the activity as a turned phone would; the second wait
        // shows the questions are loaded again rather than left empty.
        controller.recreate();
        String shown = waitFor(controller.get(), "收不到验证码");
        assertTrue(shown, shown.contains("收不到验证码"));
        controller.destroy();
    }

    @Test
    public void aCategoryListsItsOwnQuestions() throws Exception {
        // Only one of the two stored questions carries login, so a size of 1 shows the call
        // narrows the list by category.
        List<QuestionInfoDTO> login = answer(new MainService().getCshQuestions("login"));
        assertEquals(1, login.size());
        assertEquals("收不到验证码", login.get(0).getQuestion());
    }

}
