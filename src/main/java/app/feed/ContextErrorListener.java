package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.funnyanimalspicsmemes.MyConstants;

import network.RequestCallbacks;
import network.RequestFailure;

import persistence.LocalStore;

import sync.SyncGuard;

/**
 * getadvertise is a Context when used as an error callback and a LocalStore when run as a section.
 * The wrong type throws ClassCastException.
 */
public final class ContextErrorListener implements RequestCallbacks.ErrorCallback, SyncGuard.Section {

    public final Object getadvertise;

    public ContextErrorListener(
            Object getadvertise
    ) {
        this.getadvertise = getadvertise;
    }

    @Override
    public final void onError(RequestFailure failure) {
        Context context = (Context) this.getadvertise;
        MyConstants myConstants = MyConstants.INSTANCE;
        failure.printStackTrace();
        Log.e("onErrorResponse", failure.toString());
        Toast.makeText(context, "Error : " + failure, 0).show();

    }
    @Override
    public final Object execute() {
        // cleanUp's result becomes the section's result.
        return ((LocalStore) this.getadvertise).cleanUp();
    }
}
