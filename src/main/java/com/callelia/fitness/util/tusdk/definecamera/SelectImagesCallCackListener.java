package com.callelia.fitness.util.tusdk.definecamera;

import java.util.ArrayList;

/**
 * Told the paths of the pictures picked in the camera's album: for a post, or for a jigsaw.
 */
public interface SelectImagesCallCackListener {

    void onSuccessMultiImages(ArrayList<String> imagePaths);

    void onSuccessMultiImagesForJigsaw(ArrayList<String> imagePaths);
}
