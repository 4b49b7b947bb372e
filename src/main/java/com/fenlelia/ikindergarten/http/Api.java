/*
 * Declares, as one Retrofit interface, the HTTP calls the app makes to its server and the model
 * class each JSON reply is parsed into. Most methods take the endpoint as a string bound to the
 * `{path}` template, so the caller chooses the route at run time and must pick the method whose
 * return type fits that route's reply. Parameters travel in the query string through `@QueryMap`,
 * even for POST, except where `@FormUrlEncoded` with `@FieldMap` sends them as a form body. Each
 * call returns a cold RxJava `Observable` that sends its request only when subscribed, except
 * `loadPdfFile`, which returns a Retrofit `Call`.
 */
package com.fenlelia.ikindergarten.http;

import com.fenlelia.ikindergarten.bean.ADClickBean;
import com.fenlelia.ikindergarten.bean.ADMsgBean;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.CheckVersionBean;
import com.fenlelia.ikindergarten.bean.NewNoticeDetailH5Bean;
import com.fenlelia.ikindergarten.bean.NewNoticeListBean;
import com.fenlelia.ikindergarten.bean.NoticeStatisticsBean;
import com.fenlelia.ikindergarten.bean.TestBean;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoAuthBean;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceDayBean;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;
import com.fenlelia.ikindergarten.bean.attendance.LeaveAuditBean;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListBean;
import com.fenlelia.ikindergarten.bean.classcircle.AddCommentListBean;
import com.fenlelia.ikindergarten.bean.classcircle.AddFavortBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleDetailsBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleListBean;
import com.fenlelia.ikindergarten.bean.classcircle.DeleteCircleBean;
import com.fenlelia.ikindergarten.bean.face.GetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.SetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;
import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.bean.growevaluation.GrowEvaluationBean;
import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;
import com.fenlelia.ikindergarten.bean.growthtime.BabyInfoBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumPhotosPageListBean;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoBean;
import com.fenlelia.ikindergarten.bean.growthtime.ExaminationListBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.bean.growtime.GrowTimeBean;
import com.fenlelia.ikindergarten.bean.growtime.GrowTimeDoSignBean;
import com.fenlelia.ikindergarten.bean.growtime.GrowTimeHeaderBean;
import com.fenlelia.ikindergarten.bean.home.CalendarListBean;
import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.bean.home.CouponInfoBean;
import com.fenlelia.ikindergarten.bean.home.HomeActivityListBean;
import com.fenlelia.ikindergarten.bean.home.HomePageInfoBean;
import com.fenlelia.ikindergarten.bean.home.MessageCountBean;
import com.fenlelia.ikindergarten.bean.home.MessageListBean;
import com.fenlelia.ikindergarten.bean.home.NoticeDetailsBean;
import com.fenlelia.ikindergarten.bean.home.NoticeListBean;
import com.fenlelia.ikindergarten.bean.home.PayOnlineBean;
import com.fenlelia.ikindergarten.bean.home.RecipesListBean;
import com.fenlelia.ikindergarten.bean.home.SaveStudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.SchoolNoticeBean;
import com.fenlelia.ikindergarten.bean.home.StudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;
import com.fenlelia.ikindergarten.bean.home.TeachPlanBean;
import com.fenlelia.ikindergarten.bean.home.UnReadMsgStateBean;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordIndexBean;
import com.fenlelia.ikindergarten.bean.liferecord.LifeRecordInfoBean;
import com.fenlelia.ikindergarten.bean.login.AppScanCodeLoginBean;
import com.fenlelia.ikindergarten.bean.login.CompletionPasswordBean;
import com.fenlelia.ikindergarten.bean.login.ForgetPasswordBean;
import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.bean.login.NoticeMsgBean;
import com.fenlelia.ikindergarten.bean.login.RegisterBean;
import com.fenlelia.ikindergarten.bean.login.RegisterNextBean;
import com.fenlelia.ikindergarten.bean.login.SerialGetSchoolInfoBean;
import com.fenlelia.ikindergarten.bean.login.SettingsPasswordBean;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.bean.mine.ModifyPasswordBean;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.PostFeedBackInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleCountBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishHealthReportResult;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishNotificationResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SetClassResultBean;
import com.fenlelia.ikindergarten.bean.newhome.AroundShopTokenBean;
import com.fenlelia.ikindergarten.bean.newhome.NewHomePageBean;
import com.fenlelia.ikindergarten.bean.newhome.StudentMonthAttendDetailBean;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;
import com.fenlelia.ikindergarten.bean.payment.GetPaymentListBean;
import com.fenlelia.ikindergarten.bean.payment.PayBillDetailsBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Api {
    //测试
   @Streaming //大文件时要加不然会OOM
   @GET()
   Observable<ResponseBody> getVersionData(@Url String url);
    //测试photo
   @GET("{type}/{amount}/{page}")
   Observable<TestBean> getPhotoData(@Path("type") String type, @Path("amount") String amount, @Path("page") String page);
    //检查版本更新
   @POST("{path}?")
   Observable<CheckVersionBean> getCheckVersionData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取登录信息
   @POST("{path}?")
   Observable<LoginBean> getLoginData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取注册信息
   @POST("{path}?")
   Observable<RegisterBean> getRegisterData(@Path("path") String path, @QueryMap Map<String, String> map);

    //注册时获取教学列表
   @POST("{path}?")
   Observable<SerialGetSchoolInfoBean> getSerialGetSchoolInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取注册操作信息
   @POST("{path}?")
   Observable<RegisterNextBean> getRegisterNextData(@Path("path") String path, @QueryMap Map<String, String> map);

    //登录密码设置
   @POST("{path}?")
   Observable<SettingsPasswordBean> getSettingsPasswordData(@Path("path") String path, @QueryMap Map<String, String> map);

    //忘记密码
   @POST("{path}?")
   Observable<ForgetPasswordBean> getForgetPasswordData(@Path("path") String path, @QueryMap Map<String, String> map);

    //完善家长信息-修改
   @POST("{path}?")
   Observable<CompletionPasswordBean> getCompletionPasswordData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取验证码
   @FormUrlEncoded
   @POST("{path}?")
   Observable<GetPhoneSmsCodeBean> getGetPhoneSMSCodeData(@Path("path") String path, @FieldMap Map<String, String> map);

    //获取通知消息
   @POST("{path}?")
   Observable<NoticeMsgBean> getNoticeMsgData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取首页信息
   @POST("{path}?")
   Observable<HomePageInfoBean> getHomePageInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取通知公告
   @POST("{path}?")
   Observable<NoticeListBean> getNoticeListData(@Path("path") String path, @QueryMap Map<String, String> map);
   /*班级通知*/
    @POST("{path}?")
    Observable<ClassNoticeBean> getClassNoticeListData(@Path("path") String path, @QueryMap Map<String, String> map);
    /*通知公告详情*/
    @POST("{path}?")
    Observable<NoticeDetailsBean> getNoticeDetailsData(@Path("path") String path, @QueryMap Map<String, String> map);
    //获取消息列表
    @POST("{path}?")
    Observable<MessageListBean> getMessageListData(@Path("path") String path, @QueryMap Map<String, String> map);
    /*班级圈*/
    //获取班级圈列表
    @POST("{path}?")
    Observable<ClassCircleListBean> getClassCircleListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取CRM班级圈列表
    @POST("{path}?")
    Observable<ClassCircleListBean> getClassCircleCRMListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取班级圈详情
    @POST("{path}?")
    Observable<ClassCircleDetailsBean> getClassCirclDetailsData(@Path("path") String path, @QueryMap Map<String, String> map);

    //班级圈点赞
    @POST("{path}?")
    Observable<AddFavortBean> getAddFavortData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取班级圈评论列表
    @POST("{path}?")
    Observable<AddCommentListBean> getAddCommentData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取学校通知通知
    @POST("{path}?")
    Observable<SchoolNoticeBean> getSchoolNoticeListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取首页活动列表
    @POST("{path}?")
    Observable<HomeActivityListBean> getHomeActivityListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取首页日历列表
    @POST("{path}?")
    Observable<CalendarListBean> getCalendarlistData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取首页食谱列表
    @POST("{path}?")
    Observable<RecipesListBean> getRecipesListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取首页教学计划列表
    @POST("{path}?")
    Observable<TeachPlanBean> getTeachPlanData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取个人信息
    @POST("{path}?")
    Observable<ParentUserInfoBean> getParentUserInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //保存个人信息
    @POST("{path}?")
    Observable<SaveUserInfoBean> getSaveUserInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取arertURl
    @POST("{path}?")
    Observable<TestBean> getSocialData(@Path("path") String path, @QueryMap Map<String, String> map);

    //留言反馈保存数据
    @POST("{path}?")
    Observable<PostFeedBackInfoBean> getFeedBackData(@Path("path") String path, @QueryMap Map<String, String> map);

    //修改登录密码
    @POST("{path}?")
    Observable<ModifyPasswordBean> getModifyPasswordData(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长时光列表
    @POST("{path}?")
    Observable<GrowTimeBean> getGrowTimeList(@Path("path") String path, @QueryMap Map<String, String> map);

    //星球通
    @POST("{path}?")
    Observable<JsonObject> getWormholeAppLoginData(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长时光 老师操作日志
    @POST("{path}?")
    Observable<JsonObject> getActivityStatisticsData(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长时光头像和背景
    @POST("{path}?")
    Observable<GrowTimeHeaderBean> getGrowTimeHeader(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长时光老师签名
    @POST("{path}?")
    Observable<GrowTimeDoSignBean> doSignGrowTime(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长时光详情 图片列表
    @POST("{path}?")
    Observable<ClassCircleDetailsBean> getGrowTimeDetailsData(@Path("path") String path, @QueryMap Map<String, String> map);

    //幼儿成长评价
    @POST("{path}?")
    Observable<GrowEvaluationBean> getGrowEvaluation(@Path("path") String path, @QueryMap Map<String, String> map);

    //销假审核
    @POST("{path}?")
    Observable<LeaveAuditBean> getLeaveAudit(@Path("path") String path, @QueryMap Map<String, String> map);

    //考勤详情
    @POST("{path}?")
    Observable<AttendanceDayBean> getAttendanceDay(@Path("path") String path, @QueryMap Map<String, String> map);

    //考勤列表
    @POST("{path}?")
    Observable<AttendanceListBean> getAttendanceList(@Path("path") String path, @QueryMap Map<String, String> map);

    //充值详情
    @POST("{path}?")
    Observable<PayBillDetailsBean> getPayBillDetailsData(@Path("path") String path, @QueryMap Map<String, String> map);

    //缴费列表
    @FormUrlEncoded
    @POST("{path}?")
    Observable<GetPaymentListBean> getPaymentListData(@Path("path") String path, @FieldMap Map<String, String> map);

    //获取支付数据
    @FormUrlEncoded
    @POST("{path}?")
    Observable<JsonObject> getPaymentData(@Path("path") String path, @FieldMap Map<String, String> map);

    /**
     * 在线支付的url
     *
     * @param path 在线支付path
     * @param map  在线支付参数
     * @return Observable<PayOnlineBean>
     */
    @GET("{path}?")
    Observable<PayOnlineBean> getPayOnlineUrl(@Path("path") String path, @QueryMap Map<String, Object> map);

    //成长时光儿童信息更新
    @POST("{path}?")
    Observable<BabyInfoBean> reqStudentUpdate(@Path("path") String path, @QueryMap Map<String, Object> map);

    //成长时光儿童信息
    @GET("{path}?")
    Observable<BabyInfoBean> reqStudentInfo(@Path("path") String path, @QueryMap Map<String, Object> map);

    //分组删除
    @GET("{path}?")
    Observable<BaseBean> reqTimeGroupDelete(@Path("path") String path, @QueryMap Map<String, Object> map);

    //分组考核列表
    @GET("{path}?")
    Observable<ExaminationListBean> reqTimeGroupExamination(@Path("path") String path, @QueryMap Map<String, Object> map);

    //分组列表
    @GET("{path}?")
    Observable<TimeGroupListBean> reqTimeGroupList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //评价首页
    @GET("{path}?")
    Observable<EvaluationIndexBean> reqEvaluationIndex(@Path("path") String path, @QueryMap Map<String, Object> map);

    //评价题目信息
    @GET("{path}?")
    Observable<EvaluationTopicInfoBean> reqEvaluationTopicInfo(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 饮水记录
     */

    //幼儿饮水记录列表
    @GET("{path}?")
    Observable<WaterListBean> reqWaterList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //饮水记录输入
    @GET("{path}?")
    Observable<BaseBean> reqWaterSave(@Path("path") String path, @QueryMap Map<String, Object> map);

    //食谱提醒
    @GET("{path}?")
    Observable<BaseBean> reqRecipesRemind(@Path("path") String path, @QueryMap Map<String, Object> map);

    //食谱列表
    @GET("{path}?")
    Observable<RecipesIndexBean> reqRecipesIndex(@Path("path") String path, @QueryMap Map<String, Object> map);

    //海报记录
    @GET("{path}?")
    Observable<Object> reqPosterRecord(@Path("path") String path, @QueryMap Map<String, Object> map);

    //获取成长海报
    @GET("{path}?")
    Observable<GrowthPosterBean> reqPlayBillParent(@Path("path") String path, @QueryMap Map<String, Object> map);


    /**
     * 生活记录
     */
    /*
     *获取列表*/
    @GET("{path}?")
    Observable<LifeRecordIndexBean> reqLifeRecordIndex(@Path("path") String path, @QueryMap Map<String, Object> map);
    /**
     * 获取时间轴数据*
     */
    @GET("{path}?")
    Observable<LifeRecordInfoBean> reqLifeRecordInfo(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 健康通
     */
    //发布健康报告
    @POST("{path}?")
    Observable<PublishHealthReportResult> reqPublishHealthReport(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 获取STS token
     */
    @GET("{path}?")
    Observable<StsTokenBean> reqGetStsToken(@Path("path") String path);

    /**
     * 获取考勤详情
     */
    @GET("{path}?")
    Observable<StudentMonthAttendDetailBean> reqStdAttendInfo(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 获取到周边商家的token
     */
    @POST("{path}?")
    Observable<AroundShopTokenBean> reqAroundShopToken(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 首页统计家长
     */
    @GET("{path}?")
    Observable<NewHomePageBean> reqParentIndex(@Path("path") String path, @QueryMap Map<String, Object> map);

    /**
     * 消息中心
     */
    @GET("{path}?")
    Observable<MessageBean> reqMessageIndex(@Path("path") String path, @QueryMap Map<String, Object> map);


    /**
     * 消息中心 已读状态
     */
    @GET("{path}?")
    Observable<BaseBean> reqMessageReadState(@Path("path") String path, @QueryMap Map<String, Object> map);
    /**
     * 云相册
     */
    //查询班级云相册列表
    @GET("{path}?")
    Observable<CloudAlbumListBean> reqCloudAlbumList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //查询云相册中的照片
    @GET("{path}?")
    Observable<CloudAlbumPhotosPageListBean> reqCloudAlbumPhotoPageList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //设置面容
    @POST("{path}?")
    Observable<SetFaceUrlBean> reqSetFaceUrl(@Path("path") String path, @QueryMap Map<String, Object> map);


    //获取面容
    @GET("{path}?")
    Observable<GetFaceUrlBean> reqGetFaceUrl(@Path("path") String path, @QueryMap Map<String, Object> map);

    //获取到班级圈数目
    @GET("{path}?")
    Observable<ClassCircleCountBean> reqClassCircleCount(@Path("path") String path, @QueryMap Map<String, Object> map);

    //班级圈点赞
    @POST("{path}?")
    Observable<PraiseResultBean> reqClassCircleZan(@Path("path") String path, @QueryMap Map<String, Object> map);

    //班级圈评论
    @POST("{path}?")
    Observable<CommentBean> reqClassCircleComment(@Path("path") String path, @QueryMap Map<String, Object> map);

    //删除班级圈
    @POST("{path}?")
    Observable<DeleteResultBean> reqClassCircleDelete(@Path("path") String path, @QueryMap Map<String, Object> map);

    //班级圈列表
    @POST("{path}?")
    Observable<NewClassCircleListBean> reqClassCircleList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //班级列表
    @POST("{path}?")
    Observable<ClassListBean> reqClassList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //班级通信类 班级圈 学校通知 配置
    @POST("{path}?")
    Observable<SetClassResultBean> reqSetClass(@Path("path") String path, @QueryMap Map<String, Object> map);

    //获取阿里视屏认证
    @GET("{path}?")
    Observable<AliyunVideoAuthBean> reqAliyunVideoAuth(@Path("path") String path, @QueryMap Map<String, Object> map);

    //获取阿里视屏上传认证
    @GET("{path}?")
    Observable<AliyunVideoUploadAuthBean> reqAliyunVideoUploadAuth(@Path("path") String path, @QueryMap Map<String, Object> map);

    //四类统计
    @GET("{path}?")
    Observable<NoticeStatisticsBean> reqNoticeStatistics(@Path("path") String path, @QueryMap Map<String, Object> map);

    //通知详情页面
    @GET("{path}?")
    Observable<NewNoticeDetailH5Bean> reqNoticeDetail(@Path("path") String path, @QueryMap Map<String, Object> map);

    //通知列表
    @POST("{path}?")
    Observable<NewNoticeListBean> reqNoticeList(@Path("path") String path, @QueryMap Map<String, Object> map);

    //通讯录
    @GET("{path}?")
    Observable<AddressBookBean> reqAddressBook(@Path("path") String path, @QueryMap Map<String, Object> map);

    //圈子选择班级列表和学生列表
    @POST("{path}?")
    Observable<SelectClassListBean> requestSelectClassList(@Path("path") String selectClassList, @QueryMap Map<String, Object> params);

    /**
     * The `selectClassStudentList` argument is bound to `{path}`, so it is the endpoint route and
     * not a list of students. The entries in `params` go into the query string, and this POST has
     * no form body.
     */
    @POST("{path}?")
    Observable<SelectStudentsListBean> requestSelectStudentsList(@Path("path") String selectClassStudentList, @QueryMap Map<String, Object> params);

    /**
     * 发布图片
     */
    @POST("{path}?")
    Observable<PublishPhotoTypeBean> requestPublishPhotos(@Path("path") String publishType, @QueryMap Map<String, Object> params);

    /**
     * 发布班级通知
     */
    @POST("{path}?")
    Observable<PublishNotificationResultBean> reqPublishNotification(@Path("path") String publishType, @QueryMap Map<String, Object> params);


    //获取地区信息
    @POST("{path}?")
    Observable<AreaInfoBean> getAreaInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取省份信息
    @POST("{path}?")
    Observable<AreaInfoBean> getProvinceInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取学生信息
    @POST("{path}?")
    Observable<StudentInfoBean> getStudentInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //下载文件
    @GET()
    Observable<ResponseBody> downLoadFile(@Url String url);

    //加载PDF文件
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

    //保存婴儿信息
    @POST("{path}?")
    Observable<SaveStudentInfoBean> getSaveStudentInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取广告消息
    @POST("{path}?")
    Observable<ADMsgBean> getAdMessageData(@Path("path") String path, @QueryMap Map<String, String> map);

    //广告点击
    @POST("{path}?")
    Observable<ADClickBean> getAdClickData(@Path("path") String path, @QueryMap Map<String, String> map);

    //设置未读消息状态
    @POST("{path}?")
    Observable<UnReadMsgStateBean> setUnReadMsgStateData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取消息数量
    @POST("{path}?")
    Observable<MessageCountBean> getMessageCount(@Path("path") String path, @QueryMap Map<String, String> map);

    //删除班级圈
    @GET("deleteCircle")
    Observable<DeleteCircleBean> deletedCircleData(@Query("account_id") String account_id, @Query("data_id") String data_id);

    //切换孩子的数据
    @POST("{path}?")
    Observable<SwitchCurrentChildBean> getSwitchChild(@Path("path") String path, @QueryMap Map<String, String> map);

    //费用列表
    @POST("{path}?")
    Observable<FeeBean> getAllFeeData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取全部小孩
    @POST("{path}?")
    Observable<AllChildBean> getAllChild(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取系统消息类型列表
    @POST("{path}?")
    Observable<SystemMsgTypeBean> getSystemMsgTypeListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取系统消息详情列表
    @POST("{path}?")
    Observable<SystemMsgDetailsBean> getSystemMsgDetailsListData(@Path("path") String path, @QueryMap Map<String, String> map);

    //获取校园新闻
    @POST("{path}?")
    Observable<SchoolNewsListBean> getSchoolNewsData(@Path("path") String path, @QueryMap Map<String, String> map);

    //APP扫码登录
    @FormUrlEncoded
    @POST("/interface/user/scanlogin")
    Observable<AppScanCodeLoginBean> getAppScanCodeLoginData(@FieldMap Map<String, String> map);

    //上传头像
    @FormUrlEncoded
    @POST("{path}?")
    Observable<UploadHeadBean> getUploadHeadData(@Path("path") String path, @FieldMap Map<String, String> map);

    //获取优惠券余额
    @POST("{path}?")
    Observable<CouponInfoBean> getCouponInfoData(@Path("path") String path, @QueryMap Map<String, String> map);

}
