// Stand-in for Google Play Games' leaderboards: the server's part is played by a preferences file
// that keeps each board's best score submitted.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    private final SharedPreferences boards;

    LeaderboardsClient(Context context) {
        boards = context.getSharedPreferences("leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        if (score > boards.getLong(leaderboardId, Long.MIN_VALUE)) {
            boards.edit().putLong(leaderboardId, score).commit();
        }
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARDS));
    }
}
