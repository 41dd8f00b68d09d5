/*
 * Shows a level picker with twenty level buttons, marks each as done, next to play or locked from
 * stored progress, and lets the player switch the current level. onCreate sets up a fullscreen
 * window and binds the button, label and icon views into three parallel arrays indexed 0 to 19 for
 * levels 1 to 20. It then styles those views, loads the click sound and requests a banner ad. A
 * level click goes through setLevel, which compares the level with the stored highest unlocked
 * level. If the level is open, setLevel saves it as the current level through LocalStorageManager
 * and closes the screen; otherwise it shows a locked message.
 */
package com.valrovex.justriddles;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChangelevelActivity extends AppCompatActivity {

    TextView topbar_text;
    ImageView topbar_button;
    Typeface custom_font;
    /**
     * Sizes the three view arrays and bounds the icon loop in setupButtonsUI; the ID lists in the
     * setup methods each hold this many entries, so changing it means changing those lists and the
     * layout as well.
     */
    int NUM_LEVELS = 20;

    /**
     * Parallel arrays: index i holds the clickable container, label and status icon of level i+1.
     */
    RelativeLayout l[];
    TextView l_text[];
    ImageView l_img[];
    MediaPlayer buttonMusic;
    /**
     * Copied from storage once in setupSounds; 1 means the click sound plays, so a change made on
     * another screen takes effect here only when this screen is created again.
     */
    int soundStatus;
    /**
     * Constructing this also sets the static preference handles that every LocalStorageManager
     * call in this class relies on.
     */
    LocalStorageManager localStorageManager;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView or the platform throws; the flags
        // then hide the status bar and keep the screen awake while the picker is open.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");
        localStorageManager = new LocalStorageManager(getApplicationContext());

        setContentView(R.layout.activity_changelevel);

        topbar_text = (TextView) findViewById(R.id.topbar_text);
        topbar_text.setTypeface(custom_font);
        topbar_button = (ImageView) findViewById(R.id.topbar_button);
        // The top bar button plays the click and then closes the picker without changing the
        // current level.
        topbar_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow(0);
                goBack();
            }
        });

        // The arrays must exist before the setup calls below fill them.
        l = new RelativeLayout[NUM_LEVELS];
        l_text = new TextView[NUM_LEVELS];
        l_img = new ImageView[NUM_LEVELS];

        // Order matters: setupButtonsUI reads both l and l_img, so setupLevelButtons and
        // setupButtonImg must fill those arrays before it runs.
        setupLevelButtons();
        setupLevelButtonsTexts();
        setupButtonImg();
        setupButtonsUI();
        setupSounds();

        mAdView = (AdView) findViewById(R.id.change_level_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously, so the screen is usable before the ad arrives.
        mAdView.loadAd(adRequest);
    }

    private void setupLevelButtonsTexts() {
        // Label IDs in level order, so entry i matches l[i] and l_img[i].
        Integer[] l_text_id = {
                R.id.l1_text, R.id.l2_text, R.id.l3_text, R.id.l4_text, R.id.l5_text, R.id.l6_text,
                R.id.l7_text, R.id.l8_text, R.id.l9_text, R.id.l10_text, R.id.l11_text, R.id.l12_text,
                R.id.l13_text, R.id.l14_text, R.id.l15_text, R.id.l16_text, R.id.l17_text, R.id.l18_text,
                R.id.l19_text, R.id.l20_text
        };

        for(int i=0; i<l_text_id.length; i++) {
            l_text[i] = (TextView) findViewById(l_text_id[i]);
            l_text[i].setTypeface(custom_font);
        }
    }

    private void setupLevelButtons() {
        Integer[] l_id = {
                R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.l8, R.id.l9, R.id.l10,
                R.id.l11, R.id.l12, R.id.l13, R.id.l14, R.id.l15, R.id.l16, R.id.l17, R.id.l18, R.id.l19, R.id.l20
        };

        for(int i=0; i<l_id.length; i++) {
            l[i] = (RelativeLayout) findViewById(l_id[i]);
        }

        // Each container passes its 1-based level number as text to setLevel, so index 0 is level
        // 1 and index 19 is level 20.
        l[0].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("1");
            }
        });

        l[1].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("2");
            }
        });

        l[2].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("3");
            }
        });

        l[3].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("4");
            }
        });

        l[4].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("5");
            }
        });

        l[5].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("6");
            }
        });

        l[6].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("7");
            }
        });

        l[7].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("8");
            }
        });

        l[8].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("9");
            }
        });

        l[9].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("10");
            }
        });

        l[10].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("11");
            }
        });

        l[11].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("12");
            }
        });

        l[12].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("13");
            }
        });

        l[13].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("14");
            }
        });

        l[14].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("15");
            }
        });

        l[15].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("16");
            }
        });

        l[16].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("17");
            }
        });

        l[17].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("18");
            }
        });

        l[18].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("19");
            }
        });

        l[19].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel("20");
            }
        });
    }

    private void setupSounds() {
        soundStatus = localStorageManager.getSoundInt();
        buttonMusic = MediaPlayer.create(this, R.raw.button);
    }

    /**
     * Plays the click only when sound is on (status 1) and t is 0; every call in this class passes
     * 0.
     */
    private void playNow(int t) {
        if(soundStatus==1 && t==0) {
            //audio
            buttonMusic.start();
        }
    }

    @Override
    protected void onDestroy() {
        buttonMusic.release();
        super.onDestroy();
    }

    /**
     * Example: with highest unlocked level 3, choosing "3" stores it, shows "Set to Level 3" and
     * closes the screen, while choosing "4" only shows "Level is locked!". The string must parse
     * as an integer, which holds for the fixed values the buttons pass.
     */
    private void setLevel(String level) {
        playNow(0);
        int highestLock = localStorageManager.getHighestLevelInt();

        if(Integer.parseInt(level) <= highestLock) {
            localStorageManager.setCurrentLevelString(level);
            ourCustomToast("Set to Level "+level);
            goBack();
        } else {
            ourCustomToast("Level is locked!");
        }
    }

    /**
     * Marks the current level with the play_button background and sets each icon from the highest
     * unlocked level. Example: with highest 3 and current "2", l[1] gets the play background,
     * levels 1 and 2 get a check icon, level 3 a play icon, and levels 4 to 20 a lock icon at 60%
     * opacity. The stored current level must be between 1 and NUM_LEVELS, or l[playing-1] falls
     * outside the array.
     */
    private void setupButtonsUI() {
        int lockbtnResId = R.drawable.play_button;

        int highestLock = localStorageManager.getHighestLevelInt();
        int playing = Integer.parseInt(localStorageManager.getCurrentLevelString());
        l[playing-1].setBackgroundResource(lockbtnResId);

        for(int i=0; i<NUM_LEVELS; i++) {
            // i is zero-based, so i < highestLock covers levels 1 to highestLock, and i ==
            // highestLock-1 is the highest unlocked one.
            if(i<highestLock) {
                if(i==(highestLock-1)) {
                    l_img[i].setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
                } else {
                    l_img[i].setImageResource(R.drawable.ic_check_circle_black_24dp);
                }

            } else {
                l_img[i].setImageResource(R.drawable.ic_lock_black_24dp);
                l[i].setAlpha(0.6f);
            }
        }
    }

    private void setupButtonImg() {
        Integer[] l_img_id = {
                R.id.l1_img, R.id.l2_img, R.id.l3_img, R.id.l4_img, R.id.l5_img, R.id.l6_img,
                R.id.l7_img, R.id.l8_img, R.id.l9_img, R.id.l10_img, R.id.l11_img, R.id.l12_img,
                R.id.l13_img, R.id.l14_img, R.id.l15_img, R.id.l16_img, R.id.l17_img, R.id.l18_img,
                R.id.l19_img, R.id.l20_img

        };

        for(int i=0; i<l_img_id.length; i++) {
            l_img[i] = (ImageView) findViewById(l_img_id[i]);
        }
    }

    /**
     * Runs the default back action, which closes this screen and returns to the one below it.
     */
    private void goBack() {
        super.onBackPressed();
    }

    /**
     * Builds a short toast at the bottom of the screen with a custom green, padded view in place
     * of the default style, using the same font as the rest of the screen.
     */
    private void ourCustomToast(String message) {
        LinearLayout linearLayout = new LinearLayout(this);
        // Converts dp to pixels for this screen's density and truncates the result; at density
        // 2.0, 30 dp gives 60 px and 10 dp gives 20 px.
        int padHori = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics());
        int padVert = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, getResources().getDisplayMetrics());
        linearLayout.setPadding(padHori, padVert, padHori, padVert);
        linearLayout.setBackgroundResource(R.color.green);

        TextView text = new TextView(this);
        text.setTextColor(getResources().getColor(R.color.dullwhite));
        text.setText(message);
        // The value is in scaled pixels, so it follows the user's font size setting.
        text.setTextSize(20);
        text.setTypeface(custom_font);
        linearLayout.addView(text);

        Toast toast = new Toast(this);
        toast.setView(linearLayout);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
