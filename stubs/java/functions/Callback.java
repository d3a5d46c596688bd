// Stand-in for the Kotlin runtime's one-argument function type.
package functions;

public interface Callback<P, R> {
    R call(P value);
}
