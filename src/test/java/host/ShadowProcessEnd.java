package host;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part, not the app's: on a phone, killing the own process ends it there and the code after the call
 * never runs. Robolectric only records the kill, so a crash handler's System.exit that follows would end the
 * whole test JVM. Here the kill of the own process ends the calling thread's work with {@link Ended} instead:
 * on a worker thread inside the uncaught-exception handler the JVM drops it, as the thread's end; a test or the
 * start runner that kills from the main thread sees it thrown. Registered in robolectric.properties.
 */
@Implements(Process.class)
public class ShadowProcessEnd extends ShadowProcess {

    /** Thrown where a phone's process would have ended. */
    public static class Ended extends Error {
        Ended() {
            super("the process was killed");
        }
    }

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        if (pid == Process.myPid()) {
            throw new Ended();
        }
    }
}
