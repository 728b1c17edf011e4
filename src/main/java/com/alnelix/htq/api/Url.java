/*
 * Builds the table of server endpoints. Each field joins one base prefix with a controller/action
 * path, and callers pass these strings as the url argument to the request helpers. The base comes
 * from the "htq.api" system property, with a built-in fallback. All fields are static
 * initialisers, so the property must be set before the class is first used; later changes to it
 * have no effect. The path prefixes group endpoints by area: user, person, invest, anchor,
 * procedure, roadshow, notice, open, master and sendsms.
 */
package com.alnelix.htq.api;

public class Url {

    /**
     * Evaluated once when the class is initialised, and every field below copies it at that
     * moment. It must end with a slash, because none of the appended paths starts with one.
     */
    private static String domainName = System.getProperty("htq.api", "https://api.roadshow.example/index.php/api/");

    /**
     * The fields are public and not final, so any caller can overwrite one at runtime, and all
     * later requests through it then use the new value.
     */
    public static String Register = domainName + "user/register";//注册finish
    public static String ContactInfo = domainName + "user/register_info";//完善联系信息
    public static String ChangeHeadimg = domainName + "person/change_headimg";
    public static String Login = domainName + "user/login";//登录finish
    public static String quickLogin = domainName + "user/quick_login";//快速登录
    public static String CompanyCertified = domainName + "person/company_certified";//企业认证logo finish
    public static String feedback = domainName + "person/feedback";//意见反馈

    /**
     * Logout and feedback both sit under person/, the prefix used for the signed-in user's own
     * settings.
     */
    public static String logout = domainName + "person/logout";//退出登录finish

    /**
     * The invest/ and anchor/ controllers both expose a release_demand action, so the prefix, not
     * the action name, decides which side's endpoint is called.
     */
    public static String SeachShow = domainName + "invest/release_demand";//看项目-设置投资需求 finish
    public static String LunchShow = domainName + "anchor/release_demand";//发布需求 finish
    public static String InvestDemandList = domainName+ "invest/demand_list";//获取首页项目列表

    /**
     * Holds the same string as basicdata further down, since both point at open/basicdata.
     */
    public static String BasicData = domainName + "open/basicdata";//基本数据

    /**
     * Demand editing for the publishing side: fetch a demand, update it, and read or update its
     * warrant materials, protocol status and payment info.
     */
    public static String GetLunchInfoById = domainName + "anchor/get_demand";//“需求发布”项目编辑
    public static String UpdateDemand = domainName + "anchor/update_demand";//修改需求
    public static String GetExamineInfo = domainName + "anchor/get_examine_info";//获取权证资料
    public static String GetProtocal = domainName + "anchor/get_protocal";//获取协议
    public static String UpdateProtocalStatus = domainName + "anchor/update_protocal_status";//修改协议
    public static String GetPayInfo = domainName + "anchor/get_pay_info";//获取支付信息
    public static String UpdatePayInfo = domainName + "anchor/update_pay_info";//修改支付信息


    /**
     * Moving to the next and the previous project uses two separate endpoints rather than one
     * paged call.
     */
    public static String GetProjectListNext = domainName + "invest/get_project_list_next";//下一个项目
    public static String GetProjectListPrev = domainName + "invest/get_project_list_prev";//上一个项目
    public static String SetIndustryType = domainName + "person/set_industry_type";//设置投资行业


    /**
     * The master/ prefix groups host-side calls; these two list and search broadcasts.
     */
    public static String MasterGetBoadcastList = domainName + "master/get_boadcast_list";//主播

    public static String MasterSearchBoadcast = domainName + "master/search_boadcast";//主播


    /**
     * roadshow/get_flow is the first of the roadshow/ actions; the rest appear further down.
     */
    public static String GetFlow = domainName + "roadshow/get_flow";//路演流程 已完成

    public static String GetRoadshowInfo = domainName + "invest/get_roadshow_info";//路演详情（项目内）

    public static String EnrollProject = domainName + "invest/enroll_project";//报名项目

    public static String AttendList = domainName + "invest/attend_list";//关注列表

    public static String AttendSend = domainName + "invest/attend_send";//关注

    public static String AttendCancel = domainName + "invest/attend_cancel";//关注取消的

    public static String SearchProject = domainName + "invest/search_project";//查看项目

    /**
     * The same action name exists under anchor/ as cooperation_list below; the two differ only in
     * controller prefix.
     */
    public static String CooperationList = domainName + "invest/cooperation_list";//查询合作状态 finsh

    //第2阶段 项目报名之后 意向项目。意向组里面的
    public static String IntentLetter = domainName + "procedure/intent_letter";//获取意向书
    /**
     * From here on, field names switch from capitalised names to lower-case snake case that mostly
     * matches the path.
     */
    public static String intent_letter_status = domainName + "procedure/intent_letter_status";//意向书操作


