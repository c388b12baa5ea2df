/*
 * Stand-in for Glide's CenterCrop transformation: scales the picture to fill the view, cropping.
 */
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}
