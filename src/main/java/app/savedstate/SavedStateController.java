/*
 * Keeps saved-state bookkeeping for a SavedStateRegistryOwner and attaches it to the owner's
 * lifecycle. performAttach may run only once, and only while the lifecycle is still INITIALIZED.
 * It calls registry.a(), adds a lifecycle observer built around this controller, and then marks
 * the controller as attached.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.d_2;
import androidx.navigation.j;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.LinkedHashMap;

public final class SavedStateController {
  public final SavedStateRegistryOwner owner;
  public final d_2 registry;
  public final t0.f_2 observers;
  public final LinkedHashMap providers;
  public boolean allowRestore;
  public boolean attached;
  public boolean restored;
  public Bundle restoredState;

  public SavedStateController(SavedStateRegistryOwner owner, d_2 registry) {
    this.owner = owner;
    this.registry = registry;
    this.observers = new t0.f_2();
    this.providers = new LinkedHashMap();
    this.allowRestore = true;
  }

  public final void performAttach() {
    // The cast requires the owner's lifecycle to be a LifecycleRegistry; otherwise it throws
    // ClassCastException.
    LifecycleRegistry lifecycle = (LifecycleRegistry) this.owner.getLifecycle();
    Lifecycle.State currentState = lifecycle.getCurrentState();
    if (currentState != Lifecycle.State.INITIALIZED) {
      throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    } else if (this.attached) {
      throw new IllegalStateException("SavedStateRegistry was already attached.");
    } else {
      this.registry.a();
      this.owner.getLifecycle().addObserver(new j(2, this));
      this.attached = true;
    }
  }
}
