/*
 * Launches the app the way the platform would and reports what it ends up showing. The backend is
 * started first, then the launcher activity is built and set up. The test then polls until the
 * pager holds a page, the list holds rows and the first row's image has arrived, because these
 * fill in asynchronously. Only then does it print the tab titles and one line per post, and render
 * the window to a PNG.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.funnyanimalspicsmemes.MainActivity;
import com.funnyanimalspicsmemes.MyConstants;
import com.funnyanimalspicsmemes.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * Starts the app as Android does, against the backend stand-in: the host (Robolectric) makes the
 * manifest's application, then launches the launcher activity. Prints what the screen shows and
 * writes target/screenshot.png. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher entry from the manifest, so the activity class
        // is loaded by name rather than written here. The cast then requires that class to be
        // MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        FeedTest.waitFor(() -> activity.pager.getChildCount() > 0 && FeedTest.list(activity).getChildCount() > 0
                && ((ImageView) FeedTest.row(activity, 0).findViewById(R.id.selectedImage)).getDrawable() != null);

        ViewGroup tabs = activity.findViewById(R.id.tabs);
        StringBuilder categories = new StringBuilder("Categories:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            categories.append(' ').append(((TextView) tabs.getChildAt(i)).getText());
        }
        System.out.println(categories);
        // Each printed line joins a row's name and like count with the image URL: the base URL,
        // then "upload/", then the post's "image" field at the same index.
        PostAdapter adapter = (PostAdapter) FeedTest.list(activity).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = FeedTest.row(activity, i);
            System.out.println(((TextView) row.findViewById(R.id.ctname)).getText() + " | likes "
                    + ((TextView) row.findViewById(R.id.likecount)).getText() + " | "
                    + MyConstants.INSTANCE.getBaseUrl() + "upload/" + adapter.postList.getJSONObject(i).get("image"));
        }

        View window = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view after setup's layout. A zero width or height would
        // make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // PNG is lossless, so the quality of 100 has no effect. The target folder must already
        // exist for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
