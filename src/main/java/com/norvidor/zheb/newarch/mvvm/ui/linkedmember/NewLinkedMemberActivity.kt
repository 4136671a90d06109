/*
 * Hosts the linked-member screens: a navigation host whose fragments share one
 * NewLinkedMemberSharedViewModel scoped to this activity. initView must run before initData and
 * startObserve, because it assigns the lateinit view model. Its first read of binding inflates the
 * layout, and only after that can navController find the nav host. Destination changes push a
 * toolbar title and a delete-menu flag into the view model, and startObserve feeds both back into
 * the toolbar and the options menu.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_utils.utils.EcardListHelper
import com.norvidor.protocal.model.MCard
import com.norvidor.zheb.R
import com.norvidor.zheb.databinding.ActivityNewLinkedMembersBinding
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add.NewAddLinkedMemberFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberFragment

class NewLinkedMemberActivity : BaseVMActivity() {

    /**
     * Lazy, so it must not be read before binding has inflated the layout holding navHostFragment;
     * initView reads binding first.
     */
    private val navController: NavController by lazy {
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController
    }

    /**
     * The first access sets the content view, so the factory assignment sits in the same
     * initializer and always precedes inflation.
     */
    private val binding: ActivityNewLinkedMembersBinding by lazy {
        // The fragment factory must be in place before the layout inflates the nav host
        linkedMemberFragmentFactory = NewLinkedMemberFragmentFactory()
        supportFragmentManager.fragmentFactory = linkedMemberFragmentFactory
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_new_linked_members)

        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        binding as ActivityNewLinkedMembersBinding
    }

    private lateinit var sharedViewModel: NewLinkedMemberSharedViewModel

    companion object {

        const val EXTRA_TITLE = "title"
        const val EXTRA_CARD = "card"

        @JvmStatic
        fun getLauncherIntent(context: Context, card: MCard, title: String): Intent {
            val intent = Intent(context, NewLinkedMemberActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_CARD, card)
            return intent
        }
    }

    override fun initData() {
        // The safe cast turns a missing extra, or one of another type, into null, which falls back
        // to the helper's default card.
        val card = intent?.getSerializableExtra(EXTRA_CARD) as? MCard
        sharedViewModel.selectCard.postValue(card ?: EcardListHelper.getInstance().defaultCard)
    }

    override fun initView() {
        // Scoped to this activity's ViewModelStore, so the instance outlives configuration
        // changes.
        sharedViewModel = ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application))[
                    NewLinkedMemberSharedViewModel::class.java
            ]

        // Set with value rather than postValue so it is already readable when the destination
        // listener builds titles; a missing extra uses the default title.
        sharedViewModel.linkedMemberTitle.value =
            intent?.getStringExtra(EXTRA_TITLE) ?: "我的连带保险人"

        val topToolBar = binding.tlLinkedMember
        setSupportActionBar(topToolBar)
        topToolBar.setBackgroundColor(tintStatusColor())
        topToolBar.setNavigationIcon(com.norvidor.base_ui.R.drawable.common_back)
        topToolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Labels are compared with fragment simple names, and any other label leaves the title and
        // flag unchanged. With the default title, the add screen shows "添加我的连带保险人" and the detail
        // screen "我的连带保险人信息".
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val label = destination.label
            if (label == NewLinkedMemberListFragment::class.java.simpleName) {
                // Only the list destination touches the delete flag here, and it only clears it.
                sharedViewModel.showDelete.postValue(false)
                sharedViewModel.title.postValue(sharedViewModel.linkedMemberTitle.value.toString())
            } else if (label == NewAddLinkedMemberFragment::class.java.simpleName) {
                sharedViewModel.title.postValue("添加" + sharedViewModel.linkedMemberTitle.value
                    .toString())
            } else if (label == NewModifyLinkedMemberFragment::class.java.simpleName) {
                sharedViewModel.title.postValue("修改" + sharedViewModel.linkedMemberTitle.value
                    .toString())
            } else if (label == NewLinkedMemberDetailFragment::class.java.simpleName) {
                sharedViewModel.title.postValue(sharedViewModel.linkedMemberTitle.value
                    .toString() + "信息")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete_card_family, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            // This only signals the view model; whatever observes actionDeleteCardFamily does the
            // deletion.
            sharedViewModel.actionDeleteCardFamily.postValue(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A null or false flag hides the item; the showDelete observer invalidates the menu so
        // this reruns on every change.
        menu?.findItem(R.id.menu_delete)?.isVisible =
            (sharedViewModel.showDelete.value == true)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun tintStatus() = true

    override fun getTitleString() = "连带人列表"

    override fun startObserve() {
        sharedViewModel.title.observe(this) {
            binding.tlLinkedMember.title = it
        }

        sharedViewModel.showDelete.observe(this) {
            invalidateOptionsMenu()
        }
    }

    /**
     * Assigned inside binding's lazy initializer; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkedMemberFragmentFactory: NewLinkedMemberFragmentFactory
}
