/*
 * Shows the multiplayer menu: the player's gems, multiplayer score and win rate from
 * LocalStorageManager, with a play button that starts MultiGameArenaActivity only when the gems
 * reach MultiGameArenaActivity.ENTRY_GEMS and otherwise opens the shop. onCreate finds the views,
 * fills in the stats and loads the click sound, and onResume fills the stats in again so they are
 * current after the player comes back from a match or the shop. The leaderboard button submits the
 * local scores and opens the Play Games leaderboards when an account is signed in. Without one it
 * tries a silent sign-in first and then the interactive sign-in, whose result comes back through
 * onActivityResult and onConnected into showLeaderBoard. Each back press, from the system key or
 * the top-bar button, goes through goBack, which can hold the player on this screen once to show
 * an interstitial.
 */
package com.valrovex.justriddles;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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

public class MultiplayerActivity extends AppCompatActivity {
    /**
     * Source of the gem count (getHintsInt), both scores, the match counters and the sound
     * setting. It is created in onCreate before setupViews and loadStats read from it.
     */
    LocalStorageManager localStorageManager;
    Typeface custom_font;
    Typeface custom_font_bold;
    TextView topbar_text;
    TextView entry_text_1;
    TextView entry_text_2;
    TextView win_text_1;
    TextView win_text_2;
    TextView multiplayer_play_text;
    RelativeLayout multiplayer_play;
    ImageView topbar_button;

    TextView multi_total_gems;
    TextView multi_score_text;
    TextView multi_score_value_text;
    TextView multi_winrate;
    TextView multi_winrate_value;
    ImageView shop_button;
    ImageView leaderboard_button;
    TextView play_error;

    MediaPlayer buttonMusic;
    /**
     * Sound setting, read once in setupSounds. Only the value 1 lets playNow play anything.
     */
    int soundStatus;

    //Analytics
    private Bundle bundle;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Starts false for each new instance and becomes true only when goBack has actually shown an
     * interstitial, so that the next back press leaves the screen.
     */
    boolean watchedInterstitial = false;

    //Interstitial and Banner
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    //Leaderboard stuff
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code sent with the interactive sign-in intent; onActivityResult acts only on results
     * that carry this code.
     */
    private static int RC_SIGN_IN = 9001;
    private LeaderboardsClient mLeaderboardsClient;
    private static final int RC_UNUSED = 5001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView adds content, so this call and
        // the flags have to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Keeps the display from sleeping while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.activity_multiplayer);

        localStorageManager = new LocalStorageManager(getApplicationContext());
        custom_font = Typeface.createFromAsset(getAssets(), "Dosis-Medium.ttf");
        custom_font_bold = Typeface.createFromAsset(getAssets(), "Dosis-SemiBold.ttf");

