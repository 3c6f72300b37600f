/*
 * Callback that reports an outcome as an int and a String, on success or on failure.
 */
package com.priladex.plus.network;

public abstract interface ResultCallback
{
  public abstract void onSuccess(int paramInt, String paramString);
  
  public abstract void onFailed(int paramInt, String paramString);
}
