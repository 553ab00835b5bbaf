/*
 * Checks the About screen from the drawer onward. The test launches home, opens the drawer and
 * taps its About entry. It then builds the started activity from that same intent and checks the
 * name and version labels. Finally it checks that both the back arrow and the system back key
 * finish the screen.
 */
package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldara.cleaning.activity.AboutActivity;
import com.daldara.cleaning.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends ScreenTest {

    @Test
    public void drawerAboutShowsNameAndVersionAndBackCloses() {
        HomeActivity home = launchHome(true);
        click(home, R.id.home_img_ch);
        click(home, R.id.my_tv_ad);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is only recorded, so the test builds the activity itself; setup takes
        // it through create, start and resume.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("Cleaning", text(about, R.id.about_tv_name));
        assertEquals("1.0", text(about, R.id.about_tv_version));
        click(about, R.id.img_left);
        assertTrue(about.isFinishing());

        // A fresh instance is built because the first one is already finishing.
        AboutActivity again = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
