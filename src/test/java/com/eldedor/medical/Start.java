/*
 * Drives the app's screens under Robolectric as a scripted session on a phone-sized display.
 * start() starts the backend server on a data folder, registers each manifest service's binder for
 * bindService, mounts storage, registers the Media provider and then opens the first activity from
 * system properties. For each step it acts on whatever lies on top: a showing pop-up, else a
 * showing dialog, else the top activity. It then calls settle() to advance the main looper and
 * follow started and finished activities and permission requests, and report() to print texts and
 * save a screenshot. The back stack, the pending picker, the last answered permission request and
 * the shot and toast counters are shared across these calls.
 */
package com.eldedor.medical;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays Android's part for the app under Robolectric, with the backend stand-in
 * answering from stubs/backend/data (or -Dbackend.data). Boots the Application and the launcher
 * (or -Dactivity=class with -Dextras=key=value,key:int=1,key:bool=true), runs the main looper
 * through delays, follows each activity the app starts, then performs -Dsteps (separated by ';'):
 * tap:id_name (tap:id_name#2 for the third view with that id; a shown text in place of an id names
 * the view showing it), click:id_name (stops at the first clickable view, as a finger does),
 * longpress:id_name, swipe:id_name, action:id_name (the keyboard's action key), type:id_name=text,
 * back, pick:file (the chooser, camera or crop app the app asked answers with that picture).
 * Storage is mounted and the media provider scans files, as on a phone; -Dgrant=permission,... are
 * granted beforehand.
 * After each step it prints the shown activity, its texts and toasts and writes
 * target/start/NN-Activity.png (or under -DbuildDir). Run: mvn -q test -Dtest=Start ...
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    /**
     * Uses the manifest's Application once it is in the build; until then its base class
     * com.branovex.BaseApplication (which holds the context the app's utilities read), else
     * android.app.Application.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            // Binding Runner::config as the global config provider makes every test under this
            // runner take its Application from config() instead of Robolectric's default.
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::config).build());
        }

        @SuppressWarnings("unchecked")
        private static Config config() {
            // The names are tried in order and the first one found decides. Finding the app's own
            // base class returns an empty Config, which leaves the Application to the manifest.
            // Finding only the second name sets that class as the Application. Passing false to
            // Class.forName checks that the class exists without running its static initializers.
            for (String name : new String[]{"com.eldedor.medical.app.BaseApplication", "com.branovex.BaseApplication"}) {
                try {
                    Class<?> type = Class.forName(name, false, Start.class.getClassLoader());
                    return name.startsWith("com.eldedor") ? new Config.Builder().build()
                            : new Config.Builder().setApplication((Class<? extends Application>) type).build();
                } catch (ClassNotFoundException e) {
                    // not in the build yet
                }
            }
            // Neither class is in the build, so the plain framework Application is used and the
            // boot can still proceed.
            return new Config.Builder().setApplication(Application.class).build();
        }
    }

    /** An activity on the back stack with the intent that started it and its request code. */
    private static class Entry {
        /**
         * Drives the lifecycle calls (pause, stop, destroy, restart) that open() and settle() make
         * on this screen.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The same intent is passed back to receiveResult when the screen finishes, so the caller
         * sees the intent it started.
         */
        final Intent intent;
        /**
         * A request code of -1 means the screen was started without expecting a result, so
         * settle() delivers nothing back when it finishes.
         */
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller; this.intent = intent; this.requestCode = requestCode;
        }
    }

    /** The phone's media provider: its scan answers a content Uri that opens as the scanned file. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority("media").path(arg).build());
            return out;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns "r", "w", "rw" and similar mode strings into open flags; opening a
            // missing file for reading throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * Screenshots go to <buildDir>/start, which is target/start when no buildDir property is
     * given.
     */
    private final File out = new File(System.getProperty("buildDir", "target"), "start");
    /**
     * shot numbers the screenshots in the order they are taken; toasts counts the toasts already
     * printed, so that each report prints only new ones.
     */
    private int shot, toasts;
    /**
     * The last permission request that was answered. It is compared by identity, so that settle()
     * grants each request only once.
     */
    private Object asked;
    /**
     * A chooser, camera or crop request waiting for a pick step; null when none is pending.
     */
    private Entry picker;

    @Test
    public void start() throws Exception {
        // The backend starts before any activity exists, so that requests made during onCreate
        // already reach it.
        BackendServer.start(new File(System.getProperty("backend.data", "stubs/backend/data")));
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            // Android creates a service the app binds and hands its binder on
            ComponentName component = new ComponentName(app, info.name);
            // The service is only created, never started. Its onBind binder is registered under
            // its ComponentName, so a bindService for that component receives this binder.
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class)).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(new Intent().setComponent(component)));
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under the authority "media", which is the authority of the Uris that
        // Media.call returns.
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(app).grantPermissions(System.getProperty("grant", "").split(","));  // as granted on an earlier launch
        out.mkdirs();
        // Old screenshots are removed so that the new numbering from 00 does not mix with files
        // from an earlier run.
        for (File f : out.listFiles()) f.delete();
        String name = System.getProperty("activity");
        // Without -Dactivity, the package manager's launcher intent is used. A name starting with
        // "." is prefixed with the package name, so ".ui.Main" becomes the package name followed
        // by ".ui.Main".
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.isEmpty()) continue;
            // Each entry is split at its first '='. For example, "id:int=5" puts the int 5 under
            // "id", "on:bool=true" puts a boolean under "on", and "a=b" puts the string "b" under
            // "a".
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        // -1 marks the first screen as started without expecting a result.
        open(intent, -1);
        settle();
        report("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            // Once every activity has finished there is nothing left to act on, so the remaining
            // steps are skipped.
            if (stack.isEmpty()) return;
            Activity activity = stack.peek().controller.get();
            // A dialog counts only while it is showing; after it is dismissed, steps act on the
            // activity again.
            Dialog dialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
            // The argument is everything after the first ':'. For "back", which has no ':',
            // indexOf gives -1, so arg is the whole step and goes unused.
            String arg = step.substring(step.indexOf(':') + 1);
            if (step.startsWith("tap:") || step.startsWith("click:")) {
                View view = find(activity, dialog, arg);
                // The walk climbs parents until it finds a view with an OnClickListener (tap) or
                // any clickable view (click). It also stops at a list row, whose parent is an
                // AdapterView, and at the root, whose parent is not a View. Tapping the label
                // inside a clickable layout therefore reaches the layout.
                while (!(step.startsWith("tap:") ? view.hasOnClickListeners() : view.isClickable())
                        && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // A list row is clicked through performItemClick with its position and item id,
                // which is how a finger on a row reaches the list's OnItemClickListener rather
                // than the row's own click.
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            } else if (step.startsWith("longpress:")) {  // a list row hands it on to the list's item long-click
                View view = find(activity, dialog, arg);
                // Like the click walk, this stops at the first long-clickable view, at a list row,
                // or at the root.
                while (!view.isLongClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performLongClick();
            } else if (step.startsWith("swipe:")) {  // a finger from right to left across the view
                View view = find(activity, dialog, arg);
                long down = SystemClock.uptimeMillis();
                // Eleven events, 20 ms apart: down at i=0, up at i=10, and moves in between. x
                // falls from 0.9 of the width by 0.08 per event, so on a 300 px view it goes from
                // 270 to 30, while y stays at half the height.
                for (int i = 0; i <= 10; i++) {
                    int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    MotionEvent event = MotionEvent.obtain(down, down + i * 20, action, view.getWidth() * (0.9f - i * 0.08f), view.getHeight() / 2f, 0);
                    view.dispatchTouchEvent(event);
                    event.recycle();
                }
            } else if (step.startsWith("action:")) {
                TextView field = (TextView) find(activity, dialog, arg);
                // Masking with IME_MASK_ACTION keeps only the action bits of imeOptions, such as
                // IME_ACTION_SEARCH, which is the code the keyboard's action key sends.
                field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            } else if (step.startsWith("pick:")) {  // as the other app returns it: a crop's Bitmap in data, the file at EXTRA_OUTPUT, else its Uri
                if (picker == null) throw new IllegalArgumentException("no chooser, camera or crop is asked");
                // A chooser carries the real request in EXTRA_INTENT, so that inner intent is
                // read; any other request is read as it is.
                Intent asked = picker.intent.hasExtra(Intent.EXTRA_INTENT) ? picker.intent.getParcelableExtra(Intent.EXTRA_INTENT) : picker.intent;
                Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // Only a crop that asks for return-data expects the Bitmap itself; any other crop
                // is treated like a camera with an output Uri.
                boolean crop = "com.android.camera.action.CROP".equals(asked.getAction()) && asked.getBooleanExtra("return-data", false);
                if (output != null && !crop) {
                    // Writing through the content resolver lets an output Uri of the Media
                    // provider, or of any other registered provider, receive the picture's bytes.
                    try (OutputStream file = app.getContentResolver().openOutputStream(output)) {
                        Files.copy(new File(arg).toPath(), file);
                    }
                }
                // The result goes to the screen that asked, keyed by the outer intent it started.
                // A crop gets the decoded Bitmap in "data", a request with an output Uri gets null
                // data as a camera answers, and otherwise data is a file Uri of the absolute path.
                shadowOf(picker.controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, crop ? new Intent().putExtra("data", BitmapFactory.decodeFile(arg))
                        : output != null ? null : new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
                // Cleared so that a second pick without a new request fails instead of answering
                // twice.
                picker = null;
            } else if (step.startsWith("type:")) {
                // Only the first '=' separates the id from the text, so the typed text may itself
                // contain '='.
                TextView field = (TextView) find(activity, dialog, arg.substring(0, arg.indexOf('=')));
                field.requestFocus(); // the finger on the field gives it the focus, then the keys type
                field.setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("back")) {
                // Both the down and the up event are sent, because back handling acts on the up
                // that follows a tracked down. They go to the showing dialog if there is one, else
                // to the activity.
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key); else activity.dispatchKeyEvent(key);
                }
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            // Every step, including one that changes nothing, is followed by a settle and a
            // report, so each step gets its own printout and screenshot.
            settle();
            report(step);
        }
    }

    /** Starts an activity as Android would: the one before it pauses and stops. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        // An implicit intent has no component, so name is null and Class.forName(null) throws,
        // which lands in the catch below.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (Exception e) {
            // Only a for-result start that names no activity waits for a pick step. The entry
            // reuses the current top's controller, so the picked result goes back to the screen
            // that asked.
            if (name == null && requestCode >= 0) {  // the chooser or camera: a pick step answers it
                picker = new Entry(stack.peek().controller, intent, requestCode);
                System.out.println("-- " + intent + " waits for pick:file");
                return;
            }
            // Any other start that cannot be resolved is printed and skipped, leaving the stack
            // unchanged.
            System.out.println("!! cannot start " + intent + (name == null ? ": it names no activity" : ": " + name + " is not in the build"));
            return;
        }
        // A top screen that is already finishing (finish() followed by startActivity) is destroyed
        // and popped, so back does not return to it. Otherwise it is paused and stopped and stays
        // beneath the new screen.
        if (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) stack.pop().controller.pause().stop().destroy();
        else if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        // setup() runs create, start, postCreate, resume and visible, so the new screen is laid
        // out before the next tick.
        stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
    }

    /**
     * Runs the main looper through 6 s of clock (more with -Dwait=ms) until the backend is quiet,
     * and follows what the app does meanwhile: started activities, finished ones, permission requests.
     */
    private void settle() throws Exception {
        // clock counts simulated milliseconds, not real time; wait defaults to 6000 ms.
        long clock = 0, wait = Long.getLong("wait", 6000);
        int quiet = 0, requests = -1;
        // The loop ends only after wait ms and 10 ticks in a row with no new backend request. With
        // the defaults, a request first seen on tick 58 moves the end to tick 68.
        while (clock < wait || quiet < 10) {
            // The real 20 ms sleep gives the backend's threads and the app's worker threads time
            // to run, because idleFor only advances the main looper's clock.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            clock += 100;
            int now = BackendServer.requests().size();
            // Starting requests at -1 means the first tick always counts as not quiet.
            quiet = now == requests ? quiet + 1 : 0;
            requests = now;
            Entry top = stack.peek();
            ShadowActivity shadow = top == null ? null : shadowOf(top.controller.get());
            ShadowActivity.PermissionsRequest ask = shadow == null ? null : shadow.getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the same request, so only a request
            // different from the one already answered is granted.
            if (ask != null && ask != asked) {  // the user grants what the app asks
                asked = ask;
                shadowOf(app).grantPermissions(ask.requestedPermissions);
                int[] granted = new int[ask.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                // The answer marks every requested permission as granted, with the request's own
                // code, as if the user had allowed them all.
                top.controller.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
            }
            ShadowActivity.IntentForResult next = shadow == null ? null : shadow.getNextStartedActivityForResult();
            // An intent with the permission-request action is not opened as a screen; the grant
            // above has already answered it.
            if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                // Opening a screen resets quiet, so the new screen's own requests get time to
                // arrive before the loop ends.
                open(next.intent, next.requestCode);
                quiet = 0;
            } else if (top != null && top.controller.get().isFinishing()) {
                stack.pop().controller.pause().stop().destroy();
                // When the last screen has finished, there is nothing left to resume; the step
                // loop in start() then stops.
                if (stack.isEmpty()) return;
                // restart() runs onRestart and onStart before resume, as when the user returns to
                // a stopped screen.
                Activity back = stack.peek().controller.restart().resume().get();
                // A result is delivered only if the finished screen was started for one. Its
                // result code and data, read from its shadow, go to the screen beneath it, keyed
                // by the intent that started it.
                if (top.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(top.controller.get());
                    shadowOf(back).receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
                }
                quiet = 0;
            }
        }
    }

    private View find(Activity activity, Dialog dialog, String name) {
        // A "#n" suffix picks the (n+1)th match, so "save#2" means the third; without a suffix the
        // first match is used.
        int index = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 0;
        name = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        // The name is looked up first as an id of the app's own package and then of android. If
        // both give 0, collect matches by shown text instead, so "Save" finds the TextViews that
        // show exactly "Save".
        int id = app.getResources().getIdentifier(app.getPackageName() + ":id/" + name, null, null);
        id = id != 0 ? id : app.getResources().getIdentifier("android:id/" + name, null, null);
        List<View> found = new ArrayList<>();
        View popup = popup();
        // The search starts from what lies on top: a showing pop-up, else a showing dialog, else
        // the activity's window.
        collect(popup != null ? popup : dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), id, name, found);
        // With fewer than index+1 matches the step fails, naming the view it looked for.
        if (found.size() <= index) throw new IllegalArgumentException("no view " + name + (index > 0 ? "#" + index : "") + " is shown");
        return found.get(index);
    }

    /** The shown pop-up window's root (it lies over the activity and the dialog), else null. */
    private View popup() {
        // Only the most recent pop-up is considered, and it is ignored once it is dismissed.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // getRootView climbs to the pop-up's window root, whose layout params are the window
        // params that report() uses to place it.
        return popup != null && popup.isShowing() ? popup.getContentView().getRootView() : null;
    }

    private void collect(View view, int id, String text, List<View> found) {
        // Hidden subtrees are skipped entirely. The walk is depth-first and visits parents before
        // children, so the "#n" index counts matches in layout order.
        if (!view.isShown()) return;
        // With no id resolved, the only views that match are TextViews whose full text equals the
        // name.
        if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().equals(text)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, text, found);
        }
    }

    private void texts(View view, List<String> texts, boolean shownOnly) {
        // On-screen views are filtered with isShown, which checks every ancestor. A toast's view
        // is not attached to a window, so it is checked only for its own visibility.
        if (shownOnly ? !view.isShown() : view.getVisibility() != View.VISIBLE) return;
        // For on-screen views, a width of 0 means the view was not laid out and is left out; empty
        // texts are always left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && (!shownOnly || view.getWidth() > 0)) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts, shownOnly);
        }
    }

    private void report(String step) throws Exception {
        // With no screen left, only a line is printed and no screenshot is taken.
        if (stack.isEmpty()) {
            System.out.println("== " + step + ": no activity is shown");
            return;
        }
        Activity activity = stack.peek().controller.get();
        View window = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(window, texts, true);
        System.out.println("== " + step + ": " + activity.getClass().getName());
        System.out.println("texts: " + String.join(" | ", texts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts, true);
            System.out.println("dialog: " + String.join(" | ", dialogTexts));
        }
        View popup = popup();
        if (popup != null) {
            List<String> popupTexts = new ArrayList<>();
            texts(popup, popupTexts, true);
            System.out.println("popup: " + String.join(" | ", popupTexts));
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        // Only the toasts shown since the previous report are printed; toasts is then moved to the
        // current count.
        for (Toast toast : shown.subList(toasts, shown.size())) {
            List<String> toastTexts = new ArrayList<>();
            if (toast.getView() != null) texts(toast.getView(), toastTexts, false);
            else toastTexts.add(ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            System.out.println("toast: " + String.join(" | ", toastTexts));
        }
        toasts = shown.size();
        // The screenshot is taken only after the window has been laid out with a size.
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            window.draw(canvas);
            if (popup != null) {  // drawn where the window manager places it, kept on the screen
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getLayoutParams();
                Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight()), at = new Rect();
                // The pop-up is placed in the window's rect using its gravity and offsets, then
                // clamped inside the screen. For example, a CENTER pop-up of 200x100 with zero
                // offsets in a 360x640 window lands at (80, 270).
                Gravity.apply(params.gravity, popup.getWidth(), popup.getHeight(), screen, params.x, params.y, at);
                Gravity.applyDisplay(params.gravity, screen, at);
                canvas.translate(at.left, at.top);
                popup.draw(canvas);
            }
            // Names such as 03-MainActivity.png. shot is incremented after use, and %02d keeps the
            // files sorted for the first hundred.
            File png = new File(out, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
            try (FileOutputStream file = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("window: " + png);
        }
    }
}
