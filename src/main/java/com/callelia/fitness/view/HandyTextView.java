package com.callelia.fitness.view;

public class HandyTextView {
}
