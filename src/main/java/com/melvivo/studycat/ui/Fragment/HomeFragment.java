/*
 * Shows the home screen's course label plus its explore and recommend lists, and lets the user
 * pick a school stage, course, version and grade stage in a bottom dialog. The four saved ids are
 * read from SpUtil in initData and passed to the HomeViewModel loads. The course tree returned by
 * loadCourseData fills mEdulList, which both the label builder and the dialog read. The dialog
 * cascades four grid lists: each level shows the children of the flagged entry one level up, and
 * its listeners rewrite those lists in place. Confirm sends a changed selection to the server and,
 * on success, saves the ids, reloads all three data sets and posts an AlterCourseEvent.
 */
package com.melvivo.studycat.ui.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.CourseSelectAdapter;
import com.melvivo.studycat.adapter.EdulSelectAdapter;
import com.melvivo.studycat.adapter.HomeExploreAdapter;
import com.melvivo.studycat.adapter.HomeRecommendAdapter;
import com.melvivo.studycat.adapter.StageSelectAdapter;
import com.melvivo.studycat.adapter.VersionSelectAdapter;
import com.melvivo.studycat.base.BaseApp;
import com.melvivo.studycat.base.CommonDialog;
import com.melvivo.studycat.base.FinalBaseFragment;
import com.melvivo.studycat.bean.AllCourseInfo;
import com.melvivo.studycat.bean.HomeExploreBean;
import com.melvivo.studycat.bean.HomeRecommendBean;
import com.melvivo.studycat.bean.UpdateCourse;
import com.melvivo.studycat.databinding.DialogAllCourseBinding;
import com.melvivo.studycat.databinding.FragmentHomeBinding;
import com.melvivo.studycat.event.AlterCourseEvent;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SafeListUtil;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends FinalBaseFragment {

    /**
     * Set in onCreateView, so any method that touches views works only after that call.
     */
    private FragmentHomeBinding mBinding;

    private HomeViewModel mViewModel;

    private HomeExploreAdapter mExploreAdapter;

    private HomeRecommendAdapter mRecommendAdapter;

    /**
     * Course tree from the last successful loadCourseData. It is empty until then, so a dialog
     * opened earlier shows four empty grids. It is refilled with clear and addAll, never
     * reassigned.
     */
    private List<AllCourseInfo.CourseEdul> mEdulList = new ArrayList<>();

    /**
     * The four saved selection ids. They change only after the server accepts an update in
     * updateCurrentCourse.
     */
    private String mCurrentEdulId;

    private String mCurrentCourseId;

    private String mCurrentVersionId;

    private String mCurrentStageId;

    /**
     * Read once and used only as the prefix of three stored flag keys.
     */
    String mToken;

    public HomeFragment() {
        // Read when the fragment object is built, not when its view is, so a token stored later is
        // not seen by this instance.
        mToken = (String) SpUtil.getParam("token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because initView binds mViewModel and the two adapters that
        // initData creates.
        initData();
        initView();
    }

    private void initData() {
        // Built directly, so each view creation gets a new view model with fresh observable
        // fields.
        mViewModel = new HomeViewModel(BaseApp.get());
        // Each id is read with "" passed to SpUtil as the fallback value.
        mCurrentEdulId = (String) SpUtil.getParam("eduStageId", "");
        mCurrentCourseId = (String) SpUtil.getParam("coursesId", "");
        mCurrentVersionId = (String) SpUtil.getParam("coursesVersionId", "");
        mCurrentStageId = (String) SpUtil.getParam("stageId", "");
        mExploreAdapter = new HomeExploreAdapter();
        mRecommendAdapter = new HomeRecommendAdapter();
    }

    private void initView() {
        mBinding.setViewModel(mViewModel);
        // Pushes the view model into the layout now instead of on the next frame.
        mBinding.executePendingBindings();

        mBinding.rvExplore.setAdapter(mExploreAdapter);
        mBinding.rvRecommend.setAdapter(mRecommendAdapter);

        clickListen();
        // The course tree loads once per view creation, while explore and recommend data reload in
        // every onResume.
        loadCourseData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("haha", "   home_refresh");
        // Runs on every return to the fragment, so both lists are refetched with whatever ids are
        // current at that moment.
        loadExploreData();
        loadRecommendData();
    }

    /**
     * Same pair of loads as onResume. mViewModel is set in initData, so this works only after
     * onViewCreated has run.
     */
    public void refreshData(){
        loadExploreData();
        loadRecommendData();
    }

    private void clickListen() {
        // Tapping the course-name row opens the picker dialog.
        mBinding.llCourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCourseDialog();
            }
        });
    }

    private void loadCourseData() {
        mViewModel.loadCourseData(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                JSON.parseObject(bean);
                // The raw JSON string is mapped onto AllCourseInfo, and setCourseData then
                // rebuilds the label from it.
                AllCourseInfo info = GsonUtils.fromJson(bean, AllCourseInfo.class);
                setCourseData(info);
            }

            @Override
            public void onFail(String msg) {
                // Only a failure whose message is exactly "10009" triggers reLogin. Any other
                // failure is ignored and the previous label stays.
                if ("10009".equals(msg)){
                    reLogin();
                }
            }
        });
    }

    public void loadExploreData() {
        // Sends the saved course, version and stage ids. The edul id is not passed to this load.
        mViewModel.loadExploreData(mCurrentCourseId, mCurrentVersionId, mCurrentStageId, new ResultCallBack<HomeExploreBean>() {
            @Override
            public void onSuccess(HomeExploreBean bean) {
                setExploreData(bean);
            }

            @Override
            public void onFail(String msg) {
                if ("10009".equals(msg)){
                    reLogin();
                }
            }
        });
    }

    private void setCourseData(AllCourseInfo bean) {
        // Cleared and refilled in place, so the list object itself stays the same.
        mEdulList.clear();
        mEdulList.addAll(bean.getData());
        currentCourseInfo();
    }

    /**
     * Walks down edul, course, version and stage, entering a level only through the entry whose id
     * matches the saved one, ignoring case. A level with no match leaves its name and every deeper
     * name empty. The loops do not break, so with duplicate ids the last match wins.
     */
    private void currentCourseInfo() {
        String edulName = "";
        String courseName = "";
        String stageName = "";
        String versionName = "";
        for (AllCourseInfo.CourseEdul info : mEdulList) {
            if (mCurrentEdulId.equalsIgnoreCase(info.getId())) {
                edulName = info.getEdulName();
                List<AllCourseInfo.StuCourse> stuCourses = info.getStuCoursesVos();
                for (AllCourseInfo.StuCourse course : stuCourses) {
                    if (mCurrentCourseId.equalsIgnoreCase(course.getCoursesId())) {
                        courseName = course.getCoursesName();
                        List<AllCourseInfo.CourseVersion> versions = course.getVersionList();
                        for (AllCourseInfo.CourseVersion version : versions) {
                            if (mCurrentVersionId.equalsIgnoreCase(version.getCoursesVersionId())) {
                                versionName = version.getCoursesVersionName();
                                List<AllCourseInfo.Stage> stages = version.getStageList();
                                for (AllCourseInfo.Stage stage : stages) {
                                    if (mCurrentStageId.equalsIgnoreCase(stage.getStageId())) {
                                        stageName = stage.getGradeStageName();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names are joined in the order edul, course, stage, version, with "/" before each
        // non-empty later name. Example: edul "E", course "C", no stage match and version "V" give
        // "E/C/V". When no edul matches, every name is empty and the label becomes "".
        StringBuffer buffer = new StringBuffer();
        buffer.append(edulName);
        if (!TextUtils.isEmpty(courseName)) {
            buffer.append("/");
            buffer.append(courseName);
        }
        if (!TextUtils.isEmpty(stageName)) {
            buffer.append("/");
            buffer.append(stageName);
        }
        if (!TextUtils.isEmpty(versionName)) {
            buffer.append("/");
            buffer.append(versionName);
        }
        mViewModel.getMCourseName().set(buffer.toString());
    }

    private void setExploreData(HomeExploreBean bean) {
        // Replaces the whole list and redraws every row.
        mExploreAdapter.setMList(bean.getOuter());
        mExploreAdapter.notifyDataSetChanged();
    }

    private void loadRecommendData() {
        mViewModel.loadRecommendData(mCurrentCourseId, mCurrentVersionId, mCurrentStageId, new ResultCallBack<HomeRecommendBean>() {
            @Override
            public void onSuccess(HomeRecommendBean bean) {
                setRecommendData(bean);
            }

            @Override
            public void onFail(String msg) {
                if ("10009".equals(msg)){
                    reLogin();
                }
            }
        });
    }

    private void setRecommendData(HomeRecommendBean bean) {
        // For a null or empty list the description is cleared and the empty flag set. The adapter
        // is not touched, so it keeps the list it last showed.
        if (bean.getOuter() == null || SafeListUtil.isEmpty(bean.getOuter())) {
            mViewModel.getMRecommendDesc().set("");
            mViewModel.getMIsRecommendSuc().set(true);
            mViewModel.getMIsRecommendEmpty().set(true);
            mViewModel.getMIsRecommendComplete().set(false);
        } else {
            mViewModel.getMIsRecommendSuc().set(false);
            //设置诊断知识点数
            int count = 0;
            // Counts items whose isDiagnosis() returns 1. Example: 2 of 5 items gives the
            // description "2/5" with complete false, and 5 of 5 gives "5/5" with complete true.
            for (HomeRecommendBean.OuterItem outer : bean.getOuter()) {
                if (1 == outer.isDiagnosis()) {
                    count += 1;
                }
            }
            mViewModel.getMIsRecommendEmpty().set(false);
            mViewModel.getMRecommendDesc().set(count + "/" + bean.getOuter().size());
            mViewModel.getMIsRecommendComplete().set(count == bean.getOuter().size());
            mRecommendAdapter.setMList(bean.getOuter());
            mRecommendAdapter.notifyDataSetChanged();
        }
    }

    public void showCourseDialog() {
        // Every call builds a new binding, new adapters and new lists. Between openings, only the
        // flags stored on the shared tree objects carry over.
        DialogAllCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_all_course, null, false);
        CommonDialog commonDialog = new CommonDialog(getActivity(), binding.getRoot());
        commonDialog.setGravity(Gravity.BOTTOM);
        commonDialog.setCanceledOnTouchOutside(true);

        // Each of the four pickers is a grid three columns wide.
        binding.rvEdul.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvCourse.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvVersion.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvStage.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        EdulSelectAdapter edulSelectAdapter = new EdulSelectAdapter();
        CourseSelectAdapter courseSelectAdapter = new CourseSelectAdapter();
        VersionSelectAdapter versionSelectAdapter = new VersionSelectAdapter();
        StageSelectAdapter stageSelectAdapter = new StageSelectAdapter();
        binding.rvEdul.setAdapter(edulSelectAdapter);
        binding.rvCourse.setAdapter(courseSelectAdapter);
        binding.rvVersion.setAdapter(versionSelectAdapter);
        binding.rvStage.setAdapter(stageSelectAdapter);

        //当前年段
        List<AllCourseInfo.CourseEdul> courseEdulList = new ArrayList<>();
        // Flags the saved edul, or the first edul when none matches.
        courseEdulList.addAll(getCourseEdulList(mCurrentEdulId));
        edulSelectAdapter.setMStuCoursesEdulList(courseEdulList);
        edulSelectAdapter.notifyDataSetChanged();

        //科目
        List<AllCourseInfo.StuCourse> stuCourses = new ArrayList<>();
        // The courses shown are those of the flagged edul. Versions and stages below follow the
        // same pattern, each reading the flag its helper has just set one level up.
        for (AllCourseInfo.CourseEdul courseEdul : courseEdulList) {
            if (courseEdul.isCurrentCourseEdul()) {
                stuCourses.addAll(courseEdul.getStuCoursesVos());
            }
        }
        List<AllCourseInfo.StuCourse> courseList = new ArrayList<>();
        // The saved course is flagged, or the first course when it is absent.
        courseList.addAll(getCourseList(mCurrentCourseId, stuCourses));
        courseSelectAdapter.setMStuCoursesVoList(courseList);
        courseSelectAdapter.notifyDataSetChanged();

        //版本
        List<AllCourseInfo.CourseVersion> courseVersions = new ArrayList<>();
        for (AllCourseInfo.StuCourse courseModel : courseList) {
            if (courseModel.isCurrentCourse()) {
                courseVersions.addAll(courseModel.getVersionList());
            }
        }

        List<AllCourseInfo.CourseVersion> versionList = new ArrayList<>();
        // The saved version is flagged, or the first version when it is absent.
        versionList.addAll(getVersionList(mCurrentVersionId, courseVersions));
        versionSelectAdapter.setMVersionList(versionList);
        versionSelectAdapter.notifyDataSetChanged();

        //年级阶段
        List<AllCourseInfo.Stage> stages = new ArrayList<>();
        for (AllCourseInfo.CourseVersion courseVersion : versionList) {
            if (courseVersion.isCurrentVersion()) {
                stages.addAll(courseVersion.getStageList());
            }
        }

        List<AllCourseInfo.Stage> stageList = new ArrayList<>();
        // The saved stage is flagged, or the first stage when it is absent.
        stageList.addAll(getStageList(mCurrentStageId, stages));
        stageSelectAdapter.setMStageList(stageList);
        stageSelectAdapter.notifyDataSetChanged();

        //1、选择学段
        EdulSelectAdapter.EdulSelectListener courseEdulListener = courseEdulModel -> {

            // Tapping the entry that is already flagged does nothing. Otherwise the flag moves to
            // the tapped id and the old entry is cleared.
            if (courseEdulModel.isCurrentCourseEdul()) {
                return;
            }
            //修改选择学段
            for (AllCourseInfo.CourseEdul edul : courseEdulList) {
                if (courseEdulModel.getId().equals(edul.getId())) {
                    edul.setCurrentCourseEdul(true);
                } else if (edul.isCurrentCourseEdul()) {
                    edul.setCurrentCourseEdul(false);
                }
            }
            edulSelectAdapter.setMStuCoursesEdulList(courseEdulList);
            edulSelectAdapter.notifyDataSetChanged();

            //auto设置科目、版本、年级阶段：如果是同一个学段则保存默认选中的，否则选择第一个
            //没有数据不设置默认选中
            courseList.clear();
            versionList.clear();
            stageList.clear();
            List<AllCourseInfo.StuCourse> autoStuCourseList = new ArrayList<>();
            List<AllCourseInfo.CourseVersion> autoVersionList = new ArrayList<>();
            List<AllCourseInfo.Stage> autoStageList = new ArrayList<>();
            // Picking the saved edul again restores the saved course, version and stage, with the
            // helpers falling back to the first entry. Versions are filled only when the saved
            // course id is among this edul's courses, and stages only when the saved version id is
            // among them. Picking another edul flags its first course, that course's first version
            // and that version's first stage.
            if (mCurrentEdulId.equals(courseEdulModel.getId())) {
                //同一个学段设置当前选中科目
                for (AllCourseInfo.CourseEdul courseEdul : courseEdulList) {
                    if (mCurrentEdulId.equals(courseEdul.getId()) && !SafeListUtil.isEmpty(courseEdul.getStuCoursesVos())) {
                        autoStuCourseList.addAll(courseEdul.getStuCoursesVos());
                        courseList.addAll(getCourseList(mCurrentCourseId, autoStuCourseList));
                    }
                }
                //同一个科目显示当前选中版本
                for (AllCourseInfo.StuCourse stuCourse : courseList) {
                    if (mCurrentCourseId.equals(stuCourse.getCoursesId()) && !SafeListUtil.isEmpty(stuCourse.getVersionList())) {
                        autoVersionList.addAll(stuCourse.getVersionList());
                        versionList.addAll(getVersionList(mCurrentVersionId, autoVersionList));
                    }
                }
                //同一个版本显示当前年级阶段
                for (AllCourseInfo.CourseVersion courseVersion : versionList) {
                    if (mCurrentVersionId.equals(courseVersion.getCoursesVersionId()) && !SafeListUtil.isEmpty(courseVersion.getStageList())) {
                        autoStageList.addAll(courseVersion.getStageList());
                        stageList.addAll(getStageList(mCurrentStageId, autoStageList));
                    }
                }
            } else {
                //设置当前学段下要显示的科目
                for (AllCourseInfo.CourseEdul courseEdul : courseEdulList) {
                    if (courseEdulModel.getId().equals(courseEdul.getId()) && !SafeListUtil.isEmpty(courseEdul.getStuCoursesVos())) {
                        autoStuCourseList.addAll(courseEdul.getStuCoursesVos());
                        courseList.addAll(getCourseList(autoStuCourseList.get(0).getCoursesId(), autoStuCourseList));
                    }
                }
                //设置默认版本
                for (AllCourseInfo.StuCourse stuCourse : courseList) {
                    if (autoStuCourseList.get(0).getCoursesId().equals(stuCourse.getCoursesId()) && !SafeListUtil.isEmpty(stuCourse.getVersionList())) {
                        autoVersionList.addAll(stuCourse.getVersionList());
                        versionList.addAll(getVersionList(stuCourse.getVersionList().get(0).getCoursesVersionId(), autoVersionList));
                    }
                }
                //设置默认年级阶段
                if (!SafeListUtil.isEmpty(versionList) && !SafeListUtil.isEmpty(versionList.get(0).getStageList())) {
                    autoStageList.addAll(versionList.get(0).getStageList());
                    stageList.addAll(getStageList(versionList.get(0).getStageList().get(0).getStageId(), autoStageList));
                }
            }

            // The adapters get the same list objects back and redraw in full.
            courseSelectAdapter.setMStuCoursesVoList(courseList);
            courseSelectAdapter.notifyDataSetChanged();

            versionSelectAdapter.setMVersionList(versionList);
            versionSelectAdapter.notifyDataSetChanged();

            stageSelectAdapter.setMStageList(stageList);
            stageSelectAdapter.notifyDataSetChanged();
        };
        edulSelectAdapter.setMCourseEdulListener(courseEdulListener);

        //2、选择科目
        CourseSelectAdapter.CourseSelectListener courseListener = courseModel -> {
            // Same pattern one level down. The edul list is left as it is, and only the version
            // and stage lists are rebuilt.
            if (courseModel.isCurrentCourse()) {
                return;
            }

            //修改选择科目
            for (AllCourseInfo.StuCourse course : courseList) {
                if (courseModel.getCoursesId().equals(course.getCoursesId())) {
                    course.setCurrentCourse(true);
                } else if (course.isCurrentCourse()) {
                    course.setCurrentCourse(false);
                }
            }
            courseSelectAdapter.setMStuCoursesVoList(courseList);
            courseSelectAdapter.notifyDataSetChanged();

            //设置默认版本、默认年级阶段（判断是否是同一个科目）
            versionList.clear();
            stageList.clear();
            List<AllCourseInfo.CourseVersion> autoVersionList = new ArrayList<>();
            List<AllCourseInfo.Stage> autoStageList = new ArrayList<>();
            // Picking the saved course again restores the saved version and stage. Any other
            // course flags its first version and that version's first stage.
            if (mCurrentCourseId.equals(courseModel.getCoursesId())) {
                //设置当前版本
                for (AllCourseInfo.StuCourse stuCourse : courseList) {
                    if (mCurrentCourseId.equals(stuCourse.getCoursesId()) && !SafeListUtil.isEmpty(stuCourse.getVersionList())) {
                        autoVersionList.addAll(stuCourse.getVersionList());
                        versionList.addAll(getVersionList(mCurrentVersionId, autoVersionList));
                    }
                }
                //设置当前年级阶段
                for (AllCourseInfo.CourseVersion courseVersion : versionList) {
                    if (mCurrentVersionId.equals(courseVersion.getCoursesVersionId()) && !SafeListUtil.isEmpty(courseVersion.getStageList())) {
                        autoStageList.addAll(courseVersion.getStageList());
                        stageList.addAll(getStageList(mCurrentStageId, autoStageList));
                    }
                }
            } else {
                //版本列表设置默认
                for (AllCourseInfo.StuCourse course : courseList) {
                    if (courseModel.getCoursesId().equals(course.getCoursesId()) && !SafeListUtil.isEmpty(course.getVersionList())) {
                        autoVersionList.addAll(course.getVersionList());
                        String autoVersion = course.getVersionList().get(0).getCoursesVersionId();
                        versionList.addAll(getVersionList(autoVersion, autoVersionList));
                    }
                }
                //年级阶段列表设置默认
                if (!SafeListUtil.isEmpty(versionList) && !SafeListUtil.isEmpty(versionList.get(0).getStageList())) {
                    autoStageList.addAll(versionList.get(0).getStageList());
                    String autoStageName = versionList.get(0).getStageList().get(0).getStageId();
                    stageList.addAll(getStageList(autoStageName, autoStageList));
                }
            }

            versionSelectAdapter.setMVersionList(versionList);
            versionSelectAdapter.notifyDataSetChanged();

            stageSelectAdapter.setMStageList(stageList);
            stageSelectAdapter.notifyDataSetChanged();
        };
        courseSelectAdapter.setMCourseListener(courseListener);

        //3、选择版本
        VersionSelectAdapter.VersionSelectListener versionSelectListener = versionModel -> {
            // Same pattern at the version level, and only the stage list is rebuilt below it.
            if (versionModel.isCurrentVersion()) {
                return;
            }
            //修改选择版本
            for (AllCourseInfo.CourseVersion version : versionList) {
                if (versionModel.getCoursesVersionId().equals(version.getCoursesVersionId())) {
                    version.setCurrentVersion(true);
                } else if (version.isCurrentVersion()) {
                    version.setCurrentVersion(false);
                }
            }
            versionSelectAdapter.setMVersionList(versionList);
            versionSelectAdapter.notifyDataSetChanged();

            //设置默认年级阶段
            stageList.clear();
            List<AllCourseInfo.Stage> autoStageList = new ArrayList<>();
            // Picking the saved version again restores the saved stage. Any other version flags
            // its first stage.
            if (mCurrentVersionId.equals(versionModel.getCoursesVersionId())) {
                //设置当前阶段
                for (AllCourseInfo.CourseVersion courseVersion : versionList) {
                    if (mCurrentVersionId.equals(courseVersion.getCoursesVersionId())) {
                        autoStageList.addAll(courseVersion.getStageList());
                        stageList.addAll(getStageList(mCurrentStageId, autoStageList));
                    }
                }
            } else {
                /*默认第一个*/
                for (AllCourseInfo.CourseVersion courseVersion : versionList) {
                    if (versionModel.getCoursesVersionId().equals(courseVersion.getCoursesVersionId()) && !SafeListUtil.isEmpty(versionModel.getStageList())) {
                        String autoStageId = courseVersion.getStageList().get(0).getStageId();
                        autoStageList.addAll(courseVersion.getStageList());
                        stageList.addAll(getStageList(autoStageId, autoStageList));
                    }
                }
            }
            stageSelectAdapter.setMStageList(stageList);
            stageSelectAdapter.notifyDataSetChanged();
        };
        versionSelectAdapter.setMVersionListener(versionSelectListener);

        //4、选择年级阶段
        StageSelectAdapter.StageClickListener stageListener = stage -> {
            // Stage is the last level, so only its flag moves and nothing below is rebuilt.
            if (stage.isCurrentStage()) {
                return;
            }

            for (AllCourseInfo.Stage stageItem : stageList) {
                if (stageItem.getStageId().equals(stage.getStageId())) {
                    stageItem.setCurrentStage(true);
                } else if (stageItem.isCurrentStage()) {
                    stageItem.setCurrentStage(false);
                }
            }
            stageSelectAdapter.setMStageList(stageList);
            stageSelectAdapter.notifyDataSetChanged();
        };
        stageSelectAdapter.setMStageListener(stageListener);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without sending anything. Flags changed while the dialog was open stay on
                // the tree objects, but the helpers reset them from the saved ids the next time
                // the dialog opens.
                commonDialog.cancel();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the flags from the four lists before the dialog closes.
                updateCurrentCourse(courseEdulList, courseList, versionList, stageList);
                commonDialog.cancel();
            }
        });
        commonDialog.show();
    }

    /**
     * Reads the flagged entry from each dialog list and sends it only if it differs from the saved
     * ids. A list with nothing flagged yields null, and then nothing is sent or stored.
     */
    private void updateCurrentCourse(List<AllCourseInfo.CourseEdul> courseEdulList,
                                     List<AllCourseInfo.StuCourse> stuCourseList,
                                     List<AllCourseInfo.CourseVersion> courseVersionList,
                                     List<AllCourseInfo.Stage> stageList) {
        String selectedEdulId = null;
        for (AllCourseInfo.CourseEdul edul : courseEdulList) {
            if (edul.isCurrentCourseEdul()) {
                selectedEdulId = edul.getId();
                break;
            }
        }
        String selectedCourseId = null;
        for (AllCourseInfo.StuCourse course : stuCourseList) {
            if (course.isCurrentCourse()) {
                selectedCourseId = course.getCoursesId();
                break;
            }
        }
        String selectedVersionId = null;
        for (AllCourseInfo.CourseVersion version : courseVersionList) {
            if (version.isCurrentVersion()) {
                selectedVersionId = version.getCoursesVersionId();
                break;
            }
        }
        String selectedStageId = null;
        for (AllCourseInfo.Stage stage : stageList) {
            if (stage.isCurrentStage()) {
                selectedStageId = stage.getStageId();
                break;
            }
        }

        if (selectedEdulId == null || selectedCourseId == null
                || selectedVersionId == null || selectedStageId == null) {
            return;
        }

        //是否有更改
        if (mCurrentEdulId.equals(selectedEdulId)
                && mCurrentCourseId.equals(selectedCourseId)
                && mCurrentVersionId.equals(selectedVersionId)
                && mCurrentStageId.equals(selectedStageId)) {
            return;
        }

        // The selected ids are reassigned inside the loops, so they are not effectively final and
        // cannot be captured by the callback. These copies can.
        String finalEduId = selectedEdulId;
        String finalCourseId = selectedCourseId;
        String finalVersionId = selectedVersionId;
        String finalStageId = selectedStageId;
        mViewModel.updateCourseInfo(selectedEdulId, selectedCourseId, selectedVersionId, selectedStageId, new ResultCallBack<UpdateCourse>() {
            @Override
            public void onSuccess(UpdateCourse bean) {
                //更新本地数据
                SpUtil.setParam("eduStageId", finalEduId);
                SpUtil.setParam("coursesId", finalCourseId);
                SpUtil.setParam("coursesVersionId", finalVersionId);
                SpUtil.setParam("stageId", finalStageId);
                // Three flags are stored as true under keys built from the token, for example
                // token + "_1_state".
                SpUtil.setParam(mToken + "_1_state", true);
                SpUtil.setParam(mToken + "_2_state", true);
                SpUtil.setParam(mToken + "_3_state", true);

                // The fields are updated before the reloads, because loadExploreData and
                // loadRecommendData read them.
                mCurrentEdulId = finalEduId;
                mCurrentCourseId = finalCourseId;
                mCurrentVersionId = finalVersionId;
                mCurrentStageId = finalStageId;
                //重刷课程名、知识点、诊断测评、拓展知识点
                loadCourseData();
                loadExploreData();
                loadRecommendData();
                EventBus.getDefault().post(new AlterCourseEvent());
            }

            @Override
            public void onFail(String msg) {
                if ("10009".equals(msg)){
                    reLogin();
                }
            }
        });
    }

    private List<AllCourseInfo.CourseEdul> getCourseEdulList(String currentEdulId) {
        // Returns a new list holding the same objects as mEdulList, so the flags set here also
        // appear on mEdulList's entries. An empty mEdulList yields a new empty list.
        List<AllCourseInfo.CourseEdul> courseEdulList = new ArrayList<>();
        if (SafeListUtil.isEmpty(mEdulList)) {
            return courseEdulList;
        }
        courseEdulList.addAll(mEdulList);
        boolean hasSetDefault = false;
        // Every entry's flag is reassigned. With unique ids exactly one ends up flagged, and when
        // none matches, the first entry is flagged instead.
        for (AllCourseInfo.CourseEdul courseEdul : courseEdulList) {
            if (currentEdulId.equals(courseEdul.getId())) {
                courseEdul.setCurrentCourseEdul(true);
                hasSetDefault = true;
            } else {
                courseEdul.setCurrentCourseEdul(false);
            }
        }
        if (!hasSetDefault) {
            courseEdulList.get(0).setCurrentCourseEdul(true);
        }
        return courseEdulList;
    }

    private List<AllCourseInfo.StuCourse> getCourseList(String currentCourseId, List<AllCourseInfo.StuCourse> stuCourseList) {
        List<AllCourseInfo.StuCourse> courseList = new ArrayList<>();
        if (SafeListUtil.isEmpty(stuCourseList)) {
            // Unlike the other helpers, empty input returns the given list itself rather than a
            // new one.
            return stuCourseList;
        }
        courseList.addAll(stuCourseList);
        boolean hasSetDefault = false;
        // Flags the course whose id matches, clears the rest, and flags the first course when none
        // matches.
        for (AllCourseInfo.StuCourse courseModel : courseList) {
            if (currentCourseId.equals(courseModel.getCoursesId())) {
                courseModel.setCurrentCourse(true);
                hasSetDefault = true;
            } else {
                courseModel.setCurrentCourse(false);
            }
        }

        if (!hasSetDefault) {
            courseList.get(0).setCurrentCourse(true);
        }
        return courseList;
    }

    private List<AllCourseInfo.CourseVersion> getVersionList(String currentVersionId, List<AllCourseInfo.CourseVersion> courseVersionList) {
        List<AllCourseInfo.CourseVersion> versionList = new ArrayList<>();
        if (SafeListUtil.isEmpty(courseVersionList)) {
            return versionList;
        }

        boolean hasSetDefault = false;
        // Sets each flag on the passed objects and collects them in the same order into a new
        // list. Example: ids [a, b, c] with current "b" flag b, while current "x" flags a.
        for (AllCourseInfo.CourseVersion version : courseVersionList) {
            if (currentVersionId.equals(version.getCoursesVersionId())) {
                version.setCurrentVersion(true);
                hasSetDefault = true;
            } else {
                version.setCurrentVersion(false);
            }
            versionList.add(version);
        }

        if (!hasSetDefault && !SafeListUtil.isEmpty(versionList)) {
            versionList.get(0).setCurrentVersion(true);
        }
        return versionList;
    }

    private List<AllCourseInfo.Stage> getStageList(String currentStageId, List<AllCourseInfo.Stage> stageList) {
        List<AllCourseInfo.Stage> autoStageList = new ArrayList<>();
        if (SafeListUtil.isEmpty(stageList)) {
            return autoStageList;
        }
        boolean hasSetDefault = false;
        // Same rule for stages. The flags change on the objects passed in, so the caller's source
        // list sees them as well.
        for (AllCourseInfo.Stage stage : stageList) {
            if (currentStageId.equals(stage.getStageId())) {
                stage.setCurrentStage(true);
                hasSetDefault = true;
            } else {
                stage.setCurrentStage(false);
            }
            autoStageList.add(stage);
        }

        if (!hasSetDefault && !SafeListUtil.isEmpty(autoStageList)) {
            autoStageList.get(0).setCurrentStage(true);
        }
        return autoStageList;
    }

}
