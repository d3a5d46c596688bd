// Stand-in for Play services' Task (shrunk name i_2).
package n6;

/**
 * Empty, while Play services' Task has methods.
 */
public class i_2 {
}
