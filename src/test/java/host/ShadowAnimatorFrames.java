package host;

import android.app.Application;

import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.ref.WeakReference;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part, not the app's: nineoldandroids keeps the running animators in lists of the main thread and
 * posts the next frame only while none was running before. On a phone that frame always comes; Robolectric drops
 * a test's pending main-thread work when the test ends but keeps the thread, so an animator still running then
 * stays listed and every later test of the JVM gets no frames. The first start under a new Application (a new
 * test, as a new process would be) starts with no animators left. Registered in robolectric.properties.
 */
@Implements(ValueAnimator.class)
public class ShadowAnimatorFrames {

    private static WeakReference<Application> startedIn = new WeakReference<>(null);

    @RealObject
    private ValueAnimator real;

    @Implementation
    protected void start() {
        Application application = RuntimeEnvironment.getApplication();
        if (startedIn.get() != application) {
            startedIn = new WeakReference<>(application);
            ValueAnimator.clearAllAnimations();
        }
        reflector(StartReflector.class, real).start();
    }

    @ForType(ValueAnimator.class)
    interface StartReflector {
        @Direct
        void start();
    }
}
