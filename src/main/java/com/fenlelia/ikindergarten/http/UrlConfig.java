/*
 * Holds the endpoint strings the app's request code uses, all as compile-time constants: absolute
 * URLs with scheme and host, and relative paths with neither a scheme nor a leading slash. The
 * model classes pass a relative path, such as the video-auth, attendance, leave and water paths,
 * as the first argument of a RetrofitHelper service method, together with the caller's parameter
 * map. Several absolute URLs end in '/', '?' or '=', so a caller can append a path, a query string
 * or an id straight onto them. The class has no state and no methods, and its three nested classes
 * declare no members.
 */
package com.fenlelia.ikindergarten.http;

public class UrlConfig {

    /**
     * get sts token
     */
    public static final String get_sts_token = "class/get/sts/token";

    /**
     * Ends with '/' so a relative path can follow it directly. SAAS_FENLELIA holds the same value,
     * so a host change must be made in both.
     */
    public static final String BaseUrl = "https://platform.kindergarten-app.example/api/";
    /**
     * Equals BaseUrl without the trailing 'api/' segment, so paths appended here reach the same
     * host outside the API path. Moving that host means editing BaseUrl, SAAS_FENLELIA,
     * SAAS_FENLELIA_NO_S, system_message, the three journal URLs and URL_PRIVACY_AGREEMENT as
     * well.
     */
    public static final String H5_HOST = "https://platform.kindergarten-app.example/";
    /**
     * icenter_host and icenter_hostUrl hold identical strings, so both must be changed together
     * whichever one a caller reads.
     */
    public static final String icenter_host = "https://center.kindergarten-app.example/";
    public static final String icenter_hostUrl = "https://center.kindergarten-app.example/";

    /**
     * Ends in 'data_id=' with no value, so a caller appends the message id to get a complete URL:
     * appending 42 gives '.../v1/message/system/info?data_id=42'. It already contains BaseUrl's
     * 'api/' path, so joining it to BaseUrl again would double that segment.
     */
    public static final String system_message = "https://platform.kindergarten-app.example/api/v1/message/system/info?data_id=";

    /*版本检测*/
    public static final String CHECK_VERSION = "getversioninfo";

    /**
     * 免费试用  幼儿园  立即使用
     */
    public static final String pkucollege = "https://entry.college-portal.example/";
    /**
     * 中小学校  幼儿园  立即使用
     */
    public static final String amfababy = "https://entry.baby-portal.example/";

    /**
     * 一键登录
     */
    public static final String wormholeAppLoginUrl = "https://sync.login-service.example/api/";
    /**
     * wormholeAppLoginUrl ends in '/', so appending this value to it gives the path
     * 'api/user/sync' on that host rather than on BaseUrl's.
     */
    public static final String wormhole_login = "user/sync";

    /**
     * Identical to BaseUrl. SAAS_FENLELIA_NO_S below repeats the host and path over plain http and
     * must be kept in step by hand.
     */
    public static final String SAAS_FENLELIA = "https://platform.kindergarten-app.example/api/";
    /**
     * Same host and path as SAAS_FENLELIA, but over http instead of https.
     */
    public static final String SAAS_FENLELIA_NO_S = "http://platform.kindergarten-app.example/api/";

    public static final String beidafuxiao = "https://login.school-partner.example/";
    /**
     * 课件登录地址
     */
    public static final String kejianFenleliaUrl = "https://courseware.kindergarten-app.example/interface/user/login/?";
    /**
     * 测试环境课件登录地址
     */
    public static final String kejianDevUrl = "http://courseware.dev.college-portal.example/interface/user/login/?";
    /**
     * A separate base on its own host over http that ends in 'api/', so relative paths can be
     * appended directly, as with BaseUrl.
     */
    public static final String AROUND_SHOP_URL = "http://store.shop-partner.example/api/";


    /**
     * 选择地址 后台-省 市 区 镇
     */
    public static final String GET_AREA_INFO = "getareainfo";

    /**
     * From here on most values are relative paths with no leading slash, so they append to a base
     * ending in '/'. For example, BaseUrl + REGISTER gives '.../api/register'.
     */
    public static final String GET_MESSAGE_LIST = "message_list";

    public static final String REGISTER = "register";

