package androidx.databinding;

/**
 * The interface the data binding annotation processor generates. The app declares no
 * BindingAdapter that needs an instance, so it has no members; bindings are built with none.
 */
public interface DataBindingComponent {
}
