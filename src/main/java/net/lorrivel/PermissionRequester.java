/*
 * Used by chaining permissions() and then calling request(), which reduces the list to the
 * permissions not yet granted and asks for all of them in one system request.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Asks for the permissions that are not granted yet. */
public class PermissionRequester {
    /**
     * Identifies this request in the activity's permission result callback.
     */
    private static final int REQUEST_CODE = 1986;

    private final Activity activity;
    private String[] permissions = new String[0];

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequester permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, or the list is empty, no request is made and
        // no result callback follows.
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
