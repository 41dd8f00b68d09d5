/*
 * Runs a match on the shared logo screen, with one Random choosing both each round's logo and
 * whether the computer scores. onCreate charges the entry and counts the match before the first
 * startRound. Each round then ends in endRound, reached from a checked guess or from the pass
 * button, and the fifth endRound hands over to endMatch. Stored totals change only at three
 * points: as the match starts, on each right answer, and when a match is won.
 */
package com.valrovex.justriddles;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

/**
 * A match against the computer: the 10-gem entry is taken as it starts, then five rounds of a
 * random logo each. The player names it or passes; the computer gets each round right one time
 * in two. Each right answer adds 10 to the multiplayer score, and more right answers than the
 * computer win the match and 20 gems.
 */
public class MultiGameArenaActivity extends LogoGuessActivity {
    static final int ROUNDS = 5;
    static final int ENTRY_GEMS = 10;
    static final int WIN_GEMS = 20;

    Random random = new Random();
    TextView tallies;
    Button pass, next;
    /**
     * round counts rounds started, so it reads 1 during the first round; the two scores count
     * right answers in this match, not points.
     */
    int round, playerScore, computerScore, lockedLogo, unlockedLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.activity_multi_game_arena);

        tallies = (TextView) findViewById(R.id.tallies);
        tallies.setTypeface(custom_font_bold);
        pass = setupButton(R.id.pass, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endRound(false);
            }
        });
        next = setupButton(R.id.next, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRound();
            }
        });

        // Taken as the screen opens, before any round is played, so leaving mid-match still costs
        // the 10 gems and still counts as a match.
        localStorageManager.setHintsInt(localStorageManager.getHintsInt() - ENTRY_GEMS);
        localStorageManager.setTotalMatchInt(localStorageManager.getTotalMatchInt() + 1);
        startRound();
    }

    private void startRound() {
        round++;
        // nextInt gives 0 to TOTAL_LEVELS - 1, so the +1 keeps the level between 1 and
        // TOTAL_LEVELS and index 0 of the arrays is never picked.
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

    @Override
    void onGuess(String guess) {
        endRound(Holder.isAnswer(this, lockedLogo, guess));
    }

    private void endRound(boolean right) {
        if (right) {
            playerScore++;
            localStorageManager.setMultiScores(localStorageManager.getMultiScores() + 10);
            logo.setImageResource(unlockedLogo);
            playNow(levelCompletedMusic);
        }
        // The computer's toss comes after the player's answer and doesn't depend on it, so over 5
        // rounds a tie such as 2 to 2 can happen.
        boolean computerRight = random.nextBoolean();
        if (computerRight) {
            computerScore++;
        }
        message.setText((right ? "Right!" : "Missed.") + " The computer " + (computerRight ? "got it." : "missed it."));
        showTallies();
        showField(false);
        // Must come after showField(false), which shows next; endMatch then hides it again so no
        // sixth round can start.
        if (round == ROUNDS) {
            endMatch();
        }
    }

    private void endMatch() {
        next.setVisibility(View.GONE);
        // Strictly more, so a tie such as 2 to 2 earns nothing.
        if (playerScore > computerScore) {
            localStorageManager.setWinMatchInt(localStorageManager.getWinMatchInt() + 1);
            localStorageManager.setHintsInt(localStorageManager.getHintsInt() + WIN_GEMS);
            topbar_text.setText("You won! +" + WIN_GEMS + " gems");
        } else {
            topbar_text.setText("No win this time");
        }
    }
}
