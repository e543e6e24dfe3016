/*
 * Wraps a single MeiTuanBean in data, which is null until setData is called.
 */
package com.gallevan.qianliyan.modle;

public class Roott {
    private MeiTuanBean data;

    public MeiTuanBean getData() {
        return data;
    }

    public void setData(MeiTuanBean data) {
        this.data = data;
    }
}
