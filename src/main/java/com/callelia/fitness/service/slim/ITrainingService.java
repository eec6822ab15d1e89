package com.callelia.fitness.service.slim;

public interface ITrainingService {
}
