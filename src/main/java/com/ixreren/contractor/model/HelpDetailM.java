/*
 * Holds one help article as returned by the server. The top level pairs the usual ResultM status
 * with a single DataBean. That bean carries the article text and a list of image strings. Every
 * field is public and has a getter only.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 帮助详情（common/help_content.do）
 */
public class HelpDetailM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Article body: content is one string, and imageList may be absent or empty, which callers
     * must handle.
     */
    public static class DataBean {
        public String content;
        public List<String> imageList;

        public String getContent() {
            return content;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
