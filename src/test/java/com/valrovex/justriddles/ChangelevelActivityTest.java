/*
 * Checks the level picker's twenty tiles against the stored highest level: the icon and fading
 * each tile shows, and what tapping an open or a locked tile stores, says and closes. The tests
 * set storage directly and read the tiles from the picker's l and l_img arrays.
 */
package com.valrovex.justriddles;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangelevelActivityTest extends AppTest {

    /**
     * Tiles are numbered from 1 as on screen and the arrays from 0; the result is the drawable
     * resource the tile's image was made from.
     */
    private static int icon(ChangelevelActivity picker, int tile) {
        return shadowOf(((ImageView) picker.l_img[tile - 1]).getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the text of the first child of the latest toast's view, which these tests expect to be
     * a LinearLayout.
     */
    private static String lastToast() {
        View toast = ShadowToast.getLatestToast().getView();
        return ((TextView) ((LinearLayout) toast).getChildAt(0)).getText().toString();
    }

    @Test
    public void unlockedTilesShowCheckAndPlayAndLockedOnesALock() {
        // With highest level 2, tile 1 counts as done, tile 2 is open to play, and the rest are
        // locked at 0.6 alpha.
        LocalStorageManager.setHighestLevelInt(2);
        ChangelevelActivity picker = start(ChangelevelActivity.class);
        assertEquals(R.drawable.ic_check_circle_black_24dp, icon(picker, 1));
        assertEquals(R.drawable.ic_play_circle_filled_black_24dp, icon(picker, 2));
        for (int tile = 3; tile <= 20; tile++) {
            assertEquals(R.drawable.ic_lock_black_24dp, icon(picker, tile));
            assertEquals(0.6f, picker.l[tile - 1].getAlpha(), 0);
        }
        assertEquals(1f, picker.l[1].getAlpha(), 0);
    }

    @Test
    public void tappingAnUnlockedTileMakesItCurrentAndCloses() {
        LocalStorageManager.setHighestLevelInt(2);
        LocalStorageManager.setCurrentLevelString("2");
        MainActivity home = home();
        home.findViewById(R.id.levels).performClick();
        ChangelevelActivity picker = open(home, ChangelevelActivity.class);
        picker.findViewById(R.id.l1).performClick();
        assertEquals("1", LocalStorageManager.getCurrentLevelString());
        assertEquals("Set to Level 1", lastToast());
        assertTrue(picker.isFinishing());
        // Home shows the new level only once onResume reads it again.
        home.onResume();
        assertEquals("LEVEL 1", text(home, R.id.level_ind));
    }

    @Test
    public void tappingALockedTileOnlySaysSo() {
        ChangelevelActivity picker = start(ChangelevelActivity.class);
        picker.findViewById(R.id.l5).performClick();
        assertEquals("Level is locked!", lastToast());
        // Nothing was set, so the current level is still the stored default of 1.
        assertEquals("1", LocalStorageManager.getCurrentLevelString());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void everyTileIsCheckedOnceTheLastLevelIsDone() {
        // 21 is what GameArena stores once level 20 is done, one past the last tile.
        LocalStorageManager.setHighestLevelInt(21);
        ChangelevelActivity picker = start(ChangelevelActivity.class);
        for (int tile = 1; tile <= 20; tile++) {
            assertEquals(R.drawable.ic_check_circle_black_24dp, icon(picker, tile));
        }
    }
}
