package com.callelia.fitness.service.slim;

public class DietServiceImpl {
}
