// Stand-in for the Kotlin runtime's intrinsics (shrunk name q9.f_2): equality and non-null checks.
package q9;

public final class f_2 {

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value, String parameter) {
        if (value == null) {
            // Omits the method name that Kotlin puts before the parameter in this message.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + parameter);
        }
    }
}
