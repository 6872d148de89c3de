/*
 * A single callback, generic on the delegate type, so an implementation can name a
 * FragmentLifecycle subtype.
 */
package app.handle;

/** Told when the host's delegate exists (Play services' OnDelegateCreatedListener, on this package's FragmentLifecycle). */
public interface OnDelegateCreatedListener<T extends FragmentLifecycle> {
    void onDelegateCreated(T delegate);
}
