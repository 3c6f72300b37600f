/*
 * startTime holds the wall-clock time at which the instance was created.
 */
package com.priladex.plus.dservice;

/**
 * One running download session; AppCache keeps one per file path while the file downloads.
 */
public class DownloadEvent {
    public final long startTime = System.currentTimeMillis();
}
