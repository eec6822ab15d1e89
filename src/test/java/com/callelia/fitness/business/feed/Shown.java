package com.callelia.fitness.business.feed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Helpers of the community tests: data files of the server stand-in, a signed-in user, what a screen shows. */
public final class Shown {

    /** Writes the "data" answers of the stand-in: path, json, path, json... */
    public static File data(String... pathsAndJson) throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        for (int i = 0; i < pathsAndJson.length; i += 2) {
            File file = new File(data, pathsAndJson[i] + ".json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    public static UserModel signIn(String serverId) {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        user.setServerId(serverId);
        user.setNickName("我");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        return user;
    }

    /** Runs the screen until it shows the text (or 5 minutes of this machine's time passed, a busy machine being slow), and returns all it shows. */
    public static String waitFor(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        String shown = "";
        for (long end = System.nanoTime() + 300_000_000_000L; !shown.contains(text) && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        return shown;
    }

    /** Runs the app until done (a record the server keeps, a toast...), or 5 minutes of this machine's time passed. */
    public static void until(BooleanSupplier done) throws Exception {
        for (long end = System.nanoTime() + 300_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
