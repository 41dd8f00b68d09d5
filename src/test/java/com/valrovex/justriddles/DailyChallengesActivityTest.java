/*
 * Ties the daily reminder to the daily challenge screen. The reminder's icon and the screen's logo
 * must be the same stored pick, and solving it must store today's date and stop the next reminder.
 * A solve from another day must not stop it. Dates are built with the pattern the app stores, and
 * the day can't change mid-test because AppTest sets the local time to mid-morning.
 */
package com.valrovex.justriddles;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static com.valrovex.justriddles.GameArenaTest.guess;
import static com.valrovex.justriddles.GameArenaTest.shownLogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DailyChallengesActivityTest extends AppTest {

    /**
     * Runs the receiver directly instead of waiting for the alarm. It then cancels what was
     * posted, so each call returns only its own notifications, and an empty list when nothing was
     * posted.
     */
    private List<Notification> remind() {
        new Notification_reciever().onReceive(app, new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        notifications.cancelAll();
        return posted;
    }

    private static String date(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return new SimpleDateFormat("dd/MM/yyyy").format(day.getTime());
    }

    @Test
    public void reminderPostsTodaysLogoThatTheDailyChallengeShowsAndOpens() {
        Notification reminder = remind().get(0);
        assertEquals("Daily Challenge", reminder.extras.getString(Notification.EXTRA_TITLE));
        // The reminder's tap opens a back stack of two, with home underneath and the daily
        // challenge on top.
        Intent[] stack = shadowOf(reminder.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(DailyChallengesActivity.class.getName(), stack[1].getComponent().getClassName());

        MainActivity home = home();
        home.findViewById(R.id.daily).performClick();
        DailyChallengesActivity daily = open(home, DailyChallengesActivity.class);
        assertEquals(reminder.getSmallIcon().getResId(), shownLogo(daily));
        // A second reminder on the same day repeats the pick rather than drawing a new one.
        assertEquals(reminder.getSmallIcon().getResId(), remind().get(0).getSmallIcon().getResId());
    }

    @Test
    public void rightNameSolvesTodayWhichSilencesTheReminderAndStaysSolved() {
        DailyChallengesActivity daily = start(DailyChallengesActivity.class);
        int logo = shownLogo(daily);
        guess(daily, "not a logo");
        assertEquals("Not quite, try again!", ShadowToast.getTextOfLatestToast());
        guess(daily, "");
        assertEquals("Type the logo's name first", ShadowToast.getTextOfLatestToast());
        // Neither refused guess stored anything, so the daily status is still empty.
        assertEquals("", LocalStorageManager.getDailyStatusString());

        guess(daily, Holder.answer(daily, logo));
        assertEquals(date(0), LocalStorageManager.getDailyStatusString());
        assertTrue(remind().isEmpty());

        DailyChallengesActivity again = start(DailyChallengesActivity.class);
        // The solved screen shows the unlocked picture of the stored pick.
        int level = LocalStorageManager.getDailyLevelInt();
        int question = LocalStorageManager.getDailyQueInt();
        assertEquals(new Holder(app).unLockedQuestions[level][question].intValue(), shownLogo(again));
        assertEquals("Solved! Come back tomorrow for a new logo.", text(again, R.id.message));
        assertEquals(View.GONE, again.findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void todaysStoredPickStaysAndYesterdaysSolveDoesNotSilenceToday() {
        LocalStorageManager.setQuestionCreatedString(date(0));
        LocalStorageManager.setDailyLevelInt(7);
        LocalStorageManager.setDailyQueInt(3);
        // Solved yesterday, so today's reminder is still due; the stored level 7, question 3 was
        // made today, so both the reminder and the screen keep it.
        LocalStorageManager.setDailyStatusString(date(-1));
        assertEquals(new Holder(app).lockedQuestions[7][3].intValue(), remind().get(0).getSmallIcon().getResId());
        assertEquals(new Holder(app).lockedQuestions[7][3].intValue(), shownLogo(start(DailyChallengesActivity.class)));
    }
}
