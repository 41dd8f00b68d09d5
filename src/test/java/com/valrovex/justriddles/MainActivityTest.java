/*
 * Drives the home screen as a player would, and every test begins with home(), which also consumes
 * the sign-in screen home opens at start. Tests set storage first, then tap views and check what
 * home shows, what it stores, and which intents or alarms it leaves for the system. The time-based
 * checks rely on AppTest having set the local time to mid-morning.
 */
package com.valrovex.justriddles;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void opensWithStoredLevelGemsAndScore() {
        LocalStorageManager.setCurrentLevelString("3");
        LocalStorageManager.setHintsInt(25);
        LocalStorageManager.setScoreLong(70);
        MainActivity home = home();
        assertEquals("LEVEL 3", text(home, R.id.level_ind));
        assertEquals("25", text(home, R.id.total_gems));
        assertEquals("70", text(home, R.id.score_value_text));
    }

    @Test
    public void gearTogglesSettingsAndBackClosesThemBeforeLeaving() {
        MainActivity home = home();
        View settings = home.findViewById(R.id.settings_view);
        // The gear shows and hides the same settings panel on alternate taps.
        home.findViewById(R.id.settings).performClick();
        assertEquals(View.VISIBLE, settings.getVisibility());
        home.findViewById(R.id.settings).performClick();
        assertEquals(View.GONE, settings.getVisibility());

        home.findViewById(R.id.settings).performClick();
        // While the panel is open, back only closes it; the second back leaves home.
        home.onBackPressed();
        assertEquals(View.GONE, settings.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void soundSwitchIsStoredAndSilencesButtons() {
        MainActivity home = home();
        home.findViewById(R.id.play).performClick();
        assertTrue(home.buttonMusic.isPlaying());
        // Stopped so that the next check sees only what the second tap does, not the first tap's
        // sound still playing.
        home.buttonMusic.stop();

        ((Switch) home.findViewById(R.id.sound_toggle)).setChecked(false);
        // Unchecking the switch stores 0, and any value other than 1 keeps the buttons silent.
        assertEquals(0, LocalStorageManager.getSoundInt());
        home.findViewById(R.id.play).performClick();
        assertFalse(home.buttonMusic.isPlaying());
    }

    @Test
    public void storedSoundOffIsRestoredAtStart() {
        LocalStorageManager.setSoundInt(0);
        MainActivity home = home();
        assertFalse(((Switch) home.findViewById(R.id.sound_toggle)).isChecked());
        home.findViewById(R.id.play).performClick();
        assertFalse(home.buttonMusic.isPlaying());
    }

    @Test
    public void reminderSwitchArmsTheDailyAlarmAtEightPmAndCancelsIt() {
        MainActivity home = home();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        Switch reminder = home.findViewById(R.id.daily_toggle);

        // Turned off first, so the alarm found below can only come from turning it back on.
        reminder.setChecked(false);
        assertEquals(0, LocalStorageManager.getDailyNotificationInt());
        assertNull(alarms.getNextScheduledAlarm());

        reminder.setChecked(true);
        assertEquals(1, LocalStorageManager.getDailyNotificationInt());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar eightPm = Calendar.getInstance();
        eightPm.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, eightPm.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, eightPm.get(Calendar.MINUTE));
        // The alarm is due today rather than tomorrow because the local time is mid-morning,
        // before 20:00.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), eightPm.get(Calendar.DAY_OF_YEAR));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm repeats daily and fires the receiver that posts the daily challenge reminder.
        assertEquals(Notification_reciever.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dailyRewardGivesTenGemsOnceADayThenCountsDownToMidnight() {
        MainActivity home = home();
        home.findViewById(R.id.reward).performClick();
        // The starting 50 gems plus the 10 of the reward.
        assertEquals(60, LocalStorageManager.getHintsInt());
        // Lets a second pass so the screen's gem count and countdown are updated.
        idleFor(1);
        assertEquals("60", text(home, R.id.total_gems));
        // This is the countdown to midnight from mid-morning: at 10:00:00 it shows 14:00:00 and at
        // 10:59:30 it shows 13:00:30, hence 13 or 14 hours.
        assertTrue(text(home, R.id.reward_text).matches("1[34]:\\d\\d:\\d\\d"));

        // A second claim on the same day adds nothing.
        home.findViewById(R.id.reward).performClick();
        assertEquals(60, LocalStorageManager.getHintsInt());
        idleFor(1);
        assertEquals("60", text(home, R.id.total_gems));
    }

    @Test
    public void leaderboardsSignInThenSubmitTheThreeScoresAndOpen() {
        LocalStorageManager.setScoreLong(70);
        LocalStorageManager.setMultiScores(30);
        LocalStorageManager.setWinMatchInt(2);
        MainActivity home = home();
        // Hands home a successful result from the sign-in screen that home() left open.
        shadowOf(home).receiveResult(new Intent(GoogleSignInClient.ACTION_SIGN_IN), Activity.RESULT_OK, new Intent());
        home.findViewById(R.id.stats).performClick();
        idle();
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, nextStarted(home).getAction());
        // The three scores are read back from the leaderboards preferences, keyed by their
        // leaderboard id strings; the win count is submitted under win_rate.
        SharedPreferences boards = app.getSharedPreferences("leaderboards", Context.MODE_PRIVATE);
        assertEquals(70, boards.getLong(home.getString(R.string.total_score), 0));
        assertEquals(30, boards.getLong(home.getString(R.string.multiplayer_total_score), 0));
        assertEquals(2, boards.getLong(home.getString(R.string.win_rate), 0));
    }

    @Test
    public void socialIconsStartTheirOutsideIntents() {
        MainActivity home = home();
        home.findViewById(R.id.instagram).performClick();
        assertEquals("com.instagram.android", nextStarted(home).getPackage());
        home.findViewById(R.id.facebook).performClick();
        assertEquals(MainActivity.FACEBOOK_URL, nextStarted(home).getDataString());
        home.findViewById(R.id.share).performClick();
        // Share wraps its ACTION_SEND intent inside another intent, so the inner one is read from
        // EXTRA_INTENT.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        home.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=com.valrovex.justriddles", nextStarted(home).getDataString());
        home.findViewById(R.id.moregames).performClick();
        assertTrue(nextStarted(home).getDataString().startsWith("http://play.google.com/store/apps/dev"));
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity home = home();
        int[] buttons = {R.id.play, R.id.levels, R.id.daily, R.id.multiplayer, R.id.shop};
        Class<?>[] screens = {GameArena.class, ChangelevelActivity.class, DailyChallengesActivity.class,
                MultiplayerActivity.class, ShopActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // open() fails unless the intent from this tap names the expected screen, and it then
            // starts that screen with the intent.
            open(home, screens[i].asSubclass(Activity.class));
        }
    }
}
