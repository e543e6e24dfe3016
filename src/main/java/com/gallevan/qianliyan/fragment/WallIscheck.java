/*
 * Plain data holder with one string field, exposed through a getter, a setter and a toString.
 */
package com.gallevan.qianliyan.fragment;

public class WallIscheck {
    /**
     * Null until set, in which case toString prints wall_ischeck='null'.
     */
    private String wall_ischeck;

    @Override
    public String toString() {
        return "WallIscheck{" +
                "wall_ischeck='" + wall_ischeck + '\'' +
                '}';
    }

    public String getWall_ischeck() {

        return wall_ischeck;
    }

    public void setWall_ischeck(String wall_ischeck) {
        this.wall_ischeck = wall_ischeck;
    }
}
