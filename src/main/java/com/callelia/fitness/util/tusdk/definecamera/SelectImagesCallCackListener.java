package com.callelia.fitness.util.tusdk.definecamera;

public class SelectImagesCallCackListener {
}
