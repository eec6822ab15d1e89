import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.PhoneNotices;
import host.PhoneScale;
import host.PhoneSensors;
import host.PhoneServices;
import host.PhoneWebView;
import host.ShadowProcessEnd;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: the host's part of a run, as a phone and a person would do it. It starts the launcher activity
 * from the manifest (or the activity named by -Dlaunch.activity, with -Dlaunch.extras=key=value,key:int=1,... where
 * a comma inside a value is written \, and a key may be typed :int, :long, :double or :boolean), runs the main looper,
 * follows each activity the app starts (pausing and stopping the one below, handing a finished screen's result to
 * the one that asked for it), and runs the steps of -Dlaunch.steps, separated by ';':
 * click:ID (a view's id name, or its text for a control with no id, or @NAME for one that shows the picture
 * NAME, as printed; the tap goes to the nearest clickable view
 * from there up, or to the row of a list; a link's text inside a text is touched where it shows), longclick:ID,
 * type:ID=TEXT, sms:ID=MOBILE (types the last SMS code the stand-in sent to MOBILE, as a person reads it off the
 * phone, waiting up to 30 s for it), key:ID=search|go|send|next|done|enter (the keyboard's action key on a field), link:URL (a tap on a link in
 * the shown web page), ID#N (or TEXT#N) for the Nth shown view with that id (or text), drag:ID=DX,DY (a finger
 * drawn across the view by DX,DY dp: a pull to refresh, a ruler),
 * pattern:ID=0,1,2,5 (a pattern drawn on the 3x3 grid of the view, cells counted row by row), shake (the phone shaken),
 * walk:SECONDS (the phone carried on a walk), gps:LAT,LON[,LAT,LON...] (the GPS receiver's fixes along a route),
 * pick:PATH (the next picture or file asked for from outside the app, by the album, a file picker or the camera, is
 * that file), open:URL (a link opened from outside), relaunch (the launcher started again on the same app data), back,
 * wait:SECONDS, pace:SECONDS (the time the person lets pass after each step from then on, 3 s at first), scale:NAME=HEX,HEX (a body-fat scale by the phone, found by a scan, sends those frames),
 * push:CONTENT=CUSTOM (a push message), notification:TEXT (a tap on a notification), alarm:DAYS (the phone's clock
 * moved on by whole days, so what was saved before keeps its day; the due alarms fired).
 * Views are looked for in the showing windows of the top activity, topmost first (popups, dialogs,
 * then the activity), and scrolled into view first (a list is swiped on until the view comes up).
 * For each screen it prints the activity's name and the texts shown, the address of each shown web page, each toast
 * and each field error as it appears,
 * and writes a PNG under target/screens/, each window where the phone places it (by its gravity, x and y) and drawn as the
 * phone's renderer draws it (a layout with no background still draws its overlay). It adds no behaviour of the app's own. The server stand-in
 * (stubs/server) runs for the length of the run, with its data folder at -Dstub.data (target/stub-data).
 * Run: mvn -q test -Pstart [-Dlaunch.activity=...] [-Dlaunch.extras=...] [-Dlaunch.steps=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PhoneServices.class, PhoneServices.StopSelf.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /** One activity of the task, with the start that made it and the activity that started it. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity caller;
        /** Results of screens it started, handed to it when it comes back. */
        final List<Runnable> results = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private int shots;
    private int toasts;
    private final Set<String> errors = new HashSet<>();
    /** The seconds the person lets pass after a step before the next (pace:SECONDS), while the app runs on. */
    private double pace = 3;
    /** The file a person will pick, and a pick asked for before it was named. */
    private File pick;
    private Screen asking;
    private Intent asked;

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File(System.getProperty("stub.data", "target/stub-data")));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        phone(app);
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = launcher(app);
            if (intent == null) {
                System.out.println("The launcher is not in the build yet: the manifest names no MAIN/LAUNCHER activity.");
                return;
            }
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
            Class.forName(intent.getComponent().getClassName()); // one not in the build ends the run here
        }
        for (String kv : System.getProperty("launch.extras", "").split("(?<!\\\\),")) {
            int eq = kv.indexOf('=');
            if (eq > 0) putExtra(intent, kv.substring(0, eq), kv.substring(eq + 1).replace("\\,", ","));
        }
        try {
            start(intent, -1, null);
        } catch (Throwable e) {
            crashed(e);
        }
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            String raw = step.replaceFirst("^\\s+", ""); // a typed text keeps its spaces
            step = raw.trim();
            if (step.isEmpty() || stack.isEmpty()) continue;
            Activity top = stack.peek().controller.get();
            System.out.println("== step " + step);
            String arg = step.substring(step.indexOf(':') + 1);
            String[] p = arg.split("=", 2);
            try {
                if (step.equals("back")) {
                    back(top);
                } else if (step.equals("shake")) {
                    PhoneSensors.shake(app);
                } else if (step.startsWith("walk:")) {
                    PhoneSensors.walk(app, Long.parseLong(arg));
                } else if (step.startsWith("gps:")) {
                    PhoneSensors.gps(app, arg.split(","));
                } else if (step.equals("relaunch")) {
                    stack.peek().controller.pause().stop();
                    while (!stack.isEmpty()) stack.pop().controller.destroy();
                    if (start(launcher(app), -1, null)) continue;
                } else if (step.startsWith("wait:")) {
                    idle(Double.parseDouble(arg));
                } else if (step.startsWith("pace:")) {
                    pace = Double.parseDouble(arg);
                } else if (step.startsWith("click:")) {
                    View v = find(top, arg);
                    float[] link = link(v, arg.replaceFirst("(.+)#\\d+$", "$1"));
                    if (link != null) touch(v, link); else tap(v, false);
                } else if (step.startsWith("longclick:")) {
                    tap(find(top, arg), true);
                } else if (step.startsWith("type:")) {
                    String[] typed = raw.substring(raw.indexOf(':') + 1).split("=", 2);
                    type(top, (TextView) find(top, p[0]), typed.length > 1 ? typed[1] : "");
                } else if (step.startsWith("sms:")) {
                    TextView field = (TextView) find(top, p[0]);
                    String code = sms(p[1]);
                    if (code != null) type(top, field, code);
                    else System.out.println("== no SMS code came to " + p[1] + " in 30 s: nothing typed");
                } else if (step.startsWith("key:")) {
                    key((TextView) find(top, p[0]), p[1]);
                } else if (step.startsWith("drag:")) {
                    View v = find(top, p[0]);
                    String[] d = p[1].split(",");
                    float dp = v.getResources().getDisplayMetrics().density;
                    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
                    touch(v, new float[]{x, y, x + Float.parseFloat(d[0]) * dp, y + Float.parseFloat(d[1]) * dp});
                } else if (step.startsWith("pattern:")) {
                    View v = find(top, p[0]);
                    String[] cells = p[1].split(",");
                    float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
                    float[] path = new float[cells.length * 2];
                    for (int i = 0; i < cells.length; i++) {
                        int c = Integer.parseInt(cells[i].trim());
                        path[2 * i] = (c % 3 + 0.5f) * cell;
                        path[2 * i + 1] = (c / 3 + 0.5f) * cell;
                    }
                    touch(v, path);
                } else if (step.startsWith("pick:")) {
                    pick = new File(arg).getAbsoluteFile();
                    if (asked != null) answer(asking, asked);
                } else if (step.startsWith("scale:")) {
                    PhoneScale.play(p[0], p[1].split(","));
                } else if (step.startsWith("push:")) {
                    PhoneNotices.push(app, p[0], p.length > 1 ? p[1] : null);
                } else if (step.startsWith("notification:")) {
                    PhoneNotices.tap(app, arg);
                } else if (step.startsWith("alarm:")) {
                    PhoneNotices.alarms(app, Integer.parseInt(arg));
                } else if (step.startsWith("link:")) {
                    link(top, arg);
                } else if (step.startsWith("open:")) {
                    if (start(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE), -1, null)) continue;
                } else {
                    throw new IllegalArgumentException("unknown step " + step);
                }
                settle();
            } catch (NotShown e) {
                System.out.println("== " + e.getMessage());
                if (left(top)) settle();
            } catch (Throwable e) {
                if (e.getStackTrace().length > 0 && e.getStackTrace()[0].getClassName().equals(Launch.class.getName())) throw e;
                crashed(e);
            }
        }
    }

    /**
     * What the phone has before the app starts: the permissions its manifest asks for granted, an accelerometer,
     * Bluetooth on, its storage mounted, on WiFi, and a screen that draws a window on each frame it changed in, so that view
     * animations run as they are drawn, a frame each 16 ms of the phone's clock (a view that animates for ever, such
     * as the fat scale's waves, does not run the clock on while the looper idles).
     */
    private static void phone(Context app) throws Exception {
        ShadowView.setUseRealDrawTraversals(true);
        ShadowChoreographer.setPaused(true);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PhoneScale.bluetoothOn();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo
                .newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    private static Intent launcher(Context app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * An exception the app let out on the main thread goes, as on a phone, to the default uncaught-exception
     * handler the app set (its crash screen); with none the run fails with it. Then the process ends.
     */
    private void crashed(Throwable e) throws Exception {
        if (!(e instanceof ShadowProcessEnd.Ended)) {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            if (handler == null) {
                if (e instanceof Error) throw (Error) e;
                throw (Exception) e;
            }
            System.out.println("== crash " + e);
            try {
                handler.uncaughtException(Thread.currentThread(), e);
            } catch (ShadowProcessEnd.Ended ended) {
                // the handler killed the process, as crash handlers do
            }
        }
        ended();
    }

    /**
     * The app's process ended (killed): its screens are gone, and the activity it started just before, if any (a
     * crash screen, a restart), comes up in a new task; else the run ends.
     */
    private void ended() throws Exception {
        System.out.println("== the process ended");
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) next = i;
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<? extends Activity> screen = stack.pop().controller;
            while (shadowOf(screen.get()).getNextStartedActivityForResult() != null) {
                // asked by the ended process: no longer anyone's
            }
            try {
                if (top) screen.pause().stop();
                screen.destroy();
            } catch (RuntimeException | Error ignored) {
                // a screen of the ended process: what it does on its way out does not matter
            }
        }
        // Its windows go with it now. One whose layout the crash broke off still counts as being laid out, so its
        // removal was only posted, behind the process's own queued work (a list's scroll over its half-laid-out
        // rows), which no phone runs after the process ended.
        for (ViewRootImpl window : new ArrayList<ViewRootImpl>(ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots"))) {
            try {
                ReflectionHelpers.callInstanceMethod(window, "doDie");
            } catch (RuntimeException | Error ignored) {
                // the ended process's views on their way out
            }
        }
        if (next == null) {
            System.out.println("== the app is closed");
        } else {
            start(next, -1, null);
        }
    }

    /** An extra as KEY=VALUE (a string) or KEY:TYPE=VALUE with TYPE int, long, double or boolean. */
    private static void putExtra(Intent intent, String key, String value) {
        int colon = key.indexOf(':');
        String name = colon < 0 ? key : key.substring(0, colon);
        switch (colon < 0 ? "" : key.substring(colon + 1)) {
            case "int": intent.putExtra(name, Integer.parseInt(value)); break;
            case "long": intent.putExtra(name, Long.parseLong(value)); break;
            case "double": intent.putExtra(name, Double.parseDouble(value)); break;
            case "boolean": intent.putExtra(name, Boolean.parseBoolean(value)); break;
            default: intent.putExtra(key, value);
        }
    }

    /**
     * Starts an activity of the app, over the top one (which is paused, loses its window's focus and is stopped);
     * an intent for another app (a picker, the camera, a browser) is left to that app, or answered with a pick.
     */
    private boolean start(Intent intent, int requestCode, Activity caller) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent chosen = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        if (chosen.getComponent() == null) {
            ResolveInfo r = app.getPackageManager().resolveActivity(chosen, 0);
            if (r != null && r.activityInfo != null && app.getPackageName().equals(r.activityInfo.packageName)) {
                chosen = new Intent(chosen).setClassName(r.activityInfo.packageName, r.activityInfo.name);
            }
        }
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && caller != null) {
            permissions(caller, intent);
            return false;
        }
        if (chosen.getComponent() == null || !app.getPackageName().equals(chosen.getComponent().getPackageName())) {
            System.out.println("== outside the app " + intent);
            if (requestCode >= 0 && caller != null) {
                asking = stack.peek();
                asked = intent;
                if (pick != null) answer(asking, intent);
            }
            return false;
        }
        Class<? extends Activity> cls = Class.forName(chosen.getComponent().getClassName()).asSubclass(Activity.class);
        Screen below = stack.peek();
        Screen same = same(cls, chosen.getFlags());
        boolean single = same != null && (chosen.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        System.out.println((single ? "== new intent " : "== start ") + cls.getName());
        if (same != null) clearTop(same, single, below);
        else if (below != null) below.controller.pause().windowFocusChanged(false);
        if (single) { // the one left on top takes the intent
            same.controller.newIntent(chosen);
            if (same != below) same.controller.restart();
            for (Runnable result : same.results) result.run();
            same.results.clear();
            same.controller.resume().windowFocusChanged(true);
        } else {
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(cls, chosen);
            stack.push(new Screen(shown, intent, requestCode, caller)); // in the task from the start: a crash while it starts ends it too
            shown.setup();
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // its first frame lays its window out
            shown.windowFocusChanged(true);
        }
        if (below != null && below != same) {
            below.controller.stop();
            if (below.controller.get().isFinishing()) {
                stack.remove(below);
                handOn(below);
                below.controller.destroy();
                System.out.println("== finished " + below.controller.get().getClass().getName());
            }
        }
        settle();
        return true;
    }

    /**
     * The activity of the task that an intent's flags send it to, as the phone finds it (finishing ones left out):
     * with FLAG_ACTIVITY_CLEAR_TOP the topmost one of its class, else with FLAG_ACTIVITY_SINGLE_TOP the top one when
     * it is of that class; null when a new one is made.
     */
    private Screen same(Class<? extends Activity> cls, int flags) {
        if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) == 0) return null;
        for (Screen s : stack) {
            if (s.controller.get().isFinishing()) continue;
            if (s.controller.get().getClass() == cls) return s;
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) break;
        }
        return null;
    }

    /**
     * The activities above SAME finished, and SAME too unless it takes the intent (a standard launch mode without
     * FLAG_ACTIVITY_SINGLE_TOP), as the phone finishes them (cancelled, for a caller waiting on a result): the top one
     * is paused, the stopped ones go at once, and the top one goes once the next has come up.
     */
    private void clearTop(Screen same, boolean single, Screen top) {
        List<Screen> cleared = new ArrayList<>();
        for (Screen s : stack) {
            if (s == same && single) break;
            cleared.add(s);
            Activity a = s.controller.get();
            if (!a.isFinishing()) {
                a.setResult(Activity.RESULT_CANCELED);
                ReflectionHelpers.setField(Activity.class, a, "mFinished", true);
            }
            if (s == same) break;
        }
        if (top != null) top.controller.pause().windowFocusChanged(false);
        for (Screen s : cleared) {
            stack.remove(s);
            if (s == top) continue;
            handOn(s);
            s.controller.destroy();
            System.out.println("== finished " + s.controller.get().getClass().getName());
        }
    }

    /**
     * The phone's answer to a runtime permission request: what the manifest declares is granted (the person allowed
     * it), what it doesn't declare is denied without asking, as a phone does.
     */
    private static void permissions(Activity caller, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) results[i] = caller.checkSelfPermission(names[i]);
        System.out.println("== permissions " + java.util.Arrays.toString(names) + " answered " + java.util.Arrays.toString(results)
                + " (0 granted, -1 not in the manifest)");
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** A person picks the named file in the picker, file manager or camera that the app asked for. */
    private void answer(Screen screen, Intent intent) throws Exception {
        Intent wanted = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(wanted.getAction()) || MediaStore.ACTION_VIDEO_CAPTURE.equals(wanted.getAction())) {
            Uri out = wanted.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                try (OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                    Files.copy(pick.toPath(), o);
                }
                data.setData(out);
            } else {
                data.putExtra("data", BitmapFactory.decodeFile(pick.getPath()));
            }
        } else {
            data.setData(Uri.fromFile(pick));
        }
        System.out.println("== picked " + pick);
        pick = null;
        asked = null;
        if (screen != null && !screen.controller.get().isDestroyed()) {
            shadowOf(screen.controller.get()).receiveResult(intent, Activity.RESULT_OK, data);
        }
    }

    /** Runs the looper, follows started activities, drops finished ones, and shows the top screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle(pace);
            tell();
            if (stack.isEmpty()) break;
            Activity top = stack.peek().controller.get();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                if (start(next, forResult != null ? forResult.requestCode : -1, top)) return;
                continue;
            }
            if (!top.isFinishing()) break;
            Screen done = stack.pop();
            System.out.println("== finished " + top.getClass().getName());
            done.controller.pause();
            handOn(done);
            Screen back = stack.peek();
            if (back != null) {
                back.controller.restart();
                for (Runnable result : back.results) result.run();
                back.results.clear();
                back.controller.resume().windowFocusChanged(true);
            }
            done.controller.stop().destroy();
        }
        if (!stack.isEmpty()) show(stack.peek().controller.get());
    }

    /** The result of a finished screen started for one, kept for its caller, which gets it when it comes back. */
    private void handOn(Screen done) {
        if (done.requestCode < 0) return;
        ShadowActivity result = shadowOf(done.controller.get());
        int code = result.getResultCode();
        Intent data = result.getResultIntent();
        for (Screen s : stack) {
            if (s.controller.get() == done.caller) s.results.add(() -> shadowOf(done.caller).receiveResult(done.intent, code, data));
        }
    }

    /** Prints each toast shown and each field error set since the last look, as a person sees them appear. */
    private void tell() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast t = shown.get(toasts);
            StringBuilder text = new StringBuilder();
            if (t.getView() != null) collect(t.getView(), text);
            Object plain = ReflectionHelpers.getField(Shadow.extract(t), "text");
            System.out.println("== toast " + (plain != null ? plain : text.toString().trim()));
        }
        PhoneNotices.tell(RuntimeEnvironment.getApplication());
        if (stack.isEmpty()) return;
        for (View w : windows(stack.peek().controller.get())) errors(w);
    }

    private void errors(View v) {
        if (v instanceof TextView && ((TextView) v).getError() != null && v.isShown()) {
            String error = "[" + safeName(v) + "] " + ((TextView) v).getError();
            if (errors.add(System.identityHashCode(v) + error)) System.out.println("== error " + error);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) errors(((ViewGroup) v).getChildAt(i));
    }

    /**
     * The code the stand-in last sent to the number, waited for as a person waits for the message: up to 30 s, the
     * phone's clock and looper running on meanwhile; null when none came.
     */
    private static String sms(String mobile) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; server.smsCode(mobile) == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return server.smsCode(mobile);
    }

    /** Runs the looper in steps of 100 ms, giving the app's background threads real time to post their results. */
    private static void idle(double seconds) throws InterruptedException {
        for (long i = 0; i < Math.round(seconds * 10); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The showing windows of the activity, topmost first: the popups and dialogs over it (and over them), then its
     * own. A window belongs to it when its token is the activity's or that of one of its windows.
     */
    private static List<View> windows(Activity a) {
        View decor = a.getWindow().getDecorView();
        Set<IBinder> owners = new HashSet<>();
        owners.add(a.getWindow().getAttributes().token);
        List<View> mine = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (root != decor && !(lp instanceof WindowManager.LayoutParams && owners.contains(((WindowManager.LayoutParams) lp).token))) continue;
            if (root.getWindowToken() != null) owners.add(root.getWindowToken());
            if (root.getVisibility() == View.VISIBLE) mine.add(0, root);
        }
        mine.remove(decor); // the activity's own window lies under the others, even one added before it
        mine.add(decor);
        return mine;
    }

    /** A step's view that no window shows: the step is not taken. */
    private static final class NotShown extends RuntimeException {
        NotShown(String message) {
            super(message);
        }
    }

    /**
     * The shown view with this id name, or else this text, as a person finds it: in the topmost window that shows
     * one, scrolled into view if it lies off the screen; when no window shows one yet, the lists are swiped on a page
     * at a time until one comes up. ID#N (or TEXT#N) is the Nth shown view with that id (a list's repeated rows) or
     * text. A view that is gone, invisible, of no size or clipped away (a pager's page not showing) is not found.
     */
    private static View find(Activity a, String name) throws InterruptedException {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(name);
        int n = 1;
        String text = name;
        if (nth.matches()) {
            text = nth.group(1);
            n = Integer.parseInt(nth.group(2));
        }
        int id = a.getResources().getIdentifier(text, "id", a.getPackageName());
        boolean any = false;
        for (int page = 0; page <= 30; page++) {
            for (View w : windows(a)) {
                List<View> found = new ArrayList<>();
                match(w, id, text, found);
                int shown = 0;
                for (View v : found) {
                    if (v.isShown() && (v.getGlobalVisibleRect(new Rect()) || intoView(v)) && ++shown == n) return v;
                }
                any |= !found.isEmpty();
            }
            if (n > 1 || !swipeOn(a)) break;
            if (left(a)) { // the person sees it and stops
                throw new NotShown("no view with id or text " + name + " on " + a.getClass().getName() + " before a swipe on it left it");
            }
        }
        throw new NotShown((any ? "not shown: " : "no view with id or text ") + name + " on " + a.getClass().getName());
    }

    /** Whether the app has left the screen: it started another or is finishing this one. */
    private static boolean left(Activity a) {
        return shadowOf(a.getApplication()).peekNextStartedActivity() != null || a.isFinishing();
    }

    private static void match(View v, int id, String text, List<View> out) {
        if (id != 0 && v.getId() == id || v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || link(v, text) != null) || text.startsWith("@") && pictures(v, true).contains(text.substring(1))) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            match(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    /** Scrolls the view's scrolling ancestors (a scroll view, a list) until it shows; whether it does. */
    private static boolean intoView(View v) throws InterruptedException {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle(1);
        return v.getGlobalVisibleRect(new Rect());
    }

    /** A swipe up across the largest list or scroll view of the topmost window that can scroll on; whether one did. */
    private static boolean swipeOn(Activity a) throws InterruptedException {
        for (View w : windows(a)) {
            View list = scroller(w, null);
            if (list != null) {
                float x = list.getWidth() / 2f, h = list.getHeight();
                touch(list, new float[]{x, h * 0.8f, x, h * 0.2f});
                idle(1);
                return true;
            }
        }
        return false;
    }

    private static View scroller(View v, View best) {
        if (!v.isShown()) return best;
        if (v.canScrollVertically(1) && v.getGlobalVisibleRect(new Rect())
                && (best == null || v.getWidth() * v.getHeight() > best.getWidth() * best.getHeight())) best = v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) best = scroller(((ViewGroup) v).getChildAt(i), best);
        return best;
    }

    /** Where a finger taps the link (a clickable span) over this text in a text view: a point in the view, or null. */
    private static float[] link(View v, String text) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        if (!(t instanceof Spanned) || text.contentEquals(t)) return null;
        TextView view = (TextView) v;
        Layout layout = view.getLayout();
        for (ClickableSpan span : ((Spanned) t).getSpans(0, t.length(), ClickableSpan.class)) {
            int start = ((Spanned) t).getSpanStart(span);
            if (layout == null || !text.contentEquals(t.subSequence(start, ((Spanned) t).getSpanEnd(span)))) continue;
            int line = layout.getLineForOffset(start);
            return new float[]{view.getTotalPaddingLeft() - view.getScrollX() + (layout.getPrimaryHorizontal(start) + layout.getPrimaryHorizontal(start + 1)) / 2,
                    view.getTotalPaddingTop() - view.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f};
        }
        return null;
    }

    /**
     * A finger's tap (or long press, held 2 s) on the middle of the view's showing part: as on a phone, the touch
     * goes to the view under it that takes it, the view itself or its nearest ancestor that takes a tap (is
     * clickable), or the row of a list; pressed while it is down. A disabled view takes the tap and does nothing.
     */
    private static void tap(View v, boolean longPress) {
        View at = v;
        while (at != null && !at.isClickable() && !at.isLongClickable()) at = at.getParent() instanceof View ? (View) at.getParent() : null;
        if (at != null && !at.isEnabled()) System.out.println("== not enabled: " + safeName(at));
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        View root = v.getRootView();
        long down = SystemClock.uptimeMillis();
        if (!send(root, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY())) {
            System.out.println("== nothing takes the tap on " + safeName(v));
        }
        for (int held = 0; held < (longPress ? 2000 : 64); held += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        send(root, down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
    }

    /** A finger on the view: down at the first point, drawn through the others at a person's pace, then lifted. */
    private static void touch(View v, float[] path) throws InterruptedException {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float x = at[0] + path[0], y = at[1] + path[1];
        send(root, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 2; i + 1 < path.length; i += 2) {
            float x0 = x, y0 = y;
            for (int s = 1; s <= 10; s++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                x = x0 + (at[0] + path[i] - x0) * s / 10;
                y = y0 + (at[1] + path[i + 1] - y0) * s / 10;
                send(root, down, MotionEvent.ACTION_MOVE, x, y);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // held still before lifting: no fling
        send(root, down, MotionEvent.ACTION_MOVE, x, y);
        send(root, down, MotionEvent.ACTION_UP, x, y);
    }

    private static boolean send(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        boolean taken = root.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    /**
     * Text typed into a field, as a person does it: the field takes the focus (the activity's current focus, which
     * Robolectric only reports when told), the text goes in through the field's input connection as a keyboard
     * commits it, in place of what it held (which hides an error the change did not set), the cursor after it.
     */
    private static void type(Activity a, TextView field, String text) {
        if (field.requestFocus()) shadowOf(a).setCurrentFocus(field);
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        if (keyboard != null) {
            keyboard.setSelection(0, field.length());
            keyboard.commitText(text, 1);
            return;
        }
        field.setText(text);
        if (field instanceof EditText) ((EditText) field).setSelection(field.length());
    }

    /**
     * A tap on a link to URL in the showing web page: the page's hit test gives the link under the finger (an
     * anchor), and its client is asked first, as the WebView does when a link is followed; the page loads it when
     * the client leaves it to the WebView.
     */
    private static void link(Activity a, String url) {
        WebView page = null;
        for (View w : windows(a)) if (page == null) page = webPage(w);
        if (page == null) throw new NotShown("no web page shown on " + a.getClass().getName());
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url));
        WebViewClient client = page.getWebViewClient();
        if (!client.shouldOverrideUrlLoading(page, request)) page.loadUrl(url);
    }

    /** The shown WebView under this view; one wrapped by a browser SDK (X5) shows as its wrapper, laid out or not. */
    private static WebView webPage(View v) {
        if (v instanceof WebView && v.isShown() && (v.getGlobalVisibleRect(new Rect()) || ((View) v.getParent()).getGlobalVisibleRect(new Rect()))) {
            return (WebView) v;
        }
        WebView page = null;
        for (int i = 0; page == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) page = webPage(((ViewGroup) v).getChildAt(i));
        return page;
    }

    /** The keyboard's action key on a field (search, go, send, next, done), or its enter key. */
    private static void key(TextView field, String key) {
        field.requestFocus();
        if (key.equals("enter")) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            return;
        }
        String[] names = {"go", "search", "send", "next", "done"};
        int action = EditorInfo.IME_ACTION_GO + java.util.Arrays.asList(names).indexOf(key);
        if (action < EditorInfo.IME_ACTION_GO) throw new IllegalArgumentException("no key " + key);
        field.onEditorAction(action);
    }

    /** The back key, to the topmost window that takes keys: a dialog or a focusable popup, else the activity. */
    private static void back(Activity a) {
        for (View w : windows(a)) {
            if (w == a.getWindow().getDecorView()) break;
            if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return;
            }
        }
        a.onBackPressed();
    }

    /** Prints the texts of the activity's showing windows, topmost first, and writes them as one PNG. */
    private void show(Activity a) throws Exception {
        List<View> windows = windows(a);
        StringBuilder texts = new StringBuilder();
        for (View w : windows) {
            if (w != a.getWindow().getDecorView()) {
                texts.append(((WindowManager.LayoutParams) w.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        ? "  -- popup\n" : "  -- dialog\n");
            } else if (windows.size() > 1) {
                texts.append("  -- under them\n");
            }
            collect(w, texts);
        }
        System.out.println("== screen " + a.getClass().getName() + "\n" + texts);
        for (View w : windows) webs(w);
        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (w != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect(0, 0, w.getWidth(), w.getHeight());
            if (w != decor) { // where the phone places the window: by its gravity on the screen, moved by its x and y
                Rect screen = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                Gravity.apply(lp.gravity, w.getWidth(), w.getHeight(), screen, (int) (lp.x + lp.horizontalMargin * screen.width()),
                        (int) (lp.y + lp.verticalMargin * screen.height()), at, w.getLayoutDirection());
                if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) Gravity.applyDisplay(lp.gravity, screen, at);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            drawWhole(w, canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png " + png.getPath());
    }

    /**
     * Draws the window as the phone's hardware renderer does: a layout that draws nothing of its own (no background)
     * still draws its overlay (a badge over a row), which the software canvas here leaves out of such a layout; a
     * TextureView shows its video's frames, opaque black as the phone's decoder makes a blank video's, where the
     * software canvas copies the TextureView's never drawn layer, a transparent hole.
     */
    private static void drawWhole(View w, Canvas canvas) {
        int skipDraw = 0x80; // View.PFLAG_SKIP_DRAW
        List<View> hosts = new ArrayList<>();
        overlayHosts(w, skipDraw, hosts);
        for (View v : hosts) ReflectionHelpers.setField(v, "mPrivateFlags", (int) ReflectionHelpers.getField(v, "mPrivateFlags") & ~skipDraw);
        try {
            w.draw(canvas);
        } finally {
            for (View v : hosts) ReflectionHelpers.setField(v, "mPrivateFlags", (int) ReflectionHelpers.getField(v, "mPrivateFlags") | skipDraw);
        }
    }

    private static void overlayHosts(View v, int skipDraw, List<View> into) {
        if (v instanceof TextureView) v.setDrawingCacheBackgroundColor(Color.BLACK); // the layer is cleared to it
        ViewOverlay overlay = ReflectionHelpers.getField(v, "mOverlay");
        if (overlay != null && !(boolean) ReflectionHelpers.callInstanceMethod(overlay, "isEmpty") && ((int) ReflectionHelpers.getField(v, "mPrivateFlags") & skipDraw) != 0) into.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) overlayHosts(((ViewGroup) v).getChildAt(i), skipDraw, into);
    }

    /** Prints the address each shown web page was last asked to load (Robolectric's WebView draws no page). */
    private static void webs(View v) {
        if (v instanceof WebView && v == webPage(v)) {
            View named = v;
            while (named.getId() <= 0 && named.getParent() instanceof View) named = (View) named.getParent();
            System.out.println("== web " + safeName(named) + " " + ((PhoneWebView) Shadow.extract(v)).page());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) webs(((ViewGroup) v).getChildAt(i));
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getParent() instanceof ViewGroup && ((ViewGroup) v.getParent()).getWidth() > 0) { // a pager's page not showing
            ViewGroup parent = (ViewGroup) v.getParent();
            if (v.getRight() <= parent.getScrollX() || v.getLeft() >= parent.getScrollX() + parent.getWidth()) return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (((TextView) v).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) {
                t = ((TextView) v).getTransformationMethod().getTransformation(t, v); // a password shows its dots
            }
            if (t != null && t.length() > 0) {
                String id = v.getId() > 0 ? safeName(v) : "";
                out.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append(t).append('\n');
            }
        }
        if (v.isClickable() && v.getId() <= 0 && !(v instanceof TextView && ((TextView) v).length() > 0)) {
            for (String picture : pictures(v, false)) out.append("  [@").append(picture).append("]\n"); // a control known by its picture alone
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * The resource names of the pictures the view shows: its image, its text's pictures beside the text, and with
     * backgrounds its background (a control whose picture is its face).
     */
    private static List<String> pictures(View v, boolean backgrounds) {
        List<Drawable> shown = new ArrayList<>();
        if (v instanceof ImageView) shown.add(((ImageView) v).getDrawable());
        if (v instanceof TextView) shown.addAll(java.util.Arrays.asList(((TextView) v).getCompoundDrawables()));
        if (backgrounds) shown.add(v.getBackground());
        List<String> names = new ArrayList<>();
        for (Drawable d : shown) {
            try {
                int res = d == null ? 0 : ((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId();
                if (res > 0) names.add(v.getResources().getResourceEntryName(res));
            } catch (RuntimeException e) {
                // a picture not from the app's resources, or an empty one (a file that doesn't decode), has no name
            }
        }
        return names;
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
