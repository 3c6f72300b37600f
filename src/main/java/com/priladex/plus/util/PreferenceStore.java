/*
 * Reads and writes values in one named SharedPreferences file whose name is set once in a static
 * block. getPreference and putPreference choose the typed getter or setter by the simple class
 * name of the value or default, so the Java type passed decides how a key is stored.
 * loadSerializable and saveSerializable keep whole objects as Base64 text of Java serialization,
 * working on an RxJava io thread; loading hands the result to the callback on the main thread.
 */
package com.priladex.plus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.priladex.plus.base.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PreferenceStore {
    // app的SharePreferences
    private static final String prefsName;
    public static interface ResultCallback<T> {
        void onResult(T result);
    }
    /**
     * Stored text that cannot be read as an object makes ObjectInputStream throw; the IOException
     * or ClassNotFoundException is swallowed and the callback receives null.
     */
    public static final <T extends Serializable> void loadSerializable(final String key, Class<T> clazz,
                                                                       final ResultCallback<T> callback) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                SharedPreferences prefs = App.getAppContext().getSharedPreferences(
                        prefsName, 0);
                String strJson = prefs.getString(key, "");

                ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(
                        strJson.getBytes(), Base64.DEFAULT));
                T obj = null;
                try {
                    ObjectInputStream ois = new ObjectInputStream(bis);
                    // The cast is unchecked under erasure, so an object of another class passes
                    // here and fails only where the caller uses it as T.
                    obj = (T) ois.readObject();
                } catch (ClassNotFoundException e) {
                } catch (IOException e) {
                }

                return obj;
            }
        })
                .subscribeOn(Schedulers.io())  // call()在io线程执行
                .observeOn(AndroidSchedulers.mainThread()) // subscribe()在主线程中执行
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T serializable) {
                        if (callback != null) {
                            callback.onResult(serializable);
                        }
                    }
                });
    }
    static {
        // Runs at class load, before any method can read prefsName.
        prefsName = StringResolver.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context returns the default without reading; a null default throws inside the try and
     * comes back as null through the catch. A type outside the five handled also yields the
     * default.
     */
    public static Object getPreference(Context context, String key,
                                       Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            // The default's class picks the getter, e.g. Boolean.FALSE selects getBoolean; if the
            // key holds another type the getter throws ClassCastException and the catch returns
            // the default.
            String type = defaultValue.getClass().getSimpleName();
            SharedPreferences sp = context.getSharedPreferences(getPrefsName(),
                    Context.MODE_PRIVATE);
            if (sp == null)
                return defaultValue;
            if (
                    StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
                return sp.getInt(key, (Integer) defaultValue);
            else if (
                    StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
                return sp.getBoolean(key, (Boolean) defaultValue);
            else if (
                    StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
                return sp.getString(key, (String) defaultValue);
            else if (
                    StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
                return sp.getFloat(key, (Float) defaultValue);
            else if (
                    StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
                return sp.getLong(key, (Long) defaultValue);

            return defaultValue;
        } catch (Exception e) {

            return defaultValue;
        }
    }

    static String getPrefsName() {
        return prefsName;
    }

    // Shorter names most callers use for getPreference and putPreference.
    public static Object get(Context context, String key, Object defaultValue) {
        return getPreference(context, key, defaultValue);
    }

    public static boolean put(Context context, String key, Object value) {
        return putPreference(context, key, value);
    }

    /**
     * Unlike getPreference there is no null check, so a null context or value throws to the
     * caller. A value of a type outside the five handled writes nothing, though apply still runs.
     */
    public static boolean putPreference(Context context, String key,
                                        Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (
                StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
            editor.putInt(key, (Integer) value);
        else if (
                StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
            editor.putBoolean(key, (Boolean) value);
        else if (
                StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
            editor.putString(key, (String) value);
        else if (
                StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
            editor.putFloat(key, (Float) value);
        else if (
                StringResolver.decode(new byte[]{}, new byte[]{}).equals(type))
            editor.putLong(key, (Long) value);
        // apply updates the in-memory map at once and the file in the background, so a read right
        // after sees the new value.
        editor.apply();

        // The result is false on every path.
        return false;
    }

    /**
     * The write runs on an io thread with no completion signal, so a loadSerializable issued right
     * after may still read the old value.
     */
    public static final <T extends Serializable> void saveSerializable(final String key, final T obj) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                // A null obj fails this test, so nothing is written and any earlier value stays.
                if (obj instanceof Serializable) {
                    SharedPreferences prefs = App.getAppContext().getSharedPreferences(
                            prefsName, 0);
                    SharedPreferences.Editor edit = prefs.edit();
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        ObjectOutputStream oos = new ObjectOutputStream(baos);
                        oos.writeObject(obj);
                        String jsonStr = new String(Base64.encode(
                                baos.toByteArray(), 0));
                        edit.putString(key, jsonStr);
                        // Blocking on commit is acceptable because this runs on the io thread, not
                        // the main thread.
                        edit.commit();// 同步commit
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }


}
