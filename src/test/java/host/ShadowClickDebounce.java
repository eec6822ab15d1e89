package host;

import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part, not the app's: ButterKnife turns clicks off after a click and posts the main-thread turn that
 * turns them on again. On a phone that turn always comes; Robolectric drops a test's pending main-thread work
 * when the test ends, so every later test of the JVM would get no clicks. The first click under a new
 * Application (a new test, as a new process would be) starts with clicks on. Registered in robolectric.properties.
 */
@Implements(DebouncingOnClickListener.class)
public class ShadowClickDebounce {

    private static WeakReference<Application> clickedIn = new WeakReference<>(null);

    @RealObject
    private DebouncingOnClickListener real;

    @Implementation
    protected void onClick(View view) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        if (clickedIn.get() != application) {
            clickedIn = new WeakReference<>(application);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        }
        reflector(ClickReflector.class, real).onClick(view);
    }

    @ForType(DebouncingOnClickListener.class)
    interface ClickReflector {
        @Direct
        void onClick(View view);
    }
}
