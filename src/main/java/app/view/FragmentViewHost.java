/*
 * ViewHost subclass with no members of its own; everything is inherited.
 */
package app.view;

import app.base.ViewHost;

public final class FragmentViewHost extends ViewHost {
}
