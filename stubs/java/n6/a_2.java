// Stand-in for Play services' Continuation (shrunk name a_2): maps a finished task to a value.
package n6;

public interface a_2 {
    Object c(i_2 task);
}
