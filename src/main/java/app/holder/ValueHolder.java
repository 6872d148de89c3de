/*
 * Wraps one non-null value as a Glide Resource. It reports a fixed size of 1 and does nothing on
 * recycle, so the cache never frees or measures the wrapped object.
 */
package app.holder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ValueHolder<T> implements Resource<T> {
    protected final T value;

    public ValueHolder(T value) {
        // Glide's checkNotNull throws NullPointerException on null, so get never returns null.
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }

    @Override
    public Class<T> getResourceClass() {
        try {
            return (Class<T>) this.value.getClass();
        } catch (ResourceClassException e) {
            return null;
        }
    }

    @Override
    public final T get() {
        return this.value;
    }
}
