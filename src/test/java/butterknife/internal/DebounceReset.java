/*
 * Sits in ButterKnife's own package next to DebouncingOnClickListener and sets that class's static
 * enabled flag back to true, so the next debounced click is handled.
 */
package butterknife.internal;

/**
 * Test side: ButterKnife's debounced listeners re-enable themselves with a runnable on the main looper; when a test
 * ends before that runs, Robolectric drops it and every later debounced click is ignored. Tests that click ButterKnife
 * bound views call this first.
 */
public final class DebounceReset {

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
