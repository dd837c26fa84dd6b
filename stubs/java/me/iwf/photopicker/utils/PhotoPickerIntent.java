// Stand-in for PhotoPicker (not served): PhotoPickerIntent, starts the picker activity.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /** Most photos the user may tick. */
    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** Kept as an extra; the stand-in picker has no camera entry. */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
