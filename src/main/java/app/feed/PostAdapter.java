/*
 * Binds a JSONArray of posts to RecyclerView rows from R.layout.postimage and shares a post's
 * image. onBindViewHolder scales each image to screenWidth, marks the like icon from
 * AppConfig.likedPosts, wires the row's click listeners, and on every adInterval-th row starts a
 * native ad load whose provider is picked by the ad_type config value. Configuration is read from
 * App.settings.data cast to AppConfig on each bind, so rows bound later see later values.
 * shareImage and shareImageToWhatsApp load the full image as a Bitmap through Glide, write it to a
 * new MediaStore image and open a chooser; the two interstitial listeners call them.
 */
package app.feed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.AppConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.funnyanimalspicsmemes.MyConstants;
import com.funnyanimalspicsmemes.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.w30;

import java.io.OutputStream;
import java.util.List;

import org.json.JSONArray;

import q9.f_2;

public final class PostAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide, the ad loaders and startActivity; the share methods cast it to Activity
     * whenever a permission is not granted, so a non-Activity context then throws
     * ClassCastException.
     */
    public final Context context;
    /**
     * Kept by reference, not copied, so edits by its owner show up on the next bind; each element
     * needs the keys image, id, image_height, image_width and like.
     */
    public final JSONArray postList;
    public final String categoryName;
    /**
     * Position p gets an ad slot when p + 1 is a multiple of this; 0 makes the modulo throw
     * ArithmeticException on every bind.
     */
    public final int adInterval;
    /**
     * Target width for the aspect-ratio scaling; it should be in pixels, because the derived
     * height goes straight into layout params.
     */
    public final int screenWidth;
    public long lastAdTime = 0;
    /**
     * Overwritten on each Facebook ad bind, so it refers only to the most recently requested ad.
     */
    public NativeAd currentNativeAd;

    public PostAdapter(Context context, JSONArray postList, String cname, int adInterval, int width) {
        f_2.e(context, "context");
        f_2.e(postList, "postList");
        f_2.e(cname, "cname");
        this.context = context;
        this.postList = postList;
        this.categoryName = cname;
        this.adInterval = adInterval;
        this.screenWidth = width;
    }

    @Override
    public final int getItemCount() {
        return postList.length();
    }

    /**
     * Finds all eleven row views once at creation so binds skip repeated lookups; each cast must
     * match the view type in R.layout.postimage or construction throws ClassCastException.
     */
    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView categoryName;
        public final ImageView likeButton;
        public final LottieAnimationView animationView;
        public final TextView likeCount;
        public final ImageView morePostButton;
        public final NativeAdLayout facebookAdLayout;
        public final ImageView shareAllButton;
        public final ImageView whatsAppButton;
        public final TemplateView googleAdTemplate;
        public final ImageView installAdsButton;

        public PostViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.selectedImage);
            f_2.d(findViewById, "itemView.findViewById(R.id.selectedImage)");
            this.image = (ImageView) findViewById;

            findViewById = view.findViewById(R.id.ctname);
            f_2.d(findViewById, "itemView.findViewById(R.id.ctname)");
            this.categoryName = (TextView) findViewById;

            findViewById = view.findViewById(R.id.likebutton);
            f_2.d(findViewById, "itemView.findViewById(R.id.likebutton)");

            this.likeButton = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.animationView);
            f_2.d(findViewById, "itemView.findViewById(R.id.animationView)");

            this.animationView = (LottieAnimationView) findViewById;
            findViewById = view.findViewById(R.id.likecount);
            f_2.d(findViewById, "itemView.findViewById(R.id.likecount)");
            this.likeCount = (TextView) findViewById;

            findViewById = view.findViewById(R.id.morePost);
            f_2.d(findViewById, "itemView.findViewById(R.id.morePost)");

            this.morePostButton = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.my_template);
            f_2.d(findViewById, "itemView.findViewById(R.id.my_template)");

            this.facebookAdLayout = (NativeAdLayout) findViewById;
            findViewById = view.findViewById(R.id.shareall);
            f_2.d(findViewById, "itemView.findViewById(R.id.shareall)");

            this.shareAllButton = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.whatsapp);
            f_2.d(findViewById, "itemView.findViewById(R.id.whatsapp)");

            this.whatsAppButton = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.my_template_google);
            f_2.d(findViewById, "itemView.findViewById(R.id.my_template_google)");

            this.googleAdTemplate = (TemplateView) findViewById;
            findViewById = view.findViewById(R.id.installads);
            f_2.d(findViewById, "itemView.findViewById(R.id.installads)");
            this.installAdsButton = (ImageView) findViewById;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        f_2.e(parent, "parent");
        // viewType is ignored because ads are views inside every row, not a separate row type;
        // attachToRoot is false since RecyclerView adds the row itself, while parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.postimage, parent, false);
        f_2.d(itemView, "view");
        return new PostViewHolder(itemView);
    }

    /**
     * Holders are recycled, so each bind sets every visibility, image and listener again instead
     * of relying on earlier state. Any JSON or parse failure is rethrown unchanged by sneakyThrow,
     * ending the bind with that exception.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            PostViewHolder viewHolder = (PostViewHolder) holder;
            Context context = this.context;

            /*  Advertise  */
            ImageView imageView = viewHolder.installAdsButton;
            // Only the row at position 0 can show the advertise image; every other row hides the
            // button, which also clears it from recycled holders that showed it before.
            if (position != 0 || f_2.a(((AppConfig) App.settings.data).adConfig.getString("advertise_image"), "")) {
                imageView.setVisibility(View.GONE);
            } else {
                com.bumptech.glide.o_2 advertiseRequests = com.bumptech.glide.b_2.d(context);
                String advertiseImage = ((AppConfig) App.settings.data).adConfig.getString("advertise_image");
                new com.bumptech.glide.n<>(advertiseRequests.p, advertiseRequests, Drawable.class, advertiseRequests.q)
                        .w(advertiseImage).u(imageView);
                imageView.setVisibility(View.VISIBLE);
            }

            // The listener gets only the adapter, not the position, so it behaves the same on
            // every row.
            imageView.setOnClickListener(new OpenAdvertiseLinkListener(this));

            // With adInterval 5, positions 4, 9, 14 and so on qualify, since (4 + 1) % 5 == 0;
            // position != 0 only matters when adInterval is 1, where position 0 would otherwise
            // match. adsEnabled must also equal 1.
            if ((position + 1) % this.adInterval == 0 && position != 0 && ((AppConfig) App.settings.data).adsEnabled == 1) {
                Log.e("adlosdding", String.valueOf(adInterval));
                Log.e("(position+1)", String.valueOf((position + 1)));
                Log.e("(position+1)", String.valueOf((position + 1) % this.adInterval));
                // Any other ad_type value falls through to the Google loader in the else branch.
                if (f_2.a(((AppConfig) App.settings.data).adConfig.getString("ad_type"), "facebook_ads")) {
                    viewHolder.googleAdTemplate.setVisibility(View.GONE);

                    // Both providers read the same "native" config value as the ad unit id, so it
                    // must suit whichever ad_type is set.
                    NativeAd nativeAd = new NativeAd(context, ((AppConfig) App.settings.data).adConfig.getString("native"));
                    // Every bind of an ad row starts a fresh load, so scrolling a row back into
                    // view requests another ad.
                    this.currentNativeAd = nativeAd;
                    FacebookNativeAdLoadListener listener = new FacebookNativeAdLoadListener(this, viewHolder);
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                } else {
                    viewHolder.facebookAdLayout.setVisibility(View.GONE);
                    q4.d_2.a_2 builder = new q4.d_2.a_2(context, ((AppConfig) App.settings.data).adConfig.getString("native"));
                    NativeAdLoadListener listener = new NativeAdLoadListener(position, viewHolder, this);
                    // Both builder calls that can throw RemoteException are wrapped separately, so
                    // one failing does not stop the other or the request sent below.
                    try {
                        builder.b.d2(new w30(listener));
                    } catch (RemoteException e2) {
                        ka0.h("Failed to add google native ad listener", e2);
                    }
                    builder.b(new NativeAdFailureLogger());
                    try {
                        builder.b.a1(new gt(4, false, -1, false, 1, null, false, 0, 0, false));
                    } catch (RemoteException e3) {
                        ka0.h("Failed to specify native ad options", e3);
                    }
                    q4.d_2 adLoader = builder.a();
                    AdRequest.a_2 requestBuilder = new AdRequest.a_2();
                    adLoader.a(new AdRequest(requestBuilder));
                }

            } else {
                // Non-ad rows hide both ad views; without this a recycled holder could keep an ad
                // view visible from an earlier position.
                viewHolder.facebookAdLayout.setVisibility(View.GONE);
                viewHolder.googleAdTemplate.setVisibility(View.GONE);
            }
            /* End Advertise  */

            com.bumptech.glide.o_2 imageRequests = com.bumptech.glide.b_2.d(context);
            // The URL is the base URL, then "upload/", then the post's image value: an image of
            // cat.jpg gives base + "upload/cat.jpg".
            new com.bumptech.glide.n<>(imageRequests.p, imageRequests, Drawable.class, imageRequests.q)
                    .w(MyConstants.INSTANCE.getBaseUrl() + "upload/" + postList.getJSONObject(position).get("image"))
                    .u(viewHolder.image);
            // The liked list is read from the LiveData field once per bind, not observed, so the
            // heart changes only when the row is bound again.
            Object value = ((AppConfig) App.settings.data).likedPosts.e;
            if (value == LiveData.k) {
                value = null;
            }
            f_2.b(value);
            List likedPosts = (List) value;
            int likeIconRes;
            // indexOf compares with equals, so the list must hold the same type as the JSON id:
            // Integer 7 does not match the String "7".
            if(likedPosts.indexOf(postList.getJSONObject(position).get("id")) != -1){
                likeIconRes = R.drawable.baseline_favorite_24;
            }else{
                likeIconRes = R.drawable.baseline_favorite_border_24;
            }
            viewHolder.likeButton.setImageDrawable(b0.a_2.b_2.b(context, likeIconRes));
            ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
            // Going through toString accepts both JSON numbers and numeric strings; a decimal such
            // as 600.0 throws NumberFormatException.
            int oh = Integer.parseInt(postList.getJSONObject(position).get("image_height").toString());
            int ow = Integer.parseInt(postList.getJSONObject(position).get("image_width").toString());
            // Keeps the image's aspect ratio at screenWidth, multiplying before the integer
            // division: width 1080 and an image 800 wide and 600 high give 1080 * 600 / 800 = 810;
            // an image_width of 0 throws ArithmeticException.
            layoutParams.height = (screenWidth * oh) / ow;

            viewHolder.categoryName.setText(this.categoryName);

            // The like count is shown as the JSON value's plain text, with no formatting.
            String string = this.postList.getJSONObject(position).get("like").toString();
            viewHolder.likeCount.setText(string);

            // Each listener captures the bind-time position, the index into postList it will act
            // on when clicked.
            viewHolder.likeButton.setOnClickListener(new LikeClickListener(position, viewHolder,this));
            viewHolder.image.setOnClickListener(new ImageClickListener(position, viewHolder, this));

            viewHolder.morePostButton.setOnClickListener(new MorePostClickListener(this,position));

            // These buttons get the adapter and position, the same pair that
            // ShareInterstitialListener and WhatsAppInterstitialListener use to call shareImage
            // and shareImageToWhatsApp.
            viewHolder.shareAllButton.setOnClickListener(new InterstitialShowClickListener(this, position));

            viewHolder.whatsAppButton.setOnClickListener(new InterstitialPostClickListener(this, position));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * adapterPosition indexes postList and only its image key is read. The share is asynchronous:
     * this returns once the Glide request is started, and the chooser opens from the target's
     * callback.
     */
    public final void shareImage(int adapterPosition){
        try {
            Context context = this.context;
            // Each permission is checked on its own, so both may be requested in one call; the
            // method goes on to load and share without waiting for the user's answer.
            if (b0.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                a0.a_2.b(
                        123,
                        (Activity) context,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                );
            }
            if (b0.a_2.a(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                a0.a_2.b(
                        123,
                        (Activity) context,
                        new String[]{"android.permission.READ_MEDIA_IMAGES"}
                );
            }


            com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.d(context);
                    /*
                    the share intent is built once glide has delivered the bitmap */
            com.bumptech.glide.n request = new com.bumptech.glide.n<>(requestManager.p, requestManager, Bitmap.class, requestManager.q)
                    .r(com.bumptech.glide.o_2.z)
                    .w(MyConstants.INSTANCE.getBaseUrl() + "upload/" + postList.getJSONObject(adapterPosition).get("image"));
            request.v(new l3.c_2<Bitmap>() {
                // Writes the bitmap to a new MediaStore image as a JPEG at quality 100, then
                // shares that entry's URI with the app's store link as text; every call adds
                // another entry titled "title".
                @Override
                public final void c(Object resource) {
                    Bitmap bitmap = (Bitmap) resource;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    ContentValues values = new ContentValues();
                    values.put("title", "title");
                    values.put("mime_type", "image/jpeg");
                    Context adapterContext = PostAdapter.this.context;
                    Uri uri = adapterContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        ContentResolver contentResolver = adapterContext.getContentResolver();
                        f_2.b(uri);
                        OutputStream stream = contentResolver.openOutputStream(uri);
                        f_2.b(stream);
                        // Closing the stream before the URI is shared lets the receiving app read
                        // a complete file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                    } catch (Exception e) {
                        // Without the written image there is nothing to share.
                        System.err.println(e.toString());
                        return;
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.TEXT",
                            "Do you like memes?, Please download these app now https://play.google.com/store/apps/details?id="
                            + adapterContext.getPackageName());
                    // The chooser makes the system show the app picker every time instead of using
                    // a remembered default.
                    adapterContext.startActivity(Intent.createChooser(intent, "Share Image"));
                }

                // The bitmap is used only inside c and never stored, so this override has nothing
                // to release.
                @Override
                public final void h(Drawable placeholder) {}
            }, request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same steps as shareImage except for the setPackage call, so changes to the save-and-share
     * steps have to be made in both methods.
     */
    public final void shareImageToWhatsApp(int adapterPosition){
        try {
            Context context = this.context;

            if (b0.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                a0.a_2.b(
                        123,
                        (Activity) context,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                );
            }
            if (b0.a_2.a(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                a0.a_2.b(
                        123,
                        (Activity) context,
                        new String[]{"android.permission.READ_MEDIA_IMAGES"}
                );
            }

            com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.d(context);
                    /*
                    the share intent is built once glide has delivered the bitmap */
            com.bumptech.glide.n request = new com.bumptech.glide.n<>(requestManager.p, requestManager, Bitmap.class, requestManager.q)
                    .r(com.bumptech.glide.o_2.z)
                    .w(MyConstants.INSTANCE.getBaseUrl() + "upload/" + postList.getJSONObject(adapterPosition).get("image"));
            request.v(new l3.c_2<Bitmap>() {
                @Override
                public final void c(Object resource) {
                    Bitmap bitmap = (Bitmap) resource;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    ContentValues values = new ContentValues();
                    values.put("title", "title");
                    values.put("mime_type", "image/jpeg");
                    Context adapterContext = PostAdapter.this.context;
                    Uri uri = adapterContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        ContentResolver contentResolver = adapterContext.getContentResolver();
                        f_2.b(uri);
                        OutputStream stream = contentResolver.openOutputStream(uri);
                        f_2.b(stream);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                    } catch (Exception e) {
                        // Without the written image there is nothing to share.
                        System.err.println(e.toString());
                        return;
                    }
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // setPackage restricts which app can handle the intent to that single package.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.TEXT",
                            "Do you like memes?, Please download these app now https://play.google.com/store/apps/details?id="
                            + adapterContext.getPackageName());
                    adapterContext.startActivity(Intent.createChooser(intent, "Share Image"));
                }

                @Override
                public final void h(Drawable placeholder) {}
            }, request);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // rethrows checked exceptions (JSON parsing) from overrides that cannot declare them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original Throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
