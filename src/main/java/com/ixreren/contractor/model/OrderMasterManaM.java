/*
 * Holds one response made of a result status and a data block. The data block groups a province
 * code, one GzzrxInfo record and two worker lists. Each nested class stores public fields, and
 * most also have matching getters and setters, so a caller gets the same object whether it reads
 * the field or the getter. No method checks or converts anything. Every value is a String except
 * the isWait flag, and every object or list stays null until something sets it.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class OrderMasterManaM {

    public DataBean data;
    /**
     * Result is this file's own nested type. It is not the same type as the Result classes of
     * other responses, even though their fields match, so one cannot be assigned to another.
     */
    public Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A new instance starts with every field null. Setters keep the reference they are given, so
     * if a caller later changes a list it passed in, the change shows here too.
     */
    public static class DataBean {

        /**
         * The code is kept as text, so any leading zeros survive, and nothing here checks its
         * format.
         */
        public String province_code;
        public GzzrxInfo gzzrxInfo;
        /**
         * Entries in this list carry a per-worker RsywxInfo record and an isWait flag, which
         * entries in the waiting list lack.
         */
        public List<WorkerList> workerList;
        /**
         * Entries use their own type, which has the same five worker fields as WorkerList but no
         * rsywxInfo or isWait. An entry cannot be moved into workerList without copying its fields
         * into a new WorkerList.
         */
        public List<WaitWorkerList> waitWorkerList;

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public GzzrxInfo getGzzrxInfo() {
            return gzzrxInfo;
        }

        public void setGzzrxInfo(GzzrxInfo gzzrxInfo) {
            this.gzzrxInfo = gzzrxInfo;
        }

        public List<WorkerList> getWorkerList() {
            return workerList;
        }

        public void setWorkerList(List<WorkerList> workerList) {
            this.workerList = workerList;
        }

        public List<WaitWorkerList> getWaitWorkerList() {
            return waitWorkerList;
        }

        public void setWaitWorkerList(List<WaitWorkerList> waitWorkerList) {
            this.waitWorkerList = waitWorkerList;
        }

        /*gz*/
        public static class GzzrxInfo {

            /**
             * Has the same eight String fields as RsywxInfo in a different order, but the two are
             * separate types, so code handling both must read each one on its own or copy fields
             * across.
             */
            public String bx_id;
            /**
             * begin_time and safety_days stay raw strings. A caller that needs a date or a day
             * count must parse them and handle null or text that is not a number.
             */
            public String begin_time;
            public String safety_days;
            public String bx_name;
            public String intro;
            public String high_coverage;
            /**
             * statusCode and statusDesc are set independently, so nothing here keeps the
             * description in step with the code.
             */
            public String statusCode;
            public String statusDesc;

            public String getBx_id() {
                return bx_id;
            }

            public void setBx_id(String bx_id) {
                this.bx_id = bx_id;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getSafety_days() {
                return safety_days;
            }

            public void setSafety_days(String safety_days) {
                this.safety_days = safety_days;
            }

            public String getBx_name() {
                return bx_name;
            }

            public void setBx_name(String bx_name) {
                this.bx_name = bx_name;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getHigh_coverage() {
                return high_coverage;
            }

            public void setHigh_coverage(String high_coverage) {
                this.high_coverage = high_coverage;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public String getStatusDesc() {
                return statusDesc;
            }

            public void setStatusDesc(String statusDesc) {
                this.statusDesc = statusDesc;
            }
        }

        /*rs*/
        public static class WorkerList {

            /**
             * These five String fields are repeated in WaitWorkerList, so a field added here is
             * not added there.
             */
            public String workerId;
            public String workerHeadImg;
            public String workerTel;
            public String workerName;
            /**
             * isExternal is a String, not a boolean, so callers compare text values instead of
             * testing a flag.
             */
            public String isExternal;
            /**
             * This is the only primitive field in the file. It defaults to false, so a worker
             * counts as not waiting until setWait(true) is called or the field is assigned
             * directly.
             */
            public boolean isWait;

            /**
             * The getter and setter follow the boolean property pattern with the property name
             * wait, while the field itself is named isWait.
             */
            public boolean isWait() {
                return isWait;
            }

            public void setWait(boolean wait) {
                isWait = wait;
            }

            /**
             * Starts null like the other fields. Its type is RsywxInfo, not GzzrxInfo, so one
             * object cannot fill both this field and DataBean.gzzrxInfo.
             */
            public RsywxInfo rsywxInfo;

            public RsywxInfo getRsywxInfo() {
                return rsywxInfo;
            }

            public void setRsywxInfo(RsywxInfo rsywxInfo) {
                this.rsywxInfo = rsywxInfo;
            }

            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public void setWorkerHeadImg(String workerHeadImg) {
                this.workerHeadImg = workerHeadImg;
            }

            public String getWorkerTel() {
                return workerTel;
            }

            public void setWorkerTel(String workerTel) {
                this.workerTel = workerTel;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(String isExternal) {
                this.isExternal = isExternal;
            }

            /**
             * The class is static, so it can be created without a WorkerList instance. Its
             * accessors only store and return the value they are given.
             */
            public static class RsywxInfo {

                public String bx_id;
                public String bx_name;
                public String intro;
                public String high_coverage;
                public String statusCode;
                public String statusDesc;
                public String begin_time;
                public String safety_days;

                public String getBx_id() {
                    return bx_id;
                }

                public void setBx_id(String bx_id) {
                    this.bx_id = bx_id;
                }

                public String getBx_name() {
                    return bx_name;
                }

                public void setBx_name(String bx_name) {
                    this.bx_name = bx_name;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getHigh_coverage() {
                    return high_coverage;
                }

                public void setHigh_coverage(String high_coverage) {
                    this.high_coverage = high_coverage;
                }

                public String getStatusCode() {
                    return statusCode;
                }

                public void setStatusCode(String statusCode) {
                    this.statusCode = statusCode;
                }

                public String getStatusDesc() {
                    return statusDesc;
                }

                public void setStatusDesc(String statusDesc) {
                    this.statusDesc = statusDesc;
                }

                public String getBegin_time() {
                    return begin_time;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public String getSafety_days() {
                    return safety_days;
                }

                public void setSafety_days(String safety_days) {
                    this.safety_days = safety_days;
                }
            }
        }

        /**
         * Static and nested in DataBean like WorkerList; a new instance has all five fields null.
         */
        public static class WaitWorkerList {

            public String workerId;
            public String workerHeadImg;
            public String workerTel;
            public String workerName;
            public String isExternal;


            public String getWorkerId() {
                return workerId;
            }

            public void setWorkerId(String workerId) {
                this.workerId = workerId;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public void setWorkerHeadImg(String workerHeadImg) {
                this.workerHeadImg = workerHeadImg;
            }

            public String getWorkerTel() {
                return workerTel;
            }

            public void setWorkerTel(String workerTel) {
                this.workerTel = workerTel;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getIsExternal() {
                return isExternal;
            }

            public void setIsExternal(String isExternal) {
                this.isExternal = isExternal;
            }
        }



    }

    /**
     * Unlike the other nested types it has no accessors, so code and message are read and written
     * only as public fields.
     */
    public static class Result {
        /**
         * code : 1
         * message : success
         */

        public String code;
        /**
         * code stays a String, as in the sample "1", so comparing it with the number 1 needs a
         * parse first.
         */
        public String message;

    }
}
