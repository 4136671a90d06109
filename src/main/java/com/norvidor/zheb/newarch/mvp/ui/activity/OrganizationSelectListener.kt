/*
 * Handles a choice in the organization search dialog. The chosen name is written into the
 * basic-info list under the network-organization key, the presenter receives the id and name, and
 * the dialog is dismissed.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.zheb.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.zheb.newarch.data.PhotoClaimConstant
import com.norvidor.zheb.newarch.data.entity.OrganizationEntity

internal class OrganizationSelectListener(
    private val dialog: OrganizationSearchDialog,
    private val activity: PhotoClaimActivity
) : OrganizationSearchDialog.OnSelectOrganizationListener {

    override fun onSelect(organizationEntity: OrganizationEntity) {
        organizationEntity.orgName?.let {
            activity.mBasicInfoAdapter.updateValue(
                PhotoClaimConstant.NETWORK_ORGANIZATION,
                it
            )
        }
        // The presenter is called only when both id and name are non-null, and the takeIf result
        // itself is discarded.
        organizationEntity.id?.takeIf { id ->
            organizationEntity.orgName?.also { name ->
                activity.mPresenter.setOrganization(id, name)
            } != null
        }
        dialog.dismiss()
    }
}
