/*
 * A bottom dialog for entering a payment password on a keypad whose digits are shuffled when the
 * dialog is created. Taps on the GridView go to NewPasswordView, and its change and completion
 * events, plus the close button, go to the IKeyboardListener set by the caller. The caller drives
 * the rest: showLoading blocks key input while a check runs, and setPaySuccess(true) shows the
 * success panel and dismisses after three seconds. Dismissing resets the password, panel, loading
 * state and pending timer so the same dialog can be shown again.
 */
package com.norvidor.zheb.newarch.widgets.newpaykeyboard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.norvidor.zheb.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * 自定义键盘对话框
 */
class NewKeyboardDialog @JvmOverloads constructor(context: Context?, themeResId: Int = com.norvidor.base_ui.R.style.KeyboardDialog) : BaseDialog(
    context, themeResId
),
    AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * These lazy views look themselves up on first use, so none of them may be read before
     * onCreate has set the content view.
     */
    private val mPasswordView: NewPasswordView by lazy { findViewById<NewPasswordView>(R.id.dialog_password) }
    private val mRlPaySuccess: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_pay_success) }
    private val mViewPassword: LinearLayout by lazy { findViewById<LinearLayout>(R.id.view_password) }
    private val mTvPayDetail: TextView by lazy { findViewById<TextView>(R.id.tv_pay_detail) }
    private val mLoadingText: TextView by lazy { findViewById<TextView>(R.id.loading_text) }
    private val mDialogClose: ImageView by lazy { findViewById<ImageView>(R.id.dialog_close) }
    private val mDialogLoading: View by lazy { findViewById<View>(R.id.dialog_loading) }

    // Rx
    private var mDisposable: Disposable? = null

    /** 数字键盘适配器 */
    private val mKeyboardAdapter by lazy {
        NewKeyboardGridAdapter()
    }
    /**
     * False while the loading view is shown; onItemClick ignores taps then.
     */
    private var canClick = true

    /** 键盘监听器  */
    private var mOnListener: IKeyboardListener? = null
    fun clearPassword() {
        mPasswordView.clearPassword()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框布局
        setContentView(R.layout.new_keyboard_dialog)
        // 不能通过触摸或点击外部区域来关闭此对话框
        setCanceledOnTouchOutside(false)
        // 设置重力
        setGravityBottom()
        // Events are dropped while no listener is set.
        mPasswordView.setOnPasswordListener(object : NewPasswordView.OnPasswordListener {
            override fun onPasswordChange(password: String?) {
                mOnListener?.onPasswordChange(password)
            }

            override fun onPasswordComplete(password: String?) {
                mOnListener?.onPasswordComplete(password)
            }
        })
        val dialogGrid = findViewById<GridView>(R.id.dialog_grid)
        mDialogClose.setOnClickListener {
            mOnListener?.onClose()
        }
        // 设置数字键盘适配器
        dialogGrid.setAdapter(mKeyboardAdapter)
        // 设置按键点击监听
        dialogGrid.setOnItemClickListener(this)
        // 设置按键长按监听
        dialogGrid.setOnItemLongClickListener(this)
        // This is the dialog's only dismiss listener; a caller that sets its own would replace
        // this reset.
        setOnDismissListener(DialogInterface.OnDismissListener {
            clearPassword()
            setPaySuccess(false)
            showLoading(false, "")
            mDisposable?.dispose()
        })
        val datas: MutableList<Int> = mutableListOf()
        for (i in 1..9) {
            datas.add(i)
        }
        datas.add(0)
        // The shuffled list has ten digits; inserting -1 at index 9 and appending -2 gives 12
        // keys, so the bottom row reads blank, the last shuffled digit, delete.
        val numberList = randomList(datas)
        numberList.add(9, -1)
        numberList.add(-2)
        // 初始化数字键盘数据，-1表示空白键位，最后一个-2表示删除键位
        mKeyboardAdapter.update(numberList)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // 是否禁止点击
        if (!canClick) {
            return
        }
        // 当点击的是空白键时
        if (position == mKeyboardAdapter.count - 3) {
            return
        }
        // 当点击的是删除键时
        if (position == mKeyboardAdapter.count - 1) {
            mPasswordView.deletePassword()
        } else {
            // 获取点击按钮的数据
            val number = mKeyboardAdapter.getItem(position)
            mPasswordView.addPassword(number)
        }
    }

    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ): Boolean {
        // 当长按的是删除键时
        if (position == mKeyboardAdapter.count - 1) {
            // 清空密码
            mPasswordView.clearPassword()
            return true
        }
        return false
    }

    /**
     * 设置软键盘监听器
     */
    fun setKeyboardListener(listener: IKeyboardListener?) {
        mOnListener = listener
    }

    /**
     * 设置密码长度
     */
    fun setPasswordCount(count: Int) {
        mPasswordView.setPasswordCount(count)
    }

    /**
     * 当前状态
     */
    var state = STATE_PASSWORD
        private set

    /**
     * 设置支付成功
     */
    fun setPaySuccess(isSuccess: Boolean) {
        if (isSuccess) {
            state = STATE_PAY_SUCCESS
            mViewPassword.visibility = View.GONE
            mRlPaySuccess.visibility = View.VISIBLE
            mTvPayDetail.text = "付款详情"
            // The disposable is kept so that an earlier dismiss cancels the pending close.
            mDisposable = Observable.just(true).delay(3000, TimeUnit.MILLISECONDS)
                .subscribe {
                    dismiss()
                }
        } else {
            state = STATE_PASSWORD
            mViewPassword.visibility = View.VISIBLE
            mRlPaySuccess.visibility = View.GONE
            mTvPayDetail.text = "请输入支付密码"
        }
    }

    /**
     * 显示输入密码loading
     */
    fun showLoading(show: Boolean, loadText: String?) {
        mDialogLoading.visibility = if (show) View.VISIBLE else View.GONE
        mLoadingText.text = loadText
        // Key input is blocked exactly while the loading view is visible.
        canClick = !show
    }

    companion object {
        const val STATE_PASSWORD = 1
        const val STATE_PAY_SUCCESS = 2

        private fun <V>isEmpty(sourceList: List<V>?): Boolean {
            return sourceList == null || sourceList.isEmpty()
        }

        /**
         * 随机打乱当前List的顺序，以任意序列重新排布当前List中的所有元素
         *
         * @param sourceList 源List
         * @param <V>        元素类型
         * @return 被随机排列好的源数组
         */
        private fun <V>randomList(sourceList: MutableList<V>): MutableList<V> {
            // A null or empty list is returned as is, with nothing to shuffle.
            if (isEmpty(sourceList)) {
                return sourceList
            }
            val rd = Random()
            val targetList = ArrayList<V>(sourceList.size)
            // Each pass moves one randomly chosen remaining element, so the source list ends up
            // empty and only the returned list holds the elements; for [1, 2, 3], picking index 1
            // gives target [2] and source [1, 3].
            do {
                targetList.add(sourceList.removeAt(abs(rd.nextInt(sourceList.size).toDouble()).toInt()))
            } while (!sourceList.isEmpty())
            return targetList
        }
    }
}