    public static final String WX_REGISTER = "wxregister";
    /**
     * 完成注册
     */
    public static final String completion_PASSWORD = "wxcheckRegisterPassword";
    public static final String FEEDBACK = "feedback";
    public static final String LOGIN = "gardenParentLogin";
    public static final String SEND_CAPTCHA = "sendCaptcha";
    public static final String FORGET_PASSWORD_NEXT = "forgetPassNext";
    /**
     * 修改密码
     */
    public static final String MODIFY_PASSWORD = "repassword";
    /**
     * 忘记密码
     */
    public static final String FORGET_PASSWORD = "forgetPass";
    /**
     * 获取广告信息
     */
    public static final String GET_ADMSG = "getbootpage";
    /**
     * 修改头像
     */
    public static final String UPLOAD_HEAD = "uploadheadimg";
    /**
     * 点击广告数量
     */
    public static final String SET_CLICK_AD = "setbootpagenumber";
    /**
     * 获取首页信息
     */
    public static final String GET_HOME_PAGE_INFO = "getindexinfo";
    /**
     * 获取公告信息
     */
    public static final String GET_NOTICE_MSG = "getfeeinfo";
    /**
     * 保存父母信息
     */
    public static final String SAVE_USER_INFO = "saveparentinfo";
    /**
     * 获取父母信息
     */
    public static final String PARENT_USER_INFO = "getparentinfo";
    /**
     * 获取用户全部孩子信息
     */
    public static final String GET_ALL_CHILD = "getallchildren";
    /**
     * 获取学生信息
     */
    public static final String GET_CHILD_INFO = "getstudentinfo";
    /**
     * 更改学生关系
     */
    public static final String CHANGE_RELATION = "changerelationship";
    /**
     * 拉取首页优惠券信息
     */
    public static final String GET_COUPON_INFO = "getcouponinfo";
    public static final String SAVE_STUDENT_INFO = "savestudentinfo";

    /**
     * An absolute URL among relative paths, so it is used whole and not appended to a base.
     */
    public static final String ABOUT_US = "http://info.baby-portal.example/";
    public static final String AROUND_SHOP = "saas/auth";
    public static final String GET_SWITCH_CHILD = "changechild";
    public static final String GET_SYSTEM_LIST = "notice/syslist";
    /**
     * Same string as NOTICE_TYPE below, so both reach one endpoint and a path change must be made
     * in both.
     */
    public static final String GET_NOTICE_TYPE = "notice/types";
    public static final String GET_NOTICE_DETAILS = "CoreNoticeInfo";
    public static final String GET_NOTICE_LIST = "noticelist";
    public static final String GET_TEACH_PLAN = "getlessonplan";
    public static final String NOTICE_TYPE = "notice/types";
    public static final String CLASS_NOTICE = "notice/classlist";
    public static final String SCHOOL_NOTICE = "notice/schoollist";


    public static final String GET_HOME_ACTIVITY_LIST = "activity_list";
    public static final String GET_ACTIVITY_Statistics = "activity_count";
    public static final String GET_SCHOOL_INFO = "serialGetSchoolInfo";
    public static final String ADD_COMMENT = "circleaction_comment";
    public static final String ADD_Favort = "circleaction_zan";
    /**
     * A different route from class_circle_list ('class/circle/list') further down. The names
     * differ only in case, so choosing one of them picks the server route.
     */
    public static final String CLASS_CIRCLE_LIST = "circlelist";
    public static final String CLASS_CIRCLE_LIST_CRM = "banjiquan";
    public static final String GROWTIME_DETAILS = "growtime_info";
    public static final String CLASS_CIRCLE_DETAILS = "circleinfo";
    /**
     * 未读消息条数请求
     */
    public static final String GET_message_list_count = "message_list_count";
    /**
     * 设置消息已读未读
     */
    public static final String SET_UNREAD_MSG = "message_read_state";
    /**
     * 日历课程表list详情
     */
    public static final String GET_calendar_list = "calendar_list";
    /**
     * 请假审批
     */
    public static final String LEAVE_AUDIT = "leave_parent_kids";
    /**
     * 请假详情 月考勤
     */
    public static final String LEAVE_month_std = "attendinfo_parent_kids";

    public static final String LEAVE_day_std = "attendlist_parent_kids";// day 考勤 家长端->学生->考勤
    //====================缴费=======================================================
    public static final String PAYMENT_LIST = "fee/paylist";//缴费情况(第一页列表)
    public static final String PAYMENT_TYPE = "fee/pay";//缴费类型
    public static final String PAY_BILL_DETAILS = "fee/show";//缴费情况单子
    public static final String PAYFOR = "fee/parent";//家长端发起缴费单->缴费（未缴费）
    //=====================================================================================
    public static final String GET_NEWS_LIST = "newlist_parent";
    //====================食谱信息=======================================================
    public static final String GET_Recipeslist = "recipeslist_kids";
    //====================成长树=======================================================
    public static final String growtime_header = "growtime_header";

    public static final String growtime_body = "growtime_body";

    public static final String growtime_dosign = "growtime_dosign";

