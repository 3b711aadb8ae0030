package com.zendetro.ui.onboarding

// Implemented by the activity that hosts the onboarding pages.
interface OnboardingCallbacks
