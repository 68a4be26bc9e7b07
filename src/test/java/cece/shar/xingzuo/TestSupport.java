package cece.shar.xingzuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cece.shar.xingzuo.activity.LauncherActivity;
import cece.shar.xingzuo.ad.AdActivity;
import cece.shar.xingzuo.ad.AdConfig;
import cece.shar.xingzuo.ad.AdSdkHelper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gxsw.hkaj.comg.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the app's static state, waiting on the main looper, screenshots. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * These paths are relative to the working directory of the test run, which is the module
     * folder.
     */
    public static final Path RULES = Paths.get("src/test/resources/rules.json");
    public static final Path DOWN = Paths.get("src/test/resources/down.json");

    /** The static state a new process starts with. */
    public static void freshProcess() throws ReflectiveOperationException {
        AdConfig.adClosed = false;
        AdConfig.adMode = 0;
        AdConfig.showSplash = true;
        AdActivity.adDelayMillis = 0;
        AdActivity.lastAdShowTime = 0L;
        // With initialized false, the next initAds starts the SDK again instead of returning
        // early.
        setField(AdSdkHelper.class, null, "initialized", false);
        // TTAdSdk's private statics are named "config" and "ready". Renaming either makes this
        // throw NoSuchFieldException.
        setField(TTAdSdk.class, null, "config", null);
        setField(TTAdSdk.class, null, "ready", false);
    }

    /** Sets a private field of target (null for a static one). */
    public static void setField(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Starts the app from its launcher intent and returns what the launcher opens next. */
    public static Intent launch() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("gxsw.hkaj.comg");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // here.
        waitUntil(() -> (next[0] = nextStarted(launcher)) != null);
        // The launcher must finish itself once it has handed on to the next screen.
        if (!launcher.isFinishing()) {
            throw new AssertionError("the launcher stays open");
        }
        return next[0];
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // There are 200 rounds. Each moves the looper clock by 100 ms (20 s in all) and sleeps 50
        // ms of real time (10 s in all). The condition is first checked after one step.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // The looper clock is paused, so this real sleep lets worker threads such as the
            // network calls make progress.
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached in time");
    }

    /** MainActivity with the tab at index chosen by a click. */
    public static MainActivity mainTab(int index) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(index).performClick();
        waitUntil(() -> true);
        return main;
    }

    /** The root view of the fragment MainActivity shows. */
    public static View shown(MainActivity main) {
        // Returns the first visible fragment, or null when none is visible.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        return null;
    }

    public static String title(View topBar) {
        return ((QMUITopBarLayout) topBar).getTopBar().getTitle().toString();
    }

    /** A click on the top bar's back button. */
    public static void back(View root) {
        root.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
    }

    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        // A row has no view holder until it is bound and laid out, so it cannot be clicked before
        // then.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    /** The first view under root showing text (or, for null, the first EditText). */
    public static View find(View root, String text) {
        // Depth-first in child order, with the whole text compared exactly.
        if (text == null ? root instanceof EditText : root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the latest dialog's text field and taps its action. */
    public static void answerDialog(String input, String action) throws InterruptedException {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (input != null) {
            ((EditText) find(dialog, null)).setText(input);
        }
        // The action must match the button text exactly.
        find(dialog, action).performClick();
        waitUntil(() -> true);
    }

    /** The text of the latest toast, also of one with its own view (utilcode's ToastUtils). */
    public static String toast() {
        // utilcode's ToastUtils shows a toast with its own view, whose text sits in
        // android.R.id.message. A plain toast falls back to the shadow's recorded text.
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap throws when the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
