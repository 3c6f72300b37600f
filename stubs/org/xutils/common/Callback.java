// Stand-in for xUtils' org.xutils.common.Callback (the library is not served): the callback types that
// x.http() answers through. Written from the callers in network/HttpHelper.
package org.xutils.common;

/**
 * Only CommonCallback and ProgressCallback are declared here; xUtils' Callback also has
 * Cancelable, which its HTTP calls return.
 */
public interface Callback {

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface ProgressCallback<ResultType> extends CommonCallback<ResultType> {
        void onWaiting();

        void onStarted();

        void onLoading(long total, long current, boolean isDownloading);
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
