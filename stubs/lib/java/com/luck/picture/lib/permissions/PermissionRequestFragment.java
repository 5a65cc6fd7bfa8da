// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.permissions;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

/** A view-less fragment that asks for permissions and reports the user's answer. */
public class PermissionRequestFragment extends Fragment {

    private static final String TAG = "com.luck.picture.lib.permissions";

    interface Callback {
        void onResult(boolean granted);
    }

    private Callback mPending;

    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    boolean granted = !result.isEmpty();
                    for (Boolean value : result.values()) {
                        granted &= Boolean.TRUE.equals(value);
                    }
                    Callback callback = mPending;
                    mPending = null;
                    if (callback != null) {
                        callback.onResult(granted);
                    }
                }
            });

    static void request(FragmentActivity activity, String[] permissions, Callback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionRequestFragment fragment = (PermissionRequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionRequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.mPending = callback;
        fragment.mLauncher.launch(permissions);
    }
}
