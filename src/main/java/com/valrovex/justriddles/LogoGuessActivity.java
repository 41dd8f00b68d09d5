package com.valrovex.justriddles;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * What the game, the daily challenge and the match share: a screen laid out around logo_guess
 * (the top bar, a logo, a line that tells how it went, the field and the check button) in the
 * no-title fullscreen window, with the Dosis fonts and the button and level-completed sounds. The
 * check button refuses an empty field and hands any other guess to onGuess.
 */
public abstract class LogoGuessActivity extends AppCompatActivity {
    LocalStorageManager localStorageManager;
    Holder holder;
    Typeface custom_font, custom_font_bold;
    TextView topbar_text, message;
    ImageView topbar_button, logo;
    EditText answer;
    Button check;
    MediaPlayer buttonMusic, levelCompletedMusic;
    int soundStatus;

    /** Sets the window and the given layout up; it must hold logo_guess. */
    void setupScreen(int layout) {
        // Must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(layout);

        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        custom_font_bold = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");
        localStorageManager = new LocalStorageManager(getApplicationContext());
        holder = new Holder(this);

        soundStatus = localStorageManager.getSoundInt();
        buttonMusic = MediaPlayer.create(this, R.raw.button);
        levelCompletedMusic = MediaPlayer.create(this, R.raw.level_completed);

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
        check = setupButton(R.id.check, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String guess = answer.getText().toString();
                if (guess.trim().isEmpty()) {
                    toast("Type the logo's name first");
                } else {
                    onGuess(guess);
                }
            }
        });
    }

    /** What a guess that isn't empty does on this screen. */
    abstract void onGuess(String guess);

    /** A button in the app's font that plays the button sound before it acts. */
    Button setupButton(int id, final View.OnClickListener action) {
        Button button = (Button) findViewById(id);
        button.setTypeface(custom_font);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(buttonMusic);
                action.onClick(view);
            }
        });
        return button;
    }

    /** Sound status 1 means sound on; any other value stays silent. */
    void playNow(MediaPlayer sound) {
        if (soundStatus == 1) {
            sound.start();
        }
    }

    @Override
    protected void onDestroy() {
        buttonMusic.release();
        levelCompletedMusic.release();
        super.onDestroy();
    }

    void toast(String text) {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
