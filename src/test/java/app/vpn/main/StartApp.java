/*
 * Asks the package manager for the app's launch intent, loads the named activity class and drives
 * it through setup with that intent, as a tap on the launcher would. Then it prints the connect
 * button's text and the status, server and location texts of the first screen shown.
 */
package app.vpn.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ConnectButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as its host: the manifest's launcher activity, created and
 * resumed. Prints what the main screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Casts to TextView, so an id bound to another kind of view throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A launch intent names an activity component, so the unchecked cast holds for the class
        // it names.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the views hold the texts
        // first shown.
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen:   " + launcher.getSimpleName());
        System.out.println("Button:   " + ((ConnectButton) main.findViewById(R.id.connect_button)).getText());
        System.out.println("Status:   " + text(main, R.id.e8));
        System.out.println("Server:   " + text(main, R.id.e2));
        System.out.println("Location: " + text(main, R.id.e9));
    }
}
