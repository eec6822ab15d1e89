package com.callelia.fitness.view.glide.transformations;

public class CropSquareTransformation {
}
