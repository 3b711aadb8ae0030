/*
 * Stateless key, shared through the single INSTANCE field.
 */
package coroutines;

public final class DefaultKey implements Key {
    public static final DefaultKey INSTANCE = new DefaultKey();
}
