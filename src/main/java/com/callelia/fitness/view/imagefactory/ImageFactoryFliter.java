package com.callelia.fitness.view.imagefactory;

public class ImageFactoryFliter {
}
