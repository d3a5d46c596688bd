// Stand-in for AndroidX core's ActivityCompat (shrunk name a0.a_2).
package a0;

import android.app.Activity;

public final class a_2 {

    public static void b(int requestCode, Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
