package com.ixreren.contractor.model;

/**
 * The reply of the upload callback server after a file went to OSS. real_path is not sent by the
 * server: the uploader fills it with the file's URL.
 */
public class AliYunResultModel {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public void setResult(ResultM result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String fileId;
        public String smallPicUrl;
        public String real_path;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getSmallPicUrl() {
            return smallPicUrl;
        }

        public void setSmallPicUrl(String smallPicUrl) {
            this.smallPicUrl = smallPicUrl;
        }

        public String getReal_path() {
            return real_path;
        }

        public void setReal_path(String real_path) {
            this.real_path = real_path;
        }
    }
}