    //跟投团状态
    public static String group_status = domainName + "procedure/group_status";//跟投团状态
    /**
     * The field name differs from its path: this targets procedure/get_group_list. Likewise,
     * get_group_info and show_group target get_group_result and show_group_list.
     */
    public static String get_group_price = domainName + "procedure/get_group_list";//跟投团-权证报价
    public static String agree_price = domainName + "procedure/agree_price";//确认跟投报价
    public static String get_group_pay_first = domainName + "procedure/get_group_pay_first";//跟投团-支付
    public static String group_pay_first = domainName + "procedure/group_pay_first";//确认跟投支付
    public static String get_group_info = domainName + "procedure/get_group_result";//跟投结果
    public static String show_group = domainName + "procedure/show_group_list";//跟投团-查看-跟投者列表
    public static String apply_investigate = domainName + "procedure/apply_investigate";//申请尽调
    /**
     * Each payment stage has a getter plus a confirming action: get_group_pay_first with
     * group_pay_first, and get_group_pay_second with group_pay_second.
     */
    public static String get_group_pay_second = domainName + "procedure/get_group_pay_second";//获取尾款
    public static String group_pay_second = domainName + "procedure/group_pay_second";//确定尾款支付

    public static String get_investigate_report = domainName + "procedure/get_investigate_report";//尽调进度
    public static String get_investigate_progress = domainName + "procedure/get_investigate_progress";//跟投者-查看-尽调进度-延期
    public static String get_investigate_info = domainName + "procedure/get_investigate_info";//跟投者查看尽调列表
    public static String get_merge_contract = domainName + "procedure/get_merge_contract";//并购合同里面的信息
    public static String merge_contract_status = domainName + "procedure/merge_contract_status";//并购合同的状态
    public static String financing_status = domainName + "procedure/financing_status";//融资状态 即融资合同


    /**
     * get_service_pay and get_service_info are separate procedure/ actions even though they carry
     * the same trailing comment.
     */
    public static String get_service_pay = domainName + "procedure/get_service_pay";//上市服务费
    public static String service_pay = domainName + "procedure/service_pay";//上市服务费支付
    public static String get_procedure_info = domainName + "procedure/get_procedure_info";


    public static String get_service_info = domainName + "procedure/get_service_info";//上市服务费
    public static String update_service = domainName + "procedure/update_service";//上市服务费 提交 或者修改





    //主播看到的第2阶段的东西
    //合作列表
    public static String cooperation_list = domainName + "anchor/cooperation_list";//查询合作状态

    /**
     * The show_* actions stay on the procedure/ controller and mirror, by name, the get_* actions
     * used on the investor side above.
     */
    public static String show_intent_letter = domainName + "procedure/show_intent_letter";//获取意向书
    public static String show_investigate_progress = domainName + "procedure/show_investigate_progress";//尽调进度
    public static String show_investigate_info = domainName + "procedure/show_investigate_info";//获取权证资料
    public static String show_merge_contract = domainName + "procedure/show_merge_contract";//并购合同
    public static String show_service_pay = domainName + "procedure/show_service_pay";//服务费
    public static String show_procedure_info = domainName + "procedure/show_procedure_info";//获取权证服务信息





    //投资项目 已  报名列表
    public static String relative_list = domainName + "invest/relative_list";//投资项目 已  报名列表
    /**
     * paper_protocal posts the accept-or-reject choice for the protocol that get_paper_protocal
     * loads.
     */
    public static String fill_price = domainName + "invest/fill_price";//跟投报价
    public static String get_paper_protocal = domainName + "invest/get_paper_protocal";  //退单以后  获取协议信息
    public static String paper_protocal = domainName + "invest/paper_protocal";//退单以后 //接受或者拒绝协议




    //投资者消息
    public static String get_list = domainName + "notice/get_list";//通知列表
    /**
     * Listing and confirming notices live under notice/, while the reply detail is fetched from
     * roadshow/.
     */
    public static String confirm_notice = domainName + "notice/confirm";//确认通知
    public static String get_replay = domainName + "roadshow/get_replay";//查询投资者的 通知详情

    //需求列表
    public static String get_roadshow_unstart = domainName + "anchor/get_roadshow_unstart";//获取未开始路演列表

    /**
     * Together with get_roadshow_unstart and get_roadshow_list, these anchor/ actions query
     * roadshows by state, live access and type.
     */
    public static String get_roadshow_live = domainName + "anchor/get_roadshow_live";//是否允许查看直播

    public static String get_roadshow_list = domainName + "anchor/get_roadshow_list";//路演类型列表

    /**
     * The version check, basic data, country list and page-view count all sit under the open/
     * prefix.
     */
    public static String get_version = domainName + "open/get_version";

    public static String basicdata = domainName + "open/basicdata";

    public static String get_root_page = domainName + "open/get_root_page";//获取浏览量

    /**
     * The live session has a separate enter action per role: host, audience and anchor; only the
     * audience has a leave action.
     */
    public static String HostEntersRoadshow = domainName + "roadshow/master_enter";//主持人进入路演

