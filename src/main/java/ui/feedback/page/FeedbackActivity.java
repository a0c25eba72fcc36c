/*
 * Checks that the trimmed feedback text is not empty, then builds a mailto intent addressed to the
 * support string resource, with the feedback title as subject and the text as body, and opens it
 * through a chooser. Empty or whitespace-only input shows a toast and sends nothing.
 */
package ui.feedback.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.ToolbarActivity;

/** Sends the user's feedback by email to the support address. */
public class FeedbackActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        attachHost(this);
        setTitle(getString(R.string.feedback_title));
        final EditText text = findViewById(R.id.feedback_text);
        findViewById(R.id.feedback_send).setOnClickListener(v -> {
            // Trimming makes text made only of spaces count as empty.
            String feedback = text.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SENDTO with a mailto URI lets only apps that handle email addresses receive
            // it.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title));
            email.putExtra(Intent.EXTRA_TEXT, feedback);
            // The chooser asks the user to pick an email app each time instead of using a saved
            // default.
            startActivity(Intent.createChooser(email, getString(R.string.feedback_send)));
        });
    }
}
