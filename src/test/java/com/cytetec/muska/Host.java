package com.cytetec.muska;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytetec.muska.util.ServiceGenerator;
import com.google.firebase.auth.FirebaseAuth;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.client.android.Intents;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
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
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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
import java.util.function.Predicate;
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
        FacebookGraphStandIn.install();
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

    /**
     * Starts an activity by class name with string extras, as {@code am start} would; {@code data=URI} makes it a VIEW
     * link, and with no class name the activity whose intent filter takes the link opens it.
     */
    public Activity open(String className, String... extras) {
        Intent intent = new Intent();
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            if (extra.startsWith("data=")) {
                intent.setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse(extra.substring(eq + 1)));
            } else {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        if (className == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (info == null) throw new IllegalArgumentException("no activity of the app opens " + intent.getData());
            className = info.activityInfo.name;
        }
        intent.setClassName(app, className.contains(".") ? className : app.getPackageName() + "." + className);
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
        // the service gets a copy of the Intent, as the system hands it on across processes
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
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
                if (outside(next)) continue;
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
            File target = new File(request.getDestination().getPath().replaceFirst("^/storage/emulated/0", Environment.getExternalStorageDirectory().getPath()));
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
        List<View> found = shown(view -> idName.equals(idName(view)));
        if (index >= found.size()) throw new IllegalArgumentException("no shown view '" + idName + "' #" + (index + 1));
        return found.get(index);
    }

    /** The shown views that match, topmost window first. */
    private List<View> shown(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) collect(windows.get(w), match, found);
        return found;
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, found);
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
        press(view);
    }

    public void type(String idName, String text) {
        ((TextView) find(idName, 0)).setText(text);
        follow();
    }

    /** An activity of another app that the app started for a result, waiting for its answer. */
    private static class Request {
        final Screen from;
        final int requestCode;
        final Intent intent;

        Request(Screen from, int requestCode, Intent intent) {
            this.from = from;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    private final List<Request> requests = new ArrayList<>();
    /** What left the app since the last print: a browser or share intent. */
    private final List<String> sent = new ArrayList<>();

    /**
     * An activity outside the app's package is another app's (a browser, a share target, the image picker, Google's and
     * Facebook's sign-in, the QR scanner): it is not started here; one asked for a result waits for its answer.
     */
    private boolean outside(ShadowActivity.IntentForResult next) {
        ComponentName component = next.intent.getComponent();
        if (component != null && component.getClassName().startsWith(app.getPackageName() + ".")) return false;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) return true;   // the system's permission dialog
        if (next.requestCode >= 0 && !stack.isEmpty()) {
            requests.add(new Request(stack.peek(), next.requestCode, next.intent));
            stack.peek().controller.pause().stop();
        } else {
            sent.add(describe(next.intent));
        }
        return true;
    }

    private static String describe(Intent intent) {
        StringBuilder line = new StringBuilder(intent.getAction() == null ? "" : intent.getAction());
        if (intent.getComponent() != null) line.append(' ').append(intent.getComponent().getClassName());
        if (intent.getData() != null) line.append(' ').append(intent.getData());
        if (intent.getType() != null) line.append(' ').append(intent.getType());
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) line.append(" text=\"").append(text).append('"');
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) line.append(" [").append(describe(inner)).append(']');
        return line.toString().trim();
    }

    /** Which command answers a request: pick, scan, google, facebook. */
    private static String kind(Intent intent) {
        String name = (intent.getComponent() == null ? "" : intent.getComponent().getClassName()) + " " + intent.getAction();
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())) return "pick";
        if (name.contains("zxing") || name.contains("barcodescanner")) return "scan";
        if (name.contains("com.google.android.gms.auth")) return "google";
        if (name.contains("com.facebook")) return "facebook";
        return "back";
    }

    private Request pending(String kind) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (kind.equals(kind(requests.get(i).intent))) return requests.get(i);
        }
        throw new IllegalStateException("the app asked for no " + kind);
    }

    /** The other app finishes with this result: it goes to the requesting activity, as Android hands it back. */
    private void answer(Request request, int resultCode, Intent data) {
        requests.remove(request);
        shadowOf(request.from.controller.get()).callOnActivityResult(request.requestCode, resultCode, data);
        if (stack.peek() == request.from) request.from.controller.restart().resume();
        follow();
    }

    /** The keyboard's action key on a field: its imeOptions' action, as the keyboard sends it. */
    public void key(String idName) {
        TextView field = (TextView) find(idName, 0);
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        follow();
    }

    /** A finger on the Nth shown view with this text: the first of it and its parents that handles the click. */
    public void tap(String text, int index) {
        List<View> found = shown(view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
        if (index >= found.size()) throw new IllegalArgumentException("no shown text '" + text + "' #" + (index + 1));
        press(found.get(index));
    }

    /** A finger on this view: the first of it and its parents that takes the click (a list's row gets its item click). */
    private void press(View view) {
        while (view.isEnabled() && !view.performClick() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            view = (View) view.getParent();
        }
        follow();
    }

    /** A drag of a seek bar's thumb to this value: start of touch, progress from the user, end of touch. */
    public void seek(String idName, int value) {
        SeekBar bar = (SeekBar) find(idName, 0);
        ReflectionHelpers.callInstanceMethod(bar, "onStartTrackingTouch");
        ReflectionHelpers.callInstanceMethod(bar, "setProgressInternal", ClassParameter.from(int.class, value),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        ReflectionHelpers.callInstanceMethod(bar, "onStopTrackingTouch");
        follow();
    }

    /** Scrolls a list down to its end, as a finger would, step by step. */
    public void scroll(String idName) {
        View list = find(idName, 0);
        for (int step = 0; step < 50 && list.canScrollVertically(1); step++) {
            if (list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(Math.max(1, list.getHeight()));
            } else {
                list.scrollBy(0, Math.max(1, list.getHeight()));
            }
            // a device's next frame tells the window's scroll listeners
            ReflectionHelpers.callInstanceMethod(list.getViewTreeObserver(), "dispatchOnScrollChanged");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        follow();
    }

    /** A swipe of a pager to its next page. */
    public void swipe(String idName) {
        ViewPager pager = (ViewPager) find(idName, 0);
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        follow();
    }

    /** A pull to refresh. */
    public void refresh(String idName) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find(idName, 0);
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        follow();
    }

    /** A row of a list with an ItemTouchHelper picked up at FROM and dropped at TO (positions from 1), one row at a time. */
    public void drag(String idName, int from, int to) {
        RecyclerView list = (RecyclerView) find(idName, 0);
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        if (helper == null) throw new IllegalArgumentException(idName + " has no drag");
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(from - 1);
        if (row == null || list.findViewHolderForAdapterPosition(to - 1) == null) throw new IllegalArgumentException("no shown rows " + from + " and " + to);
        callback.onSelectedChanged(row, ItemTouchHelper.ACTION_STATE_DRAG);
        for (int at = from - 1; at != to - 1; ) {
            int next = at + (to > from ? 1 : -1);
            RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(next);
            if (callback.onMove(list, row, target)) callback.onMoved(list, row, at, target, next, 0, 0);
            at = next;
        }
        callback.clearView(list, row);
        follow();
    }

    /** Chooses the item with this title in the current screen's options menu. */
    public void menu(String title) {
        Activity activity = current();
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                follow();
                return;
            }
        }
        throw new IllegalArgumentException("no menu item '" + title + "'");
    }

    /** The app's notifications with what can be pressed in each, numbered for {@link #notify(int)}: the notification itself, then its actions. */
    public void notifications(PrintStream out) {
        int n = 0;
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            out.println("  notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            if (notification.contentIntent != null) out.println("    " + ++n + " open: " + describe(shadowOf(notification.contentIntent).getSavedIntent()));
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                out.println("    " + ++n + " " + (TextUtils.isEmpty(action.title) ? "" : action.title + ": ") + describe(shadowOf(action.actionIntent).getSavedIntent()));
            }
        }
        if (n == 0) out.println("  (no notification)");
    }

    /** Presses the Nth (from 1) of what the notifications offer: sends its PendingIntent. */
    public void notify(int number) throws PendingIntent.CanceledException {
        int n = 0;
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            List<PendingIntent> presses = new ArrayList<>();
            if (notification.contentIntent != null) presses.add(notification.contentIntent);
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) presses.add(action.actionIntent);
            if (number - n <= presses.size()) {
                presses.get(number - n - 1).send();
                follow();
                return;
            }
            n += presses.size();
        }
        throw new IllegalArgumentException("no notification action " + number);
    }

    /** A push message with this data (KEY=VALUE pairs), handed to the app's messaging service as Firebase delivers it. */
    public void push(String... pairs) {
        Bundle data = new Bundle();
        for (String pair : pairs) data.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        ResolveInfo info = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        try {
            ServiceController<? extends Service> controller = Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class)).create();
            ((FirebaseMessagingService) controller.get()).onMessageReceived(new RemoteMessage(data));
            controller.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        follow();
    }

    /** The QR scanner reads this text. */
    public void scan(String text) {
        answer(pending("scan"), Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
    }

    /** The image picker returns this file. */
    public void pick(String file) {
        answer(pending("pick"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(file).getAbsoluteFile())));
    }

    /** Google's account picker returns this account. */
    public void google(String email, String name) {
        String id = "g-" + email;
        GoogleSignInAccount account;
        try {
            account = GoogleSignInAccount.zab(new JSONObject().put("id", id).put("email", email).put("displayName", name)
                    .put("obfuscatedIdentifier", id).put("expirationTime", 4102444800L)
                    .put("grantedScopes", new JSONArray().put("email").put("profile")).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(pending("google"), Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    /** Facebook's login returns a token for this user; its Graph /me request is answered from the token (FacebookGraphStandIn). */
    public void facebook(String email, String name) {
        Request request = pending("facebook");
        LoginClient.Request login = request.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        String id = Long.toString(email.hashCode() & 0xffffffffL);
        AccessToken token = new AccessToken(FacebookGraphStandIn.token(id, email, name), FacebookSdk.getApplicationId(), id,
                login.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        answer(request, Activity.RESULT_OK, new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(login, token)));
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!requests.isEmpty()) {
            answer(requests.get(requests.size() - 1), Activity.RESULT_CANCELED, null);
        } else if (dialog != null && dialog.isShowing()) {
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
        for (Request request : requests) out.println("  <- waiting for another app (" + kind(request.intent) + "): " + describe(request.intent));
        for (String intent : sent) out.println("  -> sent out of the app: " + intent);
        sent.clear();
        printMessages(out);
        out.println("==");
        out.flush();
    }

    private static void print(View view, PrintStream out, String indent) {
        if (!view.isShown()) return;
        String name = idName(view);
        if (name != null) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
                text = " page " + (((ViewPager) view).getCurrentItem() + 1) + " of " + ((ViewPager) view).getAdapter().getCount();
            }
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
