/*
 * Checks that what one call writes on the stub server comes back in later reads. These reads cover
 * plan and course detail screens, my plans and courses, the handbook, the thin index, and diet
 * detail. Some tests drive activities and wait on shown text. Others call the app's services
 * directly through answer, which subscribes and waits for the first value or error. A fresh server
 * is started before every test and signed in as user 10001. Subscriptions and finished trainings
 * from one test therefore never reach another.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubserver.StubServer;

/** What a user subscribes to, finishes and generates comes back in the reads of my plans, courses, handbook and thin index. */
@RunWith(RobolectricTestRunner.class)
public class PlanReadsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Shown.data takes path and JSON pairs. The "kept/accounts" entry holds the account that
        // the sign-in below uses.
        server = StubServer.start(Shown.data(
                "kept/accounts", "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{}}]",
                "plan/v1/scheme/list", "[{\"id\":\"p7\",\"name\":\"七天瘦腿\",\"type\":1}]",
                "plan/v1/scheme/challengedetail", "[{\"id\":\"p7\",\"name\":\"七天瘦腿\",\"type\":1,\"playMethod\":1,\"isExercise\":1,"
                        + "\"isChallenge\":0,\"currentDay\":1,\"stageCode\":1,\"stageInfoList\":[{\"stageCode\":1,\"isOpen\":0}],"
                        + "\"items\":[[{\"day\":1,\"name\":\"第1天\",\"status\":1}]]}]",
                "task/v7/course/detail", "[{\"id\":\"c1\",\"name\":\"腹部燃脂\",\"subName\":\"12分钟\",\"progress\":1,\"lables\":{\"l1\":\"腹肌\"},"
                        + "\"videoItems\":[{\"name\":\"第一节\",\"playNumber\":3,\"items\":[]}]}]",
                "ws/task/v7/projectsvelte/getprojectsveltedetail", "[{\"id\":\"r1\",\"name\":\"21天减脂\",\"cycle\":21,\"intake\":1500,\"consume\":300,"
                        + "\"sportPlanDtos\":[{\"stage\":\"适应阶段\",\"target\":\"养成运动习惯\",\"status\":1},{\"stage\":\"燃脂阶段\",\"status\":2}]}]",
                "plan/v1/scheme/dietdetail", "{\"name\":\"低脂餐单\",\"subscribed\":1,\"items\":[]}",
                "task/v7/course/courselib", "{\"thinList\":[],\"itemMap\":{\"p7\":{\"id\":\"p7\",\"name\":\"七天瘦腿\",\"subscribed\":1}}}"));
        // The user id and token set here match the userid and tokenid of the kept account, so the
        // service calls run as that user.
        Shown.signIn("10001");
        ApplicationEx.getInstance().setServerId("10001");
        ApplicationEx.getInstance().setToken("t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs a call of the app's services to its answer. */
    public static <T> T answer(Observable<T> call) throws Exception {
        // The first value or the error is stored in one reference, and Shown.until waits until it
        // is set. An error is turned into an AssertionError that carries the throwable. Any other
        // value is returned cast to T.
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(got::set, got::set);
        Shown.until(() -> got.get() != null);
        if (got.get() instanceof Throwable) {
            throw new AssertionError(got.get());
        }
        @SuppressWarnings("unchecked") T value = (T) got.get();
        return value;
    }

    @Test
    public void aSubscribedPlanIsShownSubscribedAndUnderMyPlans() throws Exception {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        // TYPE_SPORT_FREE opens the sport plan detail, and the intent is read off the calling
        // activity.
        PlanDto.jumpToPlanDetail(caller.get(), PlanDto.TYPE_SPORT_FREE, "p7");
        ActivityController<SportPlanDetailActivity> detail = Robolectric.buildActivity(SportPlanDetailActivity.class,
                shadowOf(caller.get()).getNextStartedActivity()).setup();
        Shown.waitFor(detail.get(), "添加方案 开始运动");
        // After the add, the button text changes to "开始今日运动". The wait checks this before the
        // my-plans list is opened.
        detail.get().findViewById(R.id.layout_start).performClick();
        String shown = Shown.waitFor(detail.get(), "开始今日运动");
        assertTrue(shown, shown.contains("开始今日运动"));

        MyPlanListActivity.launchActivity(caller.get(), 19);
        ActivityController<MyPlanListActivity> mine = Robolectric.buildActivity(MyPlanListActivity.class,
                shadowOf(caller.get()).getNextStartedActivity()).setup();
        shown = Shown.waitFor(mine.get(), "七天瘦腿");
        mine.destroy();
        detail.destroy();
        caller.destroy();
        assertTrue(shown, shown.contains("我的运动方案") && shown.contains("七天瘦腿"));
    }

    @Test
    public void anAddedCourseIsUnderMyCourses() throws Exception {
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(caller.get(), PlanDto.TYPE_SINGLE_COURSE, "c1");
        // For a single course, the route is started from the application and not from the caller,
        // so the intent comes off the application shadow.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LessonDetailActivity> lesson = Robolectric.buildActivity(LessonDetailActivity.class, route).setup();
        Shown.waitFor(lesson.get(), "添加课程");
        // Clicking the bottom bar adds the course. Its text then turns into "开始第1次运动".
        lesson.get().findViewById(R.id.layout_bottom).performClick();
        Shown.waitFor(lesson.get(), "开始第1次运动");

        // Built without an intent, the list reads the user's courses from the server, and the
        // added 腹部燃脂 must now be among them.
        ActivityController<MyChoosingCourseActivity> mine = Robolectric.buildActivity(MyChoosingCourseActivity.class).setup();
        String shown = Shown.waitFor(mine.get(), "腹部燃脂");
        mine.destroy();
        lesson.destroy();
        caller.destroy();
        assertTrue(shown, shown.contains("腹部燃脂") && shown.contains("12分钟"));
    }

    @Test
    public void myCoursesListTheSubscribedPlanAndLesson() throws Exception {
        // The plan and the lesson are subscribed through the services before the list is read. The
        // plan comes first.
        answer(new ThinService().subscribePlan("10001", "p7"));
        answer(new TrainingService().subscribeLesson("10001", "c1"));
        StringBuilder names = new StringBuilder();
        for (PlanDto plan : answer(new ThinService().getMyCourseList("10001", 1))) {
            names.append(plan.getName()).append(' ');
        }
        // The trailing space comes from the append after each name. The order expected is plan
        // first, then lesson.
        assertEquals("七天瘦腿 腹部燃脂 ", names.toString());
    }

    @Test
    public void aFinishedLessonIsAnsweredAsTheFinishScreenReadsItAndCountedInItsDetail() throws Exception {
        TrainingParamVO done = new TrainingParamVO();
        done.setCourseId("c1");
        done.setTime(12);
        done.setCalorie(96);
        // One finish of 12 minutes and 96 kcal. This gives 96 kcal for this time and 96 kcal in
        // total, as the ext list reads.
        TrainingCompleteVO complete = answer(new TrainingService().submitSport(done));
        assertEquals("腹部燃脂", complete.getTitle());
        assertEquals("[本次消耗96千卡, 累计消耗96千卡 12分钟]", complete.getExt().toString());
        assertEquals("{l1=腹肌}", complete.getLables().toString());
        // A second finish of the same lesson must be answered as the second completion.
        complete = answer(new TrainingService().submitSport(done));
        assertEquals("第2次完成", complete.getSubTitle());
        // Two plays have been submitted, so the detail gives 3 as the play number.
        assertEquals(3, answer(new TrainingService().getLessonDetail("c1", "10001")).getVideoItems().get(0).getPlayNumber()); // the next play
    }

    @Test
    public void theHandbookSumsTheFinishedTrainings() throws Exception {
        // Two finishes: 20 minutes at 200 kcal and 15 minutes at 150 kcal. The handbook must sum
        // them to 35 minutes, 2 trainings, and 350 kcal.
        for (int minutes : new int[]{20, 15}) {
            TrainingParamVO done = new TrainingParamVO();
            done.setCourseId("c1");
            done.setTime(minutes);
            done.setCalorie(minutes * 10);
            answer(new TrainingService().submitSport(done));
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HandBookActivity.launchActivity(caller);
        ActivityController<HandBookActivity> book = Robolectric.buildActivity(HandBookActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // The wait is on "350", the last total to be filled in, before the three fields are read.
        Shown.waitFor(book.get(), "350");
        assertEquals("35", ((TextView) book.get().findViewById(R.id.totalsporttime_textview)).getText().toString());
        assertEquals("2", ((TextView) book.get().findViewById(R.id.totalsportcount_textview)).getText().toString());
        assertEquals("350", ((TextView) book.get().findViewById(R.id.totalcalorie_textview)).getText().toString());
        book.pause().stop().destroy();
    }

    @Test
    public void aGeneratedPlanIsTheThinIndexPlanSectionAndTheTrainingPlansDay() throws Exception {
        // Confirms r1 as the generated plan. The thin index then reads it back as its first plan
        // entry.
        answer(new ThinService().confirmGeneratedPlan(null, 160, 60, "r1", 0, "10001"));
        CommonListDto plan = answer(new MainService().getThinIndex("10001", 60)).getPlanList().get(0);
        assertEquals("21天减脂", plan.getTitle());
        // The plan r1 has a cycle of 21, so the user on day 1 reads "第1天 共21天".
        assertEquals("第1天 共21天", plan.getExt().getString("progress"));
        TrainingPlanDetailDto day = answer(new ThinService().getUserPlanDetail(0, "10001", 60)); // 今日运动's day
        // The index's progress string must agree with the current and total day of the training
        // plan's own detail.
        assertEquals("第" + day.getCurrentDay() + "天 共" + day.getTotalDay() + "天", plan.getExt().getString("progress"));
        assertEquals("适应阶段 养成运动习惯", day.getStageName() + " " + day.getStageTarget()); // the stage in progress
    }

    @Test
    public void theBoutiqueCoursesMarkASubscribedPlan() throws Exception {
        answer(new ThinService().subscribePlan("10001", "p7"));
        // The stub file lists p7 with subscribed 1. After subscribePlan, the market read must
        // answer 0 for p7.
        assertEquals(0, answer(new ThinService().getCourseMarket("10001")).getItemMap().get("p7").getSubscribed()); // 已添加
    }

    @Test
    public void aHeldDietPlanReadsSubscribedWhenOpenedAgain() throws Exception {
        // Before any subscribe the stub gives 1. After subscribePlan on d1, the same read must
        // give 0.
        assertEquals(1, answer(new ThinService().getDietDetail("10001", "d1")).getSubscribed());
        answer(new ThinService().subscribePlan("10001", "d1"));
        assertEquals(0, answer(new ThinService().getDietDetail("10001", "d1")).getSubscribed()); // 更多, not 添加方案
    }
}
