/*
 * Drives the multiplayer lobby and its five-round match against the computer under Robolectric,
 * checking the gems, score and win rate kept in LocalStorageManager. Tests begin from 50 gems, as
 * the first assertions show. Each test starts an activity, clicks its views and reads back shown
 * text or stored counts. A match is made predictable by replacing its random with one whose
 * nextBoolean is fixed. Lobby figures are reread by calling onResume after the stored counts
 * change.
 */
package com.valrovex.justriddles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static com.valrovex.justriddles.GameArenaTest.guess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MultiplayerActivityTest extends AppTest {

    /** The computer names the logo every round, or never. */
    private static Random computerAlways(final boolean right) {
        return new Random() {
            @Override
            public boolean nextBoolean() {
                return right;
            }
        };
    }

    private static String name(MultiGameArenaActivity match) {
        // The answer Holder gives for the logo the match has locked this round, so guessing it
        // names the logo.
        return Holder.answer(match, match.lockedLogo);
    }

    @Test
    public void lobbyShowsGemsScoreAndWinRate() {
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        assertEquals("50", text(lobby, R.id.multi_total_gems));
        assertEquals("0", text(lobby, R.id.multi_score_value_text));
        // A dash stands for no matches played yet.
        assertEquals("-", text(lobby, R.id.multi_winrate_value));
        assertEquals(View.GONE, lobby.findViewById(R.id.play_error).getVisibility());

        LocalStorageManager.setTotalMatchInt(8);
        LocalStorageManager.setWinMatchInt(3);
        LocalStorageManager.setHintsInt(9);
        lobby.onResume();
        // 3 wins of 8 matches: 3 / 8 = 0.375, shown to two decimals as 37.50%; 9 gems, one short
        // of a match's 10, brings up the play error.
        assertEquals("37.50%", text(lobby, R.id.multi_winrate_value));
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.play_error).getVisibility());
    }

    @Test
    public void aMatchWonFromTheLobbyPaysItsEntryOnceAndShowsInTheLobby() {
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        lobby.findViewById(R.id.multiplayer_play).performClick();
        MultiGameArenaActivity match = open(lobby, MultiGameArenaActivity.class);
        match.random = computerAlways(false);
        // Entering costs 10 gems, 50 to 40, and counts the match as played before any round is
        // guessed.
        assertEquals(40, LocalStorageManager.getHintsInt());
        assertEquals(1, LocalStorageManager.getTotalMatchInt());

        guess(match, name(match));
        assertEquals(match.unlockedLogo, GameArenaTest.shownLogo(match));
        match.findViewById(R.id.next).performClick();
        guess(match, "not this one");
        match.findViewById(R.id.next).performClick();
        // So far round 1 was named and round 2 missed; a blank guess on round 3 is refused with a
        // toast and leaves the round open, so passing is what moves on.
        guess(match, " ");
        assertEquals("Type the logo's name first", ShadowToast.getTextOfLatestToast());
        assertEquals("Round 3 of 5", text(match, R.id.topbar_text));
        match.findViewById(R.id.pass).performClick();
        match.findViewById(R.id.next).performClick();
        guess(match, name(match));
        match.findViewById(R.id.next).performClick();
        guess(match, name(match));
        // With the computer never right, the named rounds 1, 4 and 5 give 3 : 0, and the win pays
        // 20 gems.
        assertEquals("You 3 : 0 Computer", text(match, R.id.tallies));
        assertEquals("You won! +20 gems", text(match, R.id.topbar_text));
        // Next is hidden after the fifth round, so the match can't run past it.
        assertEquals(View.GONE, match.findViewById(R.id.next).getVisibility());

        match.onBackPressed();
        lobby.onResume();
        // 40 + 20 = 60 gems; a score of 30 is 10 for each of the 3 named logos, as the draw's 5
        // give 50; 1 win of 1 match reads 100.00%.
        assertEquals("60", text(lobby, R.id.multi_total_gems));
        assertEquals("30", text(lobby, R.id.multi_score_value_text));
        assertEquals("100.00%", text(lobby, R.id.multi_winrate_value));
    }

    @Test
    public void aDrawIsNoWin() {
        // Started without the lobby's click, yet the gems still end at 40, so the entry is taken
        // here too and a draw pays nothing back.
        MultiGameArenaActivity match = start(MultiGameArenaActivity.class);
        match.random = computerAlways(true);
        guess(match, name(match));
        for (int round = 2; round <= 5; round++) {
            match.findViewById(R.id.next).performClick();
            guess(match, name(match));
        }
        assertEquals("You 5 : 5 Computer", text(match, R.id.tallies));
        assertEquals("No win this time", text(match, R.id.topbar_text));
        assertEquals(40, LocalStorageManager.getHintsInt());
        assertEquals(0, LocalStorageManager.getWinMatchInt());
        assertEquals(50, LocalStorageManager.getMultiScores());
        // The draw still counts as a played match, which is why the rate reads 0.00% and not a
        // dash.
        assertEquals("0.00%", text(start(MultiplayerActivity.class), R.id.multi_winrate_value));
    }

    @Test
    public void playWithoutTenGemsOpensTheShopAndSoDoesItsIcon() {
        LocalStorageManager.setHintsInt(9);
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        // 9 gems is under the 10 a match needs, so play leads to the shop instead of a match.
        lobby.findViewById(R.id.multiplayer_play).performClick();
        open(lobby, ShopActivity.class);
        lobby.findViewById(R.id.shop_button).performClick();
        open(lobby, ShopActivity.class);
    }

    @Test
    public void leaderboardIconSignsInThenOpensTheLeaderboards() {
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        lobby.findViewById(R.id.leaderboard_button).performClick();
        idle();
        // A cancelled sign-in starts nothing more and is not remembered: the next click asks to
        // sign in again.
        shadowOf(lobby).receiveResult(nextStarted(lobby), Activity.RESULT_CANCELED, null);
        idle();
        assertNull(nextStarted(lobby));

        lobby.findViewById(R.id.leaderboard_button).performClick();
        idle();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, nextStarted(lobby).getAction());
        // Only a successful sign-in goes on to show the leaderboards.
        shadowOf(lobby).receiveResult(new Intent(GoogleSignInClient.ACTION_SIGN_IN), Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, nextStarted(lobby).getAction());
    }

    @Test
    public void firstBackShowsTheLoadedInterstitialAndTheNextLeaves() {
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        // The wait lets the interstitial's delayed load answer; the first back shows it instead of
        // leaving, and the next back finishes.
        idleFor(1);
        lobby.onBackPressed();
        assertFalse(lobby.isFinishing());
        lobby.onBackPressed();
        assertTrue(lobby.isFinishing());
    }

    @Test
    public void offlineLobbyStillPlaysAndLeavesAtOnce() {
        // With no active network the ad load fails, so there is no interstitial and the first back
        // leaves, while the gems and play still work.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocalStorageManager.setHintsInt(25);
        MultiplayerActivity lobby = start(MultiplayerActivity.class);
        idleFor(1);
        assertEquals("25", text(lobby, R.id.multi_total_gems));
        lobby.findViewById(R.id.multiplayer_play).performClick();
        open(lobby, MultiGameArenaActivity.class);
        lobby.onBackPressed();
        assertTrue(lobby.isFinishing());
    }
}
