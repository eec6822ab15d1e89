package host;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, not the app's: on a phone FileDownloader's SeparateProcessService runs in its own process (the
 * manifest's android:process=":filedownloader"), with its own MessageSnapshotFlow: the service's snapshots flow to the
 * service's receiver, which hands them over the binder to the app, whose flow hands them to the app's receiver.
 * Robolectric runs that service in the app's JVM, where the one flow took the service as its only receiver, so each
 * snapshot handed to the app came back to the service, until memory ran out. This gives the code of that process
 * (FileDownloader's services and download packages, up to the app's callback on the stack) a flow of its own, as its
 * process has (kept, like the app's flow, for the life of the JVM). Registered in robolectric.properties.
 */
@Implements(className = "com.liulishuo.filedownloader.message.MessageSnapshotFlow", isInAndroidSdk = false)
public class DownloaderProcess {
    private static final String APP_CALLBACK = "com.liulishuo.filedownloader.FileDownloadServiceUIGuard$FileDownloadServiceCallback";
    private static MessageSnapshotFlow serviceFlow;

    @Implementation
    protected static synchronized MessageSnapshotFlow getImpl() {
        if (!inService()) return ReflectionHelpers.getStaticField(MessageSnapshotFlow.HolderClass.class, "INSTANCE");
        if (serviceFlow == null) serviceFlow = new MessageSnapshotFlow();
        return serviceFlow;
    }

    /** Whether the caller is the service's code: its services or download packages, nearer than the app's callback. */
    private static boolean inService() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String c = frame.getClassName();
            if (c.equals(APP_CALLBACK)) return false;
            if (c.startsWith("com.liulishuo.filedownloader.services.") || c.startsWith("com.liulishuo.filedownloader.download.")) return true;
        }
        return false;
    }
}
