/*
 * Shows the internet hospital home page as one scrolling list built from a single home page
 * request. loadHomePage fetches the data off the main thread. onSuccess and onError route the
 * answer into showHomePage, which flattens it through buildItems into header rows and section rows
 * for MedicalHomeAdapter, or shows the no-data view instead. The pull-to-refresh listener and
 * onViewCreated both start the same request, and each answer replaces the whole list. Pending
 * requests are collected in mDisposables and dropped in onDestroyView, so a late answer cannot
 * reach views that are gone.
 */
package com.norvidor.zheb.activity.home.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.MedicalHomePermissionCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.permissions.XXPermissions
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_utils.data.ZhebFunctionKeyValue
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.GlobalManager
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.medicalentities.ActivityListBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.HealthClassListBean
import com.norvidor.zheb.newarch.data.entity.medicalentities.MedicalTagsEntity
import com.norvidor.zheb.newarch.data.entity.medicalentities.PrivateDoctorListBean
import com.norvidor.zheb.newarch.mvp.ui.adapter.MedicalHomeAdapter
import com.norvidor.zheb.old.zxing.activity.CaptureActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The internet hospital's home tab: its sections (sending medicine, consultations, activities,
 * the health mall, ...) from the home page request, each under its tag's title; pull to reload,
 * scan a code, or ask customer service.
 */
