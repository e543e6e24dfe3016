/*
 * Holds id, scene_name and pitch_on as Strings with plain accessors. pitch_on is text, not a
 * boolean, so callers compare its value themselves; unset fields are null.
 */
package com.gallevan.qianliyan.modle;

public class Scene {
    private String id;
    private String scene_name;
    private String pitch_on;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getPitch_on() {
        return pitch_on;
    }

    public void setPitch_on(String pitch_on) {
        this.pitch_on = pitch_on;
    }
}
