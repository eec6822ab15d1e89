package com.callelia.fitness.view.countryselector;

public class CountryVO {
}
