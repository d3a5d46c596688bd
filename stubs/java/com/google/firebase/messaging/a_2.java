// Stand-in for Firebase Messaging's Store (shrunk name a_2): the library's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public final SharedPreferences preferences;

    a_2(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}
