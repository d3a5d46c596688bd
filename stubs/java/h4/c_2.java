// Stand-in for the event transport runtime's LogEventDropped (shrunk name c_2) and its reasons (a_2).
package h4;

public final class c_2 {

    public enum a_2 {
        /**
         * The runtime has more reasons than this one.
         */
        MESSAGE_TOO_OLD
    }
}
