/*
 * On a click, opens the configured "advertise_link" address through the adapter's context, using
 * an ACTION_VIEW intent.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import appconfig.AppConfig;

public final class OpenAdvertiseLinkListener implements View.OnClickListener {
    public final PostAdapter adapter;

    public OpenAdvertiseLinkListener(PostAdapter postAdapter) {
        this.adapter = postAdapter;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(((AppConfig) App.settings.data).adConfig.getString("advertise_link")));
            this.adapter.context.startActivity(intent);
        } catch (Throwable thrown) {
            // Any failure, such as no activity able to handle the link, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
