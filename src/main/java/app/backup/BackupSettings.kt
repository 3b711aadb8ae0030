package app.backup

/** The preferences saved in a backup. */
class BackupSettings(
    @JvmField val isOnboardingCompleted: Boolean,
    @JvmField val isNotificationReminderEnabled: Boolean,
    @JvmField val isAutoDetectionEnabled: Boolean,
    @JvmField val isPasscodeEnabled: Boolean,
    @JvmField val passcodeHash: String?,
    @JvmField val isBiometricEnabled: Boolean
)
