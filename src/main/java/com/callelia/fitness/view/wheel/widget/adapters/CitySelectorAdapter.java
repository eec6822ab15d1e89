package com.callelia.fitness.view.wheel.widget.adapters;

public class CitySelectorAdapter {
}
