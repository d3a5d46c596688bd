/*
 * Click listener that finishes the HtmlScreen given to its constructor; the clicked view is
 * ignored, so any view carrying it closes that screen.
 */
package app.feed;

import android.view.View;

import com.funnyanimalspicsmemes.HtmlScreen;

import q9.f_2;

public final class HtmlScreenCloseListener implements View.OnClickListener {

    public final HtmlScreen screen;

    public HtmlScreenCloseListener(HtmlScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        f_2.e(screen, "this$0");
        screen.finish();

    }
}
