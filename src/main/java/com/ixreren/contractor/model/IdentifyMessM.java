/*
 * Holds the result of reading an identity card: a ResultM status plus a DataBean that groups the
 * card's front-side text, back-side text and three sets of image URLs. Data sits in a tree of
 * plain references: IdentifyMessM holds DataBean, which holds FrontInfo, VersoInfo and HeadImg,
 * and FrontInfo and VersoInfo each hold their own image object. Every field is public and can also
 * be reached through a getter and setter, which read and write the same field with no checks.
 * String fields start as "" while object fields start null, so callers must null-check each nested
 * level before reading into it.
 */
package com.ixreren.contractor.model;

import java.io.Serializable;

/**
 * 身份证信息集合
 */

public class IdentifyMessM implements Serializable {
    /**
     * Java serialization of an IdentifyMessM also writes this field, so it succeeds only if the
     * ResultM instance held here is itself serializable; a null result serializes without trouble.
     */
    public ResultM result;
    /**
     * Starts null, so getData() returns null until setData is called or the field is assigned
     * directly.
     */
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

    /**
     * Every nested type below DataBean also implements Serializable, so the whole card tree can be
     * written with Java serialization; adding a field of a non-serializable type would make that
     * fail at runtime with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * One of three separate photoId fields, the others being in FrontInfo and VersoInfo;
         * nothing copies or syncs them, so setting one leaves the other two unchanged.
         */
        public String photoId = "";
        public FrontInfo frontInfo;
        public VersoInfo versoInfo;
        public HeadImg headImg;//人像面照片

        public HeadImg getHeadImg() {
            return headImg;
        }

        public void setHeadImg(HeadImg headImg) {
            this.headImg = headImg;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public FrontInfo getFrontInfo() {
            return frontInfo;
        }

        public void setFrontInfo(FrontInfo frontInfo) {
            this.frontInfo = frontInfo;
        }

        public VersoInfo getVersoInfo() {
            return versoInfo;
        }

        public void setVersoInfo(VersoInfo versoInfo) {
            this.versoInfo = versoInfo;
        }

        /**
         * 正面信息
         */
        public static class FrontInfo implements Serializable {
            /**
             * The "" defaults mean an unset front field reads as an empty string rather than null,
             * unless null is stored explicitly through a setter or the public field.
             */
            public String userName = "";
            public String gender = "";
            public String nation = "";
            public String birthday = "";
            public String regAddress = "";
            public String cardNo = "";//身份证号
            public String photoId = "";
            /**
             * Unlike the text fields, frontImg has no default and stays null until set.
             */
            public FrontImg frontImg;


            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRegAddress() {
                return regAddress;
            }

            public void setRegAddress(String regAddress) {
                this.regAddress = regAddress;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            public FrontImg getFrontImg() {
                return frontImg;
            }

            public void setFrontImg(FrontImg frontImg) {
                this.frontImg = frontImg;
            }

            /**
             * 正面照片路径
             */
            public static class FrontImg implements Serializable {
                /**
                 * The small and origin URLs are stored independently; neither is derived from the
                 * other, and either may be empty while the other is filled.
                 */
                public String smallImgUrl = "";
                public String originImgUrl = "";

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }

                public void setSmallImgUrl(String smallImgUrl) {
                    this.smallImgUrl = smallImgUrl;
                }

                public String getOriginImgUrl() {
                    return originImgUrl;
                }

                public void setOriginImgUrl(String originImgUrl) {
                    this.originImgUrl = originImgUrl;
                }
            }
        }

        /**
         * 反面信息
         */
        public static class VersoInfo implements Serializable {
            public String licAuth = "";     //签发机关
            public String effectiveDate = "";//有效期限
            /**
             * Separate from the photoId in DataBean and in FrontInfo; no code here keeps them
             * equal.
             */
            public String photoId = "";

            public VersoImg getVersoImg() {
                return versoImg;
            }

            public void setVersoImg(VersoImg versoImg) {
                this.versoImg = versoImg;
            }

            /**
             * Declared after its accessors, which Java allows; like the other nested image objects
             * it starts null.
             */
            public VersoImg versoImg;

            public String getLicAuth() {
                return licAuth;
            }

            public void setLicAuth(String licAuth) {
                this.licAuth = licAuth;
            }

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public String getPhotoId() {
                return photoId;
            }

            public void setPhotoId(String photoId) {
                this.photoId = photoId;
            }

            /**
             * 反面照片路径
             */
            public static class VersoImg implements Serializable {
                public String smallImgUrl = "";
                public String originImgUrl = "";

                public String getSmallImgUrl() {
                    return smallImgUrl;
                }

                public void setSmallImgUrl(String smallImgUrl) {
                    this.smallImgUrl = smallImgUrl;
                }

                public String getOriginImgUrl() {
                    return originImgUrl;
                }

                public void setOriginImgUrl(String originImgUrl) {
                    this.originImgUrl = originImgUrl;
                }
            }

        }

        /**
         * 人像面信息
         */
        public static class HeadImg implements Serializable {
            /**
             * HeadImg has the same two fields as FrontImg and VersoImg but is a separate type, so
             * one cannot be assigned where another is expected and values must be copied field by
             * field.
             */
            public String smallImgUrl = "";
            public String originImgUrl = "";

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public void setSmallImgUrl(String smallImgUrl) {
                this.smallImgUrl = smallImgUrl;
            }

            public String getOriginImgUrl() {
                return originImgUrl;
            }

            public void setOriginImgUrl(String originImgUrl) {
                this.originImgUrl = originImgUrl;
            }
        }
    }
}
