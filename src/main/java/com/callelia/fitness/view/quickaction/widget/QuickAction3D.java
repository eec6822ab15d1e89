package com.callelia.fitness.view.quickaction.widget;

public class QuickAction3D {
}
