package app.base

import androidx.appcompat.app.AppCompatActivity

/** Base class of the app's activities that extend it (AccountDetailActivity). */
open class BaseActivity : AppCompatActivity()
