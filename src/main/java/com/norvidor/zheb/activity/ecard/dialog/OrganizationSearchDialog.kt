/*
 * A dialog for picking an organization by name. Each non-blank edit of the text field requests
 * matching organizations for the default card's unitId and shows them in a list. Tapping a row
 * stores it in mOrganizationEntity and fills the field. The save button passes that stored entity
 * to the listener, and the title dismisses the dialog. Editing the text away from the chosen name,
 * or clearing it, drops the selection. initManager and initState use views assigned in initUI, so
 * initUI must run first.
 */
package com.norvidor.zheb.activity.ecard.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.lib.ui.widget.TextDrawableView
import com.hjq.toast.Toaster
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog
import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.zheb.ModuleZhebAppInit
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.ecard.adapter.OrganizationAdapter
import com.norvidor.zheb.newarch.data.RetrofitManager
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity
import com.norvidor.zheb.view.ClearableEditText
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class OrganizationSearchDialog : YiBaoAutoSizeDialog {
    /**
     * The current selection. Null means no valid choice, and then save shows a toast instead of
     * calling the listener.
     */
    private var mOrganizationEntity: OrganizationEntity? = null
    private lateinit var mCommTitle: TextDrawableView
    private lateinit var mSaveMessage: TextView
    private lateinit var mEdtOrganizationName: ClearableEditText
    lateinit var mRvOrganization: RecyclerView

    private var mOnSelectOrganizationListener: OnSelectOrganizationListener? = null

    constructor(context: Context) : super(
        context,
        R.layout.dialog_orgnization,
        com.norvidor.base_ui.R.style.hkwbasedialog
    )

    override fun initManager() {
        mRvOrganization.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OrganizationAdapter()
        mRvOrganization.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mOrganizationEntity = adapter.data[position] as OrganizationEntity
            // The watcher is detached around setText, so filling in the chosen name does not send
            // another query or reset the selection. It is reattached afterwards so typing queries
            // again.
            mEdtOrganizationName.removeTextChangedListener(mQueryTextWatcher)
            mEdtOrganizationName.setText(mOrganizationEntity?.orgName)
            mEdtOrganizationName.addTextChangedListener(mQueryTextWatcher)
            mRvOrganization.visibility = View.GONE
            mAdapter?.data?.clear()
        }
        mQueryTextWatcher = QueryTextWatcher(this)
        mEdtOrganizationName.addTextChangedListener(mQueryTextWatcher)
    }

    override fun initState() {
        mCommTitle.setText("网点机构")
        setFullWidth()
        setFullHeight()
    }

    override fun initUI() {
        mCommTitle = findViewById(R.id.comm_title)
        mSaveMessage = findViewById(R.id.save_messgae)
        mEdtOrganizationName = findViewById(R.id.edt_organization_name)
        mRvOrganization = findViewById(R.id.rv_organization)
        mSaveMessage.setOnClickListener(this)
        mCommTitle.setOnClickListener(this)

        // The clear button drops the selection and hides any open results.
        mEdtOrganizationName.setOnClearListener {
            mOrganizationEntity = null
            mRvOrganization.visibility = View.GONE
            mAdapter?.data?.clear()
        }
    }

    /**
     * Created in initManager. initManager must therefore run before any text change reaches the
     * field.
     */
    private lateinit var mQueryTextWatcher: QueryTextWatcher

    class QueryTextWatcher : TextWatcher {
        /**
         * Holds the dialog only weakly. afterTextChanged does nothing once the dialog has been
         * collected.
         */
        private var mWeakReference: WeakReference<OrganizationSearchDialog>

        constructor(activity: OrganizationSearchDialog) {
            this.mWeakReference = WeakReference(activity)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val activity = mWeakReference.get()

            if (activity != null && s != null) {
                if (!s.isBlank()) {
                    // The selection survives only while the text matches its name exactly. With
                    // "ABC" selected, typing "ABCD" clears it, yet still sends a query.
                    if (activity.mOrganizationEntity?.orgName != s.toString()) {
                        activity.mOrganizationEntity = null
                    }
                    // Every non-blank change sends a request with the fixed "3", the default
                    // card's unitId and the full current text. Results land on the main thread, so
                    // views can be updated there.
                    RetrofitManager.getInstance().getApiService().getOrgCodeList(
                        "3",
                        EcardListHelper.getInstance().defaultCard.unitId.toString(),
                        s.toString()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleObserver<BaseResult<MutableList<OrganizationEntity>>> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onSuccess(t: BaseResult<MutableList<OrganizationEntity>>) {
                                if (t.isSuccess) {
                                    val data = t.data
                                    if (data != null) {
                                        // An empty result hides the list. Null data leaves both
                                        // the list and its visibility unchanged.
                                        activity.mRvOrganization.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
                                        activity.mAdapter?.update(data)
                                    }
                                } else {
                                    // When the server reports failure, its errorMsg is shown and
                                    // the list stays as it was.
                                    ModuleZhebAppInit.showToastCenter(t.errorMsg)
                                }
                            }

                            override fun onError(e: Throwable) {
                                // Transport or parsing errors show the exception message instead.
                                ModuleZhebAppInit.showToastCenter(e.message)
                            }
                        })

                } else {
                    // Blank text clears the selection without sending any request.
                    activity.mOrganizationEntity = null
                }

            }
        }
    }

    private var mAdapter: OrganizationAdapter? = null
    override fun onClick(v: View?) {
        if (v == mSaveMessage) {
            // Saving does not dismiss the dialog. With no listener set, a valid selection is
            // silently ignored.
            if (mOrganizationEntity != null) {
                mOnSelectOrganizationListener?.onSelect(mOrganizationEntity!!)
            } else {
                Toaster.show("请选择网点机构")
            }
        } else if (v == mCommTitle) {
            dismiss()
        }
    }

    fun setOnSelectOrganizationListener(onSelectOrganizationListener: OnSelectOrganizationListener) {
        mOnSelectOrganizationListener = onSelectOrganizationListener
    }

    interface OnSelectOrganizationListener {
        fun onSelect(organizationEntity: OrganizationEntity)
    }

    fun setOrganization(organizationEntity: OrganizationEntity){
        mOrganizationEntity = organizationEntity
        // mOrganizationEntity is set before setText, so the watcher sees matching text and keeps
        // the selection. A non-blank name still triggers one query, though.
        mEdtOrganizationName.setText(organizationEntity.orgName)
    }
}
