// Stand-in for Firebase Crashlytics' report JSON transform (shrunk name c_2); a_2 reads one object.
package h8;

import android.util.JsonReader;

import java.io.IOException;

public final class c_2 {

    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }
}
