package com.callelia.fitness.view.cropper;

public class CropImageView {
}
