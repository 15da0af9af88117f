/*
 * Builds every server endpoint the app calls as a static string, fixed once when the class loads.
 * Most endpoints are formed by appending a path ending in ".rm?" to URL, and URL itself is IMGURL
 * plus "/api". Every endpoint shown ends in "?", so callers can append query parameters straight
 * after it. Because the fields are plain non-final statics evaluated in declaration order,
 * reassigning IMGURL or URL later does not update the strings already built from them. A few
 * entries use separate absolute hosts instead of the shared base.
 */
package com.ixreren.contractor.share;

/**
 * The class has only static fields and no methods. Callers read a field to get a complete request
 * address.
 */
public class HttpIp {

    /**
     * IMGURL is the root for both image paths and the API. It must stay declared above URL,
     * because a static field that reads a later-declared field while the class loads gets that
     * field's default null. If the order were swapped, every derived string would begin with the
     * text null. For example, login is IMGURL followed by "/api/company_login.rm?".
     */
    public static String IMGURL = "http://203.0.113.1";
    /**
     * Endpoints below concatenate onto this value at class load. Changing IMGURL here changes
     * every URL-based endpoint, but assigning a new value to URL at runtime leaves them unchanged.
     * Some paths are shared by two fields: update_logo_guanli and update_logo both use
     * "/userhead_update.rm?", and regist_pro and user_pro both use "/agreement_content.rm?".
     */
    public static String URL = IMGURL + "/api";
    /**
     * Url_post skips the "/api" segment and points at a query handler under "/app/Public/qs/". Its
     * trailing "/?" leaves parameters to be appended directly after it.
     */
    public static String Url_post = IMGURL + "/app/Public/qs/?";

    /**
     * getsheng does not derive from IMGURL, so changing the main base does not move it. It uses
     * the same "/app/Public/qs/?" path as Url_post, but on a separate host.
     */
    public static String getsheng = "http://region.example/app/Public/qs/?";
    /**
     * getcity holds exactly the same string as getsheng, so both requests go to one handler. Only
     * the parameters a caller appends can tell a province query from a city query.
     */
    public static String getcity = "http://region.example/app/Public/qs/?";

    //登录
    public static String login = URL + "/company_login.rm?";
    //注册
    public static String regist = URL + "/company_reg.rm?";

    //获取验证码
    public static String get_ma = URL + "/get_reg_vercode.rm?";
    //忘记密码
    public static String forgetpass = URL + "/pwd_forget.rm?";
    //设置支付密码
    public static String change_pay = URL + "/pay_pwd_set.rm?";
    //获取公司资料

    public static String business_card = URL + "/company_details.rm?";
    //意见反馈
    public static String suggest = URL + "/feedback_sub.rm?";
    // 选择公司类型

    public static String connected_service = URL + "/business_list_first.rm?";
    // 选择公司类型交
    public static String connected_service_jiao = URL + "/business_select_sub.rm?";
    //范围 市

    public static String fanwei_city = URL + "/city_list.rm?";
    //范围 区
    public static String fanwei_area = URL + "/district_list.rm?";
    //范围列表
    public static String fanwei_list = URL + "/company_area_list.rm?";
    //范围列表交
    public static String fanwei_listjiao = URL + "/company_area_sub.rm?";
    // 管理人员信息
    public static String manainfo = URL + "/manager_data.rm?";
    //修改管理人员信息
    public static String change_manainfo = URL + "/manager_data_update.rm?";
    //修改绑定手机
    public static String band_mobile_change = URL + "/mobile_update.rm?";
    //员工申请列表
    public static String apply_list = URL + "/compuser_apply_list.rm?";
    //员工申请审批
    public static String apply_shenpi = URL + "/apply_manage.rm?";
    //账户中心
    public static String account_center = URL + "/company_account_index.rm?";

    //公司评价列表
    public static String evalue_list = URL + "/company_star_list.rm?";
    //师傅评价列表
    public static String master_evalue_list = URL + "/companyservicetion_list.rm?";

    //员工管理列表
    public static String people_list = URL + "/compuser_list.rm?";
    //员工删除
    public static String people_delete = URL + "/compuser_delete.rm?";

