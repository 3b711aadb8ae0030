/*
 * Runs as a JUnit test but asserts nothing; its output is the printed lines.
 */
package com.zendetro

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the app from the manifest's launcher activity, follows the activities it
 * opens, and prints the visible texts of the screen it lands on. `-Donboarded=true` starts it as after onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class ShowStartScreen {

    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication()
        // The flag is written with commit before launch, so the first activity already sees it.
        if (System.getProperty("onboarded") == "true") {
            app.getSharedPreferences("zendetro_onboarding", Context.MODE_PRIVATE).edit()
                .putBoolean("onboarding_completed", true).commit()
        }
        // Fails with a null error if the manifest declares no launcher activity.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            val name = intent.component!!.className
            // A class that cannot be loaded, or that is not an Activity, gives null, and the
            // method prints its name and returns.
            val cls = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull()
                ?: return println("opens $name, which is not in the build yet")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
            println("started ${cls.name}")
            // The walk stops when an activity started nothing, or when it started another but
            // stayed open, since it is then the screen being shown.
            intent = shadowOf(activity).nextStartedActivity ?: break
            if (!activity.isFinishing) break
        }
        println("screen ${activity.javaClass.simpleName} shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    /**
     * Walks the tree depth-first in child order; hidden subtrees and blank texts add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
