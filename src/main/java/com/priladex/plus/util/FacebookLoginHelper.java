/*
 * Wraps Facebook login for one activity: logIn starts a read-permission login and registers a
 * callback on the shared LoginManager. On success a Graph "me" request fetches the profile
 * asynchronously. Results reach the caller only through the LoginListener given to setListener;
 * while it is null every result is dropped.
 */
package com.priladex.plus.util;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FacebookLoginHelper {
    private Activity activity;
    private LoginListener listener;
    private CallbackManager callbackManager;

    public FacebookLoginHelper(Activity activity, CallbackManager callbackManager) {
        this.activity = activity;
        this.callbackManager = callbackManager;
    }

    public static void logOut2(){
        LoginManager.getInstance().logOut();
    }

    /**
     * The callback is registered after the login starts, and again on every call; the activity
     * must pass its activity results to callbackManager for any callback to run.
     */
    public void logIn() {
        List<String> permissionNeeds = Arrays.asList(new String[]{});
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionNeeds);
        registerCallback2(callbackManager);
    }

    public void registerCallback2(CallbackManager callbackManager) {
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // The response arrives later on the Graph callback; an error goes to
                        // onProfileError, otherwise onProfileSuccess receives the JSON object.
                        GraphRequest request= GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                            if (response.getError() != null) {
                                if (listener != null) {
                                    listener.onProfileError(object, response);
                                }
                            } else {

                                if (listener != null) {
                                    listener.onProfileSuccess(object, response);
                                }
                            }
                        });
                        Bundle params = new Bundle();
                        params.putString(StringResolver.decode(new byte[]{}, new byte[]{}),
                                StringResolver.decode(new byte[]{}, new byte[]{}));
                        request.setParameters(params);
                        request.executeAsync();
                    }

                    // A cancelled login notifies no listener.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (listener != null) {
                            listener.onLoginError(exception);
                        }
                    }
                });
    }

    /**
     * The field is read when each callback fires, so a listener set after logIn still receives
     * later results.
     */
    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void onLoginError(FacebookException error);

        void onProfileSuccess(JSONObject jsonObject, GraphResponse response);

        void onProfileError(JSONObject jsonObject, GraphResponse response);
    }
}
