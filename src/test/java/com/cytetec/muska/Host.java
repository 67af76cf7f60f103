package com.cytetec.muska;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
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
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytetec.muska.util.ServiceGenerator;
import com.google.firebase.auth.FirebaseAuth;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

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
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        if (!(ProxySelector.getDefault() instanceof Network)) ProxySelector.setDefault(new Network(ProxySelector.getDefault()));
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
            // a new task: the screens below are closed
            while ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && !stack.isEmpty()) stack.pop().controller.destroy();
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
            finishPageLoads();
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
            deliverDownloads();
        }
    }

    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<WebView, List<Object>> loaded = new WeakHashMap<>();
    private int toastsShown;
    private int sentShown;

    /** As a phone's MediaPlayer reads it: a served or stored WAV file lasts as long as its header says. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = path.startsWith("http") ? new URL(path).openStream()
                : new FileInputStream(path.replaceFirst("^file://", "").replaceFirst("^/storage/emulated/0", Environment.getExternalStorageDirectory().getPath()))) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
        } catch (IOException | RuntimeException e) {
            ShadowMediaPlayer.MediaInfo unreadable = new ShadowMediaPlayer.MediaInfo(0, 0);
            unreadable.scheduleErrorAtOffset(0, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return unreadable;
        }
    }

    /** The system's permission dialog: the request that the current activity made and no one answered yet. */
    public ShadowActivity.PermissionsRequest pendingPermissions() {
        ShadowActivity.PermissionsRequest request = current() == null ? null : shadowOf(current()).getLastRequestedPermission();
        return request == null || answered.contains(request) ? null : request;
    }

    /** The user's answer in the permission dialog: grants or denies what was asked and hands the result to the activity. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request == null) throw new IllegalStateException("no permission request");
        answered.add(request);
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        follow();
    }

    /**
     * The device's DownloadManager: fetches each queued file into its destination (/storage/emulated/0 is the external
     * storage), marks it done and sends the download-complete broadcast, until the app queues no more.
     */
    public void deliverDownloads() {
        if (Network.off) return;
        Map<Long, DownloadManager.Request> queued = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        for (long id = 0; queued.containsKey(id); id++) {
            ShadowDownloadManager.ShadowRequest request = Shadow.extract(queued.get(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            File target = new File(Environment.getExternalStorageDirectory(), request.getDestination().getPath().replaceFirst("^/storage/emulated/0/", ""));
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
                continue;
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
            // A service that stopped itself is destroyed before the start it asked for makes a new one, as Android does.
            for (Service service : new ArrayList<>(services)) {
                if (shadowOf(service).isStoppedBySelf()) {
                    service.onDestroy();
                    services.remove(service);
                }
            }
            follow();
        }
    }

    /** A WebView loads what it was given: its client hears the page start and finish, as on a phone. */
    private void finishPageLoads() {
        for (View window : windows()) {
            for (View view : all(window)) {
                if (!(view instanceof WebView)) continue;
                ShadowWebView web = shadowOf((WebView) view);
                List<Object> load = Arrays.asList(web.getLastLoadedUrl(), web.getLastLoadData(), web.getLastLoadDataWithBaseURL());
                List<Object> before = loaded.get(view);
                if (web.getWebViewClient() == null || load.equals(before) || load.equals(Arrays.asList(null, null, null))) continue;
                loaded.put((WebView) view, load);
                boolean page = web.getLastLoadedUrl() != null && (before == null || !web.getLastLoadedUrl().equals(before.get(0)));
                String url = page || web.getLastLoadDataWithBaseURL() == null ? web.getLastLoadedUrl() : web.getLastLoadDataWithBaseURL().baseUrl;
                web.getWebViewClient().onPageStarted((WebView) view, url, null);
                web.getWebViewClient().onPageFinished((WebView) view, url);
            }
        }
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    /** The device's network: off, the connectivity service reports none and every connection out of the app fails. */
    public void network(boolean on) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (on) {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        } else {
            connectivity.setActiveNetworkInfo(null);
        }
        Network.off = !on;
        // the connections that the app's clients keep open are lost with the network: the next calls open new ones
        for (String client : new String[]{"api", "apiOffline", "apiNode", "apiChat", "apiSearchUser", "apiPayment"}) {
            ReflectionHelpers.setStaticField(ServiceGenerator.class, client, null);
        }
        follow();
    }

    /** Routes every connection through a closed port while the network is off, so that it fails as with no network. */
    private static class Network extends ProxySelector {
        static volatile boolean off;
        private final ProxySelector before;

        Network(ProxySelector before) {
            this.before = before;
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (off) return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            return before == null ? Collections.singletonList(Proxy.NO_PROXY) : before.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (!off && before != null) before.connectFailed(uri, address, e);
        }
    }

    /** What reached the user since the last print: toasts, and the codes that the stand-ins "send". */
    private void printMessages(PrintStream out) {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.println("  toast \"" + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text") + "\"");
        }
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(FirebaseAuth.TAG);
        for (; sentShown < sent.size(); sentShown++) out.println("  " + FirebaseAuth.TAG + " \"" + sent.get(sentShown).msg + "\"");
        ShadowActivity.PermissionsRequest request = pendingPermissions();
        if (request != null) out.println("  permission request " + Arrays.toString(request.requestedPermissions) + " (allow / deny)");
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
        if (!view.performClick() && view.getParent() instanceof View) ((View) view.getParent()).performClick();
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
        printMessages(out);
        out.println("==");
        out.flush();
    }

    private static void print(View view, PrintStream out, String indent) {
        if (!view.isShown()) return;
        String name = idName(view);
        if (name != null) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            if (view instanceof WebView) text = " " + shadowOf((WebView) view).getLastLoadedUrl();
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
