package com.valrovex.justriddles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app needs: Robolectric, sounds that MediaPlayer can load, the app's
 * storage, and a time zone where it is now mid-morning, far from 20:00 and from midnight.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private final TimeZone zone = TimeZone.getDefault();
    Context app;

    @Before
    public void setUpApp() {
        knowSoundLengths();
        // Screen frames wait for the clock, so they don't move it and run the midnight countdown out;
        // idle() lets a frame or two pass.
        ShadowChoreographer.setPaused(true);
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 10 - utcHour)));
        app = RuntimeEnvironment.getApplication();
        new LocalStorageManager(app);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Robolectric's MediaPlayer loads a sound only once it is told its length. */
    static void knowSoundLengths() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static <T extends Activity> T start(Class<T> activity) {
        T started = Robolectric.buildActivity(activity).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
