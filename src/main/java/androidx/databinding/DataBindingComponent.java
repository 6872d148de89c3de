package androidx.databinding;

/** What the data-binding generator writes when the app has no binding adapters: an empty component. */
public interface DataBindingComponent {
}
