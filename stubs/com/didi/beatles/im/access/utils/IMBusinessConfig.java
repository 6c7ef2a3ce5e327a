/*
 * Stand-in for the IM SDK: how a business's chats behave (audio messages, common words) and where
 * their quick messages come from.
 */
package com.didi.beatles.im.access.utils;

public class IMBusinessConfig {

    private boolean useAudioMessage;
    private boolean needSceneCommonWord;
    private boolean showUsefulExpression;
    private int commonWordType;
    private ConfigLoadListener configListener;

    public void setUseAudioMessage(Boolean useAudioMessage) {
        this.useAudioMessage = Boolean.TRUE.equals(useAudioMessage);
    }

    public void setNeedSceneCommonWord(boolean needSceneCommonWord) {
        this.needSceneCommonWord = needSceneCommonWord;
    }

    public void setShowUsefulExpression(boolean showUsefulExpression) {
        this.showUsefulExpression = showUsefulExpression;
    }

    public void setCommonWordType(int commonWordType) {
        this.commonWordType = commonWordType;
    }

    public void setConfigListener(ConfigLoadListener configListener) {
        this.configListener = configListener;
    }

    public ConfigLoadListener getConfigListener() {
        return configListener;
    }
}
