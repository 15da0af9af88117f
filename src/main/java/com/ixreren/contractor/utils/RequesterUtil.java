/*
 * Builds the request payloads the app sends to its HTTP interface, and holds the base URL and
 * endpoint paths for those calls. A lazily created singleton fills a shared HttpHeader, and a
 * separate InterfaceHead, from device and app details on first use. Each encodeParameter variant
 * then updates that same header's login, phone, session and time fields and wraps it with a body
 * map. It serializes both through the configured Gson, then AES-encrypts and Base64-encodes the
 * JSON with the key stored in preferences under "AES_KEY", and DecodeResult reverses that path for
 * a response string. Because the header is one shared mutable object, the login state set by one
 * encode call carries into later calls unless that variant overwrites it.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixreren.contractor.share.Application;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.whty.interfaces.entity.InterfaceHead;
import com.whty.interfaces.entity.RequestMessage;
import com.whty.interfaces.entity.ResponseMessage;
import com.whty.interfaces.exception.InterfaceException;
import com.whty.interfaces.parser.JsonParser;
import com.whty.interfaces.util.EncryptUtils;
import com.whty.interfaces.util.InterfaceRequester;
import com.whty.interfaces.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import nohttp.HttpHeader;

public class RequesterUtil {
    /**
     * Base URL for the endpoint paths below; it keeps this first value until swichEnv runs and
     * replaces it. Every value assigned in this class ends in '/', while the paths below have no
     * leading slash.
     */
    @SuppressWarnings("unused")
    public static String httpUrl = "http://203.0.113.1:52103/";

    public static boolean isShowGuangG = true;
    /**
     * Read only inside swichEnv, so setting it changes nothing until swichEnv is called again;
     * httpUrl keeps whatever the last swichEnv call chose.
     */
    public static boolean isNeiWang = false;

    // Picks the intranet server or the public server for httpUrl
    public static final void swichEnv() {
        // true selects the first address and false, the default, the second; the choice is made
        // fresh on each call from the flag's current value.
        if (isNeiWang) {

            httpUrl = "http://192.168.2.209:8080/by_interface/";
        } else {
            httpUrl = "http://api.example:8083/by_interface/";
        }
    }

    /**
     * Lazily creates the one shared instance. The header fill runs only on the call that creates
     * it, and only if Application.getInstance() is non-null at that moment. If it is null then,
     * the instance is still cached, and every later call returns it with default, unfilled
     * headers.
     */
    public static RequesterUtil getInstance() {
        if (sInstance == null) {
            sInstance = new RequesterUtil();
            if (Application.getInstance() != null) {
                // initHttpHead fills the header that the encode methods send; initHead fills the
                // separate InterfaceHead, which those methods do not send.
                sInstance.initHttpHead(Application.getInstance());
                sInstance.initHead(Application.getInstance());
            }

        }
        return sInstance;
    }

    private static RequesterUtil sInstance;

    /**
     * Filled by initHead; the encode methods serialize httpHeader instead, so values set here do
     * not reach their JSON.
     */
    InterfaceHead head = new InterfaceHead();

    /**
     * Returns the live shared header rather than a copy, so the login, phone, session and time it
     * shows are whatever the last encode call left.
     */
    public HttpHeader getHttpHeader() {
        return httpHeader;
    }

    HttpHeader httpHeader = new HttpHeader();
    /**
     * Returned live by getHeaders, so entries one caller adds are seen by every other user of the
     * singleton.
     */
    Map<String, String> headers = new HashMap<String, String>();
    /**
     * Shared serializer for request JSON. serializeNulls writes null header or body fields as
     * explicit nulls rather than dropping them, and dates such as the header time use the
     * yyyy-MM-dd HH:mm:ss pattern. disableHtmlEscaping keeps characters such as <, > and = as
     * themselves instead of Unicode escapes.
     */
    public Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    /**
     * Copies device and app details into the shared HttpHeader at singleton creation. Only the
     * IMEI goes through strUtf, so it is URL-encoded and becomes an empty string when absent,
     * while the device id and IMSI are stored as returned. Login starts as "false", and the
     * session id read here is read again by each encode call.
     */
    public void initHttpHead(Context context) {
        PhoneInfo info = PhoneUtils.getPhoneInfo(context);
        httpHeader.setAppVersion(GetVersionUtil.getVersionName(context) + "");
        httpHeader.setOs("android");
        httpHeader.setDeviceId(info.getDeviceid(context));
        httpHeader.setImei(strUtf(info.getImei()));
        String osVersion = Build.VERSION.RELEASE;
        httpHeader.setOsVersion(osVersion);
        httpHeader.setImsi(info.getImsi());
        String model = Build.MODEL;
        httpHeader.setModel(model);
        httpHeader.setiLogin("false");
        httpHeader.setPlatform("App_Company");
        String mSessionId = PreferencesUtils.getString(context, "sessionId");
        httpHeader.setSessionId(mSessionId);

    }

    /**
     * Distinct int codes 30 through 34, one for each register or change flow named by the
     * constant.
     */
    public static final int BUSINESS_REGISTER = 30;
    public static final int WORKER_REGISTER = 31;
    public static final int CHENGE_PWD = 32;
    public static final int CHENGE_PAY_PWD = 33;
    public static final int CHENGE_BIND_PHONE = 34;

    /**
     * Fills the InterfaceHead with the same device fields as initHttpHead, but sets no platform
     * and no session id. getHead runs first, so the head also carries an other map with isLogin
     * set to "false". getHead returns this same head object, so the reassignment keeps the one
     * instance.
     */
    public void initHead(Context context) {
        PhoneInfo info = PhoneUtils.getPhoneInfo(context);
        head = getHead();
        head.setAppVersion(String.valueOf(GetVersionUtil.getVersionName(context)));
        head.setOs("android");
        head.setDeviceId(info.getDeviceid(context));
        head.setImei(strUtf(info.getImei()));
        String osVersion = Build.VERSION.RELEASE;
        head.setOsVersion(osVersion);
        head.setImsi(info.getImsi());
        String model = Build.MODEL;
        head.setModel(model);
        head.setiLogin("false");

    }

    /**
     * URL-encodes a value as UTF-8; for example "a b/c" becomes "a+b%2Fc", and null or empty input
     * returns "". result holds the raw string before encoding, so the unencoded value is what
     * comes back if the encoding name is rejected.
     */
    public String strUtf(String str) {
        String result = "";
        if (TextUtils.isEmpty(str))
            return result;
        result = str;
        try {
            result = URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On every call, replaces the head's other map with a fresh map holding only isLogin=false,
     * discarding any entries set earlier. It returns the same head object, not a copy.
     */
    public InterfaceHead getHead() {
        Application.getInstance();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isLogin", "false");
        head.setOther(map);


        return head;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * The answer comes entirely from InterfaceRequester.needReloadKey().
     */
    public boolean isNeedReloadKey(Context cxt) {
        if (InterfaceRequester.needReloadKey()) {
            return true;
        }
        return false;
    }

    /**
     * Reverses the encode path. It Base64-decodes the response, decrypts it with
     * AES/ECB/PKCS5Padding using the SecretKey stored in preferences under "AES_KEY", and reads
     * the bytes as UTF-8. A null input returns null without reading the key.
     */
    public String DecodeResult(String result) {
        String resultContent = null;
        if (result != null) {
            byte[] btResult = EncryptUtils.base64Decode(result);
            Logger.i("Base64Decode+++++++", btResult.toString());
            byte[] btDeResult = EncryptUtils.cipher(btResult, Cipher.DECRYPT_MODE, "AES/ECB/PKCS5Padding",
                    (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(),
                            "AES_KEY"));
            Logger.i("AES_ECB_PKCS5+++++++", btDeResult.toString());
            resultContent = StringUtils.newString(btDeResult, "utf-8");
        }
        return resultContent;
    }

    public static boolean isEncry = false;

    /**
     * Wraps body with the shared header and returns Base64 of the AES-encrypted request JSON, or
     * the plain JSON when the key cannot be read or the cipher fails. A non-empty way is used as
     * the phone and marks the header logged in. With an empty way, the header is marked logged out
     * only when no phone is stored under "tel".
     */
    public String encodeParameterNoEncrip(HashMap<String, String> body, String way) {
        HttpRequest request = new HttpRequest();
        if (!TextUtils.isEmpty(way)) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(way);
        } else if (TextUtils.isEmpty(PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "tel"))) {
            // signed out: the header names no account (a signed-in call without a phone keeps the last one)
            httpHeader.setiLogin("false");
            httpHeader.setTel("");
        }
        // Read on each call so that a session id stored after login reaches the next request; the
        // time is likewise stamped fresh on every request.
        String mSessionId = PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId");
        httpHeader.setSessionId(mSessionId);
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(body);
        String requestJson = null;
        try {

            // Adapts the configured gson to the library's JsonParser, so serialization keeps its
            // null, date and escaping settings.
            JsonParser jsonParser = new JsonParser() {
                @Override
                public String toJson(Object src) {
                    return gson.toJson(src);
                }

                @Override
                public <T> T fromJson(String json, Class<T> classOfType) {
                    return gson.fromJson(json, classOfType);
                }
            };
            requestJson = jsonParser.toJson(request);
        } catch (Exception ex) {
            // A serialization failure is rethrown as InterfaceException with the cause attached;
            // unlike the encryption step below, it is not swallowed.
            throw new InterfaceException("参数出错", ex);
        }
        // Only the content is returned, so the reload flag and session id set on this message do
        // not reach the caller.
        RequestMessage mFinalRequestMessage = new RequestMessage();
        mFinalRequestMessage.setNeedReloadKey(false);
        mFinalRequestMessage.setSessionId("");

        // On any encryption failure the plain JSON is sent
        try {
            SecretKey privateKey = (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(),
                    "AES_KEY");
            // requestJson is replaced only after both the cipher and the Base64 step succeed; an
            // exception at either step leaves the plain JSON in place.
            byte[] encryptedParam = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE,
                    "AES/ECB/PKCS5Padding", privateKey);
            requestJson = EncryptUtils.base64Encode(encryptedParam);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            mFinalRequestMessage.setNeedReloadKey(true);
        } catch (Exception ex) {
        }


        mFinalRequestMessage.setContent(requestJson);
        return mFinalRequestMessage.getContent();
    }

    /**
     * Same pipeline as encodeParameterNoEncrip, but the login branch tests phoneNUm only for null.
     * An empty string therefore marks the header logged in with an empty phone, and null always
     * marks it logged out, whatever phone is stored under "tel".
     */
    public String encodeParameterNoEncrip2(HashMap<String, String> body, String phoneNUm) {
        HttpRequest request = new HttpRequest();
        if (phoneNUm != null) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(phoneNUm);
        } else {
            httpHeader.setiLogin("false");
            httpHeader.setTel("");
        }
        String mSessionId = PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId");
        httpHeader.setSessionId(mSessionId);
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(body);
        String requestJson = null;
        try {

            JsonParser jsonParser = new JsonParser() {
                @Override
                public String toJson(Object src) {
                    return gson.toJson(src);
                }

                @Override
                public <T> T fromJson(String json, Class<T> classOfType) {
                    return gson.fromJson(json, classOfType);
                }
            };
            requestJson = jsonParser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        RequestMessage mFinalRequestMessage = new RequestMessage();
        mFinalRequestMessage.setNeedReloadKey(false);
        mFinalRequestMessage.setSessionId("");

        // As in encodeParameterNoEncrip, a missing key or a cipher failure leaves the plain JSON
        // as the result.
        try {
            SecretKey privateKey = (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(),
                    "AES_KEY");
            byte[] encryptedParam = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE,
                    "AES/ECB/PKCS5Padding", privateKey);
            requestJson = EncryptUtils.base64Encode(encryptedParam);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            mFinalRequestMessage.setNeedReloadKey(true);
        } catch (Exception ex) {
        }


        mFinalRequestMessage.setContent(requestJson);
        return mFinalRequestMessage.getContent();
    }

    /**
     * Same pipeline again, but this variant can only switch the header to logged in. With a null
     * or empty way, the login flag and phone stay as the last encode call or initHttpHead left
     * them; after an earlier logged-in request, for example, they stay "true" and that request's
     * phone.
     */
    public String encodeParameterNoEncripForNoPwd(HashMap<String, String> body, String way) {
        HttpRequest request = new HttpRequest();
        if (!TextUtils.isEmpty(way)) {
            httpHeader.setiLogin("true");
            httpHeader.setTel(way);
        }
        String mSessionId = PreferencesUtils.getString(Application.getInstance().getApplicationContext(), "sessionId");
        httpHeader.setSessionId(mSessionId);
        httpHeader.setTime(new Date());
        request.setHead(httpHeader);
        request.setBody(body);
        String requestJson = null;
        try {

            JsonParser jsonParser = new JsonParser() {
                @Override
                public String toJson(Object src) {
                    return gson.toJson(src);
                }

                @Override
                public <T> T fromJson(String json, Class<T> classOfType) {
                    return gson.fromJson(json, classOfType);
                }
            };
            requestJson = jsonParser.toJson(request);
        } catch (Exception ex) {
            throw new InterfaceException("参数出错", ex);
        }
        RequestMessage mFinalRequestMessage = new RequestMessage();
        mFinalRequestMessage.setNeedReloadKey(false);
        mFinalRequestMessage.setSessionId("");

        try {
            SecretKey privateKey = (SecretKey) PreferencesUtils.readObject(Application.getInstance().getApplicationContext(),
                    "AES_KEY");
            byte[] encryptedParam = EncryptUtils.cipher(requestJson.getBytes("utf-8"), Cipher.ENCRYPT_MODE,
                    "AES/ECB/PKCS5Padding", privateKey);
            requestJson = EncryptUtils.base64Encode(encryptedParam);
            Logger.i("RequesterUtil", "request加密后---->" + requestJson);
            mFinalRequestMessage.setNeedReloadKey(true);
        } catch (Exception ex) {
        }


        mFinalRequestMessage.setContent(requestJson);
        return mFinalRequestMessage.getContent();
    }

    /**
     * True only when the message, its result and the result code are all non-null and the code
     * equals remnote ignoring case. For example, a code of "ok" matches "OK", while a null remnote
     * gives false.
     */
    @SuppressWarnings("unused")
    public boolean isBusinessSuccess(ResponseMessage message, String remnote) {
        return message != null && message.getResult() != null && message.getResult().getCode() != null
                && message.getResult().getCode().equalsIgnoreCase(remnote);
    }

    /**
     * Null-safe read of the result text: a null message or result gives null rather than an
     * exception.
     */
    public String getResponseMessage(ResponseMessage message) {
        return message != null && message.getResult() != null ? message.getResult().getMessage() : null;
    }

    // Builds a URL-encoded key=value&key=value string
    public static String getStringParameters(Map<String, String> params) {
        // A null map returns null, while an empty map returns "". Pairs follow the map's iteration
        // order, which a HashMap does not fix. Keys and values are encoded separately, so {"q":
        // "a&b"} gives "q=a%26b" and a separator inside a value cannot split a pair. Keys and
        // values must be non-null, since URLEncoder throws on null.
        if (params == null) {
            return null;
        }
        String paramsEncoding = "UTF-8";
        StringBuilder encodedParams = new StringBuilder();
        try {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                // The & is written only between pairs, so a single entry gives "k=v" with no
                // trailing separator.
                if (iterator.hasNext()) {
                    encodedParams.append('&');
                }
            }
            return encodedParams.toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, e);
        }
    }

    /**
     * Only the value 1 means login is needed; 0, negatives and every other value give false.
     */
    public boolean isNeedLogin(int needLogin) {
        return needLogin == 1;
    }

    /**
     * Endpoint paths, each written as module/action.do with no leading slash; the part before the
     * first '/' names the server module.
     */
    public static final String worker_register = "register/contractor_reg.do";
    public static final String sendSmsCode = "common/sendSmsCode.do";
    public static final String checkSmsCode = "common/checkSmsCode.do";
    public static final String register_forget_pwd = "register/pwd_forget.do";

    public static final String worker_loginNoPwd = "login/worker_loginNoPwd.do";
    public static final String worker_login = "login/worker_login.do";
    public static final String company_visiting_card_share = "company/visiting_card_share.do";

    /**
     * Holds the same path as register_forget_pwd, so either constant reaches the same endpoint.
     */
    public static final String pwd_forget = "register/pwd_forget.do";

    public static final String feedback_sub = "common/feedback_sub.do";
    public static final String about_us = "common/about_us.do";
    public static final String help_index = "common/help_index.do";
    public static final String help_content = "common/help_content.do";
    public static final String visitingCard = "company/visitingCard.do";
    public static final String editIntroduce = "company/editIntroduce.do";
    public static final String getOrderSTSToken = "upload/getOrderSTSToken.do";

    public static final String getContractSearchLink = "cashDeposit/getContractSearchLink.do";
    public static final String worker_image_file = "upload/workerImageFile.do";
    public static final String order_image_file = "upload/orderImageFile.do";
    public static final String checkPayPwd = "worker/checkPayPwd.do";

    public static final String exchange_bindings = "worker/exchange_bindings.do";


    public static final String workSkillList = "common/getSkillList.do";
    public static final String settingSkillSubmit = "worker/settingSkillSubmit.do";
    public static final String select_rsywx_info = "insurance/select_rsywx_info.do";
    public static final String select_gzzrx_info = "insurance/select_gzzrx_info.do";
    public static final String figure_up_premium = "insurance/figure_up_premium.do";
    public static final String buyInsurance = "insurance/buyInsurance.do";

    public static final String settingSkillInit = "worker/settingSkillInit.do";
    public static final String settingServiceAreaSubmit = "worker/settingServiceAreaSubmit.do";
    public static final String settingIdentityInit = "worker/settingIdentityInit.do";
    public static final String settingIdentitySubmit = "worker/settingIdentitySubmit.do";

    public static final String daySignInList = "companyOrder/daySignInList.do";

    public static final String workerRef = "worker/workerRef.do";
    public static final String dys_orderList = "companyOrder/dys_orderList.do";
    public static final String delWorkerOrderRef = "companyOrder/delWorkerOrderRef.do";
    public static final String workerRefHadOrder = "worker/workerRefHadOrder.do";
    public static final String doEditOrderWorkStarTime = "companyOrder/doEditOrderWorkStarTime.do";
    public static final String settingBusinessTypeSubmit = "worker/settingBusinessTypeSubmit.do";
    public static final String settingBusinessTypeInit = "worker/settingBusinessTypeInit.do";



    public static final String outsideWorkerList = "companyOrder/outsideWorkerList.do";
    public static final String inviteOutsideWorker = "companyOrder/inviteOutsideWorker.do";
    public static final String orderInviteList = "workerSpace/orderInviteList.do";
    public static final String disposeOrderInvite = "workerSpace/disposeOrderInvite.do";
    public static final String detailInfo = "company/detailInfo.do";

    public static final String getStartingUpAd = "common/getStartingUpAd.do";

    public static final String mySkillCert = "workerSpace/mySkillCert.do";
    public static final String saveSkillCert = "workerSpace/saveSkillCert.do";
    public static final String deleteSkillCert = "workerSpace/deleteSkillCert.do";
    public static final String skillCertList = "workerSpace/skillCertList.do";

    public static final String searchWorkerQuote = "waitOrder/searchWorkerQuote.do";
    public static final String getByQuoteInfo = "waitOrder/getByQuoteInfo.do";
    public static final String updateWorkYear = "workerSpace/updateWorkYear.do";
    public static final String editCyYear = "workerAccount/editCyYear.do";
    public static final String updateHeadImg = "worker/updateHeadImg.do";
    /**
     * modify_password and modify_passwords are two distinct paths that differ only by the trailing
     * s.
     */
    public static final String modify_password = "worker/modify_password.do";
    public static final String modify_passwords = "worker/modify_passwords.do";

    public static final String getJoinOrderWPWorker = "companyOrder/getJoinOrderWPWorker.do";

    public static final String balanceWithdrawAffirm = "workerAccount/balanceWithdrawAffirm.do";
    public static final String balanceWithdrawApply = "workerAccount/balanceWithdrawApply.do";
    public static final String address_book = "workerSpace/address_book.do";
    public static final String lookWorkerVisitingCard = "workerSpace/lookWorkerVisitingCard.do";
    public static final String searchCompany = "workerSpace/searchCompany.do";
    public static final String joinCompanySubmit = "workerSpace/joinCompanySubmit.do";

    public static final String workerScheduleDetail = "company/workerScheduleDetail.do";
    public static final String ybj_orderList = "waitOrder/ybj_orderList.do";
    public static final String djd_orderList = "waitOrder/djd_orderList.do";
    public static final String dqd_orderList = "waitOrder/dqd_orderList.do";

    public static final String declineReceivingOrder = "waitOrder/declineReceivingOrder.do";
    public static final String scheduleOrderDetail = "company/scheduleOrderDetail.do";
    public static final String workerSchedule = "company/workerSchedule.do";
    public static final String scheduleOrder = "company/scheduleOrder.do";
    public static final String nearbyOrder = "waitOrder/nearbyOrder.do";
    public static final String statusOrderCount = "waitOrder/statusOrderCount.do";
    public static final String workerQuoteSubmit = "waitOrder/workerQuoteSubmit.do";
    public static final String repealQuote = "waitOrder/repealQuote.do";

    public static final String applyWorker = "company/applyWorker.do";
    /**
     * Both paths sit under the auth module and are the only constants here for that module.
     */
    public static final String get_public_key = "auth/getPublicKey.do";
    public static final String set_private_key = "auth/setPrivateKey.do";




    public static final String workerAddrWorkAddrOrderList = "worker/workerAddrWorkAddrOrderList.do";
    public static final String CAAOrder = "companyOrder/CAAOrder.do";
    public static final String orderVideoFile = "upload/orderVideoFile.do";
    public static final String worker_details = "workerSpace/worker_details.do";
    public static final String joinOrganDispose = "company/joinOrganDispose.do";
    public static final String joinWaitRatifyList = "company/joinWaitRatifyList.do";
    public static final String organManagerIndex = "company/organManagerIndex.do";
    public static final String validateAllWhetherOrder = "company/validateAllWhetherOrder.do";
    public static final String workerSpaceIndex = "workerSpace/index.do";
    public static final String validatePartWhetherOrder = "company/validatePartWhetherOrder.do";
    public static final String validateBasicsInfo = "company/validateBasicsInfo.do";

    public static final String getPicTypeList = "workerOrder/getPicTypeList.do";
    public static final String getPicListByType = "workerOrder/getPicListByType.do";
    public static final String saveOrderPic = "workerOrder/saveOrderPic.do";

    public static final String getAppIndexAct = "common/getAppIndexAct.do";

    public static final String informationAllSubmit = "company/informationAllSubmit.do";
    public static final String validate_reflect = "worker/validate_reflect.do";
    public static final String workerSpaceeleList = "workerSpace/eleList.do";
    public static final String startWork = "workerOrder/startWork.do";
    public static final String deleteOrderPic = "workerOrder/deleteOrderPic.do";
    public static final String getDataByOrderStatus = "workerOrder/getDataByOrderStatus.do";
    public static final String exchange_account = "workerAccount/exchange_account.do";
    /**
     * accountBalance points to company/accountBalancePay.do, while accountBalancePay further down
     * points to the orderDeposit path with the same file name, so go by each path rather than the
     * constant name.
     */
    public static final String accountBalance = "company/accountBalancePay.do";
    public static final String rejectInfo = "workerOrder/rejectInfo.do";
    public static final String applyCAA = "workerOrder/applyCAA.do";

    public static final String getWorkerSTSToken = "upload/getWorkerSTSToken.do";

    public static final String dealRecordDetail = "workerAccount/dealRecordDetail.do";
    public static final String dealRecord = "workerAccount/dealRecord.do";
    public static final String dealRecordType = "workerAccount/dealRecordType.do";

    public static final String waitOrderDetail = "waitOrder/orderDetail.do";
    public static final String query_account = "workerAccount/workerBasicInfo.do";
    public static final String accountInfo = "workerAccount/accountInfo.do";


    public static final String getProvinceList = "city/getProvinceList.do";
    public static final String getCityList = "city/getCityList.do";
    public static final String getCityCodeByName = "city/getCityCodeByName.do";
    public static final String selectedCityInfo = "city/selectedCityInfo.do";
    public static final String binding_bank = "workerAccount/binding_bank.do";
    public static final String getBankNameByCardNo = "workerAccount/getBankNameByCardNo.do";
    public static final String delReadedMsg = "pushmsg/delReadedMsg.do";
    public static final String checkVersion = "common/checkVersion.do";
    public static final String checkWorkerIsQuote = "waitOrder/checkWorkerIsQuote.do";

    public static final String orderDetail = "workerOrder/orderDetail.do";
    public static final String getDetailOrderAttrInfo = "waitOrder/getDetailOrderAttrInfo.do";

    public static final String orderAlipayAppToken = "orderDeposit/alipayAppToken.do";
    public static final String orderWechatAppToken = "orderDeposit/wechatAppToken.do";
    public static final String accountBalancePay = "orderDeposit/accountBalancePay.do";
    public static final String paymentDialog = "orderDeposit/paymentDialog.do";
    public static final String depositWddApply = "orderDeposit/depositWddApply.do";
    public static final String wddDetailInfo = "orderDeposit/wddDetailInfo.do";
    public static final String wddDetailList = "orderDeposit/wddDetailList.do";
    public static final String depositWddList = "orderDeposit/depositWddList.do";
    public static final String orderTelx = "common/getTelx.do";

    /**
     * Alipay and WeChat token paths exist under several modules (orderDeposit, workerAccount,
     * workerDeposit, cashDeposit, company); the module prefix in each value, not the constant
     * name, decides which one a call reaches.
     */
    public static final String alipayAppToken = "workerAccount/alipayAppToken.do";
    public static final String wechatAppToken = "workerAccount/wechatAppToken.do";
    public static final String alipayBjzAppToken = "workerDeposit/alipayBjzAppToken.do";
    public static final String wechatBjzAppToken = "workerDeposit/wechatBjzAppToken.do";
    public static final String editTallyAmountList = "companyOrder/editTallyAmountList.do";


    public static final String city_list = "city/city_list.do";
    public static final String district_list = "city/district_list.do";


    public static final String cashDepositFlag = "cashDeposit/cashDepositFlag.do";
    public static final String getCityWeather = "companyOrder/getCityWeather.do";
    public static final String getOrderId = "companyOrder/getOrderId.do";
    public static final String getTallyAmountList = "companyOrder/getTallyAmountList.do";
    public static final String createOrder = "companyOrder/createOrder.do";


    public static final String cashDepositAdvisory = "cashDeposit/cashDepositAdvisory.do";
    public static final String officialSign = "cashDeposit/officialSign.do";
    public static final String setOutSign = "cashDeposit/setOutSign.do";
    public static final String cashDeposit_wechatAppToken = "cashDeposit/wechatAppToken.do";


    public static final String company_invitationWorker = "company/invitationWorker.do";
    public static final String companyalipayAppToken = "company/alipayAppToken.do";
    public static final String companywechatAppToken = "company/wechatAppToken.do";
    public static final String get_system_set = "common/system_set.do";
    public static final String ickBuyInit = "company/ickBuyInit.do";
    public static final String ickUsedList = "company/ickUsedList.do";
    public static final String ickUsedDetail = "company/ickUsedDetail.do";
    public static final String IckPackPriceList = "company/getIckPackPriceList.do";
    public static final String getWorkerIckNum = "insurance/getWorkerIckNum.do";

    /**
     * Short constant name for a longer path; the value is what the server sees.
     */
    public static final String getWorkerAddressOnly = "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do";

    public static final String signIn = "workerOrder/signIn.do";
    /**
     * Points to needWorkerUpgradeInfo.do, so the constant name does not match the path.
     */
    public static final String jiedanNowOrder = "workerOrder/needWorkerUpgradeInfo.do";

    public static final String insuranceAllowTimeInfo = "insurance/insuranceAllowTimeInfo.do";

    public static final String wwc_orderList = "companyOrder/wwc_orderList.do";
    public static final String ywc_orderList = "companyOrder/ywc_orderList.do";

    public static final String orderOperationList = "companyOrder/orderOperationList.do";
    public static final String updateWorkerQuote = "waitOrder/updateWorkerQuote.do";

    public static final String eleList = "company/eleList.do";
    /**
     * eleCompany points to companyOrder/eleWorker.do, and eleList and workerSpaceeleList are
     * separate eleList paths under company and workerSpace.
     */
    public static final String eleCompany = "companyOrder/eleWorker.do";
    public static final String getCompanyInfoToEle = "company/getCompanyInfoToEle.do";
    public static final String msgDetailInfo = "pushmsg/detailInfo.do";
    public static final String myMsgList = "pushmsg/myMsgList.do";
    public static final String myInsuranceList = "insurance/myInsuranceList.do";
    public static final String orderReceiving = "waitOrder/orderReceiving.do";

    public static final String AllEmployee = "company/getAllEmployee.do";
    public static final String deleteEmployee = "company/deleteEmployee.do";
    public static final String myEmployeeList = "companyOrder/myEmployeeList.do";
    public static final String orderWorkerList = "companyOrder/orderWorkerList.do";
    public static final String myWorkMate = "workerOrder/myWorkMate.do";

    public static final String choiceInsurance = "insurance/choiceInsurance.do";
    public static final String choiceSingleInsurance = "insurance/choiceSingleInsurance.do";
    public static final String insuranceTypeList = "insurance/insuranceTypeList.do";
    public static final String myInsuranceDetail = "insurance/myInsuranceDetail.do";

    public static final String visitStatistics = "common/visitStatistics.do";

    public static final String visiting_card_share = "worker/visiting_card_share.do";

    public static final String getRepealQuoteReason = "waitOrder/getRepealQuoteReason.do";



    public static final String workerMoreBxTime = "insurance/workerMoreBxTime.do";



    /**
     * Order fields come in groups of list, toEdit and doEdit paths; WorkHeight has no toEdit path,
     * and quoted price and remarks have only doEdit paths.
     */
    public static final String OrderTypeList = "companyOrder/getOrderTypeList.do";
    public static final String toEditOrderType = "companyOrder/toEditOrderType.do";
    public static final String doEditOrderType = "companyOrder/doEditOrderType.do";

    public static final String PrincipalRoleList = "companyOrder/getPrincipalRoleList.do";
    public static final String toEditPrincipal = "companyOrder/toEditPrincipal.do";
    public static final String doEditPrincipal = "companyOrder/doEditPrincipal.do";

    public static final String WorkHeightList = "companyOrder/getWorkHeightList.do";
    public static final String doEditWorkHeight = "companyOrder/doEditWorkHeight.do";

    public static final String doEditOrderQuotedPrice = "companyOrder/doEditOrderQuotedPrice.do";
    public static final String doEditRemarks = "companyOrder/doEditRemarks.do";

    public static final String submitAssignData = "companyOrder/submitAssignData.do";


}
