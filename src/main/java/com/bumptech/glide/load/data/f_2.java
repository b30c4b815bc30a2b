package com.bumptech.glide.load.data;

/** A load step's completion hook. */
public interface f_2 {
    void c();
}
