/*
 * Keeps a four-digit passcode as a SHA-256 hex digest in private shared preferences, together with
 * a failed-attempt counter, a lockout end time and enable flags. setPasscode writes the hash.
 * verifyPasscode compares a digest of the input with it and drives the counter, and isLockedOut
 * reads and expires the lockout that verifyPasscode sets. All these calls share one preference
 * file, so the file chosen by the constructor decides which keys they see.
 */
package app.security;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Wraps one of the app's preference files. For the security file it stores and verifies
 * passcode hashes on-device; the passcode is never persisted in plaintext.
 */
public final class PasscodeStore {

    private static final String PREFS_NAME = "security_prefs";
    private static final String KEY_PASSCODE_HASH = "passcode_hash";
    private static final String KEY_PASSCODE_ENABLED = "passcode_enabled";
    private static final String KEY_FAILED_ATTEMPTS = "failed_attempts";
    private static final String KEY_LOCKOUT_END_TIME = "lockout_end_time";
    private static final String KEY_BIOMETRIC_ENABLED = "biometric_enabled";

    private static final int MAX_FAILED_ATTEMPTS = 5;
    private static final long LOCKOUT_DURATION_MILLIS = 60_000L;

    public final SharedPreferences prefs;

    // kind 1 opens the onboarding preferences, any other kind the transaction detection preferences.
    public PasscodeStore(Context context, int kind) {
        switch (kind) {
            case 1:
                this.prefs = context.getSharedPreferences("zendetro_onboarding", Context.MODE_PRIVATE);
                return;
            default:
                this.prefs = context.getSharedPreferences("transaction_detection_prefs", Context.MODE_PRIVATE);
                return;
        }
    }

    public PasscodeStore(ContextWrapper wrapper) {
        // Opens security_prefs, the file the passcode methods are written for.
        this.prefs = wrapper.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isPasscodeEnabled() {
        return prefs.getBoolean(KEY_PASSCODE_ENABLED, false);
    }

    public void setPasscode(String passcode) {
        // Input that is not exactly four characters, each a digit by Character.isDigit (which also
        // accepts non-ASCII Unicode digits), is ignored without error and leaves any old hash in
        // place.
        if (passcode.length() != 4) {
            return;
        }
        for (int i = 0; i < passcode.length(); i++) {
            if (!Character.isDigit(passcode.charAt(i))) {
                return;
            }
        }
        String hash = sha256Hex(passcode);
        // commit writes synchronously and reports success, so the counter and lockout are reset
        // only once the new hash is stored.
        boolean success = prefs.edit()
                .putString(KEY_PASSCODE_HASH, hash)
                .putBoolean(KEY_PASSCODE_ENABLED, true)
                .commit();
        if (success) {
            prefs.edit().putInt(KEY_FAILED_ATTEMPTS, 0).apply();
            prefs.edit().putLong(KEY_LOCKOUT_END_TIME, 0L).apply();
        }
    }

    public boolean verifyPasscode(String input) {
        // A locked-out call returns false before the hash check and does not add to the counter.
        if (isLockedOut()) {
            return false;
        }
        String storedHash = prefs.getString(KEY_PASSCODE_HASH, null);
        if (storedHash == null) {
            // With no stored hash nothing can match, and this path leaves the counter alone.
            return false;
        }
        boolean match = storedHash.equals(sha256Hex(input));
        if (match) {
            prefs.edit().putInt(KEY_FAILED_ATTEMPTS, 0).apply();
            prefs.edit().putLong(KEY_LOCKOUT_END_TIME, 0L).apply();
        } else {
            int attempts = prefs.getInt(KEY_FAILED_ATTEMPTS, 0) + 1;
            prefs.edit().putInt(KEY_FAILED_ATTEMPTS, attempts).apply();
            // The fifth consecutive miss locks for 60 seconds from now. The counter stays at 5
            // until isLockedOut sees the lockout end and clears both values.
            if (attempts >= MAX_FAILED_ATTEMPTS) {
                long lockoutUntil = System.currentTimeMillis() + LOCKOUT_DURATION_MILLIS;
                prefs.edit().putLong(KEY_LOCKOUT_END_TIME, lockoutUntil).apply();
            }
        }
        return match;
    }

    public boolean isLockedOut() {
        long end = prefs.getLong(KEY_LOCKOUT_END_TIME, 0L);
        // Zero is the stored value for no lockout.
        if (end == 0L) {
            return false;
        }
        // Reading has side effects: once the end time has passed, the lockout and counter are both
        // cleared, so the next five misses count afresh.
        if (System.currentTimeMillis() >= end) {
            prefs.edit().putLong(KEY_LOCKOUT_END_TIME, 0L).apply();
            prefs.edit().putInt(KEY_FAILED_ATTEMPTS, 0).apply();
            return false;
        }
        return true;
    }

    public long lockoutRemainingMs() {
        // Reads the stored end without clearing it; an expired or absent lockout yields 0 rather
        // than a negative number.
        return Math.max(0L, prefs.getLong(KEY_LOCKOUT_END_TIME, 0L) - System.currentTimeMillis());
    }

    public void enablePasscode(String passcode) {
        setPasscode(passcode);
    }

    public void disablePasscode() {
        // Turning the passcode off also turns biometrics off and drops the hash, so verifyPasscode
        // returns false until a new passcode is set.
        prefs.edit().remove(KEY_PASSCODE_HASH).putBoolean(KEY_PASSCODE_ENABLED, false).putBoolean(KEY_BIOMETRIC_ENABLED, false).apply();
        prefs.edit().putInt(KEY_FAILED_ATTEMPTS, 0).apply();
        prefs.edit().putLong(KEY_LOCKOUT_END_TIME, 0L).apply();
    }

    // Read on the transaction detection preferences (kind 0).
    public boolean isAutoDetectionEnabled() {
        return prefs.getBoolean("auto_detection_enabled", false);
    }

    public void setBiometricEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_BIOMETRIC_ENABLED, enabled).apply();
    }

    public static String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Each byte becomes two lowercase hex digits, giving a 64-character string; %02x
            // prints a negative byte as its unsigned value, so -1 becomes ff.
            byte[] hashBytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hashBytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The helper does the throwing; the throw keyword only tells the compiler the method
            // ends here.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
