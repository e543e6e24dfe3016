// Stand-in for TakePhoto's TakePhotoOptions (com.jph.takephoto.model).
package com.jph.takephoto.model;

public class TakePhotoOptions {
    private TakePhotoOptions() {
    }

    public static class Builder {
        /** The platform camera already stores photos upright. */
        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
