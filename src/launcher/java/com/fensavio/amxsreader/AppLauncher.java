package com.fensavio.amxsreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fensavio.amxsreader.net.HttpUtils;
import com.fensavio.amxsreader.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the device would, with the stand-in server in place of the app's own: the
 * activity that the manifest's MAIN/LAUNCHER intent names, then each screen the start flow opens,
 * until the main screen. A PNG of each screen goes to target/screens/. Run by the README's start
 * command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * Relative path, so the folder lands under the directory the run was started from.
     */
    private final File screens = new File("target/screens");
    /**
     * Raised before each write, so the first file is "1-…" and dialog and screen shots share one
     * running order with no overwrites.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start();
        // HttpUtils reads baseUrl when each request is sent, so this must happen before any
        // activity is started.
        HttpUtils.baseUrl = server.getUrl();
        System.out.println("[launcher] stand-in server at " + server.getUrl());
        screens.mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own launcher entry.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        // Makes the intent explicit, because start reads the class name from getComponent().
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = start(intent);

        // The consent dialog waits for the person: agree, as they would, to go on.
        DialogFragment consent = showingDialog(activity);
        // Null when no DialogFragment with a live dialog is attached, for example when consent was
        // given on an earlier start.
        if (consent != null) {
            save(consent.getDialog());
            consent.getDialog().findViewById(R.id.dialog_authority_ok).performClick();
        }
        // At most ten one-second rounds: a round that finds a newly started activity follows it,
        // and a round where the current one is finishing and started nothing ends the walk.
        for (int step = 0; step < 10 && activity != null; step++) {
            run(Duration.ofSeconds(1));
            // Taking the intent removes it from the shadow's queue, so each started activity is
            // followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // Captured before moving on, so every screen passed through gets its own PNG.
                save(activity);
                activity = start(next);
            } else if (activity.isFinishing()) {
                break;
            }
        }
        // Extra time for the last screen's own requests and views to settle before the final shot.
        run(Duration.ofSeconds(2));
        save(activity);
        System.out.println("[launcher] reached " + activity.getClass().getSimpleName() + "; screens in " + screens.getAbsolutePath());
        server.stop();
    }

    private Activity start(Intent intent) throws Exception {
        // Works only for an explicit intent; a null component or unknown class throws and ends the
        // run.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // BaseActivity's onCreate hooks have all run.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        run(Duration.ofMillis(500));
        System.out.println("[launcher] started " + type.getSimpleName());
        return controller.get();
    }

    // Lets the app's threads answer, then the main looper's clock run on.
    private void run(Duration duration) throws InterruptedException {
        // Each pass moves the clock 100 ms after a 20 ms real sleep, so one second is ten passes
        // and about 200 ms of real waiting; 250 ms runs three passes and moves the clock 300 ms.
        for (long ms = 0; ms < duration.toMillis(); ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Returns the first attached DialogFragment whose dialog exists, and null for activities that
     * are not FragmentActivity.
     */
    private DialogFragment showingDialog(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    return (DialogFragment) fragment;
                }
            }
        }
        return null;
    }

    private void save(Activity activity) throws Exception {
        save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void save(Dialog dialog) throws Exception {
        save(dialog.getWindow().getDecorView(), "dialog");
    }

    private void save(View view, String name) throws Exception {
        // A view that has not been laid out is skipped without using a number, since a bitmap of
        // zero size cannot be made.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // For example, the first capture of the consent dialog becomes "1-dialog.png".
        File file = new File(screens, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launcher] wrote " + file);
    }
}
