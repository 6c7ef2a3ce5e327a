package com.didi.app.nova.skeleton.title;

/**
 * Style of a whole title bar, handed to {@link ITitleBar#setStyle}.
 */
public class TitleBarAttr {
}
