// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks media through the system's picker and hands back local files. The pick is started by
 * {@link PictureSelectionModel#forResult(int)}; the activity's onActivityResult turns the answer
 * into LocalMedia with {@link #obtainMultipleResult(Intent)}: each picked content is copied into
 * the app's cache so that getPath() names a readable file.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    private static final String CACHE_DIR = "picture_selector";

    /** Set by create(): needed to read the picked contents when the result arrives. */
    private static Context sAppContext;
    /** The limit of the last pick started, applied to its result. */
    static int sMaxSelectNum = Integer.MAX_VALUE;
    /** The picker's own uri of each copied file, for previews. */
    private static final Map<String, Uri> sSourceUris = new HashMap<>();

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    /** Starts describing a pick of the given media kind (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Opens the media at position in the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        String path = media.getPath();
        if (path == null) {
            return;
        }
        Uri uri = sSourceUris.get(path);
        if (uri == null) {
            uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        }
        // The library shows its own preview page; this stub sends the picker's uri to a system
        // viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = media.getPictureType() != null ? media.getPictureType() : "image/*";
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "no viewer for " + uri, e);
        } catch (RuntimeException e) {
            // A file:// uri cannot leave the app on Android 7+.
            Log.w(TAG, "cannot show " + uri, e);
        }
    }

    /** The media picked, from the picker's answer (its data uri or clip data); never null. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads back the list its own page put into the intent; here the list is built
        // from the picker's uris.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= sMaxSelectNum) {
                break;
            }
            LocalMedia media = toLocalMedia(uri);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            return new LocalMedia(path, mimeOfName(path));
        }
        if (sAppContext == null) {
            return null;
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        String mime = resolver.getType(uri);
        if (mime == null) {
            mime = mimeOfName(uri.getLastPathSegment());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        // The library's paths name the picked media files themselves; here each pick is copied
        // into the cache, as a new file on every call.
        File dir = new File(sAppContext.getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (ext != null ? "." + ext : ""));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            file.delete();
            return null;
        }
        sSourceUris.put(file.getAbsolutePath(), uri);
        return new LocalMedia(file.getAbsolutePath(), mime);
    }

    private static String mimeOfName(String name) {
        String ext = name == null ? null : MimeTypeMap.getFileExtensionFromUrl(name);
        String mime = ext == null || ext.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(java.util.Locale.ROOT));
        return mime != null ? mime : "image/jpeg";
    }
}
