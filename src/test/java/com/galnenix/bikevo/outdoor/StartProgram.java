package com.galnenix.bikevo.outdoor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Predicate;

import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;
import io.apptik.widget.MultiSlider;

/**
 * The start command (README): the host starts the manifest's Application, then the launcher
 * activity (or -Dstart.activity with -Dstart.extras=key=value,...), against the backend
 * replacement on localhost. -Dstart.actions plays a person's input, one action per ';':
 * user EMAIL PASSWORD FIRST LAST [BIRTHDATE] | video ID TITLE | post AUTHOR LINK TITLE | type ID TEXT | click ID | tap TEXT |
 * back | wait MS | shot NAME | scroll down|up | swipe left|right | check N | slide ID THUMB POSITION |
 * relaunch | server down|up (user, video and post put what the server knows before the start; no purchase
 * is ever made here: the app's own gates stay shut until a person buys), and the sensor and
 * permission input of SensorInput.
 * After each action the screen's visible texts are printed and a PNG of it is written to
 * -Dstart.out. Named StartProgram so that surefire does not run it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// the phone hosting the program has Google Play services and location settings that suit it
@Config(qualifiers = "w360dp-h720dp", instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.location"},
        shadows = {OldHomeTest.PlayServices.class, OldHomeTest.LocationSettings.class})
public class StartProgram {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The request code of each screen started for a result, handed back with it when the screen finishes. */
    private final Map<Activity, Integer> requests = new HashMap<>();
    private BackendServer server;
    private File out;
    private int shots;
    /** The action running, and the first exception no code caught (any thread): the app's process dies with it. */
    private volatile String running = "start";
    private final AtomicReference<IllegalStateException> crash = new AtomicReference<>();

    @Test
    public void start() throws Exception {
        // an exception no code catches (any thread) ends the start at once, as it ends a phone's app
        // process; the app's own handler still has it first
        Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (app != null) app.uncaughtException(thread, error);
            crash.compareAndSet(null, crash(thread, error));
        });
        try {
            play();
        } catch (RuntimeException | Error e) {
            // an exception of the app's code out of an action or its looper ends the start so too;
            // the start's own failures name their action
            String at = e.getStackTrace().length > 0 ? e.getStackTrace()[0].getClassName() : "";
            if (at.equals(StartProgram.class.getName()) || at.equals(SensorInput.class.getName())) throw e;
            throw crash(Thread.currentThread(), e);
        }
    }

    private IllegalStateException crash(Thread thread, Throwable error) {
        return new IllegalStateException("uncaught " + error + " in thread " + thread.getName() + " during " + running, error);
    }

    private void play() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("bikevo.api.url", server.url());
        System.setProperty("bikevo.video.url", server.url());
        out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        String actions = System.getProperty("start.actions", "");
        for (String action : actions.split(";")) {
            if (action.trim().startsWith("user ")) {
                String[] a = action.trim().split(" ");
                backend.Store.User user = server.addUser(a[1], a[2], a.length > 3 ? a[3] : "", a.length > 4 ? a[4] : "");
                if (a.length > 5) user.birthDate = a[5];
            } else if (action.trim().startsWith("post ")) {
                String[] a = action.trim().split(" ", 4);
                server.old.addBlogPost(a.length > 3 ? a[3] : a[2], a[1], "", java.time.LocalDate.now().toString(), a[2], "", a.length > 3 ? a[3] : "");
            } else if (action.trim().startsWith("video ")) {
                String[] a = action.trim().split(" ", 3);
                server.addVideo(a[1], a.length > 2 ? a[2] : a[1]);
            } else if (action.trim().matches("(weather|season|garmin|joined) .*")) {
                seed(action.trim().split(" "));
            }
        }
        SensorInput sensors = new SensorInput();
        // The display's frames come as the clock passes them, as on a phone. Robolectric's default
        // advances the clock by a frame for each frame asked, at once: an endless animation (a
        // connect box's pulse) then always has a frame due, and the looper never idles.
        ShadowChoreographer.setPaused(true);
        open(launchIntent());
        settle(1500);
        show("start");
        for (String action : actions.split(";")) {
            String[] a = action.trim().split(" ", 3);
            if (a[0].isEmpty() || a[0].equals("user") || a[0].equals("video") || a[0].equals("post")) continue;
            if (a[0].matches("weather|season|garmin|joined")) continue;
            running = action.trim();
            Activity activity = current();
            focusDialog(activity);
            switch (a[0]) {
                case "clear":
                case "type":
                    List<EditText> shown = fields(activity.getWindow().getDecorView(), new ArrayList<>());
                    int n = a[1].matches("field\\d+") ? Integer.parseInt(a[1].substring(5)) : 0;
                    TextView field = (TextView) usable(n == 0 ? reach(activity, root -> withId(root, id(a[1])))
                            : n <= shown.size() ? shown.get(n - 1) : null, action.trim());
                    if (field instanceof EditText) {
                        if (field.getInputType() == InputType.TYPE_NULL) throw new IllegalArgumentException("takes no typing: " + action.trim());
                        // typed at the cursor, or all the text deleted, as a person does
                        field.requestFocus();
                        if (a[0].equals("clear")) ((EditText) field).getText().clear();
                        else ((EditText) field).getText().insert(Math.max(field.getSelectionStart(), 0), a.length > 2 ? a[2] : "");
                    } else {
                        field.setText(a.length > 2 ? a[2] : "");
                    }
                    break;
                case "click":
                    press(reach(activity, root -> withId(root, id(a[1]))), action.trim());
                    break;
                case "tap":
                    String text = a[1] + (a.length > 2 ? " " + a[2] : "");
                    View view = reach(activity, root -> withText(root, text));
                    if (view == null && ShadowDialog.getLatestDialog() != null) {
                        view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a[1] + (a.length > 2 ? " " + a[2] : ""));
                    }
                    if (view == null) throw new IllegalArgumentException("no view shows " + action);
                    View row = view;
                    boolean own = view.isClickable();
                    while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                        row = (View) row.getParent();
                        own |= row.isClickable();
                    }
                    if (!own && row.getParent() instanceof AbsListView) {
                        // a plain row of a list (e.g. a spinner's choices): the list takes the tap;
                        // a spinner's own row is pressed, which opens its choices
                        AdapterView<?> list = (AdapterView<?>) row.getParent();
                        int position = list.getPositionForView(row);
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        break;
                    }
                    press(view, action.trim());
                    break;
                case "back":
                    activity.onBackPressed();
                    break;
                case "wait":
                    settle(Integer.parseInt(a[1]));
                    break;
                case "shot":
                    show(a[1]);
                    continue;
                case "scroll":
                    List<View> windows = windowsAbove(activity);
                    if (!scroll(windows.isEmpty() ? activity.getWindow().getDecorView() : windows.get(0), a[1].equals("up") ? -1 : 1)) throw new IllegalArgumentException("nothing scrolls " + a[1]);
                    break;
                case "swipe":
                    swipe(activity.getWindow().getDecorView(), a[1].equals("right") ? -1 : 1);
                    break;
                case "check":
                    List<CompoundButton> boxes = checkBoxes(activity.getWindow().getDecorView(), new ArrayList<>());
                    if (boxes.size() < Integer.parseInt(a[1])) throw new IllegalArgumentException("fewer check boxes than " + a[1]);
                    boxes.get(Integer.parseInt(a[1]) - 1).performClick();
                    break;
                case "slide":
                    String[] thumb = a[2].split(" ");
                    // the thumb dragged to the position; the slider tells its listener as on a phone
                    ((MultiSlider) reach(activity, root -> root.findViewById(id(a[1]))))
                            .getThumb(Integer.parseInt(thumb[0])).setValue(Integer.parseInt(thumb[1]));
                    break;
                case "relaunch":
                    relaunch();
                    settle(1500);
                    break;
                case "server":
                    if (a[1].equals("down")) server.stop();
                    else server.restart();
                    break;
                default:
                    if (!sensors.act(activity, action.trim())) throw new IllegalArgumentException("unknown action " + action);
            }
            settle(800);
            show(a[0] + " " + (a.length > 1 ? a[1] : ""));
        }
        server.stop();
    }

    /**
     * What the server knows before the start: weather LAT LON ICON TEMP MIN MAX [ICON MIN MAX ...]
     * (a station's readings now and today's range, then one ICON MIN MAX a following day),
     * season EMAIL GOAL START END (the user's goal, as the server
     * names it, and season, training Monday, Wednesday and Friday 1 h and Saturday 2 h),
     * garmin EMAIL ID DATE MINUTES WATTS BPM TITLE (a ride Garmin recorded for the user, not yet linked),
     * joined EMAIL DATE (the day, today or earlier, the user signed up with the server, from which its trial counts).
     */
    private void seed(String[] a) {
        if (!a[0].equals("weather") && server.store.user(a[1]) == null) throw new IllegalArgumentException("no user " + a[1] + " (seed it first with user): " + String.join(" ", a));
        if (a[0].equals("weather")) {
            if (a.length < 7 || (a.length - 7) % 3 != 0) throw new IllegalArgumentException("weather LAT LON ICON TEMP MIN MAX, then ICON MIN MAX for each following day: " + String.join(" ", a));
            long now = System.currentTimeMillis() / 1000;
            backend.OldApi.Station station = server.old.addStation(Double.parseDouble(a[1]), Double.parseDouble(a[2]), now, a[3], Double.parseDouble(a[4]))
                    .hour(now, a[3], Double.parseDouble(a[4])).day(now, a[3], Double.parseDouble(a[5]), Double.parseDouble(a[6]));
            // each further ICON MIN MAX is the next day's, from its midnight as the forecast gives days
            for (int i = 7, day = 1; i < a.length; i += 3, day++) {
                long midnight = java.time.LocalDate.now().plusDays(day).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                station.day(midnight, a[i], Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
            }
        } else if (a[0].equals("joined")) {
            java.time.LocalDate joined = java.time.LocalDate.parse(a[2]);
            // the trial counts from sign-up, which can't lie ahead: a later date would open the trial gate
            if (joined.isAfter(java.time.LocalDate.now())) throw new IllegalArgumentException("joined " + a[2] + ": the day the user signed up can't be later than today; give an earlier date");
            server.store.user(a[1]).joined = joined;
        } else if (a[0].equals("season")) {
            server.store.user(a[1]).profile.addProperty("tipo_profilo", a[2]);
            com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.season(server.store.user(a[1]), java.time.LocalDate.parse(a[3]), java.time.LocalDate.parse(a[4]));
        } else {
            backend.ExternalFilesApi.addExternalFile(server.store.user(a[1]), a[2], String.join(" ", java.util.Arrays.copyOfRange(a, 7, a.length)),
                    java.time.LocalDate.parse(a[3]), false, com.galnenix.bikevo.outdoor.ui.scenes.main.MainScreens.ride(Integer.parseInt(a[4]) * 60, Integer.parseInt(a[5]), Integer.parseInt(a[6])));
        }
    }

    private Intent launchIntent() throws Exception {
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = launcher();
        } else {
            intent = new Intent().setClassName(BuildConfig.APPLICATION_ID, name);
        }
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length == 2) intent.putExtra(kv[0].trim(), kv[1].trim());
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== opening " + type.getSimpleName());
        // the screen below stops, as it does on a device, and comes back through onRestart/onResume
        if (!screens.isEmpty()) screens.peek().pause().stop();
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity current() {
        return screens.peek().get();
    }

    /** Runs the main looper for about ms milliseconds while the network threads answer, following started activities. */
    private void settle(int ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (crash.get() != null) throw crash.get();
            SensorInput.startServices();
            // the started list and the for-result list of the host grow and shrink together
            ShadowActivity.IntentForResult forResult = shadowOf(current()).getNextStartedActivityForResult();
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                if (forResult != null && forResult.requestCode >= 0) requests.put(current(), forResult.requestCode);
                end = System.currentTimeMillis() + ms;
            }
            while (current().isFinishing() && screens.size() > 1) {
                Activity finished = current();
                screens.pop().pause().stop().destroy();
                screens.peek().restart();
                handBack(finished);
                screens.peek().resume();
            }
            Thread.sleep(20);
        }
    }

    /**
     * A finished screen started for a result hands its result to the screen beneath, through that
     * screen's own dispatch (its fragments' requests included), after onStart and before onResume.
     */
    private void handBack(Activity finished) {
        if (requests.remove(finished) == null) return;
        ShadowActivity done = shadowOf(finished);
        System.out.println("== result " + done.getResultCode() + " -> " + current().getClass().getSimpleName());
        shadowOf(current()).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
    }

    /** The app is closed and the launcher opens it again, in the same process, with what it stored. */
    private void relaunch() throws Exception {
        while (!screens.isEmpty()) {
            ActivityController<? extends Activity> screen = screens.pop();
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        requests.clear();
        open(launcher());
    }

    private static Intent launcher() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            ActivityInfo info = pm.queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setClassName(info.packageName, info.name);
        }
        return intent;
    }

    /**
     * The windows showing above the screen (dialogs, popups), topmost first; a window just added
     * shows from its first frame (before it, it has no view root and can take no focus).
     */
    private static List<View> windowsAbove(Activity activity) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> above = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == activity.getWindow().getDecorView()) above.clear();
            else if (root != null && root.isShown() && root.getViewRootImpl() != null) above.add(0, root);
        }
        return above;
    }

    /**
     * The phone's window manager gives the focus to the topmost dialog showing (popups take none),
     * or to the screen when none shows; the other windows lose it.
     */
    private static void focusDialog(Activity activity) {
        List<View> windows = windowsAbove(activity);
        windows.add(activity.getWindow().getDecorView());
        boolean given = false;
        for (View window : windows) {
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            if (window.hasWindowFocus() == given) ((ShadowViewRootImpl) Shadow.extract(window.getViewRootImpl())).callWindowFocusChanged(!given);
            given = true;
        }
    }

    /**
     * Finds the view as find does, first in a dialog or popup showing, then (unless it takes every touch) on the screen,
     * scrolling it down, then up, until the view shows, as a person does; the view found is brought
     * into view.
     */
    private View reach(Activity activity, Function<View, View> find) throws Exception {
        List<View> windows = windowsAbove(activity);
        windows.add(activity.getWindow().getDecorView());
        // a dialog or a popup that takes the focus takes every touch: a person can't reach beneath it
        for (int i = 0; i < windows.size(); i++) {
            int flags = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).flags;
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                windows = windows.subList(0, i + 1);
                break;
            }
        }
        View view = found(windows, find);
        // only the top window scrolls: a person can't scroll beneath a dialog
        for (int direction = 1; view == null && direction >= -1; direction -= 2) {
            while (view == null && scroll(windows.get(0), direction)) {
                shadowOf(Looper.getMainLooper()).idle();
                view = found(windows, find);
            }
        }
        if (view != null) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    private static View found(List<View> windows, Function<View, View> find) {
        for (View window : windows) {
            View view = find.apply(window);
            if (view != null) return view;
        }
        return null;
    }

    /** Scrolls the first list or scroll view that can move that way (1 down, -1 up) by most of its height. */
    private static boolean scroll(View view, int direction) {
        if (!view.isShown()) return false;
        if (view.canScrollVertically(direction)) {
            int by = direction * view.getHeight() * 3 / 4;
            if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(by);
            else view.scrollBy(0, by);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scroll(((ViewGroup) view).getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    /**
     * A finger's tap on the view: an exposed drop-down list opens on the touch itself, not on a click.
     * A view not showing or not enabled (the one the tap reaches) takes no tap: the action fails.
     */
    private static void press(View view, String input) {
        if (!(view instanceof AutoCompleteTextView)) {
            usable(clickable(view), input).performClick();
            return;
        }
        usable(view, input);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A finger's drag across the first pager showing, one page on (1) or back (-1). */
    private static void swipe(View view, int direction) {
        View pager = pager(view);
        if (pager == null) throw new IllegalArgumentException("no pager shows");
        if (pager instanceof ViewPager2) {
            ViewPager2 pages = (ViewPager2) pager;
            pages.beginFakeDrag();
            for (int i = 0; i < 10; i++) pages.fakeDragBy(-direction * pager.getWidth() / 10f);
            pages.endFakeDrag();
        } else {
            android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) pager;
            pages.beginFakeDrag();
            for (int i = 0; i < 10; i++) pages.fakeDragBy(-direction * pager.getWidth() / 10f);
            pages.endFakeDrag();
        }
    }

    private static View pager(View view) {
        if (!view.isShown()) return null;
        if (view instanceof ViewPager2 || view instanceof android.support.v4.view.ViewPager) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The check boxes and switches showing, top to bottom ("check N" ticks the N-th). */
    private static List<CompoundButton> checkBoxes(View view, List<CompoundButton> out) {
        if (!view.isShown()) return out;
        if (view instanceof CompoundButton) out.add((CompoundButton) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkBoxes(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private void show(String step) throws Exception {
        Activity activity = current();
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        if (activity.isFinishing()) System.out.println("  [closed]");
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
        for (View window : windowsAbove(activity)) {
            if (dialog != null && window == dialog.getWindow().getDecorView()) continue;
            System.out.println("  [popup]");
            printTexts(window, "    ");
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(out, String.format("%02d-%s.png", shots++, activity.getClass().getSimpleName()));
            try (FileOutputStream stream = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  [screenshot " + png + "]");
        }
    }

    /** The visible editable fields of the window, top to bottom ("type field1 TEXT" fills the first). */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (!view.isShown()) return out;
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) fields(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (view instanceof CompoundButton) text = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + (text == null ? "" : text);
            if (text != null && text.length() > 0) System.out.println(indent + text);
            else if (hint != null && hint.length() > 0) System.out.println(indent + "(" + hint + ")");
        }
        // the host's WebView draws nothing: the address the app asked it to load shows instead
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) System.out.println(indent + "[web " + shadowOf((WebView) view).getLastLoadedUrl() + "]");
        // nor runs a script: the last one the app handed the page shows
        if (view instanceof WebView && shadowOf((WebView) view).getLastEvaluatedJavascript() != null) System.out.println(indent + "[script " + shadowOf((WebView) view).getLastEvaluatedJavascript() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    /** The view, when a person can use it for the action; else the action fails. */
    private static View usable(View view, String action) {
        if (view == null) throw new IllegalArgumentException("no view shows " + action);
        if (!view.isEnabled()) throw new IllegalArgumentException("not enabled: " + action);
        return view;
    }

    /** The first view showing with the id, as a person sees it (findViewById finds hidden views too). */
    private static View withId(View view, int id) {
        return showing(view, v -> v.getId() == id);
    }

    private static View withText(View view, String text) {
        return showing(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View showing(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = showing(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v != null && v.isClickable() ? v : view;
    }

    private static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", BuildConfig.APPLICATION_ID);
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }
}