class MedicalHomeFragment : Fragment(), View.OnClickListener {

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTvNoData: View
    private lateinit var mAdapter: MedicalHomeAdapter
    /**
     * clear disposes the pending requests but leaves the container usable, so a later view of this
     * same fragment can add new requests to it.
     */
    private val mDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.medical_home_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_main_title)!!.text = "互联网医院"
        view.findViewById<View>(R.id.iv_medical_scan)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.iv_kf)!!.setOnClickListener(this)
        mRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.srl_medical)!!
        mRecyclerView = view.findViewById<RecyclerView>(R.id.rv_sendmedical)!!
        mTvNoData = view.findViewById<View>(R.id.tv_no_data)!!
        // The adapter starts empty and is filled only by showHomePage; Glide.with(this) ties its
        // image loads to this fragment's lifecycle.
        mAdapter = MedicalHomeAdapter(mutableListOf(), Glide.with(this))
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = mAdapter
        // A pull and the first load run the same request, so both paths end in the same onSuccess
        // or onError handling.
        mRefreshLayout.setOnRefreshListener { loadHomePage() }
        loadHomePage()
    }

    private fun loadHomePage() {
        // The request carries the app's version name. It runs on the io scheduler, and the answer
        // is delivered on the main thread, where the views below may be touched.
        RetrofitManager.getInstance().apiService.getMedicalHomePage(GlobalManager.getVersionName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResult<MedicalTagsEntity>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onSuccess(result: BaseResult<MedicalTagsEntity>) {
                    // finishRefresh is called in both outcomes, so the pull indicator stops
                    // whether or not a pull started the load.
                    mRefreshLayout.finishRefresh()
                    val entity = result.data
                    // A failed result code or missing data empties the list and shows the no-data
                    // view, even if rows were shown before.
                    if (result.isSuccess && entity != null) {
                        showHomePage(entity)
                    } else {
                        showHomePage(null)
                    }
                }

                override fun onError(e: Throwable) {
                    mRefreshLayout.finishRefresh()
                    // A network error keeps rows already on screen; only an empty list switches to
                    // the no-data view.
                    if (mAdapter.data.isEmpty()) {
                        showHomePage(null)
                    }
                }
            })
    }

    private fun showHomePage(entity: MedicalTagsEntity?) {
        val items = if (entity != null) buildItems(entity) else mutableListOf()
        if (entity != null) {
            // The adapter's entity is replaced only when there is one, so a failed load empties
            // the list but leaves the previous entity in the adapter.
            mAdapter.setMedicalTagsEntity(entity)
        }
        mAdapter.setList(items)
        // An entity whose sections are all empty also gives zero items, so it shows the no-data
        // view just as a null entity does.
        mTvNoData.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        mRecyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_medical_scan -> {
                MbClickUtils.onClickEvent(v.context, MedicalHomeFragment::class.java, "互联网医院-扫一扫")
                // The interceptor shows the purpose text before the camera request, and
                // MedicalHomePermissionCallback receives the answer.
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .interceptor(PermissionInterceptorFactory.newInterceptorBlue("扫一扫", "用于调用摄像头扫描二维码"))
                    .request(MedicalHomePermissionCallback(this))
            }
            R.id.iv_kf -> ActivityUtils.goToActivity(ZhebFunctionKeyValue.ZXKF.functionName, v.context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the pending request stops its callbacks, which would otherwise call
        // finishRefresh and setList on destroyed views.
        mDisposables.clear()
    }

    companion object {

        @JvmStatic
        fun newInstance(): MedicalHomeFragment = MedicalHomeFragment()

        /**
         * The camera permission's answer: with it the code scanner opens.
         */
        @JvmStatic
        fun onCameraPermissionResult(fragment: MedicalHomeFragment, permissions: List<*>?, all: Boolean) {
            // A fragment that is no longer attached has no context, so the answer is dropped.
            val context = fragment.context ?: return
            if (all) {
                fragment.startActivity(Intent(context, CaptureActivity::class.java))
            }
        }

        /**
         * The page's rows: each tag's title (in tag_sort order) followed by the section whose
         * item type is that tag_sort.
         */
        @JvmStatic
        fun buildItems(entity: MedicalTagsEntity): MutableList<MultiItemEntity> {
            val items = mutableListOf<MultiItemEntity>()
            val sections = entity.tag_items
            // Without tags nothing is shown, even when tag_items holds sections.
            val tags = entity.tags ?: return items
            // sortedBy returns a new list and is stable, so tags with equal tag_sort keep their
            // order. Two tags with the same tag_sort each get a header followed by the same
            // section.
            for (tag in tags.sortedBy { it.tag_sort }) {
                val section: List<MultiItemEntity> = when (tag.tag_sort) {
                    MedicalHomeAdapter.TYPE_SENDMEDICAL -> sections?.sendMedicals.orEmpty()
                    MedicalHomeAdapter.TYPE_INQUIRY -> sections?.inquiryBeans.orEmpty()
                    // The activities become one ActivityListBean row rather than one row each. For
                    // example, three activities give a header plus one row, while three
                    // send-medicine items give a header plus three rows.
                    MedicalHomeAdapter.TYPE_ACTIVITY ->
                        sections?.activityBeans?.takeIf { it.isNotEmpty() }?.let { listOf(ActivityListBean(it)) }.orEmpty()
                    MedicalHomeAdapter.TYPE_HEALTHMALL -> sections?.healthMallBeans.orEmpty()
                    MedicalHomeAdapter.TYPE_CHINESEMEDICAL -> sections?.chineseMedicalBeans.orEmpty()
                    MedicalHomeAdapter.TYPE_HEALTHSERVICE -> sections?.healthServiceBeans.orEmpty()
                    MedicalHomeAdapter.TYPE_HEALTHCLASS ->
                        sections?.healthClassBeans?.takeIf { it.isNotEmpty() }?.let { listOf(HealthClassListBean(it)) }.orEmpty()
                    MedicalHomeAdapter.TYPE_SPECIALIZED_SUBJECT -> sections?.specializedBeans.orEmpty()
                    MedicalHomeAdapter.TYPE_PRIVATE_DOCTORS ->
                        sections?.privateDoctorBeans?.takeIf { it.isNotEmpty() }?.let { listOf(PrivateDoctorListBean(it)) }.orEmpty()
                    else -> emptyList()
                }
                // A tag whose section is empty or whose tag_sort matches no type is left out with
                // its header, so no header stands alone.
                if (section.isNotEmpty()) {
                    items.add(tag)
                    items.addAll(section)
                }
            }
            return items
        }
    }
}
