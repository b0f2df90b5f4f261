package com.huantansheng.easyphotos.models.album.entity;

/** Stand-in for the photo picker's picked photo: the image file's path. */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
