/*
 * Mutable pair of a label and an on/off flag; enabled starts false and label starts null until
 * their setters run.
 */
package com.zenleno.app.bean;

public class SwitchState {
    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
