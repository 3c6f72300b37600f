/*
 * One callback that reports whether a load succeeded.
 */
package listener;

public interface AdLoadStateListener {
    void onLoadResult(boolean loaded);
}
