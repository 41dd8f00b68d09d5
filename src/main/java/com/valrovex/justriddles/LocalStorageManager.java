/*
 * Wraps one private shared preferences file with typed getters and setters for level progress,
 * scores, hints, sound, match counts, daily-question state and reward state. The constructor
 * stores the preferences handle and a single editor in static fields, and every static method uses
 * them. An instance must therefore be created with a Context before any of these methods is
 * called. Each setter writes a single key and commits at once, and each getter returns a fixed
 * default when its key has never been written.
 */
package com.valrovex.justriddles;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalStorageManager {

    /**
     * Shared by all instances; each construction replaces them with handles to the same file.
     */
    static SharedPreferences settings;
    static SharedPreferences.Editor editor;
    static String allFalse;

    public LocalStorageManager(Context context) {
        // Private mode limits the file to this app.
        settings = context.getSharedPreferences("myLogoQuiz", Context.MODE_PRIVATE);
        editor = settings.edit();
        // Default returned for any level status section that has no stored entry.
        allFalse = "FFFFFFFFFFFFFFFFFFFFFFFFF";
    }

    //sound status
    public static int getSoundInt() {
        // Defaults to 1, which ChangelevelActivity treats as sound on.
        return settings.getInt("sound", 1);
    }

    public static void setSoundInt(int sound) {
        editor.putInt("sound", sound);
        // commit writes synchronously and returns whether it succeeded, and that result is ignored
        // here as in every setter.
        editor.commit();
    }

    //scores
    public static long getScoreLong() {
        return settings.getLong("scores", 0);
    }

    public static void setScoreLong(long scores) {
        editor.putLong("scores", scores);
        editor.commit();
    }

    //current level id
    public static void setCurrentLevelString(String level) {
        editor.putString("currentlevel", level);
        editor.commit();
    }

    public static String getCurrentLevelString() {
        // Stored as text and defaulting to "1"; callers parse it as an integer level number.
        return settings.getString("currentlevel", "1");
    }

    /**
     * section is used directly as the key, so each section keeps its own status string, which
     * getCurrentLevelStatusString reads back.
     */
    public static void setCurrentLevelStatusToCurrentLevel(String section, String status) {
        editor.putString(section, status);
        editor.commit();
    }

    public static String getCurrentLevelStatusString(String section) {
        return settings.getString(section, allFalse);
    }

    //hints count
    public static int getHintsInt() {
        // A fresh install starts with 50 hints.
        return settings.getInt("hints", 50);
    }

    public static void setHintsInt(int hints) {
        editor.putInt("hints", hints);
        editor.commit();
    }

    //highest level
    public static int getHighestLevelInt() {
        // Highest unlocked level, starting at 1 so that level 1 is open on first run.
        return settings.getInt("highestlevel", 1);
    }

    public static void setHighestLevelInt(int level) {
        editor.putInt("highestlevel", level);
        editor.commit();
    }

    //total stats
    public static Long getTotalLettersLong() {
        return settings.getLong("totalletters", 0);
    }

    /**
     * Read, add, write: a stored 120 plus inc 15 is saved as 135. The int increment is widened to
     * long, and a negative inc lowers the total.
     */
    public static void addToTotalLettersLong(int inc) {
        Long letters = settings.getLong("totalletters", 0);
        letters += inc;
        editor.putLong("totalletters",letters);
        editor.commit();
    }

    public static Long getTotalSecondsLong() {
        return settings.getLong("totalseconds", 0);
    }

    /**
     * Same read, add and write pattern as the letter total, kept under its own key.
     */
    public static void addToTotalSecondsLong(int inc) {
        Long sec = settings.getLong("totalseconds", 0);
        sec += inc;
        editor.putLong("totalseconds",sec);
        editor.commit();
    }

    //multiplayer scores
    public static long getMultiScores() {
        return settings.getLong("multiscores", 0);
    }

    public static void setMultiScores(long scores) {
        editor.putLong("multiscores", scores);
        editor.commit();
    }

    //rate us
    public static int getRateUsInt() {
        return settings.getInt("rate", 0);
    }

    public static void setRateUsInt(int status) {
        editor.putInt("rate", status);
        editor.commit();
    }

    //multi win count
    public static int getWinMatchInt() {
        return settings.getInt("winmatch", 0);
    }

    public static void setWinMatchInt(int status) {
        editor.putInt("winmatch", status);
        editor.commit();
    }

    //multi play count
    public static int getTotalMatchInt() {
        return settings.getInt("totalmatch", 0);
    }

    public static void setTotalMatchInt(int status) {
        editor.putInt("totalmatch", status);
        editor.commit();
    }

    //daily local storage
    public static int getDailyLevelInt() {
        // The daily level starts at 1, while the daily question index starts at 0.
        return settings.getInt("dailylevel", 1);
    }

    public static void setDailyLevelInt(int status) {
        editor.putInt("dailylevel", status);
        editor.commit();
    }

    public static int getDailyQueInt() {
        return settings.getInt("dailyque", 0);
    }

    public static void setDailyQueInt(int status) {
        editor.putInt("dailyque", status);
        editor.commit();
    }

    public static String getDailyStatusString() {
        return settings.getString("dailystatus", "");
    }

    public static void setDailyStatusString(String status) {
        editor.putString("dailystatus", status);
        editor.commit();
    }

    public static String getQuestionCreatedString() {
        return settings.getString("questioncreated", "");
    }

    public static void setQuestionCreatedString(String status) {
        editor.putString("questioncreated", status);
        editor.commit();
    }

    public static int getDailyNotificationInt() {
        // Defaults to 1, as the sound setting does, while the rate and free-hint flags default to
        // 0.
        return settings.getInt("dailynotification", 1);
    }

    public static void setDailyNotificationInt(int status) {
        editor.putInt("dailynotification", status);
        editor.commit();
    }

    //free hints
    public static int getFreeHintShareInt() {
        // Each free-hint source has its own key and reads 0 until it is set.
        return settings.getInt("free_hints_share", 0);
    }

    public static void setFreeHintShareInt(int status) {
        editor.putInt("free_hints_share", status);
        editor.commit();
    }

    public static int getFreeHintLikeusInt() {
        return settings.getInt("free_hints_likeus", 0);
    }

    public static void setFreeHintLikeusInt(int status) {
        editor.putInt("free_hints_likeus", status);
        editor.commit();
    }

    public static int getFreeHintRateusInt() {
        return settings.getInt("free_hints_rateus", 0);
    }

    public static void setFreeHintRateusInt(int status) {
        editor.putInt("free_hints_rateus", status);
        editor.commit();
    }

    public static int getFreeHintInstaInt() {
        return settings.getInt("free_hints_insta", 0);
    }

    public static void setFreeHintInstaInt(int status) {
        editor.putInt("free_hints_insta", status);
        editor.commit();
    }

    //reward
    public static String getRewardString() {
        return settings.getString("reward", "");
    }

    public static void setRewardString(String status) {
        editor.putString("reward", status);
        editor.commit();
    }
}
