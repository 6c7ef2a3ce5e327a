/*
 * Plain fields that Gson fills from the reply's data object, so each name must match its JSON key.
 * Keys that are absent leave the fields false, 0 or null.
 */
package com.didichuxing.upgrade.bean;

/**
 * The release server's answer to an upgrade check: whether a newer version is there, its package
 * (full or delta), its checks and how the update is rolled out (updateType 2: grey release).
 */
public class UpdateResponse {
    public boolean needUpdate;
    public boolean forceUpdate;
    public String versionName;
    public String downloadUrl;
    public String patchUrl;
    public String md5;
    public String fileName;
    public String fileHash;
    public int taskId;
    public int versionId;
    public int updateType;
}
