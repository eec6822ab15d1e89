package com.callelia.fitness.view.cityseletor;

public class CityVO {
}
