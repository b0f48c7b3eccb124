package android.databinding;

/**
 * The component the binding classes are given. All binding adapters of the app are static
 * methods, so it has nothing to supply.
 */
public interface DataBindingComponent {
}
