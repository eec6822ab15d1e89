package com.callelia.fitness.view.customeloadingindicator;

public class BaseIndicatorController {
}
