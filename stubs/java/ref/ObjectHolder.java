// Stand-in for the Kotlin runtime's object reference that a lambda captures and fills.
package ref;

public final class ObjectHolder<T> {
    public T value;
}
