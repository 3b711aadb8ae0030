/*
 * A zero-argument function that resolves a lazily obtained ViewModelStoreOwner and returns either
 * its ViewModelStore or its default CreationExtras, chosen by kind. Kinds 0, 2 and 4 return the
 * store; 1, 3, 5 and any other value return the extras, falling back to CreationExtras.Empty when
 * the owner has no default factory. The Lazy is read on each invoke, so the owner is produced on
 * first use and the same value is reused after that.
 */
package app.accounts;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** Supplies the owner's view model store (even kinds) or its default creation extras (odd kinds). */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    /**
     * Holds the Lazy passed to the constructor; each branch casts it back to Lazy before reading
     * it.
     */
    public final Object lazy;

    public ViewModelStoreSupplier(Lazy lazy, int kind) {
        // Arity 0, matching the zero-argument invoke.
        super(0);
        this.kind = kind;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                // Owners without HasDefaultViewModelProviderFactory get empty extras rather than
                // null.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factory2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return factory2 != null ? factory2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factory3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return factory3 != null ? factory3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
