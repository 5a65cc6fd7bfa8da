// Stand-in for the androidx data-binding runtime (not served): only the members the app calls.
package androidx.databinding;

/**
 * Holder of binding-adapter instances. The app declares no instance binding adapters, so the
 * component has no members; bindings receive it only to pass it on.
 */
public interface DataBindingComponent {
}
