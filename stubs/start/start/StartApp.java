/*
 * The program's start on this machine: Robolectric is the Android host. It runs the back-end
 * replacement (stub.backend.BackendServer), points the app at it through the setting
 * hd.serviceUrl, launches the launcher activity, lets the splash pass, and prints the texts of the
 * screen it reaches and saves a PNG of it (target/start.png). With -Dstart.phone and
 * -Dstart.password it logs in on the Login screen and shows the screen that the login opens.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvomex.www.hd.Activity.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        System.setProperty("hd.serviceUrl", backend.serviceUrl());
        com.talvomex.www.hd.Help.AppUtils.serviceUrl = backend.serviceUrl();
        try {
            Activity screen = next(launch());
            String phone = System.getProperty("start.phone");
            if (phone != null && screen.findViewById(com.talvomex.www.hd.R.id.login_btn) != null) {
                ((TextView) screen.findViewById(com.talvomex.www.hd.R.id.phoneText)).setText(phone);
                ((TextView) screen.findViewById(com.talvomex.www.hd.R.id.passwordText)).setText(System.getProperty("start.password", ""));
                screen.findViewById(com.talvomex.www.hd.R.id.login_btn).performClick();
                Activity login = screen;
                waitFor(login::isFinishing);
                screen = next(login);
                waitFor(() -> false);
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(screen.getWindow().getDecorView());
            View root = screen.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start.png");
        } finally {
            backend.stop();
        }
    }

    /** Launches SplashActivity and runs it until its splash has passed. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.getSharedPreferences("iamge", 0).contains("images")
                && !splash.getSharedPreferences("config", 0).getString("houseModel", "").isEmpty());
        // Robolectric's clock is moved three seconds forward, so the splash's delay passes without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    /** Opens the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Activity opened;
        try {
            // Unlike the system, this does not pause or stop the activity passed in; it stays
            // resumed next to the one opened here.
            opened = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Runs the main looper until the condition holds, for ten seconds at the most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "";
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
