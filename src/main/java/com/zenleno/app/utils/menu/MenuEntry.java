/*
 * Immutable pair of a grid title and its icon resource id, both set in the constructor and only
 * read afterwards.
 */
package com.zenleno.app.utils.menu;

/**
 * One entry of a menu grid: a title and an icon.
 */
public class MenuEntry {

    private final String title;
    private final int iconRes;

    /**
     * @param title   the text under the icon
     * @param iconRes the icon's drawable or mipmap resource
     */
    public MenuEntry(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
