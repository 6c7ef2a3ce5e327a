/*
 * Carries share content as public mutable fields, which ShareHelper copies into the share
 * library's objects, and builds the plain text used for system sharing.
 */
package com.didi.global.merchant.foundation.ability.share;

import com.didi.global.merchant.foundation.utility.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class ShareModel {

    /**
     * 分享标题
     */
    public String title = "";
    /**
     * 分享文本内容
     */
    public String content = "";
    /**
     * 分享链接
     */
    public String url;
    /**
     * 分享携带的图片地址
     */
    public String imageUrl;
    /**
     * 接收人列表
     */
    public List<String> recipients;
    /**
     * 短信内容
     */
    public String smsMessage = "";
    /**
     * 自定义名字
     */
    public String customName = "";
    /**
     * 额外参数
     */
    public Map<String, String> extra;

    /**
     * 获取分享文本
     *
     * @return 由标题、内容和链接拼成的分享文本
     */
    public String getShareText() {
        // Builds on content and adds title and url only when StringUtils.isEmpty reports content
        // as non-empty; for example, title "Sale", content "20% off" and url "u" give "Sale,20%
        // off u", while empty content is returned unchanged.
        String fullContent = content;
        if (!StringUtils.isEmpty(fullContent) && !StringUtils.isEmpty(title)) {
            // The title is skipped when the content already starts with it, and the url when the
            // text already ends with it, so pre-combined content is not doubled.
            if (!fullContent.startsWith(title)) {
                fullContent = title + "," + fullContent;
            }
        }
        if (!StringUtils.isEmpty(fullContent) && !StringUtils.isEmpty(url)) {
            if (!fullContent.endsWith(url)) {
                fullContent += " " + url;
            }
        }
        return fullContent;
    }

    @Override
    public String toString() {
        return "MerchantShareModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", recipients=" + recipients +
                ", smsMessage='" + smsMessage + '\'' +
                ", customName='" + customName + '\'' +
                ", extra=" + extra +
                '}';
    }

    /**
     * Fixed sample values; recipients and extra stay null, and customName stays empty.
     */
    public static final ShareModel createSample() {
        ShareModel shareModel = new ShareModel();
        shareModel.title = "test title";
        shareModel.content = "test content";
        shareModel.url = "https://www.share-sample.example/";
        shareModel.imageUrl = "https://static.share-sample.example/image/share-icon.png";
        shareModel.smsMessage = "test smsMessage";
        return shareModel;
    }
}
