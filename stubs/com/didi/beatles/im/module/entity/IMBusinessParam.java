/*
 * Stand-in for the IM SDK: who a chat is between (self and peer), its session and the order it is
 * about.
 */
package com.didi.beatles.im.module.entity;

import java.io.Serializable;

public class IMBusinessParam implements Serializable {

    private int businessId;
    private long sessionId;
    private String secret;
    private long selfUid;
    private String selfUserName;
    private String selfUserAvatar;
    private long peerUid;
    private String peerUserName;
    private String peerUserAvatar;
    private String sOrderId;
    private String sceneKey;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSelfUid(long selfUid) {
        this.selfUid = selfUid;
    }

    public void setSelfUserName(String selfUserName) {
        this.selfUserName = selfUserName;
    }

    public void setSelfUserAvatar(String selfUserAvatar) {
        this.selfUserAvatar = selfUserAvatar;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }

    public String getPeerUserName() {
        return peerUserName;
    }

    public void setPeerUserName(String peerUserName) {
        this.peerUserName = peerUserName;
    }

    public void setPeerUserAvatar(String peerUserAvatar) {
        this.peerUserAvatar = peerUserAvatar;
    }

    public String getsOrderId() {
        return sOrderId;
    }

    public void setsOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }
}
