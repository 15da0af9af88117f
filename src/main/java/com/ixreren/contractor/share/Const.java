/*
 * Holds process-wide mutable state in static fields that screens read and write directly instead
 * of passing values. It covers two broadcast action names, shared lists filled elsewhere, selected
 * region and location strings, and many boolean change flags that one screen sets and a later
 * screen checks and resets. A chain of int codes starts at 100 and each code is one more than the
 * code before it. Static initializers run in declaration order, so each code is computed once,
 * when the class first loads.
 */
package com.ixreren.contractor.share;

import com.ixreren.contractor.model.HistoryDataM;
import com.ixreren.contractor.model.PictureBean;
import com.yolanda.nohttp.RequestMethod;

import idcard.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class is never instantiated here, so every value lives for the
 * whole process and is shared by every caller.
 */
public class Const {

    /**
     * The two action strings must match exactly between the component that sends a broadcast and
     * the receiver that filters on it.
     */
    public static final String BROADCAST_CONNECT_BREAK = "net_break";
    public static final String BROADCAST_CONNECT_OK = "net_connect";

    /**
     * The five lists are single ArrayList instances shared by reference, so entries added by one
     * screen stay visible to every other screen until something clears them.
     */
    public static List<HistoryDataM.HistoryBean> list_OrderHistory = new ArrayList<>();
    public static List<PictureBean> list_pic = new ArrayList<>();
    public static List<String> str_GoodsType = new ArrayList<>();
    public static List<String> str_CarType = new ArrayList<>();
    public static List<String> str_CarLength = new ArrayList<>();


    /**
     * POST and GET are non-final aliases of the NoHttp request methods, so any code can reassign
     * them, and every later reader would then get the changed value.
     */
    public static RequestMethod POST = RequestMethod.POST;
    public static String PingTel = "";
    public static String minMoney = "";


    public static RequestMethod GET = RequestMethod.GET;

    public static boolean isContectService = false;
    public static String JPush_PreCode = "daddywashing_delivery";
    public static boolean isTuiChu = false;
    public static boolean isLuXianChange = false;
    public static boolean isCarChange = false;
    public static String lat = "";//当前纬度
    public static String lng = "";//当前经度
    public static String hxName = "HX_ACCOUNT_PLACEHOLDER";//环信账号
    public static String hxPass = "HX_PASSWORD_PLACEHOLDER";//环信密码
    public static boolean isLogin = false;
    public static boolean isLanguageChange = false;
    /**
     * carId, isOrder and currentSysYuanTime default to 0, and yuanTime defaults to 0L, until some
     * code assigns them.
     */
    public static int carId;
    public static String carName = "";//车辆名称
    public static CardInfo info = null;
    public static boolean isDataChange = false;
    public static boolean isNewDataChange = false;
    public static boolean isMoneyChange = false;
    public static String link = "";
    public static boolean isPay = false;
    public static boolean isGoodChange = false;//货物类型改变标志
    /**
     * Unlike the other flags, this one starts true, so the network counts as reachable until
     * something sets it false.
     */
    public static boolean isConnect = true; //网络连接是否正常
    public static boolean isCardChange = false;//车手机绑定
    public static boolean isBusinessScopeChange = false;//经营范围改变
    public static boolean isShenFen = false;     //身份认证
    public static boolean isOrderChange = false; //是否接单标志
    public static boolean isAssign = false;     //是否指派图标
    public static boolean isPayPassChange = false;
    public static boolean isLockChange = false;
    public static String ShengName = "";
    public static String ShengId = "";
    public static String ShiName = "";
    public static String ShiId = "";
    public static String QuName = "";
    public static String QuId = "";
    public static boolean isFromDetail = false;
    public static boolean isMobileNumChange = false; // 是否添加了手机号
    public static boolean isOrderCreate = false; // 是否创建订单
    public static boolean isMessageChange = false;
    /**
     * Unlike the int codes below, this is a plain starting value, not part of the +1 chain.
     */
    public static int toWorkerPage = 10;
    public static boolean isAuth = false;
    public static boolean isMana = false;
    public static String pCode = "";
    public static String cCode = "";
    public static String aCode = "";
    public static String dePoint = "";
    public static int isOrder;
    public static boolean isTixian;
    public static int currentSysYuanTime ;
    public static long yuanTime;
    /**
     * Only ScopeBusiness and HistoryContent are final compile-time constants, so only these two
     * can be used as switch case labels. Every later code is a mutable static int.
     */
    public static final int ScopeBusiness = 100;
    public static final int HistoryContent = ScopeBusiness+1;
    /**
     * From here each code is derived from the one declared just above, so inserting or moving a
     * line shifts every later value. For example, OrderContent is 102, TimeSelect is 103 and
     * BusinessScope is 109.
     */
    public static int OrderContent = HistoryContent+1;
    public static int TimeSelect = OrderContent + 1;
    public static int AssignmentMaset = TimeSelect + 1;
    public static int AddressSiteChoice = AssignmentMaset + 1;

    public static int ConstructionPicture = AddressSiteChoice + 1;

    public static int IdCardInfoAuth = ConstructionPicture +1;

    public static int ConnectService = IdCardInfoAuth + 1;
    public static int BusinessScope = ConnectService + 1;

    public static int Order_PictureChange = BusinessScope + 1;//图片个数变化

    public static int Picture_IsOk = Order_PictureChange + 1;//图片确认通过

    /**
     * Despite the is prefix, this and the later is-named fields here are int codes in the chain,
     * not booleans. isShenQingChange is 112.
     */
    public static int isShenQingChange = Picture_IsOk + 1;//申请

    public static int CompanyLogoChange = isShenQingChange + 1;//广告页logo更改

    public static int CompanyManagerChange = CompanyLogoChange + 1;//管理员变更

    public static int isCheckFail = CompanyManagerChange + 1;//认证失败

    public static int isFinish = isCheckFail + 1;//订单结束

    public static int isDeChange = isFinish + 1; //订单更改

    public static int isPayPass = isDeChange + 1;//设置支付密码

    public static int isPersonChange = isPayPass + 1;//人员删除

    public static int isPayFinish = isPersonChange + 1;//支付完成

    public static int isPayFail = isPayFinish + 1;//支付失败

    public static int isLocationOk = isPayFail + 1;//获取位置信息完成

    public static int isdetailOK = isLocationOk + 1;

    public static int RegistOk = isdetailOK + 1;

    public static int isFromInfo = RegistOk + 1;

    public static int isRenshu = isFromInfo + 1;

    public static int isRenshuTo = isRenshu + 1;

    /**
     * This is the last link in the chain, at 128. Because the values are computed once at load,
     * reassigning an earlier code at runtime does not change this one.
     */
    public static int isYBJOrder = isRenshuTo + 1;  //是否一步派单

}
