/*
 * Sets up a fresh folder of files and a set of installed apps before each test and deletes the
 * folder afterwards. Subclasses drive the screens through launchHome, click and next, and read
 * them back through rows, text and ticked. next stores the intent it started in childIntent, so
 * finishInto must follow the matching next call. waitUntil is how tests let worker threads and the
 * main looper catch up before asserting.
 */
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
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would: apps installed through Robolectric's package manager with data
 * under external storage, files in a folder of the test's own under /storage/emulated/0, the home
 * screen started from the launcher intent and the storage permission answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * Set fresh by makeData before each test: the scan folder, the four apps' external data
     * folders and the files and folder written under scanDir.
     */
    protected File scanDir, notes, maps, phone, dialer, apkA, apkB, readme, log, empty;
    /**
     * Set by next and read by finishInto, so a test that calls next twice before finishing returns
     * results for the later intent only.
     */
    private Intent childIntent;

    /** Two user apps (3 KB, 1 KB), two system apps (2 KB each), 3 KB of APKs, 2 KB of leftovers. */
    @Before
    public void makeData() throws IOException {
        // nanoTime gives each run its own folder, and mkdirs returns false if the folder already
        // exists, so the assert below rejects a leftover folder from another run.
        scanDir = new File("/storage/emulated/0/cleaning-test-" + System.nanoTime());
        assertTrue(scanDir.mkdirs());
        // Each app gets one cache file of this size, so 3072 bytes is 3 KB for Notes and 1024 is 1
        // KB for Maps.
        notes = installApp("com.example.notes", "Notes", false, 3072);
        maps = installApp("com.example.maps", "Maps", false, 1024);
        phone = installApp("com.android.phone", "Phone", true, 2048);
        dialer = installApp("com.android.dialer", "Dialer", true, 2048);
        apkA = writeFile(new File(scanDir, "a.apk"), 1024);
        // The upper-case extension is there so a case-sensitive match on ".apk" would miss this
        // file.
        apkB = writeFile(new File(scanDir, "b.APK"), 2048);
        readme = writeFile(new File(scanDir, "readme.txt"), 512);
        // writeFile makes the missing logs folder through getParentFile().mkdirs().
        log = writeFile(new File(scanDir, "logs/app.log"), 1536);
        empty = new File(scanDir, "empty");
        empty.mkdirs();
    }

    @After
    public void removeScanDir() {
        // Only scanDir is removed; the app folders under Android/data stay on disk.
        delete(scanDir);
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because File.delete does not remove a directory that still has
        // contents; the boolean result is ignored.
        file.delete();
    }

    protected static PackageInfo app(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM is added only for system apps; FLAG_INSTALLED is always set.
        info.applicationInfo.flags =
                ApplicationInfo.FLAG_INSTALLED | (system ? ApplicationInfo.FLAG_SYSTEM : 0);
        return info;
    }

    /** Installs an app whose external data folder holds one file of the given size. */
    protected static File installApp(String packageName, String label, boolean system,
                                     int dataBytes) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(app(packageName, label, system));
        // The data folder is returned, not the file, so callers can check whether the whole folder
        // was cleared.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName);
        writeFile(new File(data, "cache/blob.bin"), dataBytes);
        return data;
    }

    protected static File writeFile(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        // The file holds zero bytes of the given count, and Files.write replaces an existing file.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Starts the launcher activity and answers the storage permission request. */
    protected static HomeActivity launchHome(boolean grant) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest's launcher entry is HomeActivity before the test builds it.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // The permission request comes back as an activity started for a result; any other first
        // start fails the next assertion.
        Intent request = startedForResult(home);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        if (grant) {
            // The grant is recorded before the answer is delivered, so checkSelfPermission already
            // agrees with the answer.
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{
                        grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Hands the answer back under the request's own intent, as the system's permission dialog
        // would.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, answer);
        if (grant) {
            // Only a granted launch waits, with home_view gone as the sign that the screen has
            // moved on; after a denial nothing is awaited.
            waitUntil(() -> view(home, R.id.home_view).getVisibility() == View.GONE);
        }
        return home;
    }

    /** Runs the main looper until the condition holds, while worker threads finish their work. */
    protected static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 20 seconds, since worker threads run in real time and not on
        // Robolectric's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Advances the main looper's clock by 20 ms and runs any tasks due by then, so
            // callbacks posted from worker threads get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a condition that holds at the end
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short real sleep gives worker threads time to run between looper passes.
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
        // Runs whatever the click posted, such as a started activity or a refreshed list.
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

    /** The list's rows by the text of the given label, laid out on a phone-sized screen. */
    protected static Map<String, View> rows(Activity activity, int listId, int labelId) {
        RecyclerView list = (RecyclerView) view(activity, listId);
        // Exact 1080 × 4000 measure specs lay out a tall list at once;
        // findViewHolderForAdapterPosition returns null for rows not laid out, which would fail
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Two rows with the same label share one key: the later row replaces the earlier one
            // but keeps the first row's place in the order.
            rows.put(row.findViewById(labelId) == null ? "#" + i : text(row, labelId), row);
        }
        return rows;
    }

    protected static Map<String, View> rows(Activity activity) {
        return rows(activity, R.id.app_rv, R.id.app_tv_name);
    }

    protected static boolean ticked(View row) {
        return ((CheckBox) row.findViewById(R.id.app_cb)).isChecked();
    }

    /** The next activity asked for with a result, taken off both of Robolectric's queues. */
    private static Intent startedForResult(Activity from) {
        // Takes the same start off the plain queue so it cannot be mistaken for a later start.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        childIntent = startedForResult(from);
        assertEquals(type.getName(), childIntent.getComponent().getClassName());
        // The child gets a parcelled copy, so extras that cannot be parcelled fail here as they
        // would on a device.
        return Robolectric.buildActivity(type, marshalled(childIntent)).setup().get();
    }

    /** The intent as another activity receives it: the system always passes it in a Parcel. */
    private static Intent marshalled(Intent intent) {
        // A child that set no result intent has none to copy.
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading begins at the current position, which is after the
        // data just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** Hands a finished activity's result back to the activity that started it. */
    protected void finishInto(Activity from, Activity child) {
        // The result is only read after the child has called finish, so its code and intent are
        // final.
        waitUntil(child::isFinishing);
        shadowOf(from).receiveResult(childIntent, shadowOf(child).getResultCode(),
                marshalled(shadowOf(child).getResultIntent()));
        // Runs the work the parent posted while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
