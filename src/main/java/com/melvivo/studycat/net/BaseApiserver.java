/*
 * Declares the app's HTTP calls for Retrofit: each method pairs a verb with a path constant from
 * Api, and Http2Utils builds the implementation against the base URL. Each method returns an
 * RxJava2 Observable, and the request is sent when that Observable is subscribed, not when the
 * method is called. Methods typed Observable<String> get the raw body through the scalars
 * converter, which Http2Utils registers before Gson, while ResponseData<...> results are parsed as
 * JSON by Gson. Request bodies arrive already built, so callers choose content and media type; the
 * stored token is added by an interceptor, not here.
 */
package com.melvivo.studycat.net;

import com.melvivo.studycat.bean.AnswerBean;
import com.melvivo.studycat.bean.ChartBean;
import com.melvivo.studycat.bean.DetailedListBean;
import com.melvivo.studycat.bean.HomeExploreBean;
import com.melvivo.studycat.bean.HomeRecommendBean;
import com.melvivo.studycat.bean.KnowledgeListBean;
import com.melvivo.studycat.bean.LearnBean;
import com.melvivo.studycat.bean.ReportAnswerCardBean;
import com.melvivo.studycat.bean.ReportBean;
import com.melvivo.studycat.bean.ResponseData;
import com.melvivo.studycat.bean.SubmitAnswerBean;
import com.melvivo.studycat.bean.UpdateCourse;
import com.melvivo.studycat.bean.WechatPayBean;
import com.melvivo.studycat.model.CoursePriceModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface BaseApiserver {


      //获取验证码
      @POST(Api.sms_login_send_verification_code)
      Observable<String> sms_login_send_verification_code(@Body RequestBody body);

      //登录
      @POST(Api.sms_login)
      Observable<String> sms_login(@Body RequestBody body);


      //退出登录
      @POST(Api.logout)
      Observable<String> logout();

      //注销账号
      @POST(Api.cancellation)
      Observable<String> cancellation();

      //一键登录
      @POST(Api.oneLogin)
      Observable<String> oneLogin(@Body RequestBody body);

      //获取用户信息
      @GET(Api.getUserByToken)
      Observable<String> getUserByToken();

        //用户修改课程
        @POST(Api.updateCourse)
        Observable<ResponseData<UpdateCourse>> updateCurrentCourse(@Body RequestBody body);

      //获取课程列表
      @GET(Api.getAllCourse)
      Observable<String> getAllCourse();

      //获取教材版本
      @POST(Api.getMaxUserEdition)
      Observable<String> getMaxUserEdition(@Body RequestBody body);

      //保存修改个人信息
      @POST(Api.updateUser)
      Observable<String> updateUser(@Body RequestBody body);

      //文件上传
      @POST(Api.upload)
      @Multipart
      Observable<String> uploadFile(@Part List<MultipartBody.Part> partList);

      //数据看板
      @POST(Api.chartData)
      Observable<ResponseData<ChartBean>> chartData(@Body RequestBody body);

      //详细清单
      @POST(Api.DetailedList)
      Observable<ResponseData<DetailedListBean>> DetailedList(@Body RequestBody body);

      //首页-学习探索
      @POST(Api.homeExploreData)
      Observable<ResponseData<HomeExploreBean>> homeExploreData(@Body RequestBody body);

      //首页-今日推荐
      @POST(Api.homeRecommendData)
      Observable<ResponseData<HomeRecommendBean>> homeRecommendData(@Body RequestBody body);

      //知识点学习
      @POST(Api.knowledgeLearn)
      Observable<ResponseData<LearnBean>> knowledgeLearn(@Body RequestBody body);

      //知识点列表
      @GET(Api.knowledgeList)
      Observable<ResponseData<KnowledgeListBean>> knowledgeList();

      //知识点做题
      @POST(Api.knowledgeAnswerData)
      Observable<ResponseData<AnswerBean>> knowledgeAnswerData(@Body RequestBody body);


      //题型学习
      @POST(Api.questTypeLearn)
      Observable<ResponseData<LearnBean>> questTypeLearn(@Body RequestBody body);

      //题型列表
      @GET(Api.questTypeList)
      Observable<ResponseData<KnowledgeListBean>> questTypeList();

      //题型做题
      @POST(Api.questTypeAnswerData)
      Observable<ResponseData<AnswerBean>> questTypeAnswerData(@Body RequestBody body);

      //做题方法学习
      @POST(Api.methodLearn)
      Observable<ResponseData<LearnBean>> methodLearn(@Body RequestBody body);

      //做题方法列表
      @GET(Api.methodList)
      Observable<ResponseData<KnowledgeListBean>> methodList();


      //做题方法做题
      @POST(Api.methodAnswerData)
      Observable<ResponseData<AnswerBean>> methodAnswerData(@Body RequestBody body);

      //知识点提交
      @POST(Api.submitKnowledge)
      Observable<ResponseData<SubmitAnswerBean>> submitKnowledge(@Body RequestBody body);

      //题型做题提交
      @POST(Api.submitQuestType)
      Observable<ResponseData<SubmitAnswerBean>> submitQuestType(@Body RequestBody body);

      //做题方法做题提交
      @POST(Api.submitMethod)
      Observable<ResponseData<SubmitAnswerBean>> submitMethod(@Body RequestBody body);

      //报告
      @POST(Api.reportData)
      Observable<ResponseData<ReportBean>>reportData(@Body RequestBody body);

      //报告答题卡
      @POST(Api.reportCard)
      Observable<ResponseData<ReportAnswerCardBean>>reportCard(@Body RequestBody body);

      //反馈建议
      @POST(Api.saveUserFeed)
      Observable<String> saveUserFeed(@Body RequestBody body);

      //兑换会员
      @POST(Api.verificationCode)
      Observable<String> verificationCode(@Body RequestBody body);

      //提交创建订单
      @POST(Api.submitCourseOrder)
      Observable<ResponseData<WechatPayBean>> submitCourseOrder(@Body RequestBody body);

      //获取所有课程订单
      @GET(Api.getCoursesOrderAll)
      Observable<String>getCoursesOrderAll();

      //获取课程套餐
      @POST(Api.getCoursePriceList)
      Observable<ResponseData<CoursePriceModel>>getCoursePriceList(@Body RequestBody body);


      //按地址请求(旧版接口)
      @GET
      Observable<String> BaseUrlData(@Url String url);
      @POST
      Observable<String> BaseUrlBodyData(@Url String url, @Body RequestBody body);
      /**
       * The token is passed explicitly here, and because the interceptor also appends an
       * authorization header whenever a token is stored, such a request can carry two
       * authorization values.
       */
      @GET
      Observable<String> BaseSelectUrlData(@Url String url, @Header("authorization") String token);
      /**
       * POST with no body, where only the URL and the explicit authorization header vary.
       */
      @POST
      Observable<String> BaseUrlTokenData(@Url String url, @Header("authorization") String token);
      /**
       * Combines a caller-built body with an explicit authorization header for an arbitrary URL.
       */
      @POST
      Observable<String> BaseUrlBodyTokenData(@Url String url, @Body RequestBody body, @Header("authorization") String token);
}
