/*
 * Named boolean flag with getters only, so its values come from reflection such as Gson.
 */
package com.zenleno.app.entity;

public class SwitchItem {

    private String name;
    private boolean enabled;

    public String getName() {
        return name;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
