/*
 * Binary search over the first size entries of an ascending int or long array. A hit returns its
 * index and a miss returns the bitwise complement of the insertion point.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortedArrays {
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Example: searching {2, 5, 9} with size 3 for 6 ends with lo = 2 and returns ~2 = -3, and
     * ~(-3) gives insertion point 2 back.
     */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps mid non-negative even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int pivot = array[mid];
            if (pivot < value) {
                lo = mid + 1;
            } else {
                // Reached only when pivot is not below value, so this test is true only when pivot
                // equals value.
                if (pivot <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        // Always negative, so every miss differs from every hit index; an empty range returns ~0 =
        // -1.
        return ~lo;
    }

    /**
     * Same search as binarySearchInt for long values, with the array passed first.
     */
    public static final int binarySearchLong(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long pivot = array[mid];
            if (pivot < value) {
                lo = mid + 1;
            } else {
                if (pivot <= value) {
                    return mid;
                }
                hi = mid - 1;
            }
        }
        return ~lo;
    }
}
