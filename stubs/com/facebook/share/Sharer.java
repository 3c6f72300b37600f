// Stand-in for the Facebook SDK's share result type (com.facebook.share; an outside share service).
package com.facebook.share;

public interface Sharer {
    final class Result {
        private Result() {
        }
    }
}
