/*
 * Immutable value pairing a page-load phase with its status; data sources create one per change,
 * and observers read both fields through the getters. Nothing here checks the status passed in.
 */
package result;

import com.pritarel.smarthome.core.repository.model.LoadStatus;

/**
 * One step of a paged load, posted by the data sources to their LiveData: whether it belongs to
 * the initial load (first page, pull-to-refresh) or to a later page, and its LoadStatus.
 */
public class LoadResult {

    private final boolean initialLoad;
    private final LoadStatus status;

    public LoadResult(boolean initialLoad, LoadStatus status) {
        this.initialLoad = initialLoad;
        this.status = status;
    }

    /** True for the first page (or a refresh), false for a page loaded after it. */
    public boolean isInitialLoad() {
        return initialLoad;
    }

    public LoadStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // Readable form for logging, showing both fields.
        return "LoadResult{initialLoad=" + initialLoad + ", status=" + status + '}';
    }
}
