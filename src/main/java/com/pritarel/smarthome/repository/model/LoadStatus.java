/*
 * Status values the data sources report through LoadResult for initial and appended loads.
 */
package com.pritarel.smarthome.repository.model;

public enum LoadStatus {
    Normal,
    Loading,
    Failed,
    NotMore,
    Empty
}
