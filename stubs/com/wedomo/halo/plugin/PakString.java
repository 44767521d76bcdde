// Stand-in for the host program's plugin API.
package com.wedomo.halo.plugin;

public class PakString {
    public PakString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String text;
    private String description;
}
