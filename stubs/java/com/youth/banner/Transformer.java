// Stand-in for Banner 1.4's Transformer (com.youth.banner): any transformer fades the next image in.
package com.youth.banner;

public enum Transformer {
    ZoomOutSlide
}
