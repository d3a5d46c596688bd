/*
 * On a tap, shares the post at the bound position at once if an interstitial was already recorded
 * today. Otherwise it records today, shows a loading dialog and loads an interstitial, whose
 * listener gets the adapter, position, dialog and ad holder. InterstitialShowClickListener uses
 * the same preference file and key, so the two listeners share one interstitial per day.
 */
package app.feed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import appconfig.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

public final class InterstitialPostClickListener implements View.OnClickListener {
    public final PostAdapter owner;
    public final int position;

    public InterstitialPostClickListener(PostAdapter postAdapter, int i) {
        this.owner = postAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        try {
            SharedPreferences sharedPreferences = owner.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            Date time = Calendar.getInstance().getTime();

            // The stored day is formatted with the default locale, so a locale change can make the
            // same day compare unequal.
            String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
            // The interstitial is shown at most once per day.
            if (TextUtils.equals(sharedPreferences.getString("ad_interstitial", ""), format)) {
                // An ad already recorded today skips the dialog and the load.
                owner.shareImageToWhatsApp(this.position);
            } else {
                ProgressDialog dialog = ProgressDialog.show(owner.context, "", "Loading Ad. Please wait...", true);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ad_interstitial", format);
                // The write is synchronous and happens before the load, so today counts as used
                // even if the ad never loads.
                editor.commit();
                Ref.ObjectRef adHolder = new Ref.ObjectRef<>();
                InterstitialAd interstitialAd = new InterstitialAd(owner.context, ((AppConfig) App.settings.data).adConfig.getString("ad_interstitial"));
                adHolder.element = interstitialAd;
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().
                        withAdListener(new WhatsAppInterstitialListener(this.owner, this.position, dialog, adHolder)).build());

            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only satisfies the compiler, and the original
            // throwable passes on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so no ClassCastException occurs.
        throw (T) thrown;
    }
}
