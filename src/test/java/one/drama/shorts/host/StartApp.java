package one.drama.shorts.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.WindowManager;

import com.telrazo.activities.DramaPlayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command. Robolectric plays the host: it creates MainApplication from the manifest,
 * this class starts the catalogue and remote config servers' stand-ins (unless -Dcatalogue.url /
 * -Dremoteconfig.url name them), launches the
 * manifest's launcher activity on an online device in the UK, lets each screen run, follows each activity it
 * starts, prints it and saves a PNG of it (with the dialog showing over it) under target/screens; an intent
 * no activity of the app takes is printed. It runs the services the app starts, as
 * Android would, sends the system broadcasts -Dstart.broadcasts names, taps the notification
 * -Dstart.notification names, and at the end prints the notifications posted and the events the analytics
 * stand-in received.
 *
 * <pre>mvn -q test -Dtest=StartApp [-Dstart.uri=https://open.app/open_drama?drama_id=1] [-Dstart.first=false]
 *     [-Dstart.screens=N] [-Dstart.taps=tl_tabs/0/2,ll_content/8] [-Dstart.broadcasts=boot,replaced,unlock]
 *     [-Dstart.notification=ID] [-Dstart.testads=true] [-Dstart.log=true] [-Dstart.swipes=N]</pre>
 * A tap's id is looked up in the showing dialog first. A tap of the form et_content=Some words types the words
 * into that field. -Dstart.testads=true starts the app with the Ads debug screen's "Use Test Ads" on (the app reads it as it is created, so it is created lazily);
 * -Dstart.log=true prints the app's debug log; -Dstart.swipes=N swipes the play screen on N episodes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rGB-w360dp-h640dp-xhdpi")
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class StartApp {
    static final int MAX_SCREENS = Integer.getInteger("start.screens", 3);
    static final List<Object> SERVICES = new ArrayList<>();

    static feedback.FeedbackServer feedbackServer;

    /** The remote config and feedback servers' stand-ins (unless -Dremoteconfig.url / -Dfeedback.url name them), before the app starts. */
    @org.junit.BeforeClass
    public static void configServer() throws Exception {
        if (System.getProperty("remoteconfig.url", "").isEmpty()) {
            System.setProperty("remoteconfig.url", remoteconfig.RemoteConfigServer.start().baseUrl());
        }
        if (System.getProperty("feedback.url", "").isEmpty()) {
            feedbackServer = feedback.FeedbackServer.start();
            System.setProperty("feedback.url", feedbackServer.baseUrl());
        }
    }

    @Test
    public void start() throws Exception {
        if (System.getProperty("catalogue.url", "").isEmpty()) {
            // the catalogue server's stand-in, on a free loopback port
            System.setProperty("catalogue.url", catalogue.CatalogueServer.start().baseUrl());
        }
        System.out.println("catalogue: " + System.getProperty("catalogue.url") + ", remote config: " + System.getProperty("remoteconfig.url"));
        if (Boolean.getBoolean("start.testads")) {
            // "Use Test Ads" stored before this start, in the app's data directory, where the app is created
            java.nio.file.Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("one.drama.shorts-dataDir").resolve("shared_prefs");
            java.nio.file.Files.createDirectories(prefs);
            java.nio.file.Files.writeString(prefs.resolve("ad_config.xml"), "<map><boolean name=\"is_test_ads_enabled\" value=\"true\" /></map>");
        }
        if (Boolean.getBoolean("start.log")) {
            // the app's debug log on, as the developer screen's debug switch turns it on, printed here
            app.lifecycle.AppLogger2.setLogLevel(1);
            org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(System.out, true) {
                @Override public void println(Object line) { // the log's lines, without stack frames
                    if (!String.valueOf(line).startsWith("\tat ")) super.println(line);
                }
            };
        }
        Application app = RuntimeEnvironment.getApplication();
        // a user's phone is online: its active network has internet capability
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // the manifest's startup provider, which Android creates with the process
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        System.out.println("application: " + app.getClass().getName());
        if (!Boolean.parseBoolean(System.getProperty("start.first", "true"))) {
            // a launch before this one
            app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit().putInt("launch_times", 1).commit();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String uri = System.getProperty("start.uri");
        if (uri != null && !uri.isEmpty()) {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = null;
        int screen = 1;
        for (; intent != null && screen <= MAX_SCREENS; screen++) {
            activity = follow(intent, dir, screen);
            intent = next(app);
            if (intent != null && intent.getComponent() == null) {
                intent = allowPermissions(app, activity);
            }
        }
        // -Dstart.taps=tl_tabs/0/2,ll_content/8: the user taps these views of the last screen, one after the
        // other (a view's id name, then child indexes under it); a screen a tap opens is followed and saved
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty() || activity == null) {
                continue;
            }
            // et_content=Some words: the user types the words into that field
            String[] typed = tap.split("=", 2);
            View view = find(activity, typed[0].split("/"));
            if (typed.length == 2) {
                ((android.widget.TextView) view).setText(typed[1]);
                System.out.println("type " + tap);
                continue;
            }
            // a view that is not enabled takes no tap
            System.out.println("tap " + tap + ": " + (view.isEnabled() ? view.performClick() : "not enabled"));
            intent = next(app);
            if (intent != null && intent.getComponent() == null) {
                // no activity of the app takes it (the store page): another app's
                System.out.println("  sent " + intent.toUri(0));
            } else if (intent != null) {
                activity = open(intent);
                System.out.println("screen " + screen + ": " + activity.getClass().getName() + " " + intent.toUri(0));
            }
            save(activity, new File(dir, screen++ + "-" + activity.getClass().getSimpleName() + ".png"));
        }
        // -Dstart.swipes=3: on the play screen the user swipes on to the next episode this many times; the
        // ShortPlay page moves to it, as its pager does
        for (int swipe = Integer.getInteger("start.swipes", 0); swipe > 0 && activity instanceof DramaPlayActivity; swipe--) {
            DramaPlayActivity play = (DramaPlayActivity) activity;
            for (androidx.fragment.app.Fragment page : play.getSupportFragmentManager().getFragments()) {
                if (page instanceof com.bytedance.sdk.shortplay.api.ShortPlayFragment) {
                    System.out.println("swipe to episode " + (play.currentEpisode + 1));
                    ((com.bytedance.sdk.shortplay.api.ShortPlayFragment) page).startPlayIndex(play.currentEpisode + 1);
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(activity, new File(dir, screen++ + "-" + activity.getClass().getSimpleName() + ".png"));
        }
        runServices(app);
        // -Dstart.broadcasts=boot,replaced,unlock: the system's broadcasts; "unlock" comes with the app in the
        // background, as when the user left it and later unlocks the device
        for (String broadcast : System.getProperty("start.broadcasts", "").split(",")) {
            String action = broadcast.equals("boot") ? Intent.ACTION_BOOT_COMPLETED
                    : broadcast.equals("replaced") ? Intent.ACTION_MY_PACKAGE_REPLACED
                    : broadcast.equals("unlock") ? Intent.ACTION_USER_PRESENT : null;
            if (action == null) {
                continue;
            }
            if (broadcast.equals("unlock")) {
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
                info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
            }
            System.out.println("broadcast " + action);
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
            for (int second = 0; second < 30; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(100);
            }
            runServices(app);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            Notification n = posted.getNotification();
            System.out.println("notification " + posted.getId() + " (" + n.getChannelId() + "): " + n.extras.getCharSequence(Notification.EXTRA_TITLE));
            if (String.valueOf(posted.getId()).equals(System.getProperty("start.notification"))) {
                // the user taps it
                n.contentIntent.send();
                intent = next(app);
                if (intent != null) {
                    activity = follow(intent, dir, screen++);
                }
            }
        }
        for (Object sent : feedbackServer == null ? List.of() : feedbackServer.submissions()) {
            System.out.println("feedback received: " + sent);
        }
        for (android.util.Pair<String, android.os.Bundle> event : com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).a.events) {
            System.out.println("analytics event: " + event.first + " " + event.second);
        }
    }

    /** The view at the path (an id name, then child indexes), once the screen or its showing dialog shows it (5 seconds at most). */
    static View find(Activity activity, String[] path) throws InterruptedException {
        View view = null;
        for (int wait = 0; wait < 50 && view == null; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            int id = activity.getResources().getIdentifier(path[0], "id", activity.getPackageName());
            Dialog dialog = dialog(activity);
            view = dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
            for (int i = 1; i < path.length && view != null; i++) {
                view = ((android.view.ViewGroup) view).getChildAt(Integer.parseInt(path[i]));
            }
            if (view == null) {
                Thread.sleep(100);
            }
        }
        return view;
    }

    /** Android runs each service the app started. */
    static void runServices(Application app) throws ClassNotFoundException {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            SERVICES.add(Robolectric.buildService(cls, started).create().startCommand(0, SERVICES.size() + 1));
            System.out.println("service: " + cls.getName() + " " + started.toUri(0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's permission prompt: the user allows what the activity asked for. */
    static Intent allowPermissions(Application app, Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("  allowed " + String.join(", ", request.requestedPermissions));
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return next(app);
    }

    /** Opens the activity the intent names as that screen, prints it and saves a PNG of it. */
    static Activity follow(Intent intent, File dir, int screen) throws Exception {
        Activity activity = open(intent);
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " " + intent.toUri(0));
        save(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
        return activity;
    }

    /** Creates, starts and resumes the activity the intent names, then lets it run a second (its own threads in real time). */
    static Activity open(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        for (int tick = 0; tick < 10; tick++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return controller.get();
    }

    /** The next activity the app starts within 30 seconds of its own clock (3 real ones for its own threads), or null. */
    static Intent next(Application app) throws InterruptedException {
        for (int second = 0; second < 30; second++) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return null;
    }

    /** The dialog showing over the activity (the last shown of those made in its context), or null. */
    static Dialog dialog(Activity activity) {
        Dialog showing = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            showing = dialog.isShowing() && context == activity ? dialog : showing;
        }
        return showing;
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            // the dialog's window over the screen, dimmed behind as Android dims it
            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0 ? (int) (255 * window.dimAmount) : 0, 0, 0, 0));
            android.graphics.Rect frame = new android.graphics.Rect();
            android.view.Gravity.apply(window.gravity, decor.getWidth(), decor.getHeight(), new android.graphics.Rect(0, 0, width, height), frame);
            canvas.translate(frame.left, frame.top);
            decor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
