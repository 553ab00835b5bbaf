package com.daldara.cleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daldara.cleaning.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: apps installed through Robolectric's package manager with data
 * under external storage, files in a folder of the test's own under /storage/emulated/0, the home
 * screen started from the launcher intent and the storage permission answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected File scanDir;
    private Intent childIntent;

    @Before
    public void makeScanDir() throws IOException {
        scanDir = new File("/storage/emulated/0/cleaning-test-" + System.nanoTime());
        assertTrue(scanDir.mkdirs());
    }

    @After
    public void removeScanDir() {
        delete(scanDir);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    protected static PackageInfo app(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        return info;
    }

    /** Installs an app whose external data folder holds one file of the given size. */
    protected static File installApp(String packageName, String label, boolean system,
                                     int dataBytes) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(app(packageName, label, system));
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName);
        writeFile(new File(data, "cache/blob.bin"), dataBytes);
        return data;
    }

    protected static File writeFile(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Starts the launcher activity and answers the storage permission request. */
    protected static HomeActivity launchHome(boolean grant) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Intent request = startedForResult(home);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{
                        grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, answer);
        if (grant) {
            waitUntil(() -> view(home, R.id.home_view).getVisibility() == View.GONE);
        }
        return home;
    }

    /** Runs the main looper until the condition holds, while worker threads finish their work. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(Activity activity, int id) {
        click(view(activity, id));
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list's rows, laid out on a phone-sized screen. */
    protected static View row(Activity activity, int position) {
        RecyclerView list = (RecyclerView) view(activity, R.id.app_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity asked for with a result, taken off both of Robolectric's queues. */
    private static Intent startedForResult(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        childIntent = startedForResult(from);
        assertEquals(type.getName(), childIntent.getComponent().getClassName());
        return Robolectric.buildActivity(type, childIntent).setup().get();
    }

    /** Hands a finished activity's result back to the activity that started it. */
    protected void finishInto(Activity from, Activity child) {
        waitUntil(child::isFinishing);
        shadowOf(from).receiveResult(childIntent, shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
