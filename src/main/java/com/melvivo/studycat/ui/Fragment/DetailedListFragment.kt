/*
 * Shows one type of weak-item list as pages loaded through DetailedTypeListViewModel, with
 * pull-to-refresh and load-more. onViewCreated reads the list type from the arguments, registers
 * with EventBus, sets up the adapter and binding, and then installs the click and refresh
 * listeners. Resuming, refreshing, reLoadData, loading more and AlterCourseEvent all call
 * loadData, which passes a successful result to setData. The shared values mPageIndex and mList
 * decide whether a result replaces the list or is added to its end. Each success also updates the
 * binding counters, reports weakTotal to mCallBack and may post WeakTabbarNumChangedEvent.
 */
package com.melvivo.studycat.ui.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melvivo.studycat.R
import com.melvivo.studycat.adapter.DetailedListAdapter
import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.base.FinalBaseFragment
import com.melvivo.studycat.bean.DetailedListBean
import com.melvivo.studycat.bean.DetailedListBean.SurplusItemModel
import com.melvivo.studycat.databinding.FragmentDetailedTypeListBinding
import com.melvivo.studycat.event.AlterCourseEvent
import com.melvivo.studycat.event.WeakTabbarNumChangedEvent
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.ui.activity.AnswerPageActivity
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity
import com.melvivo.studycat.util.SafeListUtil
import com.melvivo.studycat.viewmodel.DetailedTypeListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailedListFragment: FinalBaseFragment() {
    companion object{

        const val LIST_TYPE = "list_type"

        /**
         * Stores the type in the arguments under LIST_TYPE; initData reads it back and uses 1 if
         * there are no arguments.
         */
        fun newInstance(type:Int):DetailedListFragment{
            val bundle = Bundle()
            val fragment = DetailedListFragment()
            bundle.putInt(LIST_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    //采用的数据绑定
    private lateinit var mBinding: FragmentDetailedTypeListBinding
    //绑定的Viewmodel
    private lateinit var mViewModel:DetailedTypeListViewModel
    private lateinit var mAdapter: DetailedListAdapter
    /**
     * Optional listener that setData gives weakTotal to after each successful load, using 0 when
     * the value is missing.
     */
    var mCallBack: NumCallBack? = null

    /**
     * Sent to the view model and to both launched activities; the empty-state text treats any
     * value other than 2 or 3 like 1.
     */
    var type = 1
    /**
     * Page asked for by the next loadData; page 1 makes setData clear mList before adding results.
     */
    private var mPageIndex:Int = 1
    private val mNum = 20
    val mList: MutableList<SurplusItemModel> by lazy {
        ArrayList<SurplusItemModel>()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detailed_type_list,container,false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData(){
        // Registered here but unregistered in onDestroy; the view may be recreated for the same
        // fragment instance, so register only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        type = arguments?.getInt(LIST_TYPE) ?: 1
        mViewModel = DetailedTypeListViewModel(BaseApp.get())
        mAdapter = DetailedListAdapter()
        mAdapter.setHasStableIds(true)
        mBinding.rv.adapter = mAdapter
    }

    private fun initView(){
        //绑定视图与数据
        mBinding.viewModel = mViewModel
        mBinding.executePendingBindings()
        var desc = when(type){
            1 -> "知识"
            2 -> "方法"
            3 -> "题型"
            else -> "知识"
        }
        mBinding.tvDesc.text = "尚未发现${desc}清单薄弱项！"
        // Holds the type string only until the first successful load, when setData replaces it
        // with weakListTotal.
        mViewModel.mTotalNum.set(type.toString())
        clickListen()
        refreshListen()
    }

    private fun clickListen(){
        mAdapter.mListener = (object:DetailedListAdapter.DetailedListClickListener{
            override fun click(model:SurplusItemModel) {
                activity?.let { AnswerPageActivity.launchActivity(it,model.knowledgeId,model.id.toString(),model.knowledgeName,model.pointScore?:0,type) }
            }
        })
        mBinding.tvExplore.setOnClickListener {
            context?.let { context -> KnowledgePointListActivity.launchActivity(context,type) }
        }
    }

    fun refreshListen(){
        mBinding.srl.setOnRefreshListener {
            mPageIndex = 1
            // Keeps the depth already loaded: with 45 items a refresh asks for 45 on page 1, and
            // with 12 items it asks for 20.
            val num = if (mList.size > mNum) mList.size else mNum
            loadData(num)
        }
        mBinding.srl.setOnLoadMoreListener {
            // The page number goes up before the request, and each later page asks for mNum items.
            mPageIndex += 1
            loadData(mNum)
        }
    }

    override fun onResume() {
        super.onResume()
        ///初始界面数据
        mPageIndex = 1
        loadData(if (mList.size > mNum) mList.size else mNum)
    }

    fun reLoadData(){
        mPageIndex = 1
        loadData(if (mList.size > mNum) mList.size else mNum)
    }

    private fun loadData(num:Int){
      mViewModel.loadData(type,mPageIndex,num,resultCallBack = object:ResultCallBack<DetailedListBean>{
          override fun onSuccess(bean: DetailedListBean) {
              // Both indicators are stopped, so the callback does not need to know whether a
              // refresh or a load-more started it.
              mBinding.srl.finishLoadMore()
              mBinding.srl.finishRefresh()
              setData(bean)
              // If outer or isOne() is null, no WeakTabbarNumChangedEvent is posted.
              bean.outer?.isOne?.let { EventBus.getDefault().post(WeakTabbarNumChangedEvent(it)) }
          }

          override fun onFail(msg: String?) {
              mBinding.srl.finishLoadMore()
              mBinding.srl.finishRefresh()
              // Only the message "10009" leads to reLogin; any other failure just stops the
              // indicators and leaves the list as it is.
              if ("10009" == msg){
                  reLogin()
              }
          }
      })
    }

    private fun setData(bean:DetailedListBean){
        mViewModel.mTotalNum.set((bean.outer?.weakListTotal?:0).toString())
        mViewModel.mWaitedRemoveNum.set((bean.outer?.surplusTotal?:0).toString())
        mViewModel.mRemovedNum.set((bean.outer?.alreayEliminateTotal?:0).toString())
        mCallBack?.let {
            it.numDesc(bean.outer?.weakTotal?:0)
        }
        // Later pages add to mList; null entries in surplusList are dropped before adding.
        if (mPageIndex == 1){
            mList.clear()
        }
        bean.outer?.let {
            list -> list.surplusList?.let { mList.addAll(it.filterNotNull()) }
        }
        mViewModel.mIsEmpty.set(SafeListUtil.isEmpty(mList))
        // When the list is empty, only the binding's empty flag changes and the adapter is not
        // notified.
        if (mViewModel.mIsEmpty.get()) {
            return
        }
        mAdapter.mList = mList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A course change reloads from page 1 with the same sizing rule as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AlterCourseEvent){
        mPageIndex = 1
        loadData(if (mList.size > mNum) mList.size else mNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Lets a host receive the weak total from each successful load.
     */
    interface NumCallBack{
        fun numDesc(num:Int)
    }
}
