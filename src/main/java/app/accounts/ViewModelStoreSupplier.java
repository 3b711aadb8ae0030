package app.accounts;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import functions.Function0;

import internal.Lambda;

/** Supplies the owner's view model store (even kinds) or its default creation extras (odd kinds). */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object lazy;

    public ViewModelStoreSupplier(Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner value2 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factory = value2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value2 : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : b1.a_2.b;
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner value4 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factory2 = value4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value4 : null;
                return factory2 != null ? factory2.getDefaultViewModelCreationExtras() : b1.a_2.b;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.lazy).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner value6 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                HasDefaultViewModelProviderFactory factory3 = value6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value6 : null;
                return factory3 != null ? factory3.getDefaultViewModelCreationExtras() : b1.a_2.b;
        }
    }
}