    public static String SpectatorsEnterRoadshow = domainName + "roadshow/user_enter";//观众进入路演

    public static String AnchorEntersRoadShow = domainName + "roadshow/anchor_enter";//主播进入路演

    public static String SpectatorsLeaveRoadshow = domainName + "roadshow/user_leave";//观众离开路演

    public static String HostInviteAnchor = domainName + "roadshow/invite_anchor";//主持人邀请主播

    public static String GetUserList = domainName + "roadshow/get_userlist";//观众列表

    public static String GetDoc = domainName + "roadshow/get_doc";//获取路演过程中的文档

    /**
     * Whiteboard state is pushed through roadshow/push_docpos, next to the GetDoc action that
     * reads session documents.
     */
    public static String AnchorPushWhiteBoard = domainName + "roadshow/push_docpos";//主播推送的白板信息

    public static String GetOrderList = domainName + "roadshow/get_orderlist";//获取预约沟通列表

    public static String UserOrderTalk = domainName + "roadshow/user_ordertalk";//投资者预约沟通

    /**
     * The talk-stage actions follow end_roadshow: start_talk, talk_enter, talk_next, adjust_talk,
     * remind_talk and end_talk.
     */
    public static String EndRoadShow = domainName + "roadshow/end_roadshow";//结束路演

    public static String ConsultationPhase = domainName + "roadshow/start_talk";//开始沟通阶段

    public static String TolkEnter = domainName + "roadshow/talk_enter";//沟通进入房间

    public static String InviteTheNextOne = domainName + "roadshow/talk_next";//邀请下一位沟通

    public static String AdjustTalk = domainName + "roadshow/adjust_talk";//调整沟通

    public static String RmindTalk = domainName + "roadshow/remind_talk";//提示沟通

    public static String EndTalk = domainName + "roadshow/end_talk";//结束沟通

    public static String GetMedia = domainName + "roadshow/get_media";//设置显示状态和显示ppt

    /**
     * There are two user-info lookups: user/get_user_info by ID, and person/getinfo for the
     * signed-in user's centre page.
     */
    public static String GetHostInfo = domainName + "roadshow/master_info";//获取主持人信息

    public static String GetUserInfoById = domainName + "user/get_user_info";//根据ID获取用户信息

    public static String GetUserInfoForUserCenter = domainName + "person/getinfo";//个人中心用户信息

    /**
     * Targets roadshow/video_user_info and has no trailing description.
     */
    public static String VideoUserInfo = domainName + "roadshow/video_user_info";

    public static String set_lang = domainName + "user/set_lang";//切换语言

    public static String master_get_url = domainName + "master/get_url";//获取直播地址

    public static String master_upload_pdf = domainName + "master/upload_pdf";//上传ppt到web端
    /**
     * Changing a password is a person/ action, while the forgotten-password action is under user/.
     */
    public static String update_password = domainName + "person/update_password";//修改密码 finish

    public static String forget_password = domainName + "user/forget_password";//忘记密码
    /**
     * The service-protocol pair on procedure/ consists of get_employ_protocal to fetch the terms
     * and agree_employ_protocal to accept them.
     */
    public static String get_employ_protocal = domainName + "procedure/get_employ_protocal";//获取服务协议



    public static String agree_employ_protocal = domainName + "procedure/agree_employ_protocal";//同意服务协议

    /**
     * Adding, cancelling and listing collections are all invest/ actions.
     */
    public static String add_collection = domainName + "invest/add_collection";//收藏项目
    public static String cancel_collection = domainName + "invest/cancel_collection";//取消收藏项目
    public static String invest_collection_list = domainName + "invest/collection_list";//收藏列表

    public static String  get_country= domainName + "open/get_country";//获取国家

    /**
     * Uses the same search_project action as SearchProject above, but on the anchor/ controller.
     */
    public static String search_project = domainName + "anchor/search_project";//主播搜索项目

     /**
      * Sits under master/, next to master_get_url; the two differ in whether a notice is used to
      * find the address.
      */
     public static String get_url_by_notice = domainName +"master/get_url_by_notice";//通过通知获取直播地址rtmp

     public static String get_roadshow_info = domainName +"anchor/get_roadshow_info";//获取路演信息


    /**
     * The companion read action for CompanyCertified near the top, also under person/.
     */
    public static String get_company_certified = domainName +"person/get_company_certified";//获取企业认证信息

    /**
     * Financial advisers are listed, added and deleted through three invest/ actions.
     */
    public static String get_Fa_list = domainName  +"invest/get_fa_list";//获取财务顾问列表

    public static String add_fa = domainName   +"invest/add_fa";//添加财务顾问列表

    public static String delete_fa = domainName + "invest/delete_fa";//删除财务顾问

    /**
     * The only action under the sendsms/ prefix.
     */
    public static String sendsms = domainName  + "sendsms/send_sms";//发送短信

    /**
     * The last user/ action, placed apart from Register at the top of the table.
     */
    public static String RgisterMoblie = domainName  + "user/register_mobile";

}
