package com.callelia.fitness.view.img.photoview;

public class PhotoViewAttacher {
}
