package com.didi.app.nova.skeleton.title;

/**
 * One item of a title bar's left or right side.
 */
public interface TitleItemAttr {
}
