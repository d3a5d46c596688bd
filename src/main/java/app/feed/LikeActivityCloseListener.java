/*
 * Click listener that finishes the LikeActivity passed in at construction, whichever view was
 * clicked; it holds that activity while the listener lives.
 */
package app.feed;

import android.view.View;

import com.funnyanimalspicsmemes.LikeActivity;

import q9.f_2;

public final class LikeActivityCloseListener implements View.OnClickListener {

    public final LikeActivity activity;

    public LikeActivityCloseListener(LikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        f_2.e(activity, "this$0");
        activity.finish();

    }
}
