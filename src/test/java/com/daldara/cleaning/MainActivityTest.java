/*
 * Tests MainActivity's list of installed apps and its MyAdapter under Robolectric, borrowing
 * ScreenTest's static helpers to build packages, wait on the main looper and read rows keyed by
 * label. The first test installs packages with fixed sizes and checks the rows the screen builds
 * from them. The second sets three adapters over the same two items to see where data rows land
 * beside a header or footer.
 */
package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daldara.cleaning.activity.MainActivity;
import com.daldara.cleaning.adapter.MyAdapter;
import com.daldara.cleaning.beans.MainBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsUserAppsWithCodeDataAndCacheSummedBetweenHeaderAndFooter() throws Exception {
        // The application's own package is registered with stats too, so it counts as one of the
        // three user apps the list is expected to show.
        ShadowPackageManager packages =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo own = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        packages.addPackage(own, stats(own.packageName, 1024));
        // Each call to stats gives code, data and cache 2048 bytes apiece, so Notes should total
        // 6144 bytes; Phone carries FLAG_SYSTEM and is expected to be left out.
        packages.addPackage(ScreenTest.app("com.example.notes", "Notes", false),
                stats("com.example.notes", 2048));
        packages.addPackage(ScreenTest.app("com.example.maps", "Maps", false),
                stats("com.example.maps", 4096));
        packages.addPackage(ScreenTest.app("com.android.phone", "Phone", true),
                stats("com.android.phone", 8192));
        // Its size query fails: the package manager has no stats for it and reports null.
        packages.installPackage(ScreenTest.app("com.example.broken", "Broken", false));
        // get(null) works because the map is a static field of the shadow, so this reflective edit
        // touches every package manager in the test.
        Field stats = ShadowPackageManager.class.getDeclaredField("packageStatsMap");
        stats.setAccessible(true);
        ((Map<?, ?>) stats.get(null)).remove("com.example.broken");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.main_rv);
        // Header, the first row the screen starts with, three user apps and the footer.
        ScreenTest.waitUntil(() -> list.getAdapter().getItemCount() == 6);

        // Rows without a main_item_tv label are keyed by position, so "#0" is the header and "#5"
        // the footer.
        Map<String, View> rows = ScreenTest.rows(main, R.id.main_rv, R.id.main_item_tv);
        assertEquals("Installed apps", ((TextView) rows.get("#0")).getText().toString());
        assertFalse(ScreenTest.text(rows.get("#5"), R.id.main_tv_d).isEmpty());
        // 3 × 2048 = 6144 bytes, and 6144 / 1024 = 6 with no decimals left, gives "6KB"; Maps
        // gives 3 × 4096 = 12288 bytes, which is "12KB".
        assertEquals("6KB", ScreenTest.text(rows.get("Notes"), R.id.item_tv_cache));
        assertEquals("12KB", ScreenTest.text(rows.get("Maps"), R.id.item_tv_cache));
        assertFalse(rows.containsKey("Phone"));
        assertFalse(rows.containsKey("Broken"));
    }

    @Test
    public void adapterShiftsDataOnlyForTheHeaderAndFooterItHas() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<MainBean> data = new ArrayList<>();
        for (String name : new String[]{"A", "B"}) {
            MainBean bean = new MainBean();
            bean.setName(name);
            data.add(bean);
        }
        RecyclerView list = main.findViewById(R.id.main_rv);

        // With neither header nor footer, A and B must sit at positions 0 and 1.
        MyAdapter plain = new MyAdapter(data);
        list.setAdapter(plain);
        assertEquals(Arrays.asList("A", "B"), shown(main));

        MyAdapter footed = new MyAdapter(data);
        footed.setFooterView(LayoutInflater.from(main).inflate(R.layout.main_foot, list, false));
        list.setAdapter(footed);
        // The footer has no main_item_tv label, so it is keyed by its position 2, after the
        // unshifted A and B.
        assertEquals(Arrays.asList("A", "B", "#2"), shown(main));

        MyAdapter headed = new MyAdapter(data);
        headed.setHeaderView(LayoutInflater.from(main).inflate(R.layout.main_head, list, false));
        list.setAdapter(headed);
        // The header takes position 0 and pushes A and B to 1 and 2.
        assertEquals(Arrays.asList("#0", "A", "B"), shown(main));
    }

    private static List<String> shown(MainActivity main) {
        // The LinkedHashMap keeps adapter order, which the assertions depend on.
        return new ArrayList<>(ScreenTest.rows(main, R.id.main_rv, R.id.main_item_tv).keySet());
    }

    /** Code, data and cache of the given size each, as the package manager reports them. */
    private static PackageStats stats(String packageName, long each) {
        // The three sizes are summed by the screen: each = 1024 gives 3072 bytes for the row.
        PackageStats stats = new PackageStats(packageName);
        stats.codeSize = each;
        stats.dataSize = each;
        stats.cacheSize = each;
        return stats;
    }
}
