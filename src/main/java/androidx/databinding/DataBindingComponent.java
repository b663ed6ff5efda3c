package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app. This app declares no binding
 * adapters, so it has no members; the binding classes only pass it along.
 */
public interface DataBindingComponent {
}
