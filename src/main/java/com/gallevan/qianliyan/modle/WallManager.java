/*
 * Carries a wall's id, address, use flag, forests value, attachment and type as strings through
 * getters and setters. It implements Serializable without declaring serialVersionUID, so the
 * runtime derives one from the class shape; adding or removing members changes it and makes
 * earlier serialized copies unreadable.
 */
package com.gallevan.qianliyan.modle;

import java.io.Serializable;

public class WallManager implements Serializable {

    private String id;
    private String wall_address;
    private String wall_isuse;
    private String wall_forests;
    private String wall_attach_file;

    public String getWall_isuse() {
        return wall_isuse;
    }

    public void setWall_isuse(String wall_isuse) {
        this.wall_isuse = wall_isuse;
    }

    public String getWall_forests() {
        return wall_forests;
    }

    public void setWall_forests(String wall_forests) {
        this.wall_forests = wall_forests;
    }

    public String getWall_attach_file() {
        return wall_attach_file;
    }

    public void setWall_attach_file(String wall_attach_file) {
        this.wall_attach_file = wall_attach_file;
    }

    public String getWall_type() {
        return wall_type;
    }

    public void setWall_type(String wall_type) {
        this.wall_type = wall_type;
    }

    /**
     * Starts null until setWall_type is called; the class defines no toString, so printing an
     * instance shows only the class name and hash.
     */
    private String wall_type;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWall_address() {
        return wall_address;
    }

    public void setWall_address(String wall_address) {
        this.wall_address = wall_address;
    }
}
