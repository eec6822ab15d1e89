import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: the host's part of a run, as a phone would do it. It starts the launcher activity from the
 * manifest (or the activity named by -Dlaunch.activity, with -Dlaunch.extras=key=value,...), runs the main looper,
 * follows each activity the app starts, and runs the steps of -Dlaunch.steps, separated by ';':
 * click:ID (a view's id name, or its text for a control with no id; of several, the one shown), type:ID=TEXT,
 * sms:ID=MOBILE (types the last SMS code the stand-in sent to MOBILE, as a person reads it off the phone),
 * back, wait:SECONDS. For each screen it prints the activity's name and the texts shown,
 * and writes a PNG under target/screens/. It adds no behaviour of the app's own. The server stand-in
 * (stubs/server) runs for the length of the run, with its data folder at -Dstub.data (target/stub-data).
 * Run: mvn -q test -Pstart [-Dlaunch.activity=...] [-Dlaunch.extras=...] [-Dlaunch.steps=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;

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
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("The launcher is not in the build yet: the manifest names no MAIN/LAUNCHER activity.");
                return;
            }
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        for (String kv : System.getProperty("launch.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        start(intent);
        for (String step : System.getProperty("launch.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty() || stack.isEmpty()) continue;
            Activity top = stack.peek().get();
            System.out.println("== step " + step);
            if (step.equals("back")) {
                top.onBackPressed();
            } else if (step.startsWith("wait:")) {
                idle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("click:")) {
                find(top, step.substring(6)).performClick();
            } else if (step.startsWith("type:")) {
                String[] p = step.substring(5).split("=", 2);
                ((TextView) find(top, p[0])).setText(p.length > 1 ? p[1] : "");
            } else if (step.startsWith("sms:")) {
                String[] p = step.substring(4).split("=", 2);
                ((TextView) find(top, p[0])).setText(server.smsCode(p[1]));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
        }
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== start " + cls.getName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs the looper, follows started activities, drops finished ones, and shows the top screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle(3);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                return;
            }
            if (stack.isEmpty() || !stack.peek().get().isFinishing()) break;
            ActivityController<? extends Activity> done = stack.pop();
            System.out.println("== finished " + done.get().getClass().getName());
            done.pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().resume();
        }
        if (!stack.isEmpty()) show(stack.peek().get());
    }

    /** Runs the looper in steps of 100 ms, giving the app's background threads real time to post their results. */
    private static void idle(long seconds) throws InterruptedException {
        for (long i = 0; i < seconds * 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The top window: the last dialog still showing, else the activity's. */
    private static View topWindow(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && (d.getOwnerActivity() == a || activityOf(d.getContext()) == a)
                ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    private static Context activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** The view with this id name, or else this text; of several, the one a person sees on the screen. */
    private static View find(Activity a, String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        List<View> found = new ArrayList<>();
        match(topWindow(a), id, name, found);
        for (View v : found) {
            if (v.getGlobalVisibleRect(new Rect())) return v;
        }
        if (found.isEmpty()) throw new IllegalArgumentException("no view with id or text " + name + " on " + a.getClass().getName());
        return found.get(0);
    }

    private static void match(View v, int id, String text, List<View> out) {
        if (id != 0 && v.getId() == id || v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            match(((ViewGroup) v).getChildAt(i), id, text, out);
        }
    }

    private void show(Activity a) throws Exception {
        View root = topWindow(a);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== screen " + a.getClass().getName() + "\n" + texts);
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== png " + png.getPath());
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String id = v.getId() > 0 ? safeName(v) : "";
                out.append("  ").append(id.isEmpty() ? "" : "[" + id + "] ").append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static String safeName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
