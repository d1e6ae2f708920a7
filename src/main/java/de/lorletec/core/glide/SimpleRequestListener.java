package de.lorletec.core.glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide listener that hands the loaded resource, or null when the load failed, to onLoaded.
 */
public class SimpleRequestListener<T> implements RequestListener<T> {

    /**
     * Returns whether the listener handled the result; false lets the target get it too.
     */
    public boolean onLoaded(T resource, Object model) {
        // The default does nothing and returns false, so Glide's target still shows the resource
        // or the error.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        // A failure arrives as a null resource. The exception is not passed on, so onLoaded cannot
        // see why the load failed.
        return onLoaded(null, model);
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        return onLoaded(resource, model);
    }
}
