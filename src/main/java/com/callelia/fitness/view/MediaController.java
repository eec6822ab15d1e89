package com.callelia.fitness.view;

public class MediaController {
}
