/*
 * Holds one tab's id, title and fragment class as an immutable value set once in the constructor.
 * A class rather than an instance is stored, so no fragment exists until someone instantiates it.
 * The id is a boxed Integer and may be null.
 */
package com.veltedex.dxl.shstar.page.home.model;

import androidx.fragment.app.Fragment;

/**
 * One tab of a tab screen: its id (a menu item id or a position), title and fragment class.
 */
public class MainTabModel {
    private final Integer id;
    private final String title;
    private final Class<? extends Fragment> fragmentClass;

    public MainTabModel(Integer id, String title, Class<? extends Fragment> fragmentClass) {
        this.id = id;
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }
}
