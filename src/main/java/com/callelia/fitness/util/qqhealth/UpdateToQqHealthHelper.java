package com.callelia.fitness.util.qqhealth;

public class UpdateToQqHealthHelper {
}
