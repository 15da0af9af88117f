package com.ixreren.contractor.model;

import java.util.List;

/**
 * 外聘记录列表，分页（companyOrder/outsideWorkerList.do）
 */
public class ExtraMasterRecordListM {
    public ResultM result;
    public DataBeanX data;

    public ResultM getResult() {
        return result;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public int totalPage;
        public List<DataBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String workerName;
            public String age;
            public String jobAge;
            public String starAvgGrade;
            public List<String> skillList;
            public String workerHeadImg;
            public String starNum;
            public String workerId;
            public List<SkillCertListBean> skillCertList;

            public String getWorkerName() {
                return workerName;
            }

            public String getAge() {
                return age;
            }

            public String getJobAge() {
                return jobAge;
            }

            public String getStarAvgGrade() {
                return starAvgGrade;
            }

            public List<String> getSkillList() {
                return skillList;
            }

            public String getWorkerHeadImg() {
                return workerHeadImg;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getWorkerId() {
                return workerId;
            }

            public List<SkillCertListBean> getSkillCertList() {
                return skillCertList;
            }

            public static class SkillCertListBean {
                public String certificateName;

                public String getCertificateName() {
                    return certificateName;
                }
            }
        }
    }
}
