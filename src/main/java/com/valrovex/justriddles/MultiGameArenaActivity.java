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

import java.util.Random;

/**
 * A match against the computer: the 10-gem entry is taken as it starts, then five rounds of a
 * random logo each. The player names it or passes; the computer gets each round right one time
 * in two. Each right answer adds 10 to the multiplayer score, and more right answers than the
 * computer win the match and 20 gems.
 */
public class MultiGameArenaActivity extends AppCompatActivity {
    static final int ROUNDS = 5;
    static final int ENTRY_GEMS = 10;
    static final int WIN_GEMS = 20;

    LocalStorageManager localStorageManager;
    Holder holder;
    Random random = new Random();
    Typeface custom_font, custom_font_bold;
    TextView topbar_text, message, tallies;
    ImageView topbar_button, logo;
    EditText answer;
    Button check, pass, next;
    MediaPlayer buttonMusic, levelCompletedMusic;
    int soundStatus;
    int round, playerScore, computerScore, lockedLogo, unlockedLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multi_game_arena);

        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        custom_font_bold = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");
        localStorageManager = new LocalStorageManager(getApplicationContext());
        holder = new Holder(this);

        setupSounds();
        setupViews();

        localStorageManager.setHintsInt(localStorageManager.getHintsInt() - ENTRY_GEMS);
        localStorageManager.setTotalMatchInt(localStorageManager.getTotalMatchInt() + 1);
        startRound();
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
        tallies = (TextView) findViewById(R.id.tallies);
        tallies.setTypeface(custom_font_bold);
        answer = (EditText) findViewById(R.id.answer);
        answer.setTypeface(custom_font);

        check = (Button) findViewById(R.id.check);
        check.setTypeface(custom_font);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                String guess = answer.getText().toString();
                if (guess.trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Type the logo's name first", Toast.LENGTH_SHORT).show();
                } else {
                    endRound(Holder.isAnswer(MultiGameArenaActivity.this, lockedLogo, guess));
                }
            }
        });

        pass = (Button) findViewById(R.id.pass);
        pass.setTypeface(custom_font);
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                endRound(false);
            }
        });

        next = (Button) findViewById(R.id.next);
        next.setTypeface(custom_font);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                startRound();
            }
        });
    }

    private void startRound() {
        round++;
        int level = 1 + random.nextInt(holder.TOTAL_LEVELS);
        int question = random.nextInt(holder.lockedQuestions[level].length);
        lockedLogo = holder.lockedQuestions[level][question];
        unlockedLogo = holder.unLockedQuestions[level][question];

        topbar_text.setText("Round " + round + " of " + ROUNDS);
        logo.setImageResource(lockedLogo);
        message.setText("");
        answer.setText("");
        showTallies();
        showField(true);
    }

    private void showTallies() {
        tallies.setText("You " + playerScore + " : " + computerScore + " Computer");
    }

    /** The field, check and pass while a round is played; next between rounds. */
    private void showField(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        answer.setVisibility(visibility);
        check.setVisibility(visibility);
        pass.setVisibility(visibility);
        next.setVisibility(shown ? View.GONE : View.VISIBLE);
    }

    private void endRound(boolean right) {
        if (right) {
            playerScore++;
            localStorageManager.setMultiScores(localStorageManager.getMultiScores() + 10);
            logo.setImageResource(unlockedLogo);
            playNow(levelCompletedMusic);
        }
        boolean computerRight = random.nextBoolean();
        if (computerRight) {
            computerScore++;
        }
        message.setText((right ? "Right!" : "Missed.") + " The computer " + (computerRight ? "got it." : "missed it."));
        showTallies();
        showField(false);
        if (round == ROUNDS) {
            endMatch();
        }
    }

    private void endMatch() {
        next.setVisibility(View.GONE);
        if (playerScore > computerScore) {
            localStorageManager.setWinMatchInt(localStorageManager.getWinMatchInt() + 1);
            localStorageManager.setHintsInt(localStorageManager.getHintsInt() + WIN_GEMS);
            topbar_text.setText("You won! +" + WIN_GEMS + " gems");
        } else {
            topbar_text.setText("No win this time");
        }
    }
}
