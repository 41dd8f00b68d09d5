/*
 * Plays GameArena through its views, tapping check, hint and next, then reads the stored status
 * string, score, gems and highest level. shownLogo and guess are static so the daily challenge
 * tests can reuse them. solvedBut builds level status strings, so a test can start with only some
 * logos left open.
 */
package com.valrovex.justriddles;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameArenaTest extends AppTest {

    /**
     * Reads the resource id the logo view's drawable was created from, so a test can compare it
     * with Holder's arrays.
     */
    static int shownLogo(android.app.Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId();
    }

    static void guess(android.app.Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.answer)).setText(name);
        screen.findViewById(R.id.check).performClick();
    }

    private String status(int level) {
        return LocalStorageManager.getCurrentLevelStatusString("level" + level);
    }

    /**
     * Starts from 25 'T's and reopens the given indexes; solvedBut(3, 24) leaves logos 3 and 24 as
     * 'F' and all the others solved.
     */
    private static String solvedBut(int... open) {
        char[] status = "TTTTTTTTTTTTTTTTTTTTTTTTT".toCharArray();
        for (int i : open) {
            status[i] = 'F';
        }
        return new String(status);
    }

    @Test
    public void solvingAllTwentyFiveLogosOfLevelOneOpensLevelTwoAtHome() {
        MainActivity home = home();
        home.findViewById(R.id.play).performClick();
        GameArena arena = open(home, GameArena.class);
        // This is logo 0 of level 1, because a fresh status string has no 'T' and the first search
        // starts after index 24.
        assertEquals(R.drawable.twitter_3, shownLogo(arena));
        for (int i = 0; i < 25; i++) {
            guess(arena, Holder.answer(arena, shownLogo(arena)).toUpperCase());
            // After the last right name, next finds no unsolved logo and shows the done message.
            arena.findViewById(R.id.next).performClick();
        }
        assertEquals("Level 1 completed!", ShadowToast.getTextOfLatestToast());
        arena.onBackPressed();
        home.onResume();
        assertEquals("LEVEL 2", text(home, R.id.level_ind));
        // 25 right names at 10 points each give 250; the gems stay at the starting 50 because no
        // hint was bought.
        assertEquals("250", text(home, R.id.score_value_text));
        assertEquals("50", text(home, R.id.total_gems));
        assertEquals(2, LocalStorageManager.getHighestLevelInt());
    }

    @Test
    public void rightNameSolvesTheLogoWhateverItsCaseSpacesAndPunctuation() {
        LocalStorageManager.setCurrentLevelString("4");
        GameArena arena = start(GameArena.class);
        int logo = shownLogo(arena);
        // replace("", "-") puts a dash around every character, so "ab" becomes "-a-b-". Even with
        // the changed case, the spaces and the "!", the name must still count as right.
        guess(arena, " " + Holder.answer(arena, logo).replace("", "-").toUpperCase() + "! ");
        assertEquals('T', status(4).charAt(0));
        // Only index 0 changed; the other 24 stay 'F', as a level starts.
        assertEquals("FFFFFFFFFFFFFFFFFFFFFFFF", status(4).substring(1));
        assertEquals(10, LocalStorageManager.getScoreLong());
        assertEquals(new Holder(arena).unLockedQuestions[4][0].intValue(), shownLogo(arena));
        assertTrue(arena.levelCompletedMusic.isPlaying());
    }

    @Test
    public void wrongOrEmptyNamesAreRefusedAndNothingIsStored() {
        GameArena arena = start(GameArena.class);
        guess(arena, "nivea");
        assertEquals("Not quite, try again!", ShadowToast.getTextOfLatestToast());
        guess(arena, "  ");
        assertEquals("Type the logo's name first", ShadowToast.getTextOfLatestToast());
        assertEquals("FFFFFFFFFFFFFFFFFFFFFFFFF", status(1));
        assertEquals(0, LocalStorageManager.getScoreLong());
        assertEquals(R.drawable.twitter_3, shownLogo(arena));
    }

    @Test
    public void hintsCostFiveGemsALetterAndOpenTheShopWithoutThem() {
        // 12 gems pay for two letters (12 - 5 - 5 = 2), and the third tap finds fewer than 5 left.
        LocalStorageManager.setHintsInt(12);
        GameArena arena = start(GameArena.class);
        EditText field = arena.findViewById(R.id.answer);
        arena.findViewById(R.id.hint).performClick();
        arena.findViewById(R.id.hint).performClick();
        assertEquals("tw", field.getText().toString());
        assertEquals(2, LocalStorageManager.getHintsInt());
        assertEquals("2", text(arena, R.id.total_gems));

        arena.findViewById(R.id.hint).performClick();
        assertEquals("tw", field.getText().toString());
        assertEquals(2, LocalStorageManager.getHintsInt());
        assertEquals(ShopActivity.class.getName(), nextStarted(arena).getComponent().getClassName());
    }

    @Test
    public void nextSkipsSolvedLogosAndWrapsRound() {
        // Only 3 and 24 are open. The first search starts after 24 and wraps to 3, next from 3
        // reaches 24, and next from 24 wraps back to 3.
        LocalStorageManager.setCurrentLevelStatusToCurrentLevel("level1", solvedBut(3, 24));
        GameArena arena = start(GameArena.class);
        Holder holder = new Holder(arena);
        assertEquals(holder.lockedQuestions[1][3].intValue(), shownLogo(arena));
        arena.findViewById(R.id.next).performClick();
        assertEquals(holder.lockedQuestions[1][24].intValue(), shownLogo(arena));
        arena.findViewById(R.id.next).performClick();
        assertEquals(holder.lockedQuestions[1][3].intValue(), shownLogo(arena));
    }

    @Test
    public void lastLevelStaysCurrentOnceDoneAndThenOffersNoField() {
        LocalStorageManager.setCurrentLevelString("20");
        LocalStorageManager.setHighestLevelInt(20);
        // Only logo 7 is open, so one right name finishes level 20.
        LocalStorageManager.setCurrentLevelStatusToCurrentLevel("level20", solvedBut(7));
        GameArena arena = start(GameArena.class);
        guess(arena, Holder.answer(arena, shownLogo(arena)));
        assertEquals(21, LocalStorageManager.getHighestLevelInt());
        // The highest level moves to 21, but the current level stays 20 because there is no level
        // 21 to move to.
        assertEquals("20", LocalStorageManager.getCurrentLevelString());

        GameArena again = start(GameArena.class);
        assertEquals("Level 20 is done!", text(again, R.id.message));
        assertEquals(android.view.View.GONE, again.findViewById(R.id.answer).getVisibility());
    }
}
