package model

data class AppVersionInfo(val versionName: String, val versionCode: Int)
