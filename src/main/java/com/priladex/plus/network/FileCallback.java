/*
 * Callback for a file operation: a File on success, a String on failure.
 */
package com.priladex.plus.network;

import java.io.File;

public abstract interface FileCallback
{
  public abstract void onSuccess(File paramFile);
  
  public abstract void onFailed(String paramString);
}
