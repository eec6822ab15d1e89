package host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The host's part, not the app's: the phone's service manager for the app's own services. A start creates the
 * service once (the same instance a bind gets) and hands each start to onStartCommand; a bind creates it when
 * BIND_AUTO_CREATE asks and hands the connection what onBind gave; a stop, a stopSelf of its last start
 * ({@link StopSelf}) and the last unbind destroy it once it is neither started nor bound. A service that no app on
 * the phone declares is not there: a bind to it fails (false, no connection) and a start answers null. Robolectric's
 * own context still records each start and stop. Used by the start runner (Launch's @Config), where the app runs as
 * on a phone.
 */
@Implements(className = "android.app.ContextImpl")
public class PhoneServices extends ShadowContextImpl {
    /** A running service of the app: the service, whether it was started, its connections and binders. */
    private static final class Running {
        final ComponentName name;
        Service service;
        boolean started;
        int lastStartId;
        final Map<ServiceConnection, Intent> connections = new LinkedHashMap<>();
        final Map<Intent.FilterComparison, IBinder> binders = new HashMap<>();

        Running(ComponentName name) {
            this.name = name;
        }

        /** The service, created (attached, then onCreate) on first use; nothing else runs in between. */
        Service service() {
            if (service == null) {
                service = (Service) Shadow.newInstanceOf(name.getClassName());
                ServiceController.of(service, new Intent().setComponent(name));
                service.onCreate();
            }
            return service;
        }
    }

    /** A service's stopSelf, as the phone's service manager takes it: a stop of the service's last start. */
    @Implements(Service.class)
    public static class StopSelf extends ShadowService {
        @RealObject
        private Service self;

        @Implementation
        @Override
        protected void stopSelf() {
            super.stopSelf();
            stopped(self, -1);
        }

        @Implementation
        @Override
        protected void stopSelf(int startId) {
            super.stopSelf(startId);
            stopped(self, startId);
        }
    }

    private static void stopped(Service service, int startId) {
        for (Running r : running.values()) {
            if (r.service == service && r.started && (startId < 0 || startId == r.lastStartId)) {
                r.started = false;
                if (r.connections.isEmpty()) end(r);
                return;
            }
        }
    }

    /** The services running in the app's process (a new Application is a new process). */
    private static final Map<ComponentName, Running> running = new HashMap<>();
    private static Context process;

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        super.startService(intent);
        ComponentName name = declared(intent);
        if (name == null) return null;
        Running r = running(name, true);
        r.started = true;
        int startId = ++r.lastStartId;
        Intent start = new Intent(intent);
        post(() -> {
            if (running.get(name) == r) r.service().onStartCommand(start, 0, startId);
        });
        return name;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent intent) {
        super.stopService(intent);
        ComponentName name = declared(intent);
        Running r = name == null ? null : running(name, false);
        if (r == null || !r.started) return false;
        r.started = false;
        if (r.connections.isEmpty()) end(r);
        return true;
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return bind(intent, connection, flags, Runnable::run);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
        return bind(intent, connection, flags, executor);
    }

    @Implementation
    @Override
    protected void unbindService(ServiceConnection connection) {
        for (Running r : running.values()) {
            if (r.connections.remove(connection) != null) {
                if (r.connections.isEmpty() && !r.started) end(r);
                return;
            }
        }
        super.unbindService(connection);
    }

    private boolean bind(Intent intent, ServiceConnection connection, int flags, Executor executor) {
        ComponentName name = declared(intent);
        if (name == null) return false;
        Running r = running(name, (flags & Context.BIND_AUTO_CREATE) != 0);
        if (r == null) return true; // not running, and not to be created by this bind: no connection here
        Intent bind = new Intent(intent);
        r.connections.put(connection, bind);
        post(() -> {
            if (r.connections.get(connection) != bind) return;
            IBinder binder = r.binders.computeIfAbsent(new Intent.FilterComparison(bind), k -> r.service().onBind(bind));
            executor.execute(() -> {
                if (binder != null) connection.onServiceConnected(name, binder); else connection.onNullBinding(name);
            });
        });
        return true;
    }

    /** The app's service the intent names, as its manifest declares it; null when no app on the phone has it. */
    private static ComponentName declared(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null || !app.getPackageName().equals(info.serviceInfo.packageName)) return null;
        return new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    private static Running running(ComponentName name, boolean create) {
        if (process != RuntimeEnvironment.getApplication()) {
            running.clear();
            process = RuntimeEnvironment.getApplication();
        }
        Running r = running.get(name);
        if (r == null && create) running.put(name, r = new Running(name));
        return r;
    }

    private static void end(Running r) {
        running.remove(r.name);
        post(() -> {
            if (r.service == null) return;
            for (Intent.FilterComparison bound : r.binders.keySet()) r.service.onUnbind(bound.getIntent());
            r.service.onDestroy();
        });
    }

    private static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
