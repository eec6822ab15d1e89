package com.callelia.fitness.service;

public class XGNotification {
}
