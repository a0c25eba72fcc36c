/*
 * Shows the about screen, reading this package's version name from the package manager and placing
 * it in a formatted string resource.
 */
package about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ToolbarActivity;

/** The app's name and version. */
public class AboutActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        attachHost(this);
        setTitle(getString(R.string.about_title));
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty version, so the text is still set when the package lookup
            // fails.
            version = "";
        }
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
    }
}