        //Leaderboard
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());

        //Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();

        // setupViews has to run before loadStats, because loadStats writes into the TextViews that
        // setupViews looks up.
        setupViews();
        loadStats();
        setupSounds();

        mAdView = (AdView) findViewById(R.id.multiplayer_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each failed load or closed ad starts a new request, so a later goBack can find an ad
        // already loaded.
        mInterstitialAd.setAdListener(new AdListener(){
            // Requests another ad right away, with no delay and no limit on attempts.
            public void onAdFailedToLoad(int i) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

            // Loads a replacement after an ad closes, but this instance will not show it, because
            // watchedInterstitial is already true by then.
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

            public void onAdLeftApplication() {
            }

            public void onAdLoaded() {
            }

            public void onAdOpened() {
            }
        });

        final ShimmerFrameLayout shimmerContainerInfo = findViewById(R.id.shimmer_view_multiplayer_info);
        setShimmer(shimmerContainerInfo);
    }

    /**
     * Runs a 1500 ms shimmer sweep over the info panel, starting from 0.7 alpha, and starts it at
     * once.
     */
    private void setShimmer(ShimmerFrameLayout shimmerContainer){
        shimmerContainer.setDuration(1500);
        shimmerContainer.setBaseAlpha(0.7f);
        shimmerContainer.startShimmerAnimation();
    }

    private void setupSounds() {
        soundStatus = localStorageManager.getSoundInt();

        // The player comes back ready to start and is released in onDestroy.
        buttonMusic = MediaPlayer.create(this,R.raw.button);
    }

    /**
     * Plays the click only when soundStatus is 1 and number is 0. Every caller in this class
     * passes 0.
     */
    private void playNow(int number) {
        if (soundStatus == 1) {
            if (number == 0) {
                buttonMusic.start();
            }
        }
    }

    private void setupViews() {
        topbar_text = findViewById(R.id.topbar_text);
        topbar_text.setTypeface(custom_font);

        multiplayer_play_text = findViewById(R.id.multiplayer_play_text);
        multiplayer_play_text.setTypeface(custom_font);

        entry_text_1 = findViewById(R.id.entry_text_1);
        entry_text_1.setTypeface(custom_font);

        entry_text_2 = findViewById(R.id.entry_text_2);
        entry_text_2.setTypeface(custom_font);

        win_text_1 = findViewById(R.id.win_text_1);
        win_text_1.setTypeface(custom_font);

        win_text_2 = findViewById(R.id.win_text_2);
        win_text_2.setTypeface(custom_font);

        play_error = findViewById(R.id.play_error);
        play_error.setTypeface(custom_font);

        multiplayer_play = findViewById(R.id.multiplayer_play);
        // The gem check happens at click time, and no gems are deducted here. For example, if
        // ENTRY_GEMS were 5, a player with 4 gems would get the shop and a player with 5 would
        // start the match.
        multiplayer_play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playNow(0);
                int gems = localStorageManager.getHintsInt();
                // Same test as in loadStats, so the play_error line and the result of this click
                // agree.
                if (gems < MultiGameArenaActivity.ENTRY_GEMS){
                    logFirebase("outOfGemsMuti");
                    openShop();
                }else {
                    logFirebase("startMultiGame");
                    Intent myIntent = new Intent(MultiplayerActivity.this, MultiGameArenaActivity.class);
                    MultiplayerActivity.this.startActivity(myIntent);
                }
            }
        });

        topbar_button = findViewById(R.id.topbar_button);
        topbar_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                playNow(0);
                goBack();
            }
        });

        multi_total_gems = findViewById(R.id.multi_total_gems);
        multi_total_gems.setTypeface(custom_font_bold);

        multi_score_text = findViewById(R.id.multi_score_text);
        multi_score_text.setTypeface(custom_font);

        multi_score_value_text = findViewById(R.id.multi_score_value_text);
        multi_score_value_text.setTypeface(custom_font_bold);

        multi_winrate = findViewById(R.id.multi_winrate);
        multi_winrate.setTypeface(custom_font);

        multi_winrate_value = findViewById(R.id.multi_winrate_value);
        multi_winrate_value.setTypeface(custom_font_bold);

        shop_button = findViewById(R.id.shop_button);
        shop_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                logFirebase("shopMultiplayer");
                playNow(0);
                openShop();
        }
    });

        leaderboard_button = findViewById(R.id.leaderboard_button);
        leaderboard_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                logFirebase("leaderBoardMultiplayer");
                playNow(0);
                showLeaderBoard();
        }
    });
}

    /**
     * Recomputes every value shown on screen from LocalStorageManager. It is called from onCreate
     * and again from onResume.
     */
    private void loadStats(){
        //Gems
        int gems = localStorageManager.getHintsInt();
        // Joining with an empty string turns the int into its decimal text.
        multi_total_gems.setText(""+gems);

        if (gems < MultiGameArenaActivity.ENTRY_GEMS){
            play_error.setVisibility(View.VISIBLE);
        }else{
            play_error.setVisibility(View.GONE);
        }

        //Multiplayer Score
        long numScore = localStorageManager.getMultiScores();
        multi_score_value_text.setText(""+numScore);

        //Winrate
        int TotalMatch = localStorageManager.getTotalMatchInt();
        // With no matches played a dash is shown, because the float division 0/0 below would give
        // NaN.
        if (TotalMatch == 0) {
            multi_winrate_value.setText("-");
        }else{
            int WinMatch = localStorageManager.getWinMatchInt();
            // The cast comes before the division so that integer division does not truncate the
            // ratio to 0. For example, 3 wins in 8 matches gives 0.375 × 100 = 37.5, which is
            // shown as "37.50%".
            float Result = ((float) WinMatch / TotalMatch) * 100;
            // Formats in the device's default locale, so the decimal separator can be a comma.
            String text = String.format("%.2f",Result);
            multi_winrate_value.setText(text+"%");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the stats load twice on first launch and
        // again each time the player returns to this screen.
        loadStats();
    }

    private void openShop(){
        Intent myIntent = new Intent(MultiplayerActivity.this, ShopActivity.class);
        MultiplayerActivity.this.startActivity(myIntent);
    }

    ///////////////////////LEADERBOARD STUFF//////////////////////

    private boolean isSignedIn() {
        // Any cached last account counts as signed in. Its granted scopes are not checked.
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }

    private void startSignInIntent() {
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    private void signInSilently() {
        // On success, onConnected opens the leaderboards. On failure, the interactive sign-in
        // screen is launched instead.
        mGoogleSignInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            onConnected();
                        } else {
                            // Player will need to sign-in explicitly via UI.
                            startSignInIntent();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a sign-in that succeeded goes on to the leaderboards; a cancelled one would
        // reopen the sign-in screen through showLeaderBoard.
        if (requestCode == RC_SIGN_IN) {
            if (GoogleSignIn.getSignedInAccountFromIntent(intent).isSuccessful()) {
                onConnected();
            }
        }
    }

    /**
     * Single hook for a finished sign-in, whether silent or interactive. It goes straight to
     * showLeaderBoard, whose isSignedIn check now passes.
     */
    private void onConnected() {
        showLeaderBoard();
    }

    private void showLeaderBoard(){
        if (isSignedIn()) {
            mLeaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));

            // Scores are submitted every time the board is opened, with no completion listener on
            // any submission.
            submitScores();

            mLeaderboardsClient.getAllLeaderboardsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The result for request code 9004 falls through onActivityResult
                            // unused, because only RC_SIGN_IN is handled there.
                            startActivityForResult(intent, 9004);
                        }
                    });

        } else {
            signInSilently();
        }
    }

    /**
     * Sends three local values to leaderboards whose ids come from string resources. Nothing is
     * sent when no account is signed in.
     */
    private void submitScores(){
        if (isSignedIn()) {
            mLeaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));

            //Single player leaderboard
            long score = localStorageManager.getScoreLong();
            mLeaderboardsClient.submitScore(getString(R.string.total_score), score);

            //Multiplayer leaderboard
            long multiScore = localStorageManager.getMultiScores();
            mLeaderboardsClient.submitScore(getString(R.string.multiplayer_total_score), multiScore);

            //Win Rate
            int winMatches = localStorageManager.getWinMatchInt();
            mLeaderboardsClient.submitScore(getString(R.string.win_rate), winMatches);
        }
    }

    ///////////////////////ANALYTICS//////////////////////

    private void logFirebase(String input){
        // The bundle is shared across calls, so it is cleared first: each event carries its own key.
        bundle.clear();
        // The event name and its only parameter key are both the given input, with an empty value.
        bundle.putString(input, "");
        mFirebaseAnalytics.logEvent(input, bundle);
    }

    @Override
    protected void onDestroy() {
        // Frees the click sound's MediaPlayer before the activity is torn down.
        buttonMusic.release();
        super.onDestroy();
    }

    ///////////////////////BACK BUTTON STUFF//////////////////////

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the top-bar back button.
        goBack();
    }

    /**
     * Calls the framework's back handling directly, because calling the overridden onBackPressed
     * would loop back into goBack.
     */
    private void actualBack(){
        super.onBackPressed();
    }

    /**
     * The first back press shows a loaded interstitial and stays on screen. Later presses, or any
     * press with no ad loaded, leave the activity. watchedInterstitial is set only when an ad is
     * actually shown.
     */
    private void goBack(){
        if (!watchedInterstitial){
            int adResult = showIntAd();
            if (adResult == 1){
                watchedInterstitial = true;
            }else {
                actualBack();
            }
        }else{
            actualBack();
        }
    }

    /**
     * Returns 1 if an interstitial was loaded and is now being shown, and 0 if none exists yet or
     * none is loaded.
     */
    private int showIntAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return 1;
        } else {
            return 0;
        }
    }
}
