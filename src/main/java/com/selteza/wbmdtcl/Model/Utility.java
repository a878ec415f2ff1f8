package com.selteza.wbmdtcl.Model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {
    private static final int READ_IMAGES_REQUEST_CODE = 123;

    /**
     * True when the app may read the user's images (READ_MEDIA_IMAGES from Android 13,
     * READ_EXTERNAL_STORAGE before). Otherwise asks for it and returns false; context must be
     * an Activity then.
     */
    public static boolean checkPermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, READ_IMAGES_REQUEST_CODE);
        return false;
    }
}
