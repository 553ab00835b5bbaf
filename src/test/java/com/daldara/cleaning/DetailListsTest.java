/*
 * Exercises the detail lists opened from the home rows: user and system app caches in AppActivity,
 * and leftover files in JunkFilesActivity. Most tests launch home with permission granted, open a
 * row, check the list, then tick, untick or clean. They then check the files on disk and the sizes
 * home shows after the screen closes. The last test builds AppActivity directly after clearing the
 * shared list.
 */
package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.daldara.cleaning.activity.AppActivity;
import com.daldara.cleaning.activity.HomeActivity;
import com.daldara.cleaning.activity.JunkFilesActivity;
import com.daldara.cleaning.utils.CommonVariables;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class DetailListsTest extends ScreenTest {

    @Test
    public void cacheRowsOpenTheUserAndTheSystemApps() {
        HomeActivity home = launchHome(true);

        click(home, R.id.home_rl01);
        AppActivity apps = next(home, AppActivity.class);
        assertEquals("APP CACHE", text(apps, R.id.btn_center));
        Map<String, View> rows = rows(apps);
        // Rows are keyed by the shown name, and comparing sets ignores their order on screen.
        assertEquals(new HashSet<>(Arrays.asList("Notes", "Maps")), rows.keySet());
        assertEquals("3KB", text(rows.get("Notes"), R.id.app_tv_size));
        assertEquals(notes.getPath(), text(rows.get("Notes"), R.id.app_tv_path));
        click(apps, R.id.img_left);
        // Only finishing is checked for the back arrow; no result is read here.
        assertTrue(apps.isFinishing());

        click(home, R.id.home_rl02);
        AppActivity system = next(home, AppActivity.class);
        assertEquals("SYSTEM CACHE", text(system, R.id.btn_center));
        assertEquals(new HashSet<>(Arrays.asList("Phone", "Dialer")), rows(system).keySet());
    }

    @Test
    public void tappingEntriesAndTheToggleTickAndUntick() {
        HomeActivity home = launchHome(true);
        click(home, R.id.home_rl01);
        AppActivity apps = next(home, AppActivity.class);
        // Entries arrive ticked, which is why the toggle first offers to uncheck them all.
        assertEquals("Uncheck all", text(apps, R.id.tv_right));

        click(rows(apps).get("Maps"));
        // Unticking updates the entry and label at once, while the re-tick below changes the label
        // only later, hence waitUntil there.
        assertFalse(ticked(rows(apps).get("Maps")));
        assertEquals("Select all", text(apps, R.id.tv_right));
        click(rows(apps).get("Maps"));
        waitUntil(() -> text(apps, R.id.tv_right).equals("Uncheck all"));
        assertTrue(ticked(rows(apps).get("Maps")));

        click(apps, R.id.tv_right);
        waitUntil(() -> text(apps, R.id.tv_right).equals("Select all"));
        // noneMatch over every shown row checks that the toggle reached each entry, not just the
        // label.
        assertTrue(rows(apps).values().stream().noneMatch(ScreenTest::ticked));
        click(apps, R.id.tv_right);
        waitUntil(() -> text(apps, R.id.tv_right).equals("Uncheck all"));
        assertTrue(rows(apps).values().stream().allMatch(ScreenTest::ticked));
    }

    @Test
    public void cleaningDeletesTheTickedAppsDataAndHomeShowsTheRest() {
        HomeActivity home = launchHome(true);
        click(home, R.id.home_rl01);
        AppActivity apps = next(home, AppActivity.class);
        // Maps is unticked, leaving only Notes ticked for the clean.
        click(rows(apps).get("Maps"));
        click(apps, R.id.app_btn);
        finishInto(home, apps);

        assertFalse(notes.exists());
        assertTrue(maps.exists());
        // 1KB is Maps alone, out of the user apps' 4KB. The total is 13KB minus Notes's 3KB, which
        // gives 10KB.
        assertEquals("1KB", text(home, R.id.main_tv_appCache));
        assertEquals("10KB", text(home, R.id.main_tv_totalCache));
    }

    @Test
    public void leftoversListTheirFilesAndFoldersAndCleanTheTickedOnes() {
        HomeActivity home = launchHome(true);
        click(home, R.id.home_rl04);
        JunkFilesActivity junk = next(home, JunkFilesActivity.class);
        Map<String, View> rows = rows(junk);
        assertEquals(new HashSet<>(Arrays.asList("readme.txt", "app.log", "empty")), rows.keySet());
        // An empty folder shows this label in place of a size.
        assertEquals("Empty folder", text(rows.get("empty"), R.id.app_tv_size));
        assertEquals("1.5KB", text(rows.get("app.log"), R.id.app_tv_size));
        assertEquals(R.mipmap.icon_txt, icon(rows.get("readme.txt")));
        assertEquals(R.mipmap.icon_log, icon(rows.get("app.log")));
        assertEquals(R.mipmap.icon_wjj, icon(rows.get("empty")));

        // Unticks app.log, so readme.txt and the empty folder are the ticked entries.
        click(rows.get("app.log"));
        // performClick goes straight to the view, so the rows on screen can still show the entries
        // when the worker has already deleted their files.
        view(junk, R.id.app_btn).performClick();
        // Once the worker has deleted the ticked files, a tap on the lower of their rows, before
        // the screen has caught up, still finds its entry.
        waitUntilDeleted(readme, empty);
        Map<String, View> shown = rows(junk);
        List<String> names = new ArrayList<>(shown.keySet());
        // Taps whichever of the two deleted entries comes later in the rows' order. For example,
        // if readme.txt is at index 0 and empty at 2, Math.max picks index 2.
        shown.get(names.get(Math.max(names.indexOf("readme.txt"), names.indexOf("empty")))).performClick();
        finishInto(home, junk);

        assertFalse(readme.exists() || empty.exists());
        assertTrue(log.exists());
        // 1.5KB is app.log alone, out of 2KB of leftovers. The total is 13KB minus the 0.5KB the
        // deleted entries held, which gives 12.5KB.
        assertEquals("1.5KB", text(home, R.id.main_tv_unloadingCache));
        assertEquals("12.5KB", text(home, R.id.main_tv_totalCache));
    }

    @Test
    public void cleaningWithNoListStillClosesTheScreen() {
        // Clearing the shared static list makes AppActivity open with no entries at all.
        MyApp.appbeans = null;
        AppActivity apps = Robolectric.buildActivity(AppActivity.class).setup().get();
        click(apps, R.id.app_btn);
        waitUntil(apps::isFinishing);
        // Even with nothing to clean, the screen sets HANDLE_HOME04 as its result code.
        assertEquals(CommonVariables.HANDLE_HOME04, shadowOf(apps).getResultCode());
    }

    /** Waits for a worker thread without running the main looper. */
    private static void waitUntilDeleted(File... files) {
        // The limit is 20 seconds; once it passes, the assertion below fails the test.
        long end = System.currentTimeMillis() + 20000;
        while (Arrays.stream(files).anyMatch(File::exists)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The thread yields instead of idling the looper, so no posted UI update runs while
            // the files are watched.
            Thread.yield();
        }
    }

    private static int icon(View row) {
        // Robolectric's shadow reports the resource id the row's icon drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.app_img)).getDrawable()).getCreatedFromResId();
    }
}
