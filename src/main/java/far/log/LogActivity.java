package far.log;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ConnectionTracker;
import net.lorrivel.ToolbarActivity;

/**
 * Shows the connection log, newest first. The intent's "sender" extra names the screen that
 * opened it.
 */
public class LogActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        attachHost(this);
        setTitle(getString(R.string.log_title));
        ((TextView) findViewById(R.id.log_text)).setText(TextUtils.join("\n", ConnectionTracker.getInstance().getLog()));
    }
}
