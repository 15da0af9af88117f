/*
 * Models a worker's profile card as a ResultM status and one DataBean. That bean holds flat
 * profile strings, an area block with a city and a list of area names, a skill list and one
 * evaluation summary. Every field at every level is read-only through getters. Counts and ratings
 * such as age, jobAge, starNum and evaluateNum stay strings.
 */
package com.ixreren.contractor.model;

import java.util.List;

/**
 * 师傅名片（workerSpace/lookWorkerVisitingCard.do）
 */
public class MasterDeM {
    public ResultM result;
    public DataBean data;

    public ResultM getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested parts such as areaInfo, skillList and evaluateInfo may be absent, so check each for
     * null before reading into it.
     */
    public static class DataBean {
        public String contactTel;
        public String workerName;
        public String age;
        /**
         * The worker's own star count, separate from evaluateInfo.starNum.
         */
        public String starNum;
        public String workerHeadImg;
        public String identityStatus;
        public String jobAge;
        public AreaInfoBean areaInfo;
        public List<String> skillList;
        /**
         * A single evaluation object rather than a list; evaluateNum is held separately as the
         * count of evaluations.
         */
        public EvaluateInfoBean evaluateInfo;
        public String evaluateNum;

        public String getContactTel() {
            return contactTel;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getAge() {
            return age;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getWorkerHeadImg() {
            return workerHeadImg;
        }

        public String getIdentityStatus() {
            return identityStatus;
        }

        public String getJobAge() {
            return jobAge;
        }

        public AreaInfoBean getAreaInfo() {
            return areaInfo;
        }

        public List<String> getSkillList() {
            return skillList;
        }

        public EvaluateInfoBean getEvaluateInfo() {
            return evaluateInfo;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        /**
         * cityName is one string, while areaList holds the areas under it.
         */
        public static class AreaInfoBean {
            public List<AreaListBean> areaList;
            public String cityName;

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            public String getCityName() {
                return cityName;
            }

            /**
             * Wraps just an area name.
             */
            public static class AreaListBean {
                public String areaName;

                public String getAreaName() {
                    return areaName;
                }
            }
        }

        /**
         * Summary of one evaluation: who gave it, when, for which order type, the text, and the
         * star values.
         */
        public static class EvaluateInfoBean {
            public String orderTypeName;
            public String evaluateTime;
            public String appraiserName;
            public String evaluateContent;
            /**
             * starAvgGrade and starNum are separate strings; neither is computed from the other
             * here.
             */
            public String starAvgGrade;
            public String starNum;

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getAppraiserName() {
                return appraiserName;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public String getStarNum() {
                return starNum;
            }
        }
    }
}
