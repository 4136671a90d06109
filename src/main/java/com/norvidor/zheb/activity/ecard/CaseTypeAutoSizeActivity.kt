/*
 * Shows a fixed list of CaseType rows picked by the "type" extra, and hands the tapped row back to
 * the caller as the activity result. A caller builds the launch intent with getLaunchIntent. It
 * then reads EXTRA_CASE_TYPE and EXTRA_SHOW_DIALOG from the result intent. The activity finishes
 * as soon as a row is tapped.
 */
package com.norvidor.zheb.activity.ecard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.protocal.base.BaseHttpResult
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity
import com.norvidor.zheb.activity.ecard.adapter.CaseTypeAdapter
import com.norvidor.zheb.data.entity.CaseType
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

/**
 * Result-intent key for the chosen CaseType. It is declared at top level, so callers can read it
 * without going through the companion.
 */
const val EXTRA_CASE_TYPE = "case_type"

class CaseTypeAutoSizeActivity : YiBaoBaseAutoSizeActivity() {

    companion object {
        const val TYPE_DAIMTOUJIANXI = 1

        const val TYPE_HUBEIZHONGYANGONGYE = 2

        @JvmStatic
        fun getLaunchIntent(context: Context, type: Int): Intent {
            val intent = Intent(context, CaseTypeAutoSizeActivity::class.java)
            // The literal "type" must stay equal to EXTRA_TYPE, because initUI reads the extra
            // through that constant.
            intent.putExtra("type", type)
            return intent
        }

        const val EXTRA_TYPE = "type"
        const val EXTRA_SHOW_DIALOG = "dialog"
    }

    /**
     * The lookup runs on first access rather than at construction, so the layout must already be
     * set when initUI first touches this field.
     */
    private val mRvCaseType: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_case_type) }
    private val mList = mutableListOf<CaseType>()
    private val mCaseTypeAdapter = CaseTypeAdapter()

    override fun initManager() {

    }

    override fun initState() {
        setTitleBarVisible(true)
        setTitle("案件类型")
    }

    override fun initUI() {
        // A missing extra falls back to TYPE_DAIMTOUJIANXI. Any value other than 1 or 2 leaves
        // mList empty, so the screen shows no rows.
        when (intent.getIntExtra(EXTRA_TYPE, TYPE_DAIMTOUJIANXI)) {
            TYPE_DAIMTOUJIANXI -> {
                mList.add(CaseType("普通门诊", 2))
                mList.add(CaseType("慢性病门诊", 1))
            }

            TYPE_HUBEIZHONGYANGONGYE -> {
                mList.add(CaseType("门诊", 2))
                mList.add(CaseType("药房", 1))
            }

            else -> {

            }
        }
        mRvCaseType.layoutManager = LinearLayoutManager(this)
        mRvCaseType.adapter = mCaseTypeAdapter
        mCaseTypeAdapter.update(mList)
        mCaseTypeAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // The cast throws at runtime unless CaseType implements Serializable.
            intent.putExtra(EXTRA_CASE_TYPE, adapter.getItem(position) as Serializable)
            // This is true when the activity was launched with type 1 or with no type at all. For
            // example, type 2 gives false.
            intent.putExtra(EXTRA_SHOW_DIALOG, TYPE_DAIMTOUJIANXI == getIntent().getIntExtra(EXTRA_TYPE, TYPE_DAIMTOUJIANXI))

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDataResponse(response: BaseHttpResult?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_case_type_autosize)
    }


    override fun onClick(v: View?) {
    }
}
