/*
 * Checks PasscodeStore. A code containing a letter is refused and leaves the passcode off, while a
 * four-digit code turns it on and verifies. Five wrong tries in a row lock the store out, so even
 * the right code then fails.
 */
package app.security

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasscodeStoreTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun passcodeIsVerifiedAndFiveWrongTriesLockTheStoreOut() {
        val store = PasscodeStore(app)
        store.setPasscode("12a4")
        assertFalse(store.isPasscodeEnabled)
        store.setPasscode("1234")
        assertTrue(store.isPasscodeEnabled)
        assertTrue(store.verifyPasscode("1234"))
        repeat(5) { assertFalse(store.verifyPasscode("0000")) }
        assertTrue(store.isLockedOut)
        assertFalse(store.verifyPasscode("1234"))
    }
}
