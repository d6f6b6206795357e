/*
 * Pairs an integer id and type with a command string under the keys id, type and command. Setters
 * fill all three, but only type and command can be read back.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class CommandInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("command")
    private String command;

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

}
