package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates. Every binding adapter of the app is a
 * static (top-level) function, so the component has no instance adapters to hand out.
 */
public interface DataBindingComponent {
}
