package com.veltedex.dxl.shstar.page.home.model;

/**
 * One tab of a tab screen: its id (a menu item id or a position), title and fragment class.
 */
public class MainTabModel {
    private final Integer id;
    private final String title;
    private final Class<?> fragmentClass;

    public MainTabModel(Integer id, String title, Class<?> fragmentClass) {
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

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
