/*
 * Holds a name, state and time as Strings, built either empty and filled through setters or all at
 * once through the three-argument constructor.
 */
package com.gallevan.qianliyan.modle;

public class StepModel {
    private String name;
    private String state;
    private String time;

    public StepModel() {
    }

    /**
     * Assigns in the order name, state, time; swapping two Strings at a call site still compiles.
     */
    public StepModel(String name, String state, String time) {
        this.name = name;
        this.state = state;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
