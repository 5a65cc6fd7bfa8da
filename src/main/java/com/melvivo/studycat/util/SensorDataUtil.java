package com.melvivo.studycat.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorDataUtil {

    private static SensorDataUtil sensorDataUtil;

    /**
     * Created on first call; later calls return the same instance.
     */
    public static SensorDataUtil getInstance() {
        if (sensorDataUtil == null) {
            sensorDataUtil = new SensorDataUtil();
        }
        return sensorDataUtil;
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public void sensorLogin(String userName) {
    }

    /**
     * 用户属性设置
     *
     * @param userName
     */
    public void sensorProfileSet(String userName) {
        // JSONObject.put only throws JSONException for a non-finite double or a null key, so the
        // catch blocks here cannot fire with the argument types used.
        try {
            JSONObject properties = new JSONObject();
            // The role value is a fixed string; the userName argument is not read.
            properties.put("userRole", "学生端");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户点击注册
     */
    public void sensorClickSignUp() {
        try {
            // No properties are added for this event.
            JSONObject properties = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 底部tab按钮点击
     *
     * @param tabTitle   底部按钮名称
     * @param buttonName 点击选择模块按钮名称
     */
    public void sensorButtonClick(String tabTitle, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            // With org.json, putting a null String removes the key instead of storing null, so a
            // null tabTitle or buttonName leaves that key absent.
            properties.put("tabTitle", tabTitle);
            properties.put("buttonName", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理缓存
     *
     * @param cacheSize
     */
    public void sensorclearCache(double cacheSize) {
        try {
            JSONObject properties = new JSONObject();
            // cacheSize is the only double field in this class. A NaN or infinite value makes put
            // throw, and the object is left without this key.
            properties.put("cacheSize", cacheSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 听音频
     *
     * @param lessonType  课程类型
     * @param audioType   音频类型
     * @param audioId     音频id
     * @param audioName   音频名称
     */
    public void sensorlistenAudio(String lessonType, String audioType, int audioId, String audioName) {
        try {
            JSONObject properties = new JSONObject();
            // The same four keys are built for listen, download and delete, so only the method
            // distinguishes the three events.
            properties.put("lessonType", lessonType);
            properties.put("audioType", audioType);
            properties.put("audioId", audioId);
            properties.put("audioName", audioName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 下载音频点击操作
     *
     * @param lessonType  课程类型
     * @param audioType   音频类型
     * @param audioId     音频id
     * @param audioName   音频名称
     */
    public void sensordownloadAudio(String lessonType, String audioType, int audioId, String audioName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("lessonType", lessonType);
            properties.put("audioType", audioType);
            properties.put("audioId", audioId);
            properties.put("audioName", audioName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 删除音频点击操作
     *
     * @param lessonType  课程类型
     * @param audioType   音频类型
     * @param audioId     音频id
     * @param audioName   音频名称
     */
    public void sensordelAudio(String lessonType, String audioType, int audioId, String audioName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("lessonType", lessonType);
            properties.put("audioType", audioType);
            properties.put("audioId", audioId);
            properties.put("audioName", audioName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击查看学习记录 进入课程查看学习报告
     *
     * @param lessonType 课程类型
     * @param type       分享/非分享
     * @param recordId   记录id
     */
    public void sensordelviewLearningRecord(String lessonType, String type, int recordId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("lessonType", lessonType);
            // type carries the share / non-share flag as a string.
            properties.put("type", type);
            properties.put("recordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入查看榜单
     *
     * @param rankType   榜单类型
     * @param lessonType 课程名称
     * @param rankTitle  榜单标题
     */
    public void sensorviewRankingList(String rankType, String lessonType, String rankTitle) {
        try {
            JSONObject properties = new JSONObject();
            // A null rankType, lessonType or rankTitle removes that key rather than storing null.
            properties.put("rankType", rankType);
            properties.put("lessonType", lessonType);
            properties.put("rankTitle", rankTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击开始考试
     *
     * @param homeworkType  作业类型
     * @param homeworkTitle 作业标题  即考试名称
     * @param testStatus    考试状态
     * @param homeworkId    作业id
     */
    public void sensortestStart(String homeworkType, String homeworkTitle, String testStatus, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkTitle", homeworkTitle);
            // testStatus is passed through as a string, unchecked.
            properties.put("testStatus", testStatus);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 确认付费看点读
     *
     * @param homeworkId      作业id
     * @param homeworkType    作业类型
     * @param redotime        剩余点读次数
     * @param storyNoList     关卡列表
     * @param payGoldBeanNum  付费x金豆
     */
    public void sensorpayGoldBean(int homeworkId, String homeworkType, String redotime, String storyNoList, int payGoldBeanNum) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkId", homeworkId);
            properties.put("homeworkType", homeworkType);
            // redotime is a String here, not a number, and appears with the same key in the two
            // submit events.
            properties.put("redotime", redotime);
            properties.put("storyNoList", storyNoList);
            // The key is capitalized "PayGoldBeanNum", unlike the parameter name, so readers of
            // this event must use that exact spelling.
            properties.put("PayGoldBeanNum", payGoldBeanNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击进入进入关卡
     *
     * @param homeworkType      作业类型-- 课上AM、课上PM、导学
     * @param homeworkId        作业ID
     * @param storyNo           AM代表课上关卡、PM代表课下关卡、导学代表登录关卡
     * @param storyTitle        课上-关卡名、课下-任务名、导学-无
     * @param storyPictureUrl   课上-关卡图片、课下-关卡图片、导学-章节图
     */
    public void sensorstoryStart(String homeworkType, int homeworkId, String storyNo, String storyTitle, String storyPictureUrl) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            // storyNo is a string whose meaning depends on homeworkType (AM, PM or guided study).
            properties.put("storyNo", storyNo);
            properties.put("storyTitle", storyTitle);
            properties.put("storyPictureUrl", storyPictureUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图片舞台跳转至下一页
     *
     * @param imgUrl       图片名
     * @param loadTime     图片加载时间
     * @param questionId   小题id
     * @param questionNo   小题编号
     * @param homeworkType 课业类型
     * @param homeworkId   课业id
     */
    public void sensorpictureEnd(String imgUrl, int loadTime, int questionId, String questionNo,
                                 String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("imgUrl", imgUrl);
            // loadTime is stored as an int with whatever unit the caller measured in.
            properties.put("loadTime", loadTime);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音舞台跳转至下一页
     *
     * @param audioUrl        音频名称
     * @param voiceLength     录音总时间
     * @param voicePlayLength 录音播放时间
     * @param questionId      小题id
     * @param questionNo      小题编号
     * @param homeworkType    课业类型
     * @param homeworkId      课业id
     */
    public void sensorvoiceEnd(String audioUrl, String voiceLength, String voicePlayLength, int questionId,
                               String questionNo, String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("audioUrl", audioUrl);
            // Both lengths are strings here, while playTime and recordTime in
            // sensorvoiceTestQuestionInit are ints.
            properties.put("voiceLength", voiceLength);
            properties.put("voicePlayLength", voicePlayLength);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交选择题答案
     *
     * @param questionId   小题id
     * @param questionNo   小题编号
     * @param homeworkType 课业类型
     * @param homeworkId   课业id
     * @param isRight      题目是否回答正确
     * @param rightAnswer  正确答案
     * @param selectAnswer 作答答案
     */
    public void sensoranswer(int questionId, String questionNo,
                             String homeworkType, int homeworkId, boolean isRight, String rightAnswer, String selectAnswer) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            // isRight is stored as a JSON boolean.
            properties.put("isRight", isRight);
            properties.put("rightAnswer", rightAnswer);
            properties.put("selectAnswer", selectAnswer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 出现故事闯关结果展示蒙版
     *
     * @param homeworkType   课业类型-课上AM 课下PM 导学
     * @param homeworkId     课业id
     * @param storyNo        AM代表课上关卡 PM代表课下关卡 导学代表登录关卡
     * @param awardGoldNum   赠送金豆数
     * @param rightNum       答题正确题目数
     * @param questionSum    总共题目数
     */
    public void sensorstoryResult(String homeworkType, int homeworkId, String storyNo,
                                  int awardGoldNum, int rightNum, int questionSum) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("storyNo", storyNo);
            properties.put("awardGoldNum", awardGoldNum);
            // rightNum and questionSum are stored separately; no ratio is computed here.
            properties.put("rightNum", rightNum);
            properties.put("questionSum", questionSum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 出现考试结果展示蒙版
     *
     * @param homeworkType   课业类型-学情测评、每日一测、模拟考、月考、周考
     * @param homeworkId     课业id
     * @param awardGoldNum   发放金豆数
     * @param testResult     考试结果
     */
    public void sensortestResult(String homeworkType, int homeworkId, int awardGoldNum, int testResult) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("awardGoldNum", awardGoldNum);
            // testResult is an int, unlike the string result fields in sensorrecordEnd.
            properties.put("testResult", testResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至考试或故事 => 资源下载阶段开始事件
     * @param homeworkType 课业类型-课上AM 课下PM 导学--学情测评、每日一测、模拟考、月考、周考
     * @param homeworkId   课业ID
     */
    public void sensorresourceDownloadStart(String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            // The four resource-download events (start, quit, reload, end) carry the same two
            // keys, so only the method tells them apart.
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至考试或故事 => 资源下载阶段退出下载
     * @param homeworkType 课业类型-课上AM 课下PM 导学--学情测评、每日一测、模拟考、月考、周考
     * @param homeworkId   课业ID
     */
    public void sensorresourceDownloadQuit(String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至考试或故事 => 资源下载阶段重新下载
     * @param homeworkType 课业类型-课上AM 课下PM 导学--学情测评、每日一测、模拟考、月考、周考
     * @param homeworkId   课业ID
     */
    public void sensorresourceDownloadReload(String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至考试或故事 => 资源下载阶段正常完成下载
     * @param homeworkType 课业类型-课上AM 课下PM 导学--学情测评、每日一测、模拟考、月考、周考
     * @param homeworkId   课业ID
     */
    public void sensorresourceDownloadEnd(String homeworkType, int homeworkId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音题初始化
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param playTime     标准录音时长
     * @param recordTime   作答录音时长
     * @param questionId   小题ID
     * @param questionNo   小题编号
     */
    public void sensorvoiceTestQuestionInit(String homeworkType, int homeworkId, int playTime, int recordTime, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            // Both durations are ints with the caller's unit.
            properties.put("playTime", playTime);
            properties.put("recordTime", recordTime);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击重听标准录音
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param questionId   小题ID
     * @param questionNo   小题编号
     */
    public void sensorvoiceTestStandardReplay(String homeworkType, int homeworkId, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击按住录音
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param questionId   小题ID
     * @param questionNo   小题编号
     */
    public void sensorrecordStart(String homeworkType, int homeworkId, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            // The replay, record-start, rerecord, MIC and pause events all carry the same four
            // keys.
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音转写，实时接收赤声数据
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param questionId   小题ID
     * @param questionNo   小题编号
     */
    public void sensorcontendMIC(String homeworkType, int homeworkId, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音转写结束，录音转写完成
     * @param homeworkType  课业类型-课上AM 课下PM 导学
     * @param homeworkId    课业ID
     * @param questionId    小题ID
     * @param questionNo    小题编号
     * @param competitiveTime   用户作答时长
     * @param hitRate           关键词命中数
     * @param keywords          站位A、B等标识关键词拼接字符串
     * @param fluency           流畅度
     * @param integrity         标准度
     * @param audioUrl          音频url
     * @param chishengResult    赤声转义结果
     * @param backendResult     朗读后台结果
     */
    public void sensorrecordEnd(String homeworkType, int homeworkId, int questionId, String questionNo,
                                int competitiveTime, int hitRate, String keywords, int fluency,
                                int integrity, String audioUrl, String chishengResult, String backendResult) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
            // Only these twelve keys are recorded. The string results are stored as given, and a
            // null one drops its key.
            properties.put("competitiveTime", competitiveTime);
            properties.put("hitRate", hitRate);
            properties.put("keywords", keywords);
            properties.put("fluency", fluency);
            properties.put("integrity", integrity);
            properties.put("audioUrl", audioUrl);
            properties.put("chishengResult", chishengResult);
            properties.put("backendResult", backendResult);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击再录一次按钮
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param questionId   小题ID
     * @param questionNo   小题编号
     */
    public void sensorrerecording(String homeworkType, int homeworkId, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击继续完成学习者说录音
     * @param homeworkType 课业类型-课上AM 课下PM 导学
     * @param homeworkId   课业ID
     * @param questionId   小题ID
     * @param questionNo   小题编号
     * @param isFinish     0未完成 1完成
     */
    public void sensorcontinue(String homeworkType, int homeworkId, int questionId, String questionNo, String isFinish) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
            // The key is "is_finish" in snake case, unlike the other camelCase keys. The value is
            // a string "0" or "1", per the parameter doc.
            properties.put("is_finish", isFinish);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连续点读页点击交卷
     * @param homeworkType  课业类型-课上AM 课下PM 导学
     * @param homeworkId    课业ID
     * @param redotime      剩余点读次数
     * @param storyNo       闯关关卡编号
     */
    public void sensorsubmitStoryResult(String homeworkType, int homeworkId, String redotime, String storyNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            // storyNo is only in the story submit; sensorsubmitTestResult carries just the type,
            // id and redotime.
            properties.put("redotime", redotime);
            properties.put("storyNo", storyNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 考试作答页点击交卷
     * @param homeworkType  课业类型-课上AM 课下PM 导学
     * @param homeworkId    课业ID
     * @param redotime      剩余点读次数
     */
    public void sensorsubmitTestResult(String homeworkType, int homeworkId, String redotime) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("redotime", redotime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连续点读页 播放过程中主动点击暂停按钮
     * @param homeworkType  课业类型-课上AM 课下PM 导学
     * @param homeworkId    课业ID
     * @param questionId    小题ID
     * @param questionNo    小题编号
     */
    public void sensorplayPause(String homeworkType, int homeworkId, int questionId, String questionNo) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("homeworkType", homeworkType);
            properties.put("homeworkId", homeworkId);
            properties.put("questionId", questionId);
            properties.put("questionNo", questionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
