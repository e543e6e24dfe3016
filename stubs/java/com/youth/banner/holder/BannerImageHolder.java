// Stand-in for Banner 2.x's BannerImageHolder (com.youth.banner.holder).
package com.youth.banner.holder;

import android.widget.ImageView;

public class BannerImageHolder {
    public ImageView imageView;

    public BannerImageHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
