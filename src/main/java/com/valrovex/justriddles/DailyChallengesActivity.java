package com.valrovex.justriddles;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Daily challenge: today's logo, the same one the reminder shows. Naming it stores today's date
 * as the daily status, which also keeps the day's reminder from being posted.
 */
public class DailyChallengesActivity extends AppCompatActivity {
    LocalStorageManager localStorageManager;
    Typeface custom_font, custom_font_bold;
    TextView topbar_text, message;
    ImageView topbar_button, logo;
    EditText answer;
    Button check;
    MediaPlayer buttonMusic, levelCompletedMusic;
    int soundStatus;
    int lockedLogo, unlockedLogo;
    String today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.logo_guess);

        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        custom_font_bold = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");
        localStorageManager = new LocalStorageManager(getApplicationContext());

        // The same "dd/MM/yyyy" date that the reminder compares with the daily status.
        today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        // The reminder's pick is stored with today's date, so both show the same logo all day.
        Notification_reciever reminder = new Notification_reciever();
        reminder.localStorageManager = localStorageManager;
        lockedLogo = reminder.findRandomLogo(this);
        unlockedLogo = new Holder(this).unLockedQuestions[localStorageManager.getDailyLevelInt()]
                [localStorageManager.getDailyQueInt()];

        setupSounds();
        setupViews();
        if (today.equals(localStorageManager.getDailyStatusString())) {
            showSolved();
        } else {
            logo.setImageResource(lockedLogo);
        }
    }

    private void setupSounds() {
        soundStatus = localStorageManager.getSoundInt();
        buttonMusic = MediaPlayer.create(this, R.raw.button);
        levelCompletedMusic = MediaPlayer.create(this, R.raw.level_completed);
    }

    private void playNow(MediaPlayer sound) {
        if (soundStatus == 1) {
            sound.start();
        }
    }

    private void setupViews() {
        topbar_text = (TextView) findViewById(R.id.topbar_text);
        topbar_text.setTypeface(custom_font_bold);
        topbar_button = (ImageView) findViewById(R.id.topbar_button);
        topbar_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                onBackPressed();
            }
        });

        logo = (ImageView) findViewById(R.id.logo);
        message = (TextView) findViewById(R.id.message);
        message.setTypeface(custom_font);
        answer = (EditText) findViewById(R.id.answer);
        answer.setTypeface(custom_font);

        check = (Button) findViewById(R.id.check);
        check.setTypeface(custom_font);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                checkAnswer();
            }
        });
    }

    private void checkAnswer() {
        String guess = answer.getText().toString();
        if (guess.trim().isEmpty()) {
            toast("Type the logo's name first");
        } else if (!Holder.isAnswer(this, lockedLogo, guess)) {
            toast("Not quite, try again!");
        } else {
            localStorageManager.setDailyStatusString(today);
            playNow(levelCompletedMusic);
            showSolved();
        }
    }

    private void showSolved() {
        logo.setImageResource(unlockedLogo);
        message.setText("Solved! Come back tomorrow for a new logo.");
        answer.setVisibility(View.GONE);
        check.setVisibility(View.GONE);
    }

    private void toast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
