/*
 * Describes a nested timeline. A top-level object's data lists objects of the same class, each
 * holding a year string and a list of day entries. Each day entry holds its own year, a date, two
 * int flags and a list of trail records, and each trail record holds text fields, sign-on strings
 * and a list of file records. The two innermost types are non-static inner classes, so each
 * instance is tied to an enclosing object of the type above it. All accessors store and return
 * values unchanged.
 */
package com.ixreren.contractor.model;

import java.util.List;

public class DeFragGenZhongM {

    /**
     * The field types let one instance carry data as well as its own year and days. Nothing here
     * keeps them apart or limits how deep data nests.
     */
    private List<DeFragGenZhongM> data;
    private String year;
    private List<MonthOrderOperationVo> days;

    public List<DeFragGenZhongM> getData() {
        return data;
    }

    public void setData(List<DeFragGenZhongM> data) {
        this.data = data;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public List<MonthOrderOperationVo> getDays() {
        return days;
    }

    public void setDays(List<MonthOrderOperationVo> days) {
        this.days = days;
    }

    public static class MonthOrderOperationVo{

        /**
         * This year is independent of the outer year field; nothing here checks that the two
         * match.
         */
        private String year;
        /**
         * check and isFirst are ints that default to 0, and no values are interpreted in this
         * class.
         */
        private int check;
        private int isFirst ;
        /**
         * date is a plain string; no format is parsed or checked here.
         */
        private String date ;
        private List<OrderOperationVo> trails;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<OrderOperationVo> getTrails() {
            return trails;
        }

        public void setTrails(List<OrderOperationVo> trails) {
            this.trails = trails;
        }

        /**
         * Non-static, so creating one needs a MonthOrderOperationVo, written month.new
         * OrderOperationVo(). Every instance keeps a hidden reference to that day entry.
         */
        public class OrderOperationVo {
            /**
             * time is also a plain string, and trails are not sorted by it here.
             */
            private String time;
            private String trailType;
            private String trailTitle;
            private String trailContent;
            private String subtitle;
            /**
             * Null until set; the list is stored by reference.
             */
            private List<ByFileVo> pictures;
            private String userName;
            /**
             * Both sign-on values are kept as strings; nothing here parses them as numbers.
             */
            private String ygSignOnNum;
            private String sjSignOnNum;
            private String signSearchDate;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTrailType() {
                return trailType;
            }

            public void setTrailType(String trailType) {
                this.trailType = trailType;
            }

            public String getTrailTitle() {
                return trailTitle;
            }

            public void setTrailTitle(String trailTitle) {
                this.trailTitle = trailTitle;
            }

            public String getTrailContent() {
                return trailContent;
            }

            public void setTrailContent(String trailContent) {
                this.trailContent = trailContent;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public List<ByFileVo> getPictures() {
                return pictures;
            }

            public void setPictures(List<ByFileVo> pictures) {
                this.pictures = pictures;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getYgSignOnNum() {
                return ygSignOnNum;
            }

            public void setYgSignOnNum(String ygSignOnNum) {
                this.ygSignOnNum = ygSignOnNum;
            }

            public String getSjSignOnNum() {
                return sjSignOnNum;
            }

            public void setSjSignOnNum(String sjSignOnNum) {
                this.sjSignOnNum = sjSignOnNum;
            }

            public String getSignSearchDate() {
                return signSearchDate;
            }

            public void setSignSearchDate(String signSearchDate) {
                this.signSearchDate = signSearchDate;
            }

            /**
             * Also non-static and nested inside OrderOperationVo, so one is built as trail.new
             * ByFileVo(). It holds a reference to its trail, which in turn holds its day entry.
             */
            public class ByFileVo {
                private String fileType;
                /**
                 * originFileUrl, smallFileUrl and tmpFileUrl are stored and returned as given,
                 * with no decoding and no check that they are set.
                 */
                private String originFileUrl;
                private String smallFileUrl;
                private String fileName;
                private String tmpFileUrl;

                public String getFileType() {
                    return fileType;
                }

                public void setFileType(String fileType) {
                    this.fileType = fileType;
                }

                public String getOriginFileUrl() {
                    return originFileUrl;
                }

                public void setOriginFileUrl(String originFileUrl) {
                    this.originFileUrl = originFileUrl;
                }

                public String getSmallFileUrl() {
                    return smallFileUrl;
                }

                public void setSmallFileUrl(String smallFileUrl) {
                    this.smallFileUrl = smallFileUrl;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getTmpFileUrl() {
                    return tmpFileUrl;
                }

                public void setTmpFileUrl(String tmpFileUrl) {
                    this.tmpFileUrl = tmpFileUrl;
                }
            }
        }
    }
}
