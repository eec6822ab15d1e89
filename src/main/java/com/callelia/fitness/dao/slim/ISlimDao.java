package com.callelia.fitness.dao.slim;

public class ISlimDao {
}
