package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import network.RequestCallbacks;
import network.RequestFailure;

import persistence.LocalStore;

import sync.SyncGuard;

/**
 * target is a Context when used as an error callback and a LocalStore when run as a section.
 * The wrong type throws ClassCastException.
 */
public final class ContextErrorListener implements RequestCallbacks.ErrorCallback, SyncGuard.Section {

    public final Object target;

    public ContextErrorListener(
            Object target
    ) {
        this.target = target;
    }

    @Override
    public final void onError(RequestFailure failure) {
        Context context = (Context) this.target;
        failure.printStackTrace();
        Log.e("onErrorResponse", failure.toString());
        Toast.makeText(context, "Error : " + failure, Toast.LENGTH_SHORT).show();

    }
    @Override
    public final Object execute() {
        // cleanUp's result becomes the section's result.
        return ((LocalStore) this.target).cleanUp();
    }
}
