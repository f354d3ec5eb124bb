/*
 * Page-load states: loaded, loading, failed, no more pages, or empty.
 */
package com.pritarel.smarthome.core.repository.model;

public enum LoadStatus {
    Normal,
    Loading,
    Failed,
    NotMore,
    Empty
}
