package androidx.databinding;

/**
 * The data-binding component of this app. The binding compiler writes one getter here for each
 * class whose instance binding adapters the layouts use; the app's layouts use only static
 * adapters, so the interface has no members.
 */
public interface DataBindingComponent {
}
