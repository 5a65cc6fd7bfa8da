package com.melvivo.studycat.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and answer on the main thread.
 */
public class RxUtils {

    /**
     * Subscribing on io keeps network work off the main thread. observeOn then delivers results on
     * the main thread, so callbacks may touch views.
     */
    public static <T> ObservableTransformer<T, T> rxObserableSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
