/*
 * Result callback that adds onDetail, which carries an int and two strings.
 */
package com.priladex.plus.network;

public abstract interface DetailedCallback
  extends ResultCallback
{
  public abstract void onDetail(int paramInt, String paramString1, String paramString2);
}
