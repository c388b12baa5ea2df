/*
 * Turns each ask into a set of permissions, then either answers the listener at once or asks the
 * system under a fresh request code. In the second case the listener waits in a static map until
 * onRequestPermissionsResult removes it by that code. Because the map and the code counter are
 * static, getInstance can hand out new instances freely and any of them can finish a request. An
 * empty set of permissions counts as granted.
 */
package com.belrovio.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks the user for the permissions a job needs. Granted ones answer at once; otherwise the
 * activity asks the system, and the answer reaches the listener when the activity passes it to
 * onRequestPermissionsResult (of this or any other instance: the pending requests are shared).
 * From Android 10 the app's storage needs no permission (it keeps its files in its own folders).
 */
public class abhsPermissionManager {

    /**
     * Request codes run from REQUEST_CODE_BASE to REQUEST_CODE_BASE + 0xff, 256 values, and then
     * start over, so a code comes back after 256 requests.
     */
    private static final int REQUEST_CODE_BASE = 0x7100;
    /**
     * Listeners waiting for the system's answer, by request code; an entry leaves only through
     * onRequestPermissionsResult.
     */
    private static final SparseArray<PermissionResultListener> PENDING = new SparseArray<>();
    private static int nextRequestCode = REQUEST_CODE_BASE;

    /**
     * The system is asked only when this is an Activity; any other context gets an answer only for
     * permissions already granted.
     */
    private final Context context;

    public abhsPermissionManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new instance; the pending requests sit in static fields, so an answer
     * still finds its listener through any instance.
     */
    public static abhsPermissionManager getInstance(Context context) {
        return new abhsPermissionManager(context);
    }

    public boolean hasStoragePermission() {
        return isGranted(storagePermissions());
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    public boolean hasLocationPermission() {
        return isGranted(locationPermissions());
    }

    public void requestStoragePermission(PermissionResultListener listener) {
        request(storagePermissions(), listener);
    }

    public void requestLocationPermission(PermissionResultListener listener) {
        request(locationPermissions(), listener);
    }

    public void requestCameraPermission(PermissionResultListener listener) {
        request(new String[]{Manifest.permission.CAMERA}, listener);
    }

    public void requestPhonePermission(PermissionResultListener listener) {
        request(new String[]{Manifest.permission.READ_PHONE_STATE}, listener);
    }

    public void requestAudioPermission(PermissionResultListener listener) {
        request(new String[]{Manifest.permission.RECORD_AUDIO}, listener);
    }

    /**
     * A web page's request for the resources of android.webkit.PermissionRequest (camera,
     * microphone); resources that need no permission are granted.
     */
    public void checkPermissions(String resource, PermissionResultListener listener, String... resources) {
        // The LinkedHashSet keeps one entry per permission, in the order asked, so VIDEO_CAPTURE
        // asked twice asks for the camera once.
        Set<String> permissions = new LinkedHashSet<>();
        List<String> asked = new ArrayList<>();
        asked.add(resource);
        if (resources != null) {
            for (String r : resources) {
                asked.add(r);
            }
        }
        // Resources other than video and audio capture add nothing; if nothing is left, the empty
        // array is granted at once.
        for (String r : asked) {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(r)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(r)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        request(permissions.toArray(new String[0]), listener);
    }

    /**
     * Passes the system's answer to the listener of the request; call it from the activity's
     * onRequestPermissionsResult.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A code this class did not hand out, or one already answered, finds no listener and is
        // ignored.
        PermissionResultListener listener = PENDING.get(requestCode);
        if (listener == null) {
            return;
        }
        // The entry is removed before the listener runs, so each listener is told at most once.
        PENDING.remove(requestCode);
        // An empty grantResults, as when the request is interrupted, counts as refused; one
        // refused permission out of several fails the whole request.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.failedPermission();
        }
    }

    private void request(String[] permissions, PermissionResultListener listener) {
        // When everything is already granted, the listener is answered synchronously on the
        // caller's thread.
        if (isGranted(permissions)) {
            listener.onPermissionGranted();
            return;
        }
        if (!(context instanceof Activity)) {
            listener.failedPermission();
            return;
        }
        int requestCode;
        // Only the counter step is under the lock; for example, after handing out code 0x71ff the
        // counter goes back to 0x7100.
        synchronized (PENDING) {
            requestCode = nextRequestCode++;
            if (nextRequestCode > REQUEST_CODE_BASE + 0xff) {
                nextRequestCode = REQUEST_CODE_BASE;
            }
        }
        PENDING.put(requestCode, listener);
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * Every permission must be granted; an empty array returns true.
     */
    private boolean isGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] storagePermissions() {
        // From Android 10 (Q) the list is empty, so hasStoragePermission is true and a storage
        // request answers at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static String[] locationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    public abstract static class PermissionResultListener {
        public abstract void onPermissionGranted();

        /**
         * The user refused; nothing happens unless overridden.
         */
        public void failedPermission() {
        }
    }
}
