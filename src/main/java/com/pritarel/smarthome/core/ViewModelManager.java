/*
 * Holds one reference each to three view model types behind synchronized getters and setters, in a
 * lazily created singleton. A getter returns null until its setter has run or after clear, which
 * sets all three back to null; a later set replaces the held reference.
 */
package com.pritarel.smarthome.core;

import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wViewModel;

/**
 * summary：ViewModel管理类
 *
 */
public class ViewModelManager {
    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object.
     */
    private static volatile ViewModelManager instance;

    private ViewModelManager() {
    }

    public static ViewModelManager getInstance() {
        if (instance == null) {
            synchronized (ViewModelManager.class) {
                if (instance == null) {
                    instance = new ViewModelManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each field is written only by its own setter or by clear.
     */
    private Activity8683ViewModel activity8683ViewModel;
    private Activity8689ViewModel activity8689ViewModel;
    private Activity8689wViewModel activity8689wViewModel;

    /**
     * The getters create nothing, so after this each view model reads as null until it is set
     * again.
     */
    public synchronized void clear() {
        activity8683ViewModel = null;
        activity8689ViewModel = null;
        activity8689wViewModel = null;
    }

    public synchronized Activity8683ViewModel getActivity8683ViewModel() {
        return activity8683ViewModel;
    }

    public synchronized Activity8689ViewModel getActivity8689ViewModel() {
        return activity8689ViewModel;
    }

    public synchronized Activity8689wViewModel getActivity8689wViewModel() {
        return activity8689wViewModel;
    }

    public synchronized void setActivity8683ViewModel(Activity8683ViewModel activity8683ViewModel) {
        this.activity8683ViewModel = activity8683ViewModel;
    }

    public synchronized void setActivity8689ViewModel(Activity8689ViewModel activity8689ViewModel) {
        this.activity8689ViewModel = activity8689ViewModel;
    }

    public synchronized void setActivity8689wViewModel(Activity8689wViewModel activity8689wViewModel) {
        this.activity8689wViewModel = activity8689wViewModel;
    }
}
