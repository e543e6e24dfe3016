/*
 * Holds four String values linking an id, a wall_id and a demand_id to an images value, with plain
 * getters and setters and a toString for logging.
 */
package com.gallevan.qianliyan.modle;

public class BuildPic {
    private String id;
    private String wall_id;
    private String demand_id;
    private String images;

    /**
     * Prints the four fields in declaration order inside single quotes; for an instance with only
     * id set to "7", the result is BuildPic{id='7', wall_id='null', demand_id='null',
     * images='null'}.
     */
    @Override
    public String toString() {
        return "BuildPic{" +
                "id='" + id + '\'' +
                ", wall_id='" + wall_id + '\'' +
                ", demand_id='" + demand_id + '\'' +
                ", images='" + images + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWall_id() {
        return wall_id;
    }

    public void setWall_id(String wall_id) {
        this.wall_id = wall_id;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
