package host;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, not the app's: the phone's motion sensor and GPS receiver in a person's hand. The accelerometer
 * reads a smooth swing (a shake, or the bounce of a walk) sampled at the sensor's pace, and the GPS receiver hands
 * its fixes to the phone's gps provider; the clocks go on by the time that passes, on the phone and in real time.
 */
public final class PhoneSensors {
    /** The receiver's last fix, and the app's process it was handed to. */
    private static Location lastFix;
    private static Context lastApp;
    /** The receiver's fix each second where the person stands after a route, as a receiver that is on keeps giving. */
    private static Runnable standing;
    private static Handler standingOn;

    private PhoneSensors() {
    }

    /** The phone shaken for about a second: along x, +-2 g five times a second, sampled every 20 ms. */
    public static void shake(Context app) throws InterruptedException {
        swing(app, 60, 20, 5, 2 * SensorManager.GRAVITY_EARTH);
    }

    /**
     * The phone carried on a walk for the given seconds: it bounces up and down half a g twice a second, a step
     * each, sampled every 110 ms (the step detectors take samples at least 90 and 100 ms apart).
     */
    public static void walk(Context app, long seconds) throws InterruptedException {
        swing(app, (int) (seconds * 1000 / 110), 110, 2, SensorManager.GRAVITY_EARTH / 2);
    }

    /** Accelerometer samples of a swing of the given frequency and amplitude, along x for a shake, else along z. */
    private static void swing(Context app, int samples, long every, double hertz, float amplitude) throws InterruptedException {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        boolean shake = hertz > 2;
        for (int i = 0; i < samples; i++) {
            Thread.sleep(every);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(every));
            float a = (float) (amplitude * Math.sin(2 * Math.PI * hertz * i * every / 1000));
            float[] values = shake ? new float[]{a, 0, SensorManager.GRAVITY_EARTH} : new float[]{0, 0, SensorManager.GRAVITY_EARTH + a};
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
    }

    /**
     * The GPS receiver along a route (LAT,LON,LAT,LON,...): a fix at its first point, then one a second as the person
     * jogs on at 3 m/s to each next point, and one a second where the person then stands (until the next route).
     */
    public static void gps(Context app, String[] route) throws InterruptedException {
        if (standingOn != null) standingOn.removeCallbacks(standing);
        Handler main = standingOn = new Handler(Looper.getMainLooper());
        double lat = Double.parseDouble(route[0].trim()), lon = Double.parseDouble(route[1].trim());
        fix(app, lat, lon);
        for (int i = 2; i + 1 < route.length; i += 2) {
            double toLat = Double.parseDouble(route[i].trim()), toLon = Double.parseDouble(route[i + 1].trim());
            float[] metres = new float[1];
            Location.distanceBetween(lat, lon, toLat, toLon, metres);
            int seconds = Math.max(1, Math.round(metres[0] / 3));
            for (int s = 1; s <= seconds; s++) {
                for (int t = 0; t < 10; t++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                fix(app, lat + (toLat - lat) * s / seconds, lon + (toLon - lon) * s / seconds);
            }
            lat = toLat;
            lon = toLon;
        }
        standing = new Runnable() {
            @Override
            public void run() {
                fix(app, lastFix.getLatitude(), lastFix.getLongitude());
                main.postDelayed(this, 1000);
            }
        };
        main.postDelayed(standing, 1000);
    }

    /**
     * A fix of the GPS receiver at this latitude and longitude, handed to the gps provider's listeners as a receiver
     * makes it: 5 m accurate, 10 m high, from 8 satellites, with the speed and bearing from its last fix.
     */
    private static void fix(Context app, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setAltitude(10);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 8);
        fix.setExtras(extras);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (lastApp != app) lastFix = null;
        if (lastFix != null && fix.getElapsedRealtimeNanos() > lastFix.getElapsedRealtimeNanos()) {
            fix.setSpeed(lastFix.distanceTo(fix) * 1e9f / (fix.getElapsedRealtimeNanos() - lastFix.getElapsedRealtimeNanos()));
            fix.setBearing(lastFix.bearingTo(fix));
        }
        lastFix = fix;
        lastApp = app;
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
