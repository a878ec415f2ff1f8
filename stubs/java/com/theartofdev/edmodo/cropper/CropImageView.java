// Stand-in for the unserved library com.theartofdev.edmodo.cropper: only the guideline option the app names.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    public enum Guidelines {
        ON
    }

    private CropImageView() {
    }
}
