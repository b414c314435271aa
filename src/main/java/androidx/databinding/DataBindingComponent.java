package androidx.databinding;

/**
 * What the data-binding compiler generates for an app without instance binding adapters: an empty
 * component that the *BindingImpl constructors take.
 */
public interface DataBindingComponent {
}
