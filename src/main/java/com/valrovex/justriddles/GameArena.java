package com.valrovex.justriddles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Single player: plays the stored current level one unsolved logo at a time. A right name marks
 * the logo solved in the level's status string and scores 10, a hint costs 5 gems, and solving
 * the last of the level's 25 logos unlocks the next level.
 */
public class GameArena extends LogoGuessActivity {
    static final int QUESTIONS = 25;
    static final int HINT_COST = 5;

    TextView total_gems;
    Button hint;
    int level, question, hintLetters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen(R.layout.activity_game_arena);
        level = Integer.parseInt(localStorageManager.getCurrentLevelString());
        topbar_text.setText("LEVEL " + level);

        total_gems = (TextView) findViewById(R.id.total_gems);
        total_gems.setTypeface(custom_font_bold);
        hint = setupButton(R.id.hint, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveHint();
            }
        });
        setupButton(R.id.next, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQuestion(nextUnsolved(question));
            }
        });

        showQuestion(nextUnsolved(QUESTIONS - 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the gems after a hint sent the player to the shop.
        total_gems.setText("" + localStorageManager.getHintsInt());
    }

    /**
     * The level's status string has one character per logo, 'T' once it is solved. Its key is
     * "level" and the level number, none of the fixed keys in LocalStorageManager.
     */
    private String statusKey() {
        return "level" + level;
    }

    /** The first unsolved logo after the given one, wrapping round, or -1 once all are solved. */
    private int nextUnsolved(int after) {
        String status = localStorageManager.getCurrentLevelStatusString(statusKey());
        for (int i = 1; i <= QUESTIONS; i++) {
            int candidate = (after + i) % QUESTIONS;
            if (status.charAt(candidate) != 'T') {
                return candidate;
            }
        }
        return -1;
    }

    private void showQuestion(int index) {
        question = index;
        hintLetters = 0;
        answer.setText("");
        if (index < 0) {
            message.setText("Level " + level + " is done!");
            showField(false);
        } else {
            logo.setImageResource(holder.lockedQuestions[level][index]);
            message.setText("Logo " + (index + 1) + " of " + QUESTIONS);
            showField(true);
        }
    }

    private void showField(boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        answer.setVisibility(visibility);
        check.setVisibility(visibility);
        hint.setVisibility(visibility);
    }

    @Override
    void onGuess(String guess) {
        if (!Holder.isAnswer(this, holder.lockedQuestions[level][question], guess)) {
            toast("Not quite, try again!");
            return;
        }
        char[] status = localStorageManager.getCurrentLevelStatusString(statusKey()).toCharArray();
        status[question] = 'T';
        localStorageManager.setCurrentLevelStatusToCurrentLevel(statusKey(), new String(status));
        localStorageManager.setScoreLong(localStorageManager.getScoreLong() + 10);
        logo.setImageResource(holder.unLockedQuestions[level][question]);
        playNow(levelCompletedMusic);
        showField(false);
        message.setText("Right!");
        if (nextUnsolved(question) < 0) {
            completeLevel();
        }
    }

    /** Unlocks the next level and moves on to it while there is one; after level 20 all stay open. */
    private void completeLevel() {
        int nextLevel = level + 1;
        if (nextLevel > localStorageManager.getHighestLevelInt()) {
            localStorageManager.setHighestLevelInt(nextLevel);
        }
        if (nextLevel <= holder.TOTAL_LEVELS) {
            localStorageManager.setCurrentLevelString("" + nextLevel);
        }
        message.setText("Level " + level + " is done!");
        toast("Level " + level + " completed!");
    }

    /** Shows one more letter of the answer for 5 gems; without them the shop opens instead. */
    private void giveHint() {
        int gems = localStorageManager.getHintsInt();
        String name = Holder.answer(this, holder.lockedQuestions[level][question]);
        if (gems < HINT_COST) {
            startActivity(new Intent(this, ShopActivity.class));
        } else if (hintLetters < name.length()) {
            hintLetters++;
            localStorageManager.setHintsInt(gems - HINT_COST);
            total_gems.setText("" + (gems - HINT_COST));
            answer.setText(name.substring(0, hintLetters));
            answer.setSelection(hintLetters);
        }
    }
}
