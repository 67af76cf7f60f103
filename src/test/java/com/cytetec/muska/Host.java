package com.cytetec.muska;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part under Robolectric, shared by the launcher and the tests: it launches the manifest's launcher
 * activity, follows each activity and service that the app starts (and returns to the previous activity when one
 * finishes, handing on its result), and runs the typed commands of the start.
 */
public class Host {
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final List<Service> services = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** As Android does at the app's start, creates the content providers that the manifest declares. */
    public Host() {
        // a fresh process: no subscriber of an earlier run stays on the app's event bus
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1);
        follow();
        return current();
    }

    /** Starts an activity by class name with string extras, as {@code am start} would. */
    public Activity open(String className, String... extras) {
        Intent intent = new Intent().setClassName(app, className.contains(".") ? className : app.getPackageName() + "." + className);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
        }
        start(intent, -1);
        follow();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public List<Service> services() {
        return services;
    }

    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().controller.pause().stop();
            stack.push(new Screen(Robolectric.buildActivity(type, intent).setup(), requestCode));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    private void startService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            for (Service running : services) {
                if (running.getClass() == type) {
                    running.onStartCommand(intent, 0, services.size() + 1);
                    return;
                }
            }
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1).get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service " + intent.getComponent(), e);
        }
    }

    /** Runs the main looper and follows what the app started, stopped and finished, until nothing changes. */
    public void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() == null) continue;   // a browser or chooser: outside the app
                start(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                if (service.getComponent() != null) startService(service);
                changed = true;
            }
            while ((service = shadowOf(app).getNextStoppedService()) != null) {
                for (Service running : new ArrayList<>(services)) {
                    if (service.getComponent() != null && running.getClass().getName().equals(service.getComponent().getClassName())) {
                        running.onDestroy();
                        services.remove(running);
                    }
                }
            }
            while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
                Screen done = stack.pop();
                ShadowActivity finished = shadowOf(done.controller.get());
                done.controller.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.peek().controller;
                    if (done.requestCode >= 0) {
                        shadowOf(back.get()).callOnActivityResult(done.requestCode, finished.getResultCode(), finished.getResultIntent());
                    }
                    back.restart().resume();
                }
                changed = true;
            }
        }
        // the task's root is its lowest activity that is not finishing, as Android counts it
        Screen root = null;
        for (Screen screen : stack) if (!screen.controller.get().isFinishing()) root = screen;
        for (Screen screen : stack) shadowOf(screen.controller.get()).setIsTaskRoot(screen == root);
    }

    /** Lets the app's clock and loopers run for this long; replies from the network arrive meanwhile. */
    public void waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    /** The app's windows, bottom first: the current activity's, then dialogs and pop-ups shown over it. */
    public List<View> windows() {
        Activity activity = current();
        List<View> shown = new ArrayList<>();
        if (activity == null) return shown;
        View decor = activity.getWindow().getDecorView();
        shown.add(decor);
        List<View> hidden = new ArrayList<>();
        for (Screen screen : stack) hidden.add(screen.controller.get().getWindow().getDecorView());
        for (View view : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            Activity owner = owner(view.getContext());
            if (view.isShown() && !hidden.contains(view) && (owner == null || owner == activity)) shown.add(view);
        }
        return shown;
    }

    /** The activity a window belongs to, through the decor's context for activity and dialog windows. */
    private static Activity owner(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (context.getClass().getName().equals("com.android.internal.policy.DecorContext")) {
                context = ReflectionHelpers.<WeakReference<Context>>getField(context, "mContext").get();
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /** The Nth (from 0) shown view with this id name, topmost window first. */
    public View find(String idName, int index) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) collect(windows.get(w), idName, found);
        if (index >= found.size()) throw new IllegalArgumentException("no shown view '" + idName + "' #" + (index + 1));
        return found.get(index);
    }

    private static void collect(View view, String idName, List<View> found) {
        if (!view.isShown()) return;
        if (idName.equals(idName(view))) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), idName, found);
        }
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void click(String idName, int index) {
        View view = find(idName, index);
        boolean handled = view.performClick();
        if (!handled && view.getParent() instanceof AdapterView) {
            // a tap on a row of a list (a dialog's choices) is the list's item click
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (!handled && view.getParent() instanceof View) ((View) view.getParent()).performClick();
        follow();
    }

    public void type(String idName, String text) {
        ((TextView) find(idName, 0)).setText(text);
        follow();
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        } else {
            current().onBackPressed();
        }
        follow();
    }

    /** The current activity and each shown view with an id: its id name, class and text. */
    public void screen(PrintStream out) {
        Activity activity = current();
        out.println("== " + (activity == null ? "(no activity)" : activity.getClass().getSimpleName()));
        for (View window : windows()) print(window, out, "  ");
        out.println("==");
        out.flush();
    }

    private static void print(View view, PrintStream out, String indent) {
        if (!view.isShown()) return;
        String name = idName(view);
        if (name != null) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            out.println(indent + name + " " + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out, name != null ? indent + "  " : indent);
        }
    }

    /** Writes the screen, the activity and what is shown over it, as a PNG. */
    public void shot(String file) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows()) {
            canvas.save();
            if (window != decor) canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
