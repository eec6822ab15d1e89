package com.callelia.fitness.util.manager;

public class RequestManager {
}
