/*
 * Switches a single view's enabled state or visibility; callers may pass null, and each operation
 * touches only the view it is given.
 */
package delegate;

import android.view.View;

/**
 * Null-safe view state changes: enabled or not, and VISIBLE, INVISIBLE or GONE.
 */
public interface ViewOps {

    void enableView(View view);

    void disableView(View view);

    void showView(View view);

    /** INVISIBLE: the view keeps its space. */
    void hideView(View view);

    /** GONE: the view gives up its space. */
    void goneView(View view);
}
