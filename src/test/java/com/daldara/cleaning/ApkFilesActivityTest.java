/*
 * Drives the APK row from home into ApkFilesActivity and back. The test first copies a real APK
 * into the scan folder and marks the installed app as newer. It then checks the rows the scan
 * produced, flips two ticks and cleans. Last, it checks which files remain and the sizes home
 * shows afterwards. scanDir, apkA and apkB are inherited from ScreenTest.
 */
package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.daldara.cleaning.activity.ApkFilesActivity;
import com.daldara.cleaning.activity.HomeActivity;
import com.daldara.cleaning.beans.ApkSearchBean;
import com.daldara.cleaning.utils.DataCleanManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

public class ApkFilesActivityTest extends ScreenTest {

    @Test
    public void apkRowListsTheFilesAndCleansTheTickedOnes() throws Exception {
        // The app's own resource APK, built by aapt, is a readable APK.
        File app = new File(scanDir, "cleaning.apk");
        // Files.copy throws if cleaning.apk already exists, so scanDir must not hold that name
        // beforehand.
        Files.copy(new File("target/resources.ap_").toPath(), app.toPath());
        // The installed app is newer than that APK.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.daldara.cleaning").versionCode = 2;
        HomeActivity home = launchHome(true);

        click(home, R.id.home_rl03);
        ApkFilesActivity apks = next(home, ApkFilesActivity.class);
        assertEquals("APK FILES", text(apks, R.id.btn_center));
        Map<String, View> rows = rows(apks, R.id.app_rv, R.id.app_tv_path);
        // Three rows, keyed by the path label: the copied APK plus apkA and apkB.
        assertEquals(3, rows.size());
        assertEquals("Cleaning", text(rows.get(app.getPath()), R.id.app_tv_name));
        assertEquals("no name", text(rows.get(apkA.getPath()), R.id.app_tv_name));
        assertEquals("2KB", text(rows.get(apkB.getPath()), R.id.app_tv_size));
        ArrayList<ApkSearchBean> found = apks.getIntent().getParcelableArrayListExtra("ApkSearchBean");
        // 0: installed, with no update in the APK.
        assertEquals(0, found.stream().filter(bean -> bean.getFilePath().equals(app.getPath()))
                .findFirst().get().getInstalled());

        // A readable APK starts ticked; one that is not starts unticked.
        assertTrue(ticked(rows.get(app.getPath())));
        assertFalse(ticked(rows.get(apkB.getPath())));

        // This tap unticks the copied APK and the next ticks apkB, so the clean deletes only apkB;
        // apkA stays as well.
        click(rows.get(app.getPath()));
        click(rows.get(apkB.getPath()));
        click(apks, R.id.app_btn);
        // Home's labels are read only after finishInto, once the APK screen has closed into it.
        finishInto(home, apks);

        assertTrue(app.exists() && apkA.exists());
        assertFalse(apkB.exists());
        long left = app.length() + apkA.length();
        assertEquals(DataCleanManager.getFormatSize(left), text(home, R.id.main_tv_apkCache));
        // The total adds 10240 bytes, which is 4KB user apps + 4KB system + 2KB leftovers from the
        // scan, none of which this clean touches.
        assertEquals(DataCleanManager.getFormatSize(left + 10240), text(home, R.id.main_tv_totalCache));
    }
}
