/*
 * Covers the home screen. The scan reports user apps 4KB, system 4KB, APKs 3KB and leftovers 2KB,
 * for 13KB in all. The tests check those totals and what a refused storage permission leaves
 * behind. They also check how ticked boxes add up on the clean-up button, what the clean deletes,
 * and the drawer's cache, rating and feedback entries. Most asserted sizes trace back to those
 * four scan totals.
 */
package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.daldara.cleaning.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class HomeActivityTest extends ScreenTest {

    @Test
    public void scanFillsEachCategoryAndTheTotal() {
        HomeActivity home = launchHome(true);

        assertEquals("4KB", text(home, R.id.main_tv_appCache));
        assertEquals("4KB", text(home, R.id.main_tv_sysCache));
        assertEquals("3KB", text(home, R.id.main_tv_apkCache));
        assertEquals("2KB", text(home, R.id.main_tv_unloadingCache));
        assertEquals("13KB", text(home, R.id.main_tv_totalCache));
        // A hidden overlay and a play image without an animation are the signs here that the scan
        // has finished.
        assertEquals(View.GONE, view(home, R.id.home_view).getVisibility());
        assertNull(view(home, R.id.main_img_play).getAnimation());
    }

    @Test
    public void refusedPermissionStartsNoScanAndEmptyRowsOpenNothing() {
        HomeActivity home = launchHome(false);
        assertEquals("Please open the read and write file permissions in the settings",
                ShadowToast.getTextOfLatestToast());

        // With no scan, the overlay stays up and a tap on it only toasts.
        click(home, R.id.home_view);
        assertEquals("Please wait...", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(home, R.id.main_tv_totalCache));
        assertEquals(View.VISIBLE, view(home, R.id.home_view).getVisibility());
        click(home, R.id.main_cb);
        // Ticking a box adds 0KB when the scan found nothing.
        assertEquals("Clean up 0KB", text(home, R.id.main_btn_Rubbish));
        for (int row : new int[]{R.id.home_rl01, R.id.home_rl02, R.id.home_rl03, R.id.home_rl04}) {
            click(home, row);
        }
        // With the scan never run, none of the four rows starts a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void refusalThatMayBeExplainedAsksToAgree() {
        // With the rationale flag set, a refusal shows this message in place of the settings one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE, true);
        launchHome(false);
        assertEquals("Please agree to the appropriate operating rights",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTickedBoxAddsItsCategoryToTheButton() {
        HomeActivity home = launchHome(true);

        // main_cb adds user apps' 4KB. cb03 adds APKs' 3KB for 7KB, cb04 adds leftovers' 2KB for
        // 9KB, and cb02 adds system's 4KB for 13KB. Unticking main_cb then takes 4KB back off,
        // giving 9KB.
        click(home, R.id.main_cb);
        assertEquals("Clean up 4KB", text(home, R.id.main_btn_Rubbish));
        click(home, R.id.main_cb03);
        assertEquals("Clean up 7KB", text(home, R.id.main_btn_Rubbish));
        click(home, R.id.main_cb04);
        assertEquals("Clean up 9KB", text(home, R.id.main_btn_Rubbish));
        click(home, R.id.main_cb02);
        assertEquals("Clean up 13KB", text(home, R.id.main_btn_Rubbish));
        click(home, R.id.main_cb);
        assertEquals("Clean up 9KB", text(home, R.id.main_btn_Rubbish));
    }

    @Test
    public void cleanUpDeletesTheTickedCategoriesOnly() {
        HomeActivity home = launchHome(true);
        click(home, R.id.main_btn_Rubbish);
        // With no box ticked, the button only toasts and deletes nothing.
        assertEquals("Please select a cleanup item", ShadowToast.getTextOfLatestToast());

        click(home, R.id.main_cb);
        click(home, R.id.main_cb03);
        click(home, R.id.main_cb04);
        // performClick is used so the overlay can be seen before the worker finishes.
        view(home, R.id.main_btn_Rubbish).performClick();
        // The overlay takes the taps while the worker cleans.
        assertEquals(View.VISIBLE, view(home, R.id.home_view).getVisibility());
        // The button dropping back to 0KB marks the clean as done, so the files are checked only
        // after this.
        waitUntil(() -> text(home, R.id.main_btn_Rubbish).equals("Clean up 0KB"));

        for (File gone : new File[]{notes, maps, apkA, apkB, readme, log, empty}) {
            assertFalse(gone.getPath(), gone.exists());
        }
        // The system box was left unticked, so its data stays, and its 4KB becomes the whole
        // total.
        assertTrue(phone.exists() && dialer.exists());
        assertEquals("0KB", text(home, R.id.main_tv_appCache));
        assertEquals("0KB", text(home, R.id.main_tv_apkCache));
        assertEquals("0KB", text(home, R.id.main_tv_unloadingCache));
        assertEquals("4KB", text(home, R.id.main_tv_sysCache));
        assertEquals("4KB", text(home, R.id.main_tv_totalCache));
        assertEquals(View.GONE, view(home, R.id.home_view).getVisibility());
    }

    @Test
    public void drawerClearsTheAppCacheRatesAndSendsFeedback() throws Exception {
        // 2048 bytes in the app's own cache folder yield the "(2KB)" in the drawer label.
        File cached = writeFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin"), 2048);
        HomeActivity home = launchHome(true);
        assertEquals("Clear cache (2KB)", text(home, R.id.my_tv_qc));

        click(home, R.id.home_img_fx);
        // Tapping home_img_fx starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        click(home, R.id.home_img_ch);
        DrawerLayout drawer = (DrawerLayout) view(home, R.id.main_drawer_layout);
        // Robolectric draws no frames: the slide advances as each drawn frame would advance it.
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.LEFT);
        });

        click(home, R.id.my_tv_qc);
        assertFalse(cached.exists());
        // After clearing, the label shows only the size, in a "0 KB" format with a space.
        assertEquals("0 KB", text(home, R.id.my_tv_qc));

        click(home, R.id.my_tv_pf);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a market: URI naming this app's package.
        assertEquals("market://details?id=com.daldara.cleaning", rate.getDataString());

        click(home, R.id.my_tv_fk);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, and its recipient and CC come from
        // string resources.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(home.getString(R.string.mail_to), mail.getDataString());
        assertEquals(home.getString(R.string.email), mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
    }
}
