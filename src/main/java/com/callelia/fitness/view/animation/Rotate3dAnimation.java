package com.callelia.fitness.view.animation;

public class Rotate3dAnimation {
}
