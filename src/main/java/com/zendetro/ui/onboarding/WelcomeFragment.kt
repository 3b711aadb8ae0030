/*
 * Inflates the welcome page's layout and returns its root, passing false so the fragment manager
 * attaches the view to its container.
 */
package com.zendetro.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendetro.databinding.FragmentOnboardingWelcomeBinding

class WelcomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOnboardingWelcomeBinding.inflate(inflater, container, false).root
}
