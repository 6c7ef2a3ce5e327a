/*
 * A plain mutable carrier with no checks or locking, where each setter overwrites its field, so
 * the last step to set a value wins. FlutterLoginBridge holds one static instance, so every
 * sign-in in the process writes to the same messenger.
 */
package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * What the steps of one sign-in hand on to each other: the scene and what auth answered.
 */
public class FragmentMessenger {
    private LoginScene scene;
    private LoginScene preScene;
    private String authPhone;
    private String email;
    private String credential;
    private String cell;
    private String authData;
    private String idToken;

    public LoginScene getScene() {
        return scene;
    }

    /**
     * Does not touch preScene; a step that needs the previous scene kept must call setPreScene
     * itself.
     */
    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public void setPreScene(LoginScene preScene) {
        this.preScene = preScene;
    }

    public void setAuthPhone(String authPhone) {
        this.authPhone = authPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    public void setAuthData(String authData) {
        this.authData = authData;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
