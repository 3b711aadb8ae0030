/*
 * Exposes DEFAULT_INDEX, a constant of zero assigned in the class's static initializer.
 */
package app.time;

public abstract class ThreadLocalPool {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal<>();
        }
    }
}
