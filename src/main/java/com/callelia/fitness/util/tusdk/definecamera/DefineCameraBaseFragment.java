package com.callelia.fitness.util.tusdk.definecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.lasque.tusdk.core.TuSdkResult;

import java.util.List;

/**
 * Takes one picture with the phone's camera (or, where the album is offered, picks one from it) and
 * hands it to the listener: a camera shot as a bitmap, an album picture as its file path. It has no
 * view of its own (the photo-filter SDK's camera screen is not rebuilt); DefineCameraUtils.showCamera adds it.
 */
public class DefineCameraBaseFragment extends Fragment {

    public interface TuSDKDefineCameraListener {

        void onSuccessCamera(TuSdkResult result);

        void onSuccessAblum(String url);
    }

    private static final int REQUEST_CAMERA = 0x5E2;

    TuSDKDefineCameraListener listener;
    boolean showAlbum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (showAlbum) {
                Intent album = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                intent = Intent.createChooser(album, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
            }
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null || listener == null) {
            return;
        }
        Object shot = data.getExtras() == null ? null : data.getExtras().get("data");
        if (shot instanceof Bitmap) {
            TuSdkResult result = new TuSdkResult();
            result.image = (Bitmap) shot;
            listener.onSuccessCamera(result);
            return;
        }
        PictureSelector.create(activity);
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
        if (!picked.isEmpty() && picked.get(0).getPath() != null) {
            listener.onSuccessAblum(picked.get(0).getPath());
        }
    }
}
