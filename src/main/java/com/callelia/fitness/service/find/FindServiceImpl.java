package com.callelia.fitness.service.find;

public class FindServiceImpl {
}
