// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The media kind "images", for openGallery(). */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /**
     * The media kind of a MIME type such as "image/jpeg": TYPE_VIDEO for video/*, TYPE_AUDIO
     * for audio/*, otherwise TYPE_IMAGE.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null) {
            if (pictureType.startsWith("video")) {
                return PictureConfig.TYPE_VIDEO;
            }
            if (pictureType.startsWith("audio")) {
                return PictureConfig.TYPE_AUDIO;
            }
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
