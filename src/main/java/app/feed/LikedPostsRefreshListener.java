/*
 * One class serves two callbacks over an untyped target: a() refetches the liked posts for a
 * LikeActivity target, and apply walks a Cursor for an l4.w_2 target. Each instance must be built
 * with the target type of the callback it will receive, or the cast throws ClassCastException.
 */
package app.feed;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.funnyanimalspicsmemes.LikeActivity;
import com.funnyanimalspicsmemes.MyConstants;

import org.json.JSONArray;

import q9.f_2;

public final class LikedPostsRefreshListener implements SwipeRefreshLayout.f_2, l4.w_2.a_2 {

    public final Object target;

    public LikedPostsRefreshListener(Object target) {
        this.target = target;
    }

    @Override
    public final void a() {
        try {
            LikeActivity likeActivity = (LikeActivity) this.target;
            f_2.e(likeActivity, "this$0");
            StringBuilder sb = new StringBuilder();
            // The path is the fixed prefix plus the package name, e.g. package a.b gives
            // "/get-liked-posts/a.b".
            sb.append("/get-liked-posts/");
            String packageName = likeActivity.getPackageName();
            sb.append(packageName);
            MyConstants.fetchPosts(likeActivity, sb.toString(), new LikeActivity.LikedPostsCallback(likeActivity), "-1", 0,new JSONArray("[0]"));
        }catch (Throwable thrown){
			throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object apply(Object obj) {
        l4.w_2 eventStore = (l4.w_2) this.target;
        Cursor cursor = (Cursor) obj;
        // Visits each remaining row; column 0 is read as an int and column 1 as a string.
        while (cursor.moveToNext()) {
            eventStore.p(cursor.getInt(0), h4.c_2.a_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;

    }

    // rethrows the checked JSON exception from an override that cannot declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
