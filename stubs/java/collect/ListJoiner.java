// Stand-in for the Kotlin standard library's joinToString.
package collect;

import java.util.List;

public final class ListJoiner {

    public static String join(List<String> items, String separator) {
        return String.join(separator, items);
    }
}
