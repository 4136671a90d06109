/*
 * Shows a walking or running page with its total distance and a start button that opens the
 * countdown screen. getInstance stores the page type in the arguments. initViews finds the views
 * and attaches the click listener. initData then reads the type, sets the label and shows any sums
 * that arrived early, so it relies on initViews having run first. setKm caches each sum so a value
 * pushed before the views exist is not lost. The nested listener holds the fragment weakly and
 * checks for a step sensor and the activity-recognition permission before launching.
 */
package com.norvidor.zheb.newarch.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.base.arch.mvp.BaseFragment
import com.norvidor.zheb.R
import com.norvidor.zheb.newarch.data.entity.SportRecordSum
import com.norvidor.zheb.newarch.mvp.presenter.TimerFragPresenter
import com.norvidor.zheb.newarch.mvp.presenter.contract.TimerFragContact
import com.norvidor.zheb.newarch.mvp.ui.activity.CountDownActivity
import com.norvidor.zheb.step.utils.StepCountModeDispatcher

import java.lang.ref.WeakReference

class TimerFragment : BaseFragment<TimerFragContact.Presenter>(),TimerFragContact.View{

    companion object{

        const val PAGE_WALK = 0
        const val PAGE_RUN = 1


        /**
         * Arguments key whose value is PAGE_WALK or PAGE_RUN.
         */
        const val EXTRA_TYPE = "type"

        fun getInstance(type :Int) : TimerFragment{
            val fragment = TimerFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE ,type )
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mTvKm : TextView

    private lateinit var mTvDesc : TextView

    private lateinit var mBtnStart : AppCompatImageButton

    private lateinit var mTimerFragmentOnclickListener: TimerFragmentOnclickListener

    /**
     * Stays -1 when the fragment has no arguments; any value other than PAGE_RUN gets the walking
     * label and is passed on as is to the countdown.
     */
    private var type :Int = -1

    /** The day's sums, kept when they arrive before this page's views exist (initData shows them). */
    private var mSportRecordSum: SportRecordSum? = null

    override val layoutId: Int get() {
        return R.layout.fragment_timer
    }

    override fun initData() {
        arguments?.apply {
            // Bundle.getInt returns 0, which is PAGE_WALK, when the key is missing.
            type = getInt(EXTRA_TYPE)
        }
        mTvDesc.text =if(type == PAGE_RUN) "跑步总里程" else "健走总里程"
        mSportRecordSum?.let { setKm(it) }
    }

    override fun initViews() {
        mTvKm = mRootView.findViewById(R.id.tv_km)
        mTvDesc = mRootView.findViewById(R.id.tv_desc)

        mBtnStart = mRootView.findViewById(R.id.btn_start)
        mTimerFragmentOnclickListener = TimerFragmentOnclickListener(this)
        mBtnStart.setOnClickListener(mTimerFragmentOnclickListener)
    }

    override fun showProgress(loadText: String) {
    }

    override fun hideProgress() {
    }


    /**
     * Shows the distance with two decimals, e.g. 3.456 becomes "3.46"; the format follows the
     * default locale. Before the views exist the sums are kept for initData.
     */
    fun setKm(sportRecordSum : SportRecordSum){
        mSportRecordSum = sportRecordSum
        if (view != null) mTvKm.text = "${String.format("%.2f",sportRecordSum.distance)}"
    }

    override fun initPresenter(): TimerFragContact.Presenter {
        return TimerFragPresenter(this)
    }

   class TimerFragmentOnclickListener(fragment: TimerFragment) :View.OnClickListener{

       private val mWeakReference :WeakReference<TimerFragment> = WeakReference(fragment)

       override fun onClick(v: View?) {
           // A click after the fragment has been garbage-collected does nothing.
           val fragment = mWeakReference.get() ?: return
           if(v == fragment.mBtnStart){
               // 计步扫描
               val context = fragment.context ?: return

               if(!StepCountModeDispatcher.isSupportStepCountSensor(fragment.context)){
                   Toaster.show("该设备不支持计步功能")
                   return
               }
               // The callback opens CountDownActivity only when every requested permission was
               // granted; a partial or refused grant leaves the page unchanged.
               XXPermissions.with(fragment)
                   .permission(Permission.ACTIVITY_RECOGNITION)
                   .interceptor(PermissionInterceptorFactory.newInterceptorBlue("计步" ,"用于读取传感器数据计算您的行动步数"))
                   .request { _, all ->
                       if(all){
                           context.startActivity(CountDownActivity.getInstance(context ,fragment.type))
                       }
                   }
           }
       }

       companion object {
           /** Opens the countdown for the fragment's sport type once every permission is granted. */
           @JvmStatic
           fun launchCountDownIfGranted(context: android.content.Context, fragment: TimerFragment, permissions: List<*>, all: Boolean) {
               if (all) {
                   context.startActivity(CountDownActivity.getInstance(context, fragment.type))
               }
           }
       }
   }
}
