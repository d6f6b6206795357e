/*
 * A lazily created shared holder for one tab index, which stays -1 until setIndex runs; both
 * fields are public and writable directly.
 */
package com.zenleno.app.base;

public class TabSelection {

    public static TabSelection instance;

    public static TabSelection getInstance() {
        if (instance == null) {
            instance = new TabSelection();
        }
        return instance;
    }

    private TabSelection() {

    }

    public int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