    //选择订单区域
    public static String order_Area = URL + "/select_order_area.rm?";
    //选择订单类型
    public static String order_type_select = URL + "/select_order_type.rm?";

    //订单列表
    public static String order_list = URL + "/company_order_list.rm?";

    //创建订单
    public static String order_create = URL + "/order_create.rm?";

    //我的账户记录
    public static String money_record = URL + "/deal_record_list.rm?";
    //我的账户记录详情
    public static String money_record_de = URL + "/balancelog_detail.rm?";
    //提现最大金额
    public static String tixian_money_max = URL + "/draw_page.rm?";
    //提现
    public static String tixian_ali = URL + "/withdraw_deposit.rm?";

    //获取手机记录
    public static String mobile_record = URL + "/callcard_record.rm?";
    //提交通话记录
    public static String jilu_mobile = URL + "/call_worker_sub.rm?";
    //师傅详情
    public static String master_de = URL + "/worker_detail_check.rm?";
    //外派师傅
    public static String yao_waimaster = URL + "/assign_worker_outside.rm?";
    //全部业务类型
    public static String order_type_all = URL + "/business_list.rm?";
    //外聘师傅推荐
    public static String waipin_master_tuijian = URL + "/employ_recommend_list.rm?";
    //招聘记录
    public static String waipin_master_record = URL + "/employ_record.rm?";
    //历史联系人
    public static String history_list = URL + "/histroy_linkman_list.rm?";

    //修改管理员头像
    public static String update_logo_guanli = URL + "/userhead_update.rm?";
    //修改公司头像
    public static String update_logo_company = URL + "/company_logo_update.rm?";

    //接单师傅派单/改派
    public static String master_assign_pai = URL + "/assign_worker_list.rm?";
    //增派

    public static String master_zhipai = URL + "/assign_worker_inside.rm?";
    //联系人部门职务
    public static String contect_dutlylist = URL + "/customer_duty_list.rm?";
    //施工高度
    public static String construction_height = URL + "/construction_environment.rm?";
    //外派师傅 区域
    public static String master_area_select = URL + "/employ_recommend_area_list.rm?";
    //订单详情
    public static String order_detail_ziliao = URL + "/order_detail.rm?";
    //施工前后照片
    public static String order_picture_guanli = URL + "/order_image_list.rm?";

    //订单人员信息
    public static String order_master_mana = URL + "/order_worker_manage.rm?";
    //工薪记录
    public static String order_master_salary = URL + "/order_worker_tally.rm?";
    //验收驳回
    public static String order_yanshou_bohui = URL + "/reject_apply.rm?";
    //验收通过
    public static String order_yanshou_chenggong = URL + "/pass_apply.rm?";
    //获取已指派
    public static String huoqu_yizhipai = URL + "/order_users_list.rm?";

    //文件上传
    public static String file_to_http = URL + "/commnon_image_upload.rm?";
    //订单图片删除
    public static String order_picture_delete = URL + "/delete_pictures_sub.rm?";
    //订单图片上传
    public static String order_picture_shangchuan = URL + "/order_image_upload.rm?";

    //完善账户资料
    public static String data_perfect = URL + "/company_account_complete.rm?";
    //身份信息
    public static String mana_info = URL + "/identity_data.rm?";
    //身份认证
    public static String idInfoAuth = URL + "/identity_data_sub.rm?";
    //邀请师傅
    public static String invitemaster = URL + "/worker_invite_page.rm?";
    //消息列表
    public static String message_list = URL + "/message_list.rm?";
    //消息详情
    public static String message_detail = URL + "/message_detail.rm?";
    //消息清空
    public static String message_clear = URL + "/message_delete.rm?";
    //充值账户
    public static String account_recharge = URL + "/pay_sub.rm?";

    //模糊查找人员
    public static String search_from_name = URL + "/worker_search.rm?";
    //订单内查找
    public static String search_find_order = URL + "/worker_add_order_list.rm?";

    //公司第一次信息提交
    public static String company_data_change = URL + "/company_data_sub.rm?";

