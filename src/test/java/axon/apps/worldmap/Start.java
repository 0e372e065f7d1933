/*
 * Runs the app under Robolectric as a stack of activity controllers, following a user's path.
 * Launch opens the activity the package manager names for launching. Tap clicks a view or list row
 * found by its id name and opens any activity the click started. Back destroys the top screen and
 * restarts the one below. Only the top controller stays resumed. The start test prints each screen
 * with the info lines logged since the last print, and the other tests drive and count logs
 * through the same methods.
 */
package axon.apps.worldmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start: `mvn -q test -Dtest=Start` asks the package manager for the launch intent,
 * starts that activity under Robolectric as a phone would and prints what the screen shows, with
 * the events the app logs. -Dtaps=a,b,... then taps through: a view's id name taps that view,
 * name:N row N of that list, and back leaves the screen; each screen that opens is printed.
 * Tests tap through the app with the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * The head of the deque is the screen on display; push, peek and pop all work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Index of the first shared log line not yet printed, so each print shows only lines logged
     * since the last one.
     */
    private int logged;

    @Test
    public void start() throws Exception {
        print(launch());
        // Splitting an empty property gives one empty string, which the isEmpty check skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("-- tap " + tap);
                print(tap(tap));
            }
        }
    }

    public Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            // Pausing and stopping the old top keeps a single resumed activity, as when a new
            // screen covers it.
            screens.peek().pause().stop();
        }
        // setup takes the new activity through create, start, resume and visible, so its onCreate
        // and onResume have both run.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        return screen();
    }

    public Activity screen() {
        return screens.peek().get();
    }

    public Activity tap(String tap) throws Exception {
        if (tap.equals("back")) {
            // The top is destroyed, and the screen below is restarted and resumed, so its onResume
            // runs again.
            screens.pop().pause().stop().destroy();
            screens.peek().restart().resume();
            return screen();
        }
        // "mainlist:3" splits into the id name and row 3; a plain id name gives a single part.
        String[] parts = tap.split(":");
        View view = screen().findViewById(
                screen().getResources().getIdentifier(parts[0], "id", screen().getPackageName()));
        if (parts.length > 1) {
            ListView list = (ListView) view;
            int row = Integer.parseInt(parts[1]);
            // The row view is built fresh from the adapter and passed with the row number as both
            // position and id.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        } else {
            view.performClick();
        }
        // Running queued main-looper tasks lets work posted during the click finish before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started intent consumes it, so each start is opened once; a click that
        // starts nothing leaves the same screen on top.
        Intent next = shadowOf(screen()).getNextStartedActivity();
        return next == null ? screen() : open(next);
    }

    /** How many lines logged under the tag begin with the text. */
    public static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(text)).count();
    }

    private void print(Activity screen) {
        // Only info lines are printed, but the index still passes every line, so skipped ones are
        // not revisited.
        for (; logged < ShadowLog.getLogs().size(); logged++) {
            ShadowLog.LogItem item = ShadowLog.getLogs().get(logged);
            if (item.type == Log.INFO) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view and its whole subtree are skipped, so GONE ad containers and panels
        // print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is checked before TextView and ImageButton before ImageView because each is a
        // subclass of the later type.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            System.out.println("[" + view.getContentDescription() + "]");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            Drawable map = ((ImageView) view).getDrawable();
            System.out.println("(image " + view.getResources().getResourceEntryName(
                    shadowOf(map).getCreatedFromResId()) + ")");
        } else if (view instanceof AdView) {
            System.out.println("(ad " + ((AdView) view).getAdUnitId() + ")");
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            // Rows are built through the adapter rather than read from the list's children, so
            // every row prints.
            for (int row = 0; row < list.getCount(); row++) {
                print(list.getAdapter().getView(row, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
