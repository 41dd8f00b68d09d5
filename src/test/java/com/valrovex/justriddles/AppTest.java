package com.valrovex.justriddles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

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

import static org.junit.Assert.assertEquals;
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

    /** Home as a player finds it, the sign-in screen that it opens at start left aside. */
    static MainActivity home() {
        MainActivity home = start(MainActivity.class);
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, nextStarted(home).getAction());
        return home;
    }

    /** The screen that the last tap opened, started with the intent that opened it. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
