package com.valrovex.justriddles;

import android.os.Bundle;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Daily challenge: today's logo, the same one the reminder shows. Naming it stores today's date
 * as the daily status, which also keeps the day's reminder from being posted.
 */
public class DailyChallengesActivity extends LogoGuessActivity {
    int lockedLogo, unlockedLogo;
    String today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.logo_guess);

        // The same "dd/MM/yyyy" date that the reminder compares with the daily status.
        today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        // The reminder's pick is stored with today's date, so both show the same logo all day.
        Notification_reciever reminder = new Notification_reciever();
        reminder.localStorageManager = localStorageManager;
        lockedLogo = reminder.findRandomLogo(this);
        unlockedLogo = holder.unLockedQuestions[localStorageManager.getDailyLevelInt()]
                [localStorageManager.getDailyQueInt()];

        if (today.equals(localStorageManager.getDailyStatusString())) {
            showSolved();
        } else {
            logo.setImageResource(lockedLogo);
        }
    }

    @Override
    void onGuess(String guess) {
        if (Holder.isAnswer(this, lockedLogo, guess)) {
            localStorageManager.setDailyStatusString(today);
            playNow(levelCompletedMusic);
            showSolved();
        } else {
            toast("Not quite, try again!");
        }
    }

    private void showSolved() {
        logo.setImageResource(unlockedLogo);
        message.setText("Solved! Come back tomorrow for a new logo.");
        answer.setVisibility(View.GONE);
        check.setVisibility(View.GONE);
    }
}
