/*
 * A version name together with its numeric version code, held as one value.
 */
package app.backup

data class AppVersionInfo(val versionName: String, val versionCode: Int)
