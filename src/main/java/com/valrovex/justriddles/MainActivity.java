/*
 * Runs the home screen of a riddle game: the menu buttons, a settings panel with sound and
 * reminder switches, gem and score counters, a daily gem reward, and Google Play Games
 * leaderboards. onCreate loads fonts and sound players, binds every view and click handler in
 * setupButtons, fills the counters from LocalStorageManager through updatePage, and starts a
 * silent sign-in. The daily reward is keyed by a dd/MM/yyyy date string in storage. While that
 * string equals today, a countdown to midnight replaces the reward label. Sound playback depends
 * on soundStatus, which the sound switch writes back to storage. Most user actions also log a
 * Firebase Analytics event through logFirebase, which reuses one shared Bundle.
 */
package com.valrovex.justriddles;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {
    /**
     * Panel that the settings icon shows and hides. onBackPressed also closes it before leaving
     * the screen.
     */
    LinearLayout settings_view;
    RelativeLayout play_button,multiplayer_button,level_button,daily_button;
    TextView play_text,multiplayer_text,level_text,daily_text,settings_text,sound_text,daily_noti_text,total_gems,score_value_text,score_text,reward_text;
    TextView appname,level_ind;
    ImageView settings,reward,instagram,facebook,stats,share,shop,rateus;
    Button moregames;
    /**
     * soundStatus is 1 for sound on and any other value for off. startHintCount and finalHintCount
     * are fields rather than locals so the anonymous timer in increaseGemsEffect can update them
     * while it counts the gems up.
     */
    int soundStatus,startHintCount,finalHintCount;
    Typeface custom_font,custom_font_bold;
   LocalStorageManager localStorageManager;
     MediaPlayer buttonMusic,levelCompletedMusic;
    /**
     * Holds the running midnight countdown so that a restart, onPause and onDestroy can cancel it.
     * This stops two timers from writing reward_text at once.
     */
    CountDownTimer countDownTimer;
    private GoogleSignInClient mGoogleSignInClient;
    private LeaderboardsClient mLeaderboardsClient;
    /**
     * Request code for the interactive sign-in screen. onActivityResult matches it to tell that
     * result apart from other activity results.
     */
    private static int RC_SIGN_IN = 9001;
    private static final int RC_UNUSED = 5001;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Reused by every logFirebase call. It is cleared before each event.
     */
    private Bundle bundle;
    /**
     * The page id and the web URL are read by getFacebookPageURL. The id is used only when the
     * Facebook app is installed and enabled.
     */
    public static String FACEBOOK_PAGE_ID = "000000000000000";
    public static String FACEBOOK_URL = "https://www.facebook.com/exampleriddlestudio";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView. Called later, the framework
        // throws instead of removing the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        // Both typefaces are loaded once here and shared by every text view set up below. They
        // must exist before setupButtons runs.
        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        custom_font_bold = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");

        // DEFAULT_GAMES_SIGN_IN yields an account that Games.getLeaderboardsClient accepts in
        // submitScores and showLeaderBoard.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle =  new Bundle();

        // The application context lets the storage helper outlive this activity instance.
        localStorageManager = new LocalStorageManager(getApplicationContext());

        appname = (TextView) findViewById(R.id.appname);
        appname.setTypeface(custom_font_bold);
        level_ind = (TextView) findViewById(R.id.level_ind);
        level_ind.setTypeface(custom_font);


        // setupButtons restores the switches, whose listeners play the button sound, so the sounds
        // load first. It binds total_gems, score_value_text and reward_text, so it must come before
        // updatePage and getRewardStatus write to them.
        setupSounds();
        setupButtons();
        updatePage();
        // updatePage already calls getRewardStatus. When the reward was claimed today, this second
        // call restarts the countdown, because setupDailyRewardCountDownTimer cancels any running
        // timer first.
        getRewardStatus();

        // Runs after the counters are filled. On success the stored scores are submitted; on
        // failure the interactive sign-in screen opens.
        signInSilently();

        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
    }



    /**
     * Both players are prepared once and reused for every play. onDestroy releases them.
     */
    private void setupSounds() {
        buttonMusic = MediaPlayer.create(this,R.raw.button);
        levelCompletedMusic = MediaPlayer.create(this, R.raw.level_completed);

    }

    /**
     * Plays the click sound only when sound is on. Calls from the switch listeners depend on
     * soundStatus being set before them.
     */
    private void playNow() {
        if(soundStatus==1)
        {
        buttonMusic.start();
        }
    }

    /**
     * Played when the daily gems are added, under the same sound rule as playNow.
     */
    private void playIncreaseGemsNow() {
        if(soundStatus==1)
        {
       levelCompletedMusic.start();
        }
    }

    private void setupButtons() {
        settings_view = (LinearLayout) findViewById(R.id.settings_view);

        settings = (ImageView) findViewById(R.id.settings);

        // Toggles the settings panel between VISIBLE and GONE. GONE also removes the panel from
        // the layout, not just hides it.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNow();
                if (settings_view.getVisibility() == View.VISIBLE) {
                    settings_view.setVisibility(View.GONE);
                } else {
                    settings_view.setVisibility(View.VISIBLE);
                }

            }
        });

        settings_text = (TextView) findViewById(R.id.settings_text);
        settings_text.setTypeface(custom_font_bold);

        sound_text = (TextView) findViewById(R.id.sound_text);
        sound_text.setTypeface(custom_font);
        Switch mySwitch = (Switch) findViewById(R.id.sound_toggle);
        // The listener is attached before the stored state is restored below. If the restored
        // state differs from the switch's initial state, setChecked fires this listener, which
        // logs a "sound" event and writes the same value back to storage.
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                logFirebase("sound");

                if (isChecked) {
                    //do stuff when Switch is ON
                    soundStatus = 1;
                    playNow();
                } else {
                    //do stuff when Switch if OFF
                    soundStatus = 0;

                }
                // The value is saved on both branches, so storage always matches the switch.
                localStorageManager.setSoundInt(soundStatus);
            }
        });
        // Restores the saved choice. Any stored value other than 1 leaves the switch off and sound
        // muted.
        soundStatus = localStorageManager.getSoundInt();
        if (soundStatus == 1)
            mySwitch.setChecked(true);
        else
            mySwitch.setChecked(false);

        daily_noti_text = (TextView) findViewById(R.id.daily_noti_text);
        daily_noti_text.setTypeface(custom_font);

        Switch dailyNotiSwitch = (Switch) findViewById(R.id.daily_toggle);
        // On: stores 1 and schedules the 20:00 reminder. Off: stores 0 and cancels it.
        // setupDailyNotification and cancelDailyNotification build matching PendingIntents, so the
        // cancel finds the alarm that was set.
        dailyNotiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                playNow();
                if (isChecked) {
                    //do stuff when Switch is ON
                    logFirebase("dailyNotiON");
                    localStorageManager.setDailyNotificationInt(1);
                    setupDailyNotification();
                } else {
                    //do stuff when Switch if OFF
                logFirebase("dailyNotiOFF");
                    localStorageManager.setDailyNotificationInt(0);
                    cancelDailyNotification();
                }

            }
        });
       // Re-schedules the reminder on every start while the flag is 1. If setChecked also fires
       // the listener, the alarm is set twice with an equal PendingIntent, and AlarmManager
       // replaces the first alarm rather than adding a second.
       if(localStorageManager.getDailyNotificationInt()==1)
       {
           dailyNotiSwitch.setChecked(true);
           setupDailyNotification();
       }
        else {
           dailyNotiSwitch.setChecked(false);
       }

        play_button = (RelativeLayout) findViewById(R.id.play);
        play_text = (TextView) findViewById(R.id.play_text);
        play_text.setTypeface(custom_font);
        // The four mode buttons share one pattern: log an event, play the click, start the target
        // activity. This screen stays on the back stack.
        play_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
