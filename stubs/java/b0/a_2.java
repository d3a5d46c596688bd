// Stand-in for AndroidX core's ContextCompat (shrunk name b0.a_2).
package b0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;

public final class a_2 {

    public static int a(Context context, String permission) {
        // Unlike ContextCompat, there is no own null check on the permission.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static final class b_2 {

        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