    //============================================================================================
    /**
     * 优惠券跳转
     */
    public static final String H5_COUPON = "https://shop.college-portal.example/edushop/app/mycoupon/?";
    /**
     * 教材
     */
    public static final String URL_TEACHING_MATERIALS = "https://shop.college-portal.example/edushop/app/eduTrans";
    /**
     * 隐私协议地址
     */
    public static final String URL_PRIVACY_AGREEMENT = "https://platform.kindergarten-app.example/app/privacy";
    /**
     * 发布园所通知
     */
    public static final String notice_release = "notice/release";

    /**
     * 园所通知详情
     */
    public static final String notice_info = "notice/info";
    public static final String pay_online = "schoolInfo/getUrl";
    //============================================================================================
    //日志管理
    public static final String URL_weekdetails = "https://platform.kindergarten-app.example/journal/weekdetails";
    /**
     * These journal URLs are full https addresses on BaseUrl's host but outside its 'api/' path,
     * so they are stored whole rather than as paths relative to BaseUrl.
     */
    public static final String URL_toptendetails = "https://platform.kindergarten-app.example/journal/toptendetails";
    public static final String URL_HOME_CONTACT = "https://platform.kindergarten-app.example/journal/journalslist";
    //============================================================================================
    //================================我的画板===================================================
    public static final String time_group_list = "v1/time/group/list";
    /**
     * The time_group paths share the 'v1/time/group/' prefix. album_paging adds one segment to
     * album, giving 'v1/time/group/album/paging'.
     */
    public static final String time_group_album = "v1/time/group/album";
    public static final String time_group_examination = "v1/time/group/examination";
    public static final String time_group_album_paging = "v1/time/group/album/paging";
    public static final String time_group_delete = "v1/time/group/delete";
    /**
     * 获取「阿里云VOD视频播放」鉴权
     */
    public static final String GET_ALIYUN_VIDEO_AUTH = "get/oss/video/acs";
    public static final String students_attend_info = "attend/students/attend/info";
    public static final String set_face_url = "v1/parent/set/face/url";
    public static final String get_face_url = "v1/parent/get/face/url";
    /**
     * Differs from GET_NOTICE_LIST ('noticelist') by the slash, so the two name separate endpoints
     * and are not interchangeable.
     */
    public static final String notice_list = "notice/list";

    //growth report
    public static final String growth_report_list = "growth_report/list";
    public static final String growth_report_h5_index = "growth_report/h5/index";

    //life record
    public static final String water_save = "v1/lifeRecord/water/save";
    /**
     * Read by WaterListModel.reqWaterList, while water_save above is read by reqWaterSave.
     */
    public static final String water_list = "v1/lifeRecord/water/list";


    public static final String set_class = "teacher/set/class";
    public static final String class_list = "teacher/class/list";
    public static final String student_info = "v1/student/info";
    public static final String student_update = "v1/student/update";
    public static final String class_circle_praise = "class/circle/zan";//zan
    public static final String class_circle_list = "class/circle/list";//list

    public static final String class_circle_release = "class/circle/release";//release
    public static final String class_circle_delete = "class/circle/delete";//delete
    public static final String class_circle_count = "class/circle/count";//count
    public static final String class_circle_comment = "class/circle/comment";

    public static final String address_book= "v1/address/book";//通讯录
    public static final String life_record_index = "v1/lifeRecord/parent/index";
    public static final String life_record_info = "v1/lifeRecord/parent/kids/info";
    public static final String relase_tijian = "class/circle/release_tijian";
    public static final String message_index = "v1/message/index";
    /**
     * Not the same endpoint as SET_UNREAD_MSG ('message_read_state'): this path sits under
     * 'v1/message/'.
     */
    public static final String message_state = "v1/message/read/state"; //已读消息状态
    public static final String recipes_index = "v1/recipes/index";
    public static final String recipes_remind = "v1/recipes/remind";
    /**
     * Its trailing note matches PAYMENT_LIST's, but the paths differ ('v1/play/bill/parent' and
     * 'fee/paylist'), so the two reach separate endpoints.
     */
    public static final String play_bill_parent = "v1/play/bill/parent"; //缴费情况(第一页列表)


    public static final String evaluation_index = "v1/evaluation/index";
    public static final String evaluation_topic_info = "v1/evaluation/topic/info";

    public static final String poster_record  = "v1/poster/record";
    /**
     * Same string as class_list, so both constants reach the same endpoint and must change
     * together.
     */
    public static final String select_class_list = "teacher/class/list";
    public static final String select_student_list = "teacher/student/list";

    public static final String notice_statistics = "notice/statistics";
    public static final String index = "v1/parent/index";//主页面

    public static class RequestColumn {
    }

    public static class RequestKey {
    }

    public static class DefaultVAULE {

    }
}
