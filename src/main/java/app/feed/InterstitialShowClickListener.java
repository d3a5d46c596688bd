/*
 * On a tap, calls the adapter's shareImage for the bound position if today's interstitial is
 * already recorded. Otherwise it records today's date, shows an indeterminate loading dialog and
 * loads an interstitial with a ShareInterstitialListener that holds the adapter, position, dialog
 * and ad. It shares its preference key with InterstitialPostClickListener, so whichever listener
 * shows an ad first uses up that day.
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

public final class InterstitialShowClickListener implements View.OnClickListener {
    public final PostAdapter owner;
    public final int position;

    public InterstitialShowClickListener(PostAdapter postAdapter, int i) {
        this.owner = postAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        try {
            SharedPreferences sharedPreferences = owner.context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            Date time = Calendar.getInstance().getTime();

            // The month name depends on the default locale, so switching the locale during a day
            // can produce a mismatch and another ad.
            String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(time);
            // The interstitial is shown at most once per day.
            if (TextUtils.equals(sharedPreferences.getString("ad_interstitial", ""), format)) {
                owner.shareImage(this.position);
            } else {
                ProgressDialog dialog = ProgressDialog.show(owner.context, "", "Loading Ad. Please wait...", true);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ad_interstitial", format);
                // Committed before loading, so the day is spent even when the load fails.
                editor.commit();
                // The holder lets the listener reach the ad that is created on the next line.
                Ref.ObjectRef adHolder = new Ref.ObjectRef<>();
                InterstitialAd interstitialAd = new InterstitialAd(owner.context, ((AppConfig) App.settings.data).adConfig.getString("ad_interstitial"));
                adHolder.element = interstitialAd;
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().
                        withAdListener(new ShareInterstitialListener(this.owner, this.position, dialog, adHolder)).build());

            }
        } catch (Throwable thrown) {
            // Any failure, including a checked one, leaves this method as the same throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
