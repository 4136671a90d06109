/*
 * Inflates the add-linked-member header layout and exposes its input, title and action widgets as
 * properties for the owning screen to fill, read and wire up. The layout is inflated once, when
 * the object is built; each widget is then looked up from that one root on first use. The caller
 * attaches rootView to a container and works through these properties, and the Glide
 * RequestManager passed in is kept for that caller to use.
 */
package com.norvidor.zheb.newarch.mvvm.ui.linkedmember

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.belvodor.lib.ui.widget.TextDrawableView
import com.norvidor.zheb.R

class NewAddLinkedHeaderView(val context: Context, val requestManager: RequestManager) {

    /**
     * Inflated with a null parent, so the root's own layout_* attributes are not applied until a
     * caller adds rootView to a container.
     */
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.header_new_add_linked_member, null)

    /**
     * Each lazy lookup runs on first access only and caches the result, so later reads return the
     * same view instance from rootView.
     */
    val tvFamilyInfoTitle : TextDrawableView by lazy { rootView.findViewById(R.id.tv_family_info_title) }
    val edtName : AppCompatEditText by lazy { rootView.findViewById(R.id.edt_name) }
    val rbMale : AppCompatRadioButton by lazy { rootView.findViewById(R.id.tv_gender) }
    val rbFemale : AppCompatRadioButton by lazy { rootView.findViewById(R.id.rb_female) }
    val spCertificate : AppCompatSpinner by lazy { rootView.findViewById(R.id.sp_certificate) }
    val edtCertificateNo : AppCompatEditText by lazy { rootView.findViewById(R.id.edt_certificate_no) }
    val btnBirthday : AppCompatButton by lazy { rootView.findViewById(R.id.btn_birthday) }
    val spRelationship : AppCompatSpinner by lazy { rootView.findViewById(R.id.sp_relationship) }
    val tvAdditionLimitTip : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_addition_limit_tip) }
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * hiding it hides that whole quick-pick area at once.
     */
    val gFamilyQuick : Group by lazy { rootView.findViewById(R.id.g_family_quick) }
    val btnOcr : AppCompatImageButton by lazy { rootView.findViewById(R.id.btn_linked_member_ocr) }
    val btnReset : AppCompatButton by lazy { rootView.findViewById(R.id.btn_reset) }
    val rvFamily : RecyclerView by lazy { rootView.findViewById(R.id.rv_family) }
    val tvBirthdayTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_birthday_title) }
    val tvNameTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_name_title) }
    val tvGenderTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_gender_title) }
    val tvCertificateTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_certificate_title) }
    val tvCertificateNoTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_certificate_no_title) }
    val tvRelationshipTitle : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_relationship_title) }
    val tvChooseFamilyTips : AppCompatTextView by lazy { rootView.findViewById(R.id.tv_choose_family_tips) }
}