    //外派师傅技能点
    public static String extermaster_skill = URL + "/employ_recommend_skill_list.rm?";

    //地址选择列表(省/市/区)

    public static String choice_address_list = URL + "/province_list.rm?";

    //人员日历列表

    public static String companyuser_date = URL + "/worker_schedule.rm?";

    //单个人员日历订单列表详情

    public static String companyuser_date_detail = URL + "/worker_schedule_detail.rm?";


    //师傅排班日历
    public static String order_date_list = URL + "/order_schedule.rm?";
    //师傅排班日历单个
    public static String order_date_detail = URL + "/order_schedule_detail.rm?";


    //修改历史订单公司
    public static String order_more = URL + "/order_more_company.rm?";


    //手势验证
    public static String hand_pass_flag = URL + "/gesture_type.rm?";
    //手势密码设置
    public static String hand_pass_set = URL + "/gesture_set.rm?";


    //跟踪订单详情
    public static String order_genzhong = URL + "/share_ordertail.rm?";

    //城市选择
    public static String choice_address_city = URL + "/get_city_list.rm?";

    //订单更改

    public static String order_data_change = URL + "/update_order_data.rm?";

    //师傅记工
    public static String order_jizhang = URL + "/salary_save.rm?";


    //关于我们
    public static String about_us_dou = URL + "/about_us.rm?";


    //系统设置
    public static String setting = URL + "/system_set.rm?";

    //充值列表

    public static String recharge_list = URL + "/charge_config.rm?";

    //电话卡配置列表

    public static String mobile_num_list = URL + "/callcard_config.rm?";

    //代金券列表

    public static String cash_coupon_list = URL + "/my_coupon_list.rm?";

    //获取用户位置

    public static String get_person_location = URL + "/get_location.rm?";

    //支付密码设置

    public static String pay_pass_set = URL + "/paypwd_set.rm?";



    //版本更新

    public static String update_version = URL + "/get_version_company.rm?";

    //订单评价

    public static String order_pingjia = URL+"/add_company_evaluate.rm?";

    //电话卡价格

    public static String card_price = URL+"/get_callcard_price.rm?";


    //绑定支付宝账户

    public static String zhanghu_set = URL+"/alipay_bind.rm?";
    //支付密码修改

    public static String paypass_xiugai = URL+"/paypwd_update.rm?";

    //获取天气

    public static String get_weather = URL+"/weather_forecast.rm?";

    //从订单中删除人员

    public static String delete_person = URL+"/del_user_from_order.rm?";


    //安全设置

    public static String account_safe = URL+"/account_security.rm?";


//商家注册协议

    public static String regist_pro = URL+"/agreement_content.rm?";




//未读消息数量

    public static String get_not_read = URL + "/message_notReadNum.rm?";
//消息中心


    public static String message_center = URL+"/msg_list.rm?";

    /**
     * 快递部分
     */
    //首页
    public static String user_info = URL+"/delivery_my_home.rm?";
    //上传图像
    public static String update_logo = URL+"/userhead_update.rm?";
    //更新昵称
    public static String update_nick = URL+"/userinfo_update.rm?";
    //关于我们
    public static String about_us = URL+"/aboutus_data.rm?";

    //用户协议

    public static String user_pro=URL+"/agreement_content.rm?";

    //寄单列表

    public static String order=URL+"/delivery_order_list.rm?";

    //帮助中心

    public static String help=URL+"/help_center.rm?";

    //价格评估

    public static String price_cer=URL+"/price_confirm.rm?";

    //版本更新

    public static String version_update=URL+"/get_version_serv.rm?";

    //领取到店

    public static String receive_center=URL+"/arrive_store.rm?";
    //领取上门

   public static String receive_home=URL+"/arrive_house.rm?";

    /**
     * 商业部分
     */
    //商家一级列表

    public static String shangjia_first=  "http://www.merchant.example:8080/app/traderManage/getTraderCategoryList?";

    //商家二级列表

    public static String shangjia_second="http://www.merchant.example:8080/app/traderManage/getTraderCategoryTwoList?";


}
