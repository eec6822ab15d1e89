package host;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Field;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part, not the app's: a phone makes one Application a process, and ARouter keeps it from its first
 * init. Robolectric makes a new Application for every test in the same JVM, so a later init hands ARouter the new
 * one (and its main thread) instead of being ignored. Registered in robolectric.properties.
 */
@Implements(ARouter.class)
public class ShadowARouterInit {

    @Implementation
    protected static void init(Application application) throws Exception {
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        if (field(router, "mContext").get(null) == null) {
            reflector(ARouterReflector.class).init(application);
            return;
        }
        field(router, "mContext").set(null, application);
        field(router, "mHandler").set(null, new Handler(Looper.getMainLooper()));
        field(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext").set(null, application);
        field(router, "hasInit").set(null, true);
        field(ARouter.class, "hasInit").set(null, true);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
