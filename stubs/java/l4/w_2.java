// Stand-in for the event transport runtime's SQLite event store (shrunk name w_2): counts the
// events dropped per source and reason. a_2 is its row function.
package l4;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public final Map<String, Map<h4.c_2.a_2, Long>> droppedEvents = new HashMap<>();

    /**
     * Counts stay in memory here, while the runtime writes them to SQLite.
     */
    public void p(int count, h4.c_2.a_2 reason, String source) {
        droppedEvents.computeIfAbsent(source, key -> new HashMap<>()).merge(reason, (long) count, Long::sum);
    }

    public interface a_2 {
        Object apply(Object value);
    }
}
