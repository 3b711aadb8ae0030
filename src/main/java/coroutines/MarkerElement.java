/*
 * Element subtype that adds no members and can be told apart only by its type.
 */
package coroutines;

public interface MarkerElement extends Element {
}
