// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Runtime permission requests as an Observable. */
public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Emits one Boolean, true when every permission is granted: at once if they already are,
     * otherwise after the user answered the system dialog (for a FragmentActivity; other
     * activities get the dialog and the current state, false).
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                if (mActivity instanceof FragmentActivity) {
                    PermissionRequestFragment.request((FragmentActivity) mActivity, permissions,
                            new PermissionRequestFragment.Callback() {
                                @Override
                                public void onResult(boolean granted) {
                                    emitter.onNext(granted && allGranted(permissions));
                                    emitter.onComplete();
                                }
                            });
                } else {
                    // Unlike the library, which waits for the user's answer with any activity,
                    // this stub emits false at once.
                    ActivityCompat.requestPermissions(mActivity, permissions, 0);
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            }
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
