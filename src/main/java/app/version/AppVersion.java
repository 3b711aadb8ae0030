/*
 * Represents a major.minor.patch version with an optional description. Ordering goes through a
 * lazily built BigInteger, while equality requires only the three numbers to match. The
 * description affects toString and nothing else.
 */
package app.version;

import androidx.navigation.g_2;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppVersion implements Comparable {
    public static final AppVersion VERSION_0_1_0;
    public final int major;
    public final int minor;
    public final int patch;
    public final String description;
    /**
     * Built on first use by compareTo and cached for this instance afterwards; its value comes
     * from g_2 given this instance.
     */
    public final Lazy bigInteger$delegate = LazyKt.lazy(new g_2(8, this));

    static {
        new AppVersion(0, 0, 0, "");
        VERSION_0_1_0 = new AppVersion(0, 1, 0, "");
        new AppVersion(1, 0, 0, "");
    }

    public AppVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }

    @Override
    public final int compareTo(Object o) {
        AppVersion other = (AppVersion) o;
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.bigInteger$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-bigInteger>(...)");
        BigInteger bigInteger = (BigInteger) value;
        Object otherValue = other.bigInteger$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(otherValue, "<get-bigInteger>(...)");
        return bigInteger.compareTo((BigInteger) otherValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion other = (AppVersion) obj;
        // The description is ignored, so 1.2.0 and 1.2.0-beta are equal. hashCode uses the same
        // three fields: 1.2.3 hashes to ((527+1)*31+2)*31+3 = 507473.
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        // A blank description adds no suffix: 1.2.3 with "rc" prints 1.2.3-rc, and with only
        // spaces prints 1.2.3.
        String suffix = StringsKt.isBlank(this.description) ? "" : "-" + this.description;
        return this.major + "." + this.minor + "." + this.patch + suffix;
    }
}
