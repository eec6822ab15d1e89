/*
 * Lets screens pick pictures for the editor or take one picture, through view-less fragments added
 * to the calling FragmentActivity. Each entry point first sets the shared showFrontAndSideType
 * and, for single picks, forces typeVO's max size to 1. It then adds a PickFragment or
 * DefineCameraBaseFragment whose onCreate launches the system picker or camera. When the result
 * arrives, the fragment removes itself, collects the picked paths through PictureSelector, and
 * passes them to ShowEditFilterClass with the delegate and typeVO. Any other Activity only gets a
 * warning logged and nothing happens.
 */
package com.callelia.fitness.util.tusdk.definecamera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Picks pictures and opens them in the photo editor (ShowEditFilterClass): the edited files reach
 * the delegate's onTuEditTurnAndCutFragmentEditedUrlList. Picking is done by the system's picker
 * (the photo-filter SDK's album is not rebuilt); at most typeVO's max size pictures are taken.
 */
public class DefineCameraUtils {

    /**
     * Used both as the log tag and as the tag of every added fragment.
     */
    private static final String TAG = "DefineCameraUtils";

    public static void showMultiImageSelector(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate,
                                              ImageSelectorTypeVO typeVO) {
        // Reset so a front or side choice from an earlier pick does not make the editor cut this
        // one square.
        UpdateImageConstants.showFrontAndSideType = 0;
        pick(activity, delegate, typeVO);
    }

    public static void showSingleImageSelector(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate,
                                               ImageSelectorTypeVO typeVO) {
        UpdateImageConstants.showFrontAndSideType = 0;
        // This changes the caller's own typeVO, which stays at 1 after the call.
        typeVO.setMaxSize(1);
        pick(activity, delegate, typeVO);
    }

    /** photoType 1 (front) or 2 (side) has the editor cut the body photo square. */
    public static void showSingleImageSelectorQMall(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate,
                                                    int photoType, ImageSelectorTypeVO typeVO) {
        // Any value is stored as given.
        UpdateImageConstants.showFrontAndSideType = photoType;
        typeVO.setMaxSize(1);
        pick(activity, delegate, typeVO);
    }

    /** Takes a picture for the listener (DefineCameraBaseFragment); showAlbum also offers the album. */
    public static void showCamera(Activity activity, DefineCameraBaseFragment.TuSDKDefineCameraListener listener, boolean showAlbum) {
        // Same as the four-argument form with maxSize 1.
        showCamera(activity, listener, showAlbum, 1);
    }

    /** The camera hands back one picture; maxSize is that count. */
    public static void showCamera(Activity activity, DefineCameraBaseFragment.TuSDKDefineCameraListener listener, boolean showAlbum,
                                  int maxSize) {
        // maxSize is not read here; the camera fragment returns at most one picture.
        UpdateImageConstants.showFrontAndSideType = 0;
        if (!(activity instanceof FragmentActivity)) {
            Log.w(TAG, "cannot take a picture for " + activity + ": not a FragmentActivity");
            return;
        }
        // The fields are set before the fragment is added because its onCreate reads showAlbum to
        // build the intent.
        DefineCameraBaseFragment fragment = new DefineCameraBaseFragment();
        fragment.listener = listener;
        fragment.showAlbum = showAlbum;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    private static void pick(Activity activity, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate,
                             ImageSelectorTypeVO typeVO) {
        if (!(activity instanceof FragmentActivity)) {
            Log.w(TAG, "cannot pick pictures for " + activity + ": not a FragmentActivity");
            return;
        }
        // delegate and typeVO are plain fields, set before adding, since onCreate reads typeVO.
        PickFragment fragment = new PickFragment();
        fragment.delegate = delegate;
        fragment.typeVO = typeVO;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Starts the picker and hands what was picked to the editor; it has no view. */
    public static class PickFragment extends Fragment {

        /**
         * Differs from the camera fragment's request code, so each fragment accepts only its own
         * result.
         */
        private static final int REQUEST_PICK = 0x5E1;

        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate delegate;
        ImageSelectorTypeVO typeVO;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only on first creation; a fragment recreated by the system does not start the picker
            // again, and with its fields unset its delegate is null, so its result is dropped
            // below.
            if (savedInstanceState == null) {
                // e.g. max size 0 gives 9, and 3 gives 3.
                int max = typeVO.getMaxSize() > 0 ? typeVO.getMaxSize() : 9;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Multiple selection is asked for only when more than one picture is allowed; the
                // picker itself is not capped, so the cap is applied when the paths are read.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Activity activity = getActivity();
            // The fragment removes itself first, so it is gone even when the pick was cancelled.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Cancelled picks and foreign request codes reach neither the editor nor the delegate.
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || delegate == null) {
                return;
            }
            PictureSelector.create(activity);
            int max = typeVO.getMaxSize() > 0 ? typeVO.getMaxSize() : 9;
            ArrayList<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Entries without a path are skipped, and the list stops at max: with max 3 and
                // five pictures picked, only the first three paths are kept.
                if (media.getPath() != null && paths.size() < max) {
                    paths.add(media.getPath());
                }
            }
            // When nothing usable was picked, the editor is not opened and the delegate is not
            // called.
            if (!paths.isEmpty()) {
                ShowEditFilterClass.openTuEditTurnAndCutByList(activity, paths, delegate, typeVO);
            }
        }
    }
}
