/*
 * Parsed version-check reply: a ResultM status and a DataBean that describes the latest build on
 * the server. Both levels have setters, so the object can also be filled in by code.
 */
package com.ixreren.contractor.model;

/**
 * 版本更新
 * data : {"versionCode":"1.2.0","updateType":"1","updateContent":"","uploadUrl":""}
 */
public class UpdateVersionM {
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
        /**
         * A dotted version string, so comparing it with the installed version needs a part-by-part
         * numeric comparison rather than string order: as text, "1.10.0" sorts before "1.2.0".
         */
        public String versionCode;   //服务器版本号，如 "1.2.0"
        /**
         * Held as text; only the value "1" has a documented meaning, and nothing here interprets
         * other values.
         */
        public String updateType;    //1 强制更新
        public String updateContent; //更新内容
        public String uploadUrl;     //安装包地址

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }
    }
}
