package app.version;

import androidx.navigation.g_2;

import java.math.BigInteger;

import n4.j;

import u4.i_2;

import y3.k_2;

public final class AppVersion implements Comparable {
    public static final AppVersion VERSION_0_1_0;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final k_2 numeric$delegate = new k_2(new g_2(8, this));

    static {
        new AppVersion(0, 0, 0, "");
        VERSION_0_1_0 = new AppVersion(0, 1, 0, "");
        new AppVersion(1, 0, 0, "");
    }

    public AppVersion(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
    }

    @Override
    public final int compareTo(Object o) {
        AppVersion other = (AppVersion) o;
        j.e(other, "other");
        Object value = this.numeric$delegate.getValue();
        j.d(value, "<get-bigInteger>(...)");
        BigInteger bigInteger = (BigInteger) value;
        Object otherValue = other.numeric$delegate.getValue();
        j.d(otherValue, "<get-bigInteger>(...)");
        return bigInteger.compareTo((BigInteger) otherValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AppVersion)) {
            return false;
        }
        AppVersion other = (AppVersion) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        String suffix = i_2.j0(this.preRelease) ? "" : j.h(this.preRelease, "-");
        return this.major + "." + this.minor + "." + this.patch + suffix;
    }
}
