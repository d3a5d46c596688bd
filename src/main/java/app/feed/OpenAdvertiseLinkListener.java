package app.feed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import appconfig.AppConfig;

public final class OpenAdvertiseLinkListener implements View.OnClickListener {
    public final PostAdapter this$0;

    public OpenAdvertiseLinkListener(PostAdapter postAdapter) {
        this.this$0 = postAdapter;
    }

    @Override
    public final void onClick(View view) {
        try {
            // advertise_link is read from the current remote config on every click. A missing key
            // throws JSONException, rethrown unchecked. A link no app can handle makes
            // startActivity throw.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(((AppConfig) App.settings.data).adConfig.getString("advertise_link")));
            this.this$0.context.startActivity(intent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
