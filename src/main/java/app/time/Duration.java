package app.time;

import util.AppUtils;

public abstract class Duration implements Comparable {
    public static final int ZERO_SCALE;
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        ZERO_SCALE = 0;
        // Touches ThreadLocalPool so its static state is initialized
        int defaultIndex = ThreadLocalPool.DEFAULT_INDEX;
        INFINITE = AppUtils.toDurationRaw(4611686018427387903L);
        NEG_INFINITE = AppUtils.toDurationRaw(-4611686018427387903L);
    }

    // Adds nanos to millis; keeps nanosecond precision while the sum fits, otherwise clamps in the millisecond range
    public static final long addValues(long millis, long nanos) {
        long nanosAsMillis = nanos / 1000000;
        long totalMillis = millis + nanosAsMillis;
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            int defaultIndex = ThreadLocalPool.DEFAULT_INDEX;
            // The shift applies to the whole sum, because << binds looser than +. For example,
            // millis 1 and nanos 1500000 give 2 ms plus a 500000 ns remainder, so the result is
            // 5000000.
            return totalMillis * 1000000 + (nanos - nanosAsMillis * 1000000) << 1;
        }
        return AppUtils.toDurationRaw(AppUtils.clamp(totalMillis, -4611686018427387903L, 4611686018427387903L));
    }

    public static final boolean isInfinite(long value) {
        return value == INFINITE || value == NEG_INFINITE;
    }
}