logFirebase("SinglePlayer");
                playNow();
                Intent i = new Intent(MainActivity.this, GameArena.class);
                startActivity(i);
            }
        });

        level_button = (RelativeLayout) findViewById(R.id.levels);
        level_text = (TextView) findViewById(R.id.levels_text);
        level_text.setTypeface(custom_font);
        level_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("ChangeLevel");

                playNow();
                Intent i = new Intent(MainActivity.this, ChangelevelActivity.class);
                startActivity(i);
            }
        });

        daily_button = (RelativeLayout) findViewById(R.id.daily);
        daily_text = (TextView) findViewById(R.id.daily_text);
        daily_text.setTypeface(custom_font);
        daily_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("DailyChallenge");
                playNow();
                Intent i = new Intent(MainActivity.this, DailyChallengesActivity.class);
                startActivity(i);
            }
        });

        multiplayer_button = (RelativeLayout) findViewById(R.id.multiplayer);
        multiplayer_text = (TextView) findViewById(R.id.multiplayer_text);
        multiplayer_text.setTypeface(custom_font);
        multiplayer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("MultiplayerEnter");
                playNow();
                Intent i = new Intent(MainActivity.this, MultiplayerActivity.class);
                startActivity(i);
            }
        });

        instagram = (ImageView) findViewById(R.id.instagram);
        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow();
                logFirebase("Instagram");
                openInsta();
            }
        });

        facebook = (ImageView) findViewById(R.id.facebook);
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow();
                logFirebase("Facebook");
                openFbPage();
            }
        });

        stats = (ImageView) findViewById(R.id.stats);
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNow();
                logFirebase("LeaderBoard");
               showLeaderBoard();
            }
        });
        moregames = (Button) findViewById(R.id.moregames);
        moregames.setTypeface(custom_font);
        moregames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("moregames");
                // Opens the developer's Play Store page with a plain ACTION_VIEW intent and plays
                // no click sound.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000")));

            }
        });

        share = (ImageView) findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or launching the share chooser is caught and
                // dropped, so a failure leaves the screen unchanged.
                try {
                    logFirebase("Share");
                    playNow();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Riddles: Genius Brain?");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.valrovex.justriddles \n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        rateus = (ImageView) findViewById(R.id.rateus);
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("RateUs");
                playNow();
                Toast.makeText(getApplicationContext(),"↓↓Scroll Down and Rate Us↓↓",Toast.LENGTH_SHORT).show();

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valrovex.justriddles")));
            }
        });
        shop = (ImageView) findViewById(R.id.shop);
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("ShopMain");
                playNow();
                Intent i = new Intent(MainActivity.this, ShopActivity.class);
                startActivity(i);
            }
        });

        // total_gems, score_value_text and reward_text are bound here, so updatePage,
        // increaseGemsEffect and the countdown can only write to them after setupButtons has run.
        total_gems = (TextView) findViewById(R.id.total_gems);
        total_gems.setTypeface(custom_font_bold);

        score_text = (TextView) findViewById(R.id.score_text);
        score_text.setTypeface(custom_font);

        score_value_text = (TextView) findViewById(R.id.score_value_text);
        score_value_text.setTypeface(custom_font_bold);

        reward = (ImageView)findViewById(R.id.reward);
        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logFirebase("reward");
                playNow();
                onClickReward();
            }
        });

        reward_text = (TextView)findViewById(R.id.reward_text);
        reward_text.setTypeface(custom_font);

        // Both shimmers start once here and keep running for the life of the views.
        setShimmer((ShimmerFrameLayout)findViewById(R.id.shimmer_view_logo));
        setShimmer((ShimmerFrameLayout)findViewById(R.id.shimmer_view_multiplayer));


        // Started last, after reward has been bound above.
        setupRewardAnimation();
    }


    private  void setShimmer(ShimmerFrameLayout mShimmerViewContainer){
        // One shimmer sweep lasts 2000 ms, and between sweeps the view stays at 0.9 opacity.
        mShimmerViewContainer.setDuration(2000);
        mShimmerViewContainer.setBaseAlpha(0.9f);
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
    // Refreshes level, gems and score when returning from screens that can change them. It also
    // restarts the reward countdown that onPause cancelled.
    updatePage();

    }



    /**
     * Builds today at 20:00:00 local time. When that moment is still ahead, it sets a wake-up
     * alarm that repeats every day. Example: switched on at 18:10, the first reminder fires at
     * 20:00 today. Switched on at 21:30, this call sets no alarm.
     */
    private void setupDailyNotification() {
        long timeOfNow = System.currentTimeMillis();

        Calendar cur_cal = Calendar.getInstance();
        cur_cal.set(Calendar.HOUR_OF_DAY,20);
        cur_cal.set(Calendar.MINUTE,0);
        cur_cal.set(Calendar.SECOND,0);

        long alarmTime = cur_cal.getTimeInMillis();

        if(timeOfNow<=alarmTime)
        {
            // Schedule the daily reminder broadcast at 20:00

            Intent intent = new Intent(getApplicationContext(), Notification_reciever.class);
            // Request code 100 with this exact intent is what cancelDailyNotification rebuilds.
            // FLAG_UPDATE_CURRENT keeps one PendingIntent for both calls.
            PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), 100, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am =
                    (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, cur_cal.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, sender);


        }

    }


    private  void cancelDailyNotification()
    {
        // Rebuilds a PendingIntent equal to the scheduled one, because AlarmManager.cancel matches
        // alarms by intent equality.
        Intent intent = new Intent(getApplicationContext(), Notification_reciever.class);
        PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    private void setupRewardAnimation() {

        // Fades from full to 0.3 opacity in 300 ms, then back in reverse, forever. That makes one
        // 600 ms blink cycle for as long as the view is shown.
        Animation startAnimation = new AlphaAnimation(1.0f, 0.3f);
        startAnimation.setDuration(300);
        startAnimation.setInterpolator(new LinearInterpolator());
        startAnimation.setRepeatCount(Animation.INFINITE);
        startAnimation.setRepeatMode(Animation.REVERSE);
        reward.startAnimation(startAnimation);
    }


    private void updatePage() {

        // The stored level must be a decimal integer string. Otherwise Integer.parseInt throws a
        // NumberFormatException.
        int level = Integer.parseInt(localStorageManager.getCurrentLevelString());
        String levelText = "LEVEL " + level;
        level_ind.setText(levelText);

        int totalGems = localStorageManager.getHintsInt();
        // The number is turned into a String first, because setText(int) would treat it as a
        // string resource id.
        total_gems.setText(totalGems+"");

        long totalTrophy = localStorageManager.getScoreLong();
        score_value_text.setText(totalTrophy+ "");

        // Re-checks the claim date so the countdown reappears whenever the page refreshes.
        getRewardStatus();
    }

    public void openInsta() {
        // The _u path with setPackage aims the intent at the Instagram app only. Without the app,
        // startActivity throws ActivityNotFoundException, which is caught, so only the toast
        // appears.
        Uri uri = Uri.parse("http://instagram.com/_u/exampleriddlestudio");
        Intent insta = new Intent(Intent.ACTION_VIEW, uri);
        insta.setPackage("com.instagram.android");
        try {
            Toast.makeText(getApplicationContext(),"Follow us on Instagram",Toast.LENGTH_SHORT).show();
            startActivity(insta);
        } catch (ActivityNotFoundException e) {
        }

    }

    public void openFbPage(){

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The link is chosen by getFacebookPageURL. If no app can handle it, the exception is
            // caught and nothing opens after the toast.
            intent.setData(Uri.parse(getFacebookPageURL(this)));
            Toast.makeText(getApplicationContext(),"Like us on FB",Toast.LENGTH_SHORT).show();
            startActivity(intent);
        }
        catch(ActivityNotFoundException e){}
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            boolean activated = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled;
            if(activated) {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            } else {
                return FACEBOOK_URL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    private void getRewardStatus()
    {
        // Dates are compared as dd/MM/yyyy strings in local time, so a claim counts for the
        // calendar day on which it was made.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = sdf.format(Calendar.getInstance().getTime());

        // When the stored date is today, the reward was already claimed, so the label shows the
        // time left until midnight. Otherwise reward_text is left as it is.
        if(todayDate.equals(localStorageManager.getRewardString()))
        {
            setupDailyRewardCountDownTimer();
        }



    }
    private void onClickReward() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = sdf.format(Calendar.getInstance().getTime());

        // Claims only once per calendar day. A second tap on the same day does nothing apart from
        // the click sound and event logged by the caller.
        if(!todayDate.equals(localStorageManager.getRewardString())) {

            playIncreaseGemsNow();

            int totalGems = localStorageManager.getHintsInt();
            // Example: 25 gems become 35. The label counts up from 25 to 35 while storage already
            // holds 35 and today's date.
            int updatedGems = totalGems + 10;
            increaseGemsEffect(totalGems,updatedGems);
            localStorageManager.setHintsInt(updatedGems);
            localStorageManager.setRewardString(todayDate);
            // Switches the label straight to the countdown after a claim.
            setupDailyRewardCountDownTimer();
        }


    }

    private void increaseGemsEffect(int start,int end) {

    startHintCount  = start;
    finalHintCount = end;

        // A 1000 ms timer with 100 ms ticks adds 1 per tick, giving roughly ten steps. Ticks can
        // be dropped, so onFinish writes the exact final total rather than relying on the count.
        new CountDownTimer(1000,100) {
            @Override
            public void onTick(long l) {
                startHintCount = startHintCount + 1;
                total_gems.setText(""+startHintCount);
            }

            @Override
            public void onFinish() {
              total_gems.setText(""+finalHintCount);
            }
        }.start();


    }

    public void setupDailyRewardCountDownTimer() {

        Calendar cur_cal = Calendar.getInstance();
        // A lenient Calendar rolls hour 24 over to 00:00:00 of the next day. Milliseconds stay as
        // they are.
        cur_cal.set(Calendar.HOUR_OF_DAY, 24);
        cur_cal.set(Calendar.MINUTE,0);
        cur_cal.set(Calendar.SECOND,0);

        long alarmTime = cur_cal.getTimeInMillis();
        long timeOfNow = Calendar.getInstance().getTimeInMillis();

        // Milliseconds left until midnight. Example: at 22:15:30 this is about 1 h 44 min 30 s,
        // and the label reads 01:44:30.
        long remainingTime = alarmTime - timeOfNow;

        // Any earlier countdown is cancelled so only one timer updates reward_text.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }

       countDownTimer = new CountDownTimer(remainingTime, 1000) // 1000 = 1 second interval
        {
            public void onTick(long millisUntilFinished)
            {

                // Splits the remaining milliseconds into whole hours, then minutes, then seconds.
                // Each step subtracts the part already taken, so minutes and seconds stay below
                // 60.
                long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hour);
                long minute =     TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minute);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
             reward_text.setText(twoDigitString(hour)+":"+twoDigitString(minute)+":"+twoDigitString(seconds));
            }
            public void onFinish()
            {
                // At midnight the label stops at 00:00:00. The date check allows a new claim from
                // then on.
                reward_text.setText("00:00:00");
            }
        }.start();
    }


    //Pads a number with a leading zero to two digits
    private String twoDigitString(long number) {
        // Example: 7 / 10 is 0, so 7 becomes "07". Values of 10 and above are returned unchanged.
        if (number == 0) {
            return "00";
        }
        if (number / 10 == 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    /*GOOGLE PART */

    private boolean isSignedIn() {
        // Counts any cached account as signed in, without checking whether it is still valid.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    private void startSignInIntent() {
        // The result returns to onActivityResult under RC_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void signInSilently() {
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            onConnected();
                        } else {
                            // Player will need to sign-in explicitly using via UI
                            startSignInIntent();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the sign-in result is handled here. The leaderboard screen's result, under 9004,
        // falls through.
        if (requestCode == RC_SIGN_IN) {

            GoogleSignIn.getSignedInAccountFromIntent(intent);

            // onConnected leads to submitScores, which checks isSignedIn itself. If the user
            // cancelled sign-in, nothing is submitted.
            onConnected();
        }
    }

    private void onConnected()
    {
    submitScores();
    }

    private void showLeaderBoard()
    {
        // When signed in, it submits the latest totals first so the board includes them, then
        // opens the screen listing every leaderboard. Otherwise it retries a silent sign-in, which
        // can open the sign-in screen.
        if(isSignedIn()) {
            GoogleSignInAccount signedInAccount =GoogleSignIn.getLastSignedInAccount(this);
            mLeaderboardsClient = Games.getLeaderboardsClient(this,signedInAccount);

            submitScores();

            mLeaderboardsClient.getAllLeaderboardsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, 9004);
                        }
                    });
        }else
        {
            signInSilently();
        }
    }

    private void submitScores() {
        // Sends three values to leaderboards whose ids are string resources: single-player total
        // score, multiplayer total score and win rate. Without a cached account it does nothing.
        if(isSignedIn()) {
            GoogleSignInAccount signedInAccount =GoogleSignIn.getLastSignedInAccount(this);
            // A new client is made on each call from the current account, so a sign-in that
            // completed later is picked up.
            mLeaderboardsClient = Games.getLeaderboardsClient(this,signedInAccount);

            long singlePlayerScores =   localStorageManager.getScoreLong();
            mLeaderboardsClient.submitScore(getString(R.string.total_score),singlePlayerScores);

            long multiPlayerScores =   localStorageManager.getMultiScores();
            mLeaderboardsClient.submitScore(getString(R.string.multiplayer_total_score),multiPlayerScores);

            int winRate = localStorageManager.getWinMatchInt();
            mLeaderboardsClient.submitScore(getString(R.string.win_rate),winRate);
        }
    }

    /**
     * The event name is also used as the only key in the bundle, which is sent along with the
     * event.
     */
    private void logFirebase(final String event_name)
    {
        // Cleared first so the previous event's key is not sent along with this one.
        bundle.clear();
        bundle.putString(event_name,"");
        mFirebaseAnalytics.logEvent(event_name,bundle);

    }

    @Override
    protected void onPause() {

        // Stops the countdown while the screen is hidden. onResume starts it again through
        // updatePage.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
        }
        // The players are released only here. After that they cannot be started again.
        buttonMusic.release();
        levelCompletedMusic.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open settings panel. Only a second press leaves the screen.
        if (settings_view.getVisibility() == View.VISIBLE) {
            settings_view.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
