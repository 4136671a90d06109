/*
 * Builds the four linked-member fragments through their no-argument constructors when the fragment
 * manager asks for them by class name, as when the nav host is inflated or its state is restored.
 * Any other class name goes to the default FragmentFactory lookup.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.add.NewAddLinkedMemberFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.detail.NewLinkedMemberDetailFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.list.NewLinkedMemberListFragment
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.modify.NewModifyLinkedMemberFragment

class NewLinkedMemberFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching uses the fully qualified java.name, the form the fragment manager passes in
        // className.
        return when (className) {
            NewLinkedMemberListFragment::class.java.name ->
                NewLinkedMemberListFragment()
            NewAddLinkedMemberFragment::class.java.name ->
                NewAddLinkedMemberFragment()
            NewModifyLinkedMemberFragment::class.java.name ->
                NewModifyLinkedMemberFragment()
            NewLinkedMemberDetailFragment::class.java.name ->
                NewLinkedMemberDetailFragment()
            else -> {
                // The default factory creates the class reflectively through its no-argument
                // constructor.
                super.instantiate(classLoader, className)
            }
        }
    }
}
