/*
 * Holds the reply to a file upload as a ResultM status and a list of uploaded-file entries.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 上传文件：data 为已上传的文件，原样交回下单接口
 */
public class HttpResultM {
    public ResultM result;
    public List<DataBean> data;

    public ResultM getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One uploaded file; it has no getters, so callers read fileId and realPath directly from the
     * public fields.
     */
    public static class DataBean {
        public String fileId;
        public String realPath;
    }
}
