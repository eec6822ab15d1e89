package host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * The host's part, not the app's: the app's database helpers keep one open helper a process in a static field.
 * On a phone a new process starts with none; Robolectric runs every test in one JVM with a new Application and
 * a new data folder each, so the helper of the first test would keep serving its file (and its rows) to every
 * later one. The same holds for the app's event bus (the screens an earlier test left open would take a later
 * test's events and post their own), the pedometer's kept step settings and the plan page's flags that other
 * screens set for its return, and the pay screens' observers. Before each test's Application is
 * made, these fields are emptied, as a new process would have them,
 * and the JVM's default uncaught-exception handler, which the app's crash screen library installs, is taken away.
 * Registered in META-INF/services.
 */
public class NewProcessDatabases implements TestEnvironmentLifecyclePlugin {

    private static final String[][] HELPERS = {
            {"com.callelia.fitness.db.UserDBOpenHelper", "helper"},
            {"com.callelia.fitness.dao.UserDBOpenHelper", "helper"},
            {"com.callelia.fitness.dao.TrainingDBOpenHelper", "helper"},
            {"com.callelia.fitness.dao.BodySenceDBOpenHelper", "helper"},
            {"com.callelia.fitness.dao.DietDBOpenHelper", "helper"},
            {"com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDBOpenHelper", "helper"},
            {"com.callelia.fitness.business.download.db.DownloadDBOpenHelper", "helper"},
            {"com.callelia.fitness.qingplus.common.download.db.DownloadDBOpenHelper", "helper"},
            {"com.alveren.analytics.AnalyticsDatabaseHelper", "instance"},
            {"com.callelia.fitness.util.AppConfig", "appConfig"}, // reads its settings through the first Application
            {"com.alveren.stcore.base.rxbus.RxBus", "defaultInstance"}, // an earlier test's screens stay registered on it
            {"com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils", "mState"}, // the first Application's step settings
            {"com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils", "mStateEditor"},
            {"com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils", "applicationEx"},
            {"com.callelia.fitness.business.plan.SportPlanDetailActivity", "isRefresh"}, // set by the screens that return to it
            {"com.callelia.fitness.business.plan.SportPlanDetailActivity", "hasReceivedMoney"},
            {"com.callelia.fitness.business.plan.SportPlanDetailActivity", "isShowStartDateTipDialog"},
    };

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        try { // the pay screens' observers: a pay screen an earlier test left open would take a later test's pay answer
            Class<?> type = Class.forName("com.callelia.fitness.util.observer.ClassConcrete");
            Field observers = type.getDeclaredField("observers");
            observers.setAccessible(true);
            ((java.util.List<?>) observers.get(type.getMethod("getInstance").invoke(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String[] helper : HELPERS) {
            Class<?> type;
            try {
                type = Class.forName(helper[0]);
            } catch (ClassNotFoundException e) {
                continue; // kept out of the build
            }
            try {
                Field field = type.getDeclaredField(helper[1]);
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(helper[0], e);
            }
        }
    }
}
