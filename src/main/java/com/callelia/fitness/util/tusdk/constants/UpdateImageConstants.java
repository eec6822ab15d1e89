package com.callelia.fitness.util.tusdk.constants;

public class UpdateImageConstants {
}
