/*
 * Holds the server's base address and the relative endpoint paths that BaseApiserver binds its
 * methods to.
 */
package com.melvivo.studycat.net;

public interface Api {
    /**
     * Unlike the paths, url comes from a method call, so it cannot appear in an annotation and is
     * instead passed to Retrofit's baseUrl when services are built. The paths carry no leading
     * slash, so Retrofit resolves them beneath the base URL's path, which must end with a slash; a
     * path starting with a slash would resolve from the host root instead. Each value must match
     * the server's route exactly: renaming a constant changes nothing on the wire, but editing its
     * value does.
     */
    String url = NetEnvironment.getBaseUrl();
    //获取验证码
    String sms_login_send_verification_code = "api/user/v1/user/sms_login_send_verification_code";

    //登录
    String sms_login = "api/user/v1/user/sms_login";

    //退出登录
    String logout = "api/user/v1/user/logout";

    //注销账号
    String cancellation = "api/user/v1/user/logOff";

    //一键登录
    String oneLogin = "api/user/v1/user/oneLogin";

    //通过token获取用户信息
    String getUserByToken = "api/user/v1/user/getUserByToken";

    //用户更新课程
    String updateCourse = "api/user/v1/user/updateUserCouress";

    //课程列表
    String getAllCourse = "api/business/stuCourses/getStuCoursesAll";

    //获取教材版本
    String getMaxUserEdition = "api/business/userEdition/getMaxUserEdition";

    //保存修改个人信息
    String updateUser = "api/user/v1/user/updateUser";

    //数据看板
    String chartData = "api/business/baseUserChart/getBaseUserChartByTppe";

    //详细清单
    String DetailedList = "api/business/weakList/getWeakListByType";

    //首页-学习探索
    String homeExploreData = "api/business/learnExploration/getLearnExplore";

    //首页-今日推荐
    String homeRecommendData = "api/business/learnExploration/getTodayRecommend";

    //知识点学习
    String knowledgeLearn = "api/business/knowledgeList/getStudyKnowledge";

    //知识点列表
    String knowledgeList = "api/business/knowledgeList/getKnowledgeList";

    //知识点做题
    String knowledgeAnswerData = "api/business/questionKnowledge/getExamPapeKnowledgeNext";

    //题型学习
    String questTypeLearn = "api/business/baseTopicList/getStudyTopic";

    //题型列表
    String questTypeList = "api/business/baseTopicList/getTopicList";

    //题型做题
    String questTypeAnswerData = "api/business/questionTopic/getExamPapeTopicNext";

    //做题方法学习
    String methodLearn = "api/business/baseMethodList/getStudyMethod";

    //做题方法列表
    String methodList = "api/business/baseMethodList/getMethodList";

    //做题方法做题
    String methodAnswerData = "api/business/questionMethod/getExamPapeMethodNext";

    //知识点做题提交
    String submitKnowledge="api/business/questionKnowledge/updateExamPapeKnowledgeSubmit";

    //题型做题提交
    String submitQuestType="api/business/questionTopic/updateExamPapeTopicSubmit";

    //做题方法做题提交
    String submitMethod="api/business/questionMethod/updateExamPapeMethodSubmit";

    //报告
    String reportData="api/business/examPaperQu/getExamPapeReport";

    //报告答题卡
    String reportCard="api/business/examPaperQu/getExamPapeReportPage";

    //反馈建议
    String saveUserFeed="api/business/userFeedback/saveUserFeed";

    //兑换会员
    String verificationCode="api/business/exchangeCode/verificationCode";

    //购买课程-提交订单
    String submitCourseOrder="api/business/stuCoursesOrder/submitCoursesOrder";

    //购买课程-获取课程订单
    String getCoursesOrderAll="api/business/stuCoursesOrder/getCoursesOrderAll";

    //获取课价格包
    String getCoursePriceList="api/business/product/getProductByCidAndCVeId";

    //文件上传
    String upload = "api/business/file/v1/file/upload";



}
